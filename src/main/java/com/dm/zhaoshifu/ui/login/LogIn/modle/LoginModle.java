/*
 * Sends the login request and stores its result. login rejects empty credentials, builds a JSON
 * body of phone, device_num and the MakeToast.md5 value of the password, and passes it to Login.
 * Login fetches a server timestamp first, then posts the timestamp and the body to the login
 * endpoint. A reply with code 117 stores the user id and token in preferences and picks one of
 * three success callbacks; other codes go to ShowFailure, and failed requests go to ShowError.
 */
package com.dm.zhaoshifu.ui.login.LogIn.modle;

import android.util.Log;

import com.dm.zhaoshifu.base.BaseApplication;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.JsonDataBean;
import com.dm.zhaoshifu.bean.MySerialize;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.ui.login.LogIn.presenter.OnLoginListener;
import com.dm.zhaoshifu.ui.login.RegisterActivity;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.SharedPreferenceUtil;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LoginModle implements IloginModle {


    @Override
    public void login(String userName, String passWord, String id, final OnLoginListener onLoginListener) {

        // userName and passWord must be non-null because equals is called on them; an empty value
        // returns through ShowError and no request is made.
        if (!userName.equals("")) {//用户名不为空
            if (!passWord.equals("")) {//密码不为空

                JSONObject obj = new JSONObject();
                // A JSONException here is only printed, and the possibly partial object is still
                // sent below.
                try {
                    obj.put("phone", userName);
                    obj.put("device_num", id);
                    obj.put("password", MakeToast.md5(passWord));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Login(obj.toString(), onLoginListener);

            } else {
                onLoginListener.ShowError("密码不能为空");
            }
        } else {
            onLoginListener.ShowError("用户名不能为空");
        }


    }

    /**
     * Chains two requests: the TimeBean from RequestDate feeds the login call, so login is never
     * sent if the timestamp request fails; that failure reaches onError instead.
     */
    private void Login(String json, final OnLoginListener onLoginListener) {

        // subscribeOn runs both requests on the io scheduler, and observeOn delivers every
        // subscriber callback on the main thread, so listener callbacks can touch views.
        RequestDate.RequestDate()
                .flatMap(new Func1<TimeBean, Observable<JsonDataBean>>() {
                    @Override
                    public Observable<JsonDataBean> call(TimeBean timeBean) {
                        return RetrofitHelper.getService(RequestService.class).Login(timeBean.getData().getTimestamp() + "", json);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error from either request ends here and maps to the same network
                        // message, whatever its cause.
                        Log.d("modle", "Throwable = " + e.toString());
                        onLoginListener.ShowError("请求失败,请检查网络");
                    }

                    @Override
                    public void onNext(JsonDataBean bean) {
                        // Only code 117 counts as success; for any other code the server's message
                        // goes to ShowFailure.
                        if (bean.getCode() == 117) {
                            String serialize = null;
                            // If serialization throws, serialize stays null, and that null is what
                            // the branches below save.
                            try {

                                Log.i("1111userr_id", "onNext: " + bean.getData().getId());
                                //1保存用户信息
                                Account account = new Account();
                                account.setAccess_token(bean.getData().getAccess_token());
                                account.setId(bean.getData().getId());
                                account.setPhone(bean.getData().getPhone());
                                serialize = MySerialize.serialize(account);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Finishes an open RegisterActivity through its static reference once
                            // login succeeds.
                            if(RegisterActivity.activity!=null){
                                RegisterActivity.activity.finish();
                            }

                            //2保存用户id和token
                            SharedPreferenceUtil.getInstance(BaseApplication.getAppContext()).saveValue("user_id", bean.getData().getId());

                            SharedPreferenceUtil.getInstance(BaseApplication.getAppContext()).saveValue("user_token", bean.getData().getAccess_token());

                            // Branch order matters: register "1" wins whatever the type is. For
                            // example, register "0" with type "1" saves the account and calls
                            // OnSuccessNoCompnyInfo, while register "0" with type "2" calls
                            // OnSuccessNoPersonalInfo.
                            if (bean.getData().getRegister().equals("1")) {
                                MySerialize.saveObject("account", BaseApplication.getAppContext(), serialize);
                                //账号已经注册
                                onLoginListener.OnSuccess();
                            } else if (bean.getData().getType().equals("1")) {
                                MySerialize.saveObject("account", BaseApplication.getAppContext(), serialize);
                                onLoginListener.OnSuccessNoCompnyInfo();
                            } else {
                                // This path stores no serialized Account under "account"; only the
                                // token is written again.
                                SharedPreferenceUtil.getInstance(BaseApplication.getAppContext()).saveValue("user_token", bean.getData().getAccess_token());

                                onLoginListener.OnSuccessNoPersonalInfo();
                            }

                        } else {
                            onLoginListener.ShowFailure(bean.getMessage());
                        }
                    }
                });
    }
}
