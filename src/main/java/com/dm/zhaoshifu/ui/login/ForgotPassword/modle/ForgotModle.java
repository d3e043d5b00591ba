/*
 * Runs the two network flows of the password-reset screen and drives a resend countdown on a text
 * view. Forgot checks its inputs in the order phone, code, password and reports only the first
 * empty one. Otherwise it builds a JSON body and hands it to RegisterUser, which chains a time
 * request, a code check, a second time request and the reset request. GetCode starts the countdown
 * before requesting a code. The timer thread and a Handler share count, timer and view, and
 * results go back through the OnForgotListener passed to each call.
 */
package com.dm.zhaoshifu.ui.login.ForgotPassword.modle;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.dm.zhaoshifu.bean.JsonDataBean;
import com.dm.zhaoshifu.bean.RegisterBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.ui.login.ForgotPassword.presenter.OnForgotListener;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ForgotModle implements IForgotModlde {
    /**
     * Set by GetCode and written by the handler on each tick, so the handler relies on GetCode
     * having run first.
     */
    private TextView view;
    /**
     * Seconds left on the countdown: the timer task decrements it and the handler puts it back to
     * 60 once it is no longer positive.
     */
    int count = 60;
    private Timer timer;
    private TimerTask timerTask;

    @Override
    public void Forgot(String username, String code, String password, OnForgotListener onForgotListener) {
        // The checks are nested, so nothing is sent and only one message is shown for the first
        // empty field.
        if (!username.equals("")) {
            if (!code.equals("")) {
                if (!password.equals("")) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("phone", username);
                        // The password is sent as the MakeToast.md5 result of the input, while
                        // phone and code are sent as given.
                        object.put("password", MakeToast.md5(password));
                        object.put("verify", code);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Phone and code are passed separately for the verify step, and the JSON body
                    // is used only by the final request.
                    RegisterUser(username, code, object.toString(), onForgotListener);
                } else {
                    onForgotListener.ShowToast("密码不能为空");
                }
            } else {
                onForgotListener.ShowToast("验证码不能为空");
            }
        } else {
            onForgotListener.ShowToast("手机号不能为空");
        }
    }


    private void RegisterUser(String phone, final String code, final String json, final OnForgotListener onForgotListener) {
        // Each step waits for the one before it: a RequestDate timestamp feeds Verifycode. That
        // response body is not read; its emission only triggers getData for a fresh timestamp used
        // by Resgister. The work runs on the io scheduler and the callbacks run on the main
        // thread.
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<JsonDataBean>>() {
            @Override
            public Observable<JsonDataBean> call(TimeBean s) {
                return RetrofitHelper.getService(RequestService.class)
                        .Verifycode("" + s.getData().getTimestamp(), phone, code);
            }
        }).flatMap(new Func1<JsonDataBean, Observable<TimeBean>>() {
            @Override
            public Observable<TimeBean> call(JsonDataBean jsonDataBean) {
                return RetrofitHelper.getService(RequestService.class)
                        .getData();

            }
        }).flatMap(new Func1<TimeBean, Observable<RegisterBean>>() {
            @Override
            public Observable<RegisterBean> call(TimeBean timeBean) {
                return RetrofitHelper.getService(RequestService.class)
                        .Resgister("" + timeBean.getData().getTimestamp(), json);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RegisterBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure anywhere in the chain lands here, and the view gets the
                        // throwable's toString text.
                        onForgotListener.ShowError(e.toString());
                    }

                    @Override
                    public void onNext(RegisterBean bean) {
                        // Only a code of 104 counts as success; any other code sends the server
                        // message to ShowFailure.
                        if (bean.getCode() == 104) {
                            onForgotListener.OnSuccess();
                        } else {
                            onForgotListener.ShowFailure(bean.getMessage());
                        }
                    }
                });
    }

    @Override
    public void GetCode(TextView view, String phone, final OnForgotListener onForgotListener) {
        // With an empty phone, neither the countdown nor the request starts.
        if (!phone.equals("")) {
            this.view = view;
            // The countdown starts before the request and does not depend on its result, so the
            // view stays disabled for the full run even if onError fires.
            startCount();
            RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<JsonDataBean>>() {
                @Override
                public Observable<JsonDataBean> call(TimeBean s) {
                    return RetrofitHelper.getService(RequestService.class)
                            .Getcode("" + s.getData().getTimestamp(), phone);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<JsonDataBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            onForgotListener.ShowError(e.toString());
                        }

                        @Override
                        public void onNext(JsonDataBean bean) {
                            if (bean.getCode() == 104) {
                                // Success here only shows the server message as a toast; OnSuccess
                                // is kept for the reset flow.
                                onForgotListener.ShowToast(bean.getMessage());
                            } else {
                                onForgotListener.ShowFailure(bean.getMessage());
                            }
                        }
                    });

        } else {
            onForgotListener.ShowError("手机号码不能为空");
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // The timer sends only message 3. The first tick fires right away with count
                // already 59, so the view shows 59s, then 58s and so on.
                case 3:
                    view.setEnabled(false);
                    view.setTextColor(Color.WHITE);


                    if (count > 0) {
                        view.setText(count + "s");
                    } else {
                        timer.cancel();
                        view.setText("重新获取");
                        view.setEnabled(true);
                        count = 60;
                    }
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * A running timer is cancelled first so ticks don't double up. Count is not reset here, so a
     * restart mid-countdown continues from the current value.
     */
    public void startCount() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                count--;
                handler.sendEmptyMessage(3);
            }
        };
        // No initial delay, then one tick every 1000 ms.
        timer.schedule(timerTask, 0, 1000);
    }

}
