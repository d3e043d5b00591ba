/*
 * Constructing the object starts a two-step request: a post to the time endpoint and, on a code
 * 106 reply, loadDatas with the returned timestamp. loadDatas posts to the dynamic index endpoint
 * with that timestamp, the stored user id and the access token in the query string. Responses and
 * errors are only logged, so the caller gets no result back.
 */
package com.dm.zhaoshifu.utils;

import android.content.Context;
import android.util.Log;

import com.dm.zhaoshifu.base.BaseApplication;
import com.tallera.utils.okhttp.OkHttpUtils;
import com.tallera.utils.okhttp.callback.StringCallback;

import java.util.NoSuchElementException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class UpLodePath {
	
	
	public UpLodePath(final String path) {
		Log.i("ssssssssss", "onResponse: kaishi ");
		try {

			OkHttpUtils.post().url("http://api.second-backend.example/v1/index/time").build()
					.execute(new StringCallback() {
						@Override
						public void onError(Call call, Exception e) {
							Log.i("ssssssssss", "onResponse: " + e.toString());
						}

						@Override
						public void onResponse(String response) {
							try {
								Log.i("ssssssssss", "onResponse: " + response);
								JSONObject json = new JSONObject(response);
								// Any code other than 106 ends the sequence without a second
								// request.
								switch (json.getInt("code")) {
									case 106:
										JSONObject list = json
												.getJSONObject("data");
										loadDatas(list.getString("timestamp"), path);
										break;
									default:
										break;
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});
		} catch (NoSuchElementException e) {
			Log.i("damai", "loadDatas: "+e);
		}
		
		
	}
	
	/**
	 * Delegates to the path constructor, so the request also starts during construction.
	 */
	public UpLodePath(Context context,String path) {
		
		this(path);
	}
	
	public void loadDatas(String data, final String name) {  //data是后台生成的标记
		Log.i("ssssssssss", "onResponse: 请求" + data);
		Log.i("ssssssssss", "onResponse: 请求" + "http://api.second-backend.example/v1/dynamic/index?time=" + data + "&userId=" + UserUtils.getInstance(BaseApplication.getAppContext()).getId());
		try {

			// Each UserUtils.getInstance call reloads the saved Account, so the id and token are
			// whatever is stored when this request is built.
			OkHttpUtils.post().url("http://api.second-backend.example/v1/dynamic/index?time=" + data + "&userId=" + UserUtils.getInstance(BaseApplication.getAppContext()).getId() + "&access-token=" + UserUtils.getInstance(BaseApplication.getAppContext()).getAccess_token())
					.build()
					.execute(new StringCallback() {
						@Override
						public void onError(Call call, Exception e) {
							Log.i("ssssssssss", "onResponse: " + e.toString());
						}

						@Override
						public void onResponse(String response) {
							Log.i("ssssssssss", "onResponse: " + response);

						}

						@Override
						public void onAfter() {
							super.onAfter();
						}
					});

		} catch (NoSuchElementException e) {
			Log.i("damai", "loadDatas: "+e);
		}
	}
	
	

}
