/*
 * Uploads picked images one at a time and reports results through ImageBackListener. commitImage
 * keeps the list and calls Image on its head. Image compresses that picture into the file field
 * and asks the time endpoint for a timestamp; a code 106 reply hands it to loadDatas. loadDatas
 * posts file, drops the head and starts the next image, calling ImageCompleted once the list is
 * empty. The two-argument Image and setImagesPath instead chain RequestDate and
 * RequestService.UpLodeImage in RxJava, working on the io scheduler and delivering on the main
 * thread.
 */
package com.dm.zhaoshifu.utils;

import android.util.Log;

import com.dm.zhaoshifu.bean.BaseBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.imagePicker.ImageItem;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.tallera.utils.okhttp.OkHttpUtils;
import com.tallera.utils.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.NoSuchElementException;

import okhttp3.Call;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UpLodeImage {
	
	public ImageBackListener backListener;
	/**
	 * The caller's own list, not a copy; loadDatas removes entries from it as each upload ends.
	 */
	private ArrayList<ImageItem> imagesPath;
	private File file;
	
	// 递归上传：每张图片上传结束后再上传下一张
	public void commitImage(ArrayList<ImageItem> imagesPath){
		
		this.imagesPath = imagesPath;
		// An empty list starts nothing and fires no callback, not even ImageCompleted.
		if(imagesPath.size() > 0){
			Image(imagesPath.get(0).path);
		}
	}
	/**
	 * file is read later by loadDatas, so it must not change until that upload ends. If the time
	 * request fails or returns a code other than 106, ImageOnError fires and the queue stops, so
	 * ImageCompleted never comes.
	 */
	public void Image(final String name){
		file = ImagesUtil.compressBitmap(name,new File(name));
		try {

			OkHttpUtils.post().url("http://api.sample-backend.example/v1/index/time").build()
					.execute(new StringCallback() {
						@Override
						public void onError(Call call, Exception e) {
							Log.i("ssssssssss", "onResponse: " + e.toString());
							if (backListener != null) {
								backListener.ImageOnError(e.toString());
							}
						}

						@Override
						public void onResponse(String response) {
							try {
								Log.i("ssssssssss", "onResponse: " + response);
								JSONObject json = new JSONObject(response);
								// Any code but 106 reports the raw response as the error; a reply
								// that is not JSON only prints a stack trace and reaches no
								// callback.
								switch (json.getInt("code")) {
									case 106:
										JSONObject list = json
												.getJSONObject("data");
										loadDatas(list.getString("timestamp"), name);
										break;
									default:
										if (backListener != null) {
											backListener.ImageOnError(response);
										}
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
	 * Uploads one uncompressed file outside the queue: flatMap turns the timestamp RequestDate
	 * emits into a string for UpLodeImage. imagesPath is untouched and ImageCompleted never fires.
	 */
	public void Image(String name,final String voice){
		Log.i(StatusBarCompat1.TAG, "voice: "+name);
		final Map<String, RequestBody> map = HttpParameterBuilder.newBuilder().addParameter("img",new File(name)).bulider();

		RequestDate.RequestDate()
				.flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
					@Override
					public Observable<BaseBean> call(TimeBean s) {
						Log.i(StatusBarCompat1.TAG, "call: "+s.getData().getTimestamp());
						return RetrofitHelper.getService(RequestService.class).UpLodeImage(s.getData().getTimestamp()+"",map);
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<BaseBean>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						Log.i(StatusBarCompat1.TAG, "onNext:2 "+e.getMessage());
						if(backListener != null){
							backListener.ImageOnError(e.toString());
						}
					}

					@Override
					public void onNext(BaseBean bean) {

						Log.i(StatusBarCompat1.TAG, "onNext: 11111"+bean.getCode());
						Log.i(StatusBarCompat1.TAG, "onNext: 11111"+bean.getData());
						Log.i(StatusBarCompat1.TAG, "onNext: 11111"+bean.getMessage());
						// Only code 118 sends data to ImageBack; other codes pass the server
						// message to ImageOnError.
						if(bean.getCode() == 118){
							if(backListener != null){
								backListener.ImageBack(bean.getData());
							}
						}else{
							if(backListener != null){
								backListener.ImageOnError(bean.getMessage());
							}
						}

					}
				});

	}
	
	
	public void setImageBackListener(ImageBackListener Listener){
		backListener = Listener;
	}
	/**
	 * ImageBack fires once per uploaded image, ImageOnError with error text or a raw response, and
	 * ImageCompleted only when the commitImage queue drains.
	 */
	public interface ImageBackListener{
		public void ImageBack(String data);
		public void ImageOnError(String error);
		public void ImageCompleted();//完成
	}
	/**
	 * Posts the file compressed by the last Image call as part img together with name, and passes
	 * data as the time query parameter.
	 */
	public void loadDatas(String data,final String name) {  //data是后台生成的标记
		try {

			OkHttpUtils.post().url("http://api.sample-backend.example/v1/public/img?time="+data)
					.addFile("img", name, file)
					.build()
					.execute(new StringCallback() {
						@Override
						public void onError(Call call, Exception e) {
							if (backListener != null) {
								backListener.ImageOnError(e.toString());
							}
						}
						@Override
						public void onResponse(String response) {
							Log.i("ssssssssss", "onResponse: " + response);
							try {
								JSONObject json = new JSONObject(response);
								if (json.getInt("code") == 118) {
									if (backListener != null) {
										backListener.ImageBack(json.optString("data"));
									}
									// Both branches drop the head and continue, so one failure
									// does not stop the rest: with three images where the second
									// fails, the listener sees ImageBack, ImageOnError, ImageBack,
									// then ImageCompleted.
									imagesPath.remove(0);
									if(imagesPath.size() > 0){
										Image(imagesPath.get(0).path);
									}else{
										if (backListener != null) //所有图片上传完了
											backListener.ImageCompleted();
									}
								}else{
									if (backListener != null) {
										backListener.ImageOnError(response);
									}
									imagesPath.remove(0);
									if(imagesPath.size() > 0){
										Image(imagesPath.get(0).path);
									}else{
										if (backListener != null) //所有图片上传完了
											backListener.ImageCompleted();
									}
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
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
	
	/**
	 * Sends every image in one request, building the map inside flatMap so it runs on the io
	 * thread after the timestamp arrives; results are only logged and no listener is called.
	 */
	private void setImagesPath(final ArrayList<ImageItem> imagesPath){

		RequestDate.RequestDate()
				.flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
					@Override
					public Observable<BaseBean> call(TimeBean s) {

						final Map<String, RequestBody> map;
						HttpParameterBuilder builder=HttpParameterBuilder.newBuilder();

						for(int i=0;i<imagesPath.size();i++){
							builder.addParameter("img",new File(imagesPath.get(i).path));
						}
						map=builder.bulider();


						return RetrofitHelper.getService(RequestService.class).UpLodeImage(s.getData().getTimestamp()+"",map);
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<BaseBean>() {
					@Override
					public void onCompleted() {
						Log.i(StatusBarCompat1.TAG, "onNext:1 ");
					}

					@Override
					public void onError(Throwable e) {
						Log.i(StatusBarCompat1.TAG, "onNext:2 "+e.getMessage());
					}

					@Override
					public void onNext(BaseBean bean) {
						Log.i(StatusBarCompat1.TAG, "onNext:3 "+bean.getMessage());
						Log.i(StatusBarCompat1.TAG, "onNext:3 "+bean.getCode());

					}
				});

	}


}
