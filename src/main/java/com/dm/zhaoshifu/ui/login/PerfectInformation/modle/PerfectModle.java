/*
 * Validates the profile-completion fields and sends them to the server. PerfectPersonal checks the
 * inputs and packs them into a JSON string. It passes that string to Perfect along with the user
 * id and token kept in SharedPreferenceUtil. Perfect fetches a server timestamp, chains the
 * profile request onto it and reports the result to the OnPerfectListener on the main thread. A
 * blank field or a failed request ends in ShowError, a rejected response in ShowFailure with the
 * server's message, and an accepted one in OnSuccess.
 */
package com.dm.zhaoshifu.ui.login.PerfectInformation.modle;

import android.util.Log;

import com.dm.zhaoshifu.base.BaseApplication;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.PerfectBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.ui.login.PerfectInformation.presenter.OnPerfectListener;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.SharedPreferenceUtil;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PerfectModle implements IPerfectModle {
    @Override
    public void PerfectPersonal(final Account user, String nickaname, String sex, String age, String icon, final OnPerfectListener onPerfectListener) {
        // Fields are checked in the order icon, nickname, age, so only the first blank one is
        // reported. Each must be non-null, since equals is called on it. Sex is sent without any
        // check.
        if(!icon.equals("")){
            if(!nickaname.equals("")){
                if(!age.equals("")){
                    // The body carries the form values plus an info field that is always empty;
                    // e.g. nickname "a", sex "1", icon "x.jpg", age "20" become
                    // {"nickname":"a","sex":"1","icon":"x.jpg","info":"","age":"20"}, in some key
                    // order.
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("nickname", nickaname);
                        obj.put("sex", sex);
                        obj.put("icon", icon);
                        obj.put("info", "");
                        obj.put("age", age);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The id and token are the ones RegisterModle saves after a successful
                    // registration; if they were never saved, empty strings are sent.
                    Perfect(SharedPreferenceUtil.getInstance(BaseApplication.getAppContext()).getValue("user_id", ""),
                            SharedPreferenceUtil.getInstance(BaseApplication.getAppContext()).getValue("user_token", ""),
                            obj.toString(),onPerfectListener);
                }else{
                    onPerfectListener.ShowError("年龄不能为空");
                }
            }else{
                onPerfectListener.ShowError("用户名不能为空");
            }
        }else{
            onPerfectListener.ShowError("您还没有上传头像");
        }

    }

    /**
     * Chains the timestamp request into the profile request, so the server call carries the
     * fetched timestamp as its first argument. Work runs on the io scheduler and the callbacks run
     * on the main thread, so the listener may touch views.
     */
    private void Perfect(final String id, final String token, final String json, final OnPerfectListener onPerfectListener){
        Log.d("OkHttp", "json = " + json.toString());
        Log.d("OkHttp", "json = " + id);
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<PerfectBean>>() {
            @Override
            public Observable<PerfectBean> call(TimeBean s) {
                return RetrofitHelper.getService(RequestService.class).
                        PerfectPersonalInfo(""+s.getData().getTimestamp(),id,token,json);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PerfectBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("modle", "Throwable = " + e.toString());
                        // An error in either chained request, including the timestamp fetch, ends
                        // here with one generic network-failure message; the throwable's detail
                        // goes only to the log.
                        onPerfectListener.ShowError("网络请求失败");
                    }

                    @Override
                    public void onNext(PerfectBean RegisterBean) {
                        Log.i("111111", "onNext: "+RegisterBean.getCode());
                        // Only response code 123 counts as success; any other code passes the
                        // server's own message to ShowFailure.
                        if(RegisterBean.getCode()==123){
                            onPerfectListener.OnSuccess();
                        }else{
                            onPerfectListener.ShowFailure(RegisterBean.getMessage());
                        }
                    }
                });
    }
}
