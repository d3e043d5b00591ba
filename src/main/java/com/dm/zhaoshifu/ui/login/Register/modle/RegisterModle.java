/*
 * Handles the network work of the phone sign-up flow: sending a verification code, registering and
 * logging in, each reporting back through an OnRegisterListener. Every request first fetches a
 * server timestamp with RequestDate. It then flatMaps into the matching RequestService call with
 * that timestamp as the first argument, runs on the io scheduler and delivers results on the
 * Android main thread. Registering stores the returned id and token where the profile step later
 * reads them, and logging in serializes the returned account under "account". Sending a code also
 * starts a 60-second countdown: a Timer posts to a Handler, which relabels and disables the given
 * TextView until the countdown ends.
 */
package com.dm.zhaoshifu.ui.login.Register.modle;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.dm.zhaoshifu.base.BaseApplication;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.JsonDataBean;
import com.dm.zhaoshifu.bean.MySerialize;
import com.dm.zhaoshifu.bean.RegisterBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.ui.login.LogIn.LogInActivity;
import com.dm.zhaoshifu.ui.login.Register.presenter.OnRegisterListener;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.SharedPreferenceUtil;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RegisterModle implements IRegisterModlde {

    /**
     * The control the countdown relabels; GetCode sets it before starting the timer, so the
     * handler's ticks always refer to the latest one passed in.
     */
    private TextView view;
    /**
     * Seconds left in the resend countdown; the timer task lowers it by one per tick, and the
     * handler puts it back to 60 once it reaches zero.
     */
    int count = 60;
    private Timer timer;
    private TimerTask timerTask;

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates this model; the TextView updates run there.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Message 3 is the only one posted, once per timer tick. With count at 60, the first
            // tick at time zero shows "59s" and the 59th shows "1s". The 60th finds count at 0, so
            // the timer is cancelled, the text is restored, the view is re-enabled and count is
            // reset for the next use.
            switch (msg.what){
                case 3:
                    // Disabling on every tick keeps the code from being requested again while the
                    // countdown runs.
                    view.setEnabled(false);
                    view.setTextColor(Color.WHITE);
                    if(count>0){
                        view.setText(count+"s");
                    }else{
                        timer.cancel();
                        view.setText("重新获取");
                        view.setEnabled(true);
                        count=60;
                    }

                    break;
            }
        }
    };

    @Override
    public void Register(String type, String userName, String code, String password, OnRegisterListener registerListener) {
        // Checks phone, code and password in that order and reports only the first blank one
        // through ShowToast. These three must be non-null; type is passed on unchecked.
        if(!userName.equals("")){
            if(!code.equals("")){
                if(!password.equals("")){
                    // A password shorter than 6 characters stops here before any request, e.g.
                    // "abc12" with length 5.
                    if(password.length()<6){
                        registerListener.ShowToast("密码为6-20位数字字母组合");
                    }else{
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("phone", userName);
                            obj.put("type", type);
                            // The plain password is not put in the body; only the digest from
                            // MakeToast.md5 is.
                            obj.put("password", MakeToast.md5(password));
                            obj.put("verify", code);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The type inside this JSON is what RegisterUser later reads to pick the
                        // follow-up screen.
                        RegisterUser(userName,code,obj.toString(),registerListener);
                    }
                }else{
                    registerListener.ShowToast("密码不能为空");
                }

            }else{
                registerListener.ShowToast("验证码不能为空");
            }
        }else{
            registerListener.ShowToast("手机号不能为空");
        }
    }

    /**
     * Shows the progress dialog, then chains the timestamp request into the registration request;
     * both onError and onNext dismiss the dialog before reporting.
     */
    private void RegisterUser(final String userName, String code, final String Json, final OnRegisterListener registerListener){
        registerListener.showDialog();
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<RegisterBean>>() {
            @Override
            public Observable<RegisterBean> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: "+s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).
                        Resgister("" + s.getData().getTimestamp(), Json);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RegisterBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 "+e.getMessage());
                        registerListener.dismissDialog();
                        registerListener.ShowError(e.toString());
                    }

                    @Override
                    public void onNext(RegisterBean RegisterBean) {
                        registerListener.dismissDialog();
                        // Only code 112 is taken as success. The returned id and token go into
                        // LogInActivity's static fields and into preferences under "user_id" and
                        // "user_token", where PerfectModle reads them for the profile request.
                        if(RegisterBean.getCode()==112){
                            LogInActivity.user_id = RegisterBean.getData().getId();
                            LogInActivity.token = RegisterBean.getData().getAccess_token();
                            SharedPreferenceUtil.getInstance(BaseApplication.getAppContext()).
                                    saveValue("user_id", RegisterBean.getData().getId());
                            SharedPreferenceUtil.getInstance(BaseApplication.getAppContext()).
                                    saveValue("user_token", RegisterBean.getData().getAccess_token());
                            try {
                                // The follow-up screen is chosen from the type that was sent,
                                // parsed back from the request JSON rather than taken from the
                                // response. A type of "1" leads to OnSuccessNoCompnyInfo, and any
                                // other value to OnSuccessNoPersonalInfo.
                                JSONObject object = new JSONObject(Json);
                                if(object.getString("type").equals("1")){
                                    registerListener.OnSuccessNoCompnyInfo();
                                }else{
                                    registerListener.OnSuccessNoPersonalInfo();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else{
                            registerListener.ShowFailure(RegisterBean.getMessage());
                        }
                    }
                });
    }


    @Override
    public void GetCode(TextView view, final String phone, final OnRegisterListener registerListener) {
        // A blank phone reports an error without starting the countdown or sending a request;
        // phone must be non-null.
        if(!phone.equals("")){
            this.view = view;
            // The countdown starts before the request is sent, and neither callback stops it, so
            // it runs its full length whatever the outcome.
            startCount();
            RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<JsonDataBean>>() {
                @Override
                public Observable<JsonDataBean> call(TimeBean s) {
                    return  RetrofitHelper.getService(RequestService.class).
                            Getcode(""+s.getData().getTimestamp(),phone);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<JsonDataBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            registerListener.ShowError(e.toString());
                        }

                        @Override
                        public void onNext(JsonDataBean dataBean) {
                            // Code 104 is answered with ShowToast and any other code with
                            // ShowFailure; both carry the server's message.
                            if(dataBean.getCode()==104){
                                registerListener.ShowToast(dataBean.getMessage());
                            }else{
                                registerListener.ShowFailure(dataBean.getMessage());
                            }
                        }
                    });
        }else{
            registerListener.ShowError("手机号码不能为空");
        }

    }

    @Override
    public void login(String userName, String password, final OnRegisterListener registerListener) {
        // Unlike Register, no field is checked for blank here. The body holds the phone, the
        // device's JPush registration id and the MD5 of the password.
        final JSONObject obj = new JSONObject();
        try {
            obj.put("phone", userName);
            obj.put("device_num", JPushInterface.getRegistrationID(BaseApplication.getAppContext()));
            obj.put("password", MakeToast.md5(password));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<JsonDataBean>>() {
            @Override
            public Observable<JsonDataBean> call(TimeBean s) {
                return RetrofitHelper.getService(RequestService.class).
                        Login(""+s.getData().getTimestamp(),obj.toString());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("modle", "Throwable = " + e.toString());
                        registerListener.ShowError(e.toString());
                    }

                    @Override
                    public void onNext(JsonDataBean dataBean) {
                        // Only code 117 is treated as a login success.
                        if(dataBean.getCode()==117){
                            try {
                                // Round-tripping the response data through JSON copies its fields
                                // into an Account by matching names. The Account is then
                                // serialized and saved under "account", which PerfectPresenter's
                                // constructor reads back. A save error is only printed, and the
                                // screen choice below still goes ahead.
                                Gson gson = new Gson();
                                Account user = gson.fromJson(gson.toJson(dataBean.getData()), Account.class);
                                String account = MySerialize.serialize(user);
                                MySerialize.saveObject("account", BaseApplication.getAppContext(),account);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // A register value of "1" calls OnSuccess. Otherwise the account type
                            // picks the screen as in RegisterUser: "1" gives
                            // OnSuccessNoCompnyInfo, and anything else gives
                            // OnSuccessNoPersonalInfo.
                            if(dataBean.getData().getRegister().equals("1")){
                                registerListener.OnSuccess();
                            }else{
                                if(dataBean.getData().getType().equals("1")){
                                    registerListener.OnSuccessNoCompnyInfo();
                                }else{
                                    registerListener.OnSuccessNoPersonalInfo();
                                }
                            }

                        }else{
                            registerListener.ShowFailure(dataBean.getMessage());
                        }
                    }
                });
    }



    /**
     * Restarts the resend countdown; any running timer is cancelled first, so repeated calls don't
     * leave two timers ticking.
     */
    public void startCount(){
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timerTask = new TimerTask() {
            // The task runs on the Timer's own background thread, so it does not touch the view.
            // It only lowers count and posts message 3 for the handler to apply on its looper
            // thread.
            @Override
            public void run() {
                count--;
                handler.sendEmptyMessage(3);
            }
        };
        // The first tick comes at once, then one every 1000 ms.
        timer.schedule(timerTask,0,1000);
    }
}
