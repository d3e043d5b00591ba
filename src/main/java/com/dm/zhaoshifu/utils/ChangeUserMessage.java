/*
 * Sends the user's profile fields (nickname, sex, icon, info, age) to the server as one JSON
 * string. After the update it either notifies a BackListener or closes the calling screen. As
 * elsewhere, it first fetches a timestamp from RequestDate and flatMaps into the signed
 * ChangeUserMessage call using the stored account's id and token. The result is handled on the
 * main thread. The caller sets backListener beforehand for types 1 and 3.
 */
package com.dm.zhaoshifu.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.bean.UseMessage;
import com.dm.zhaoshifu.bean.UserBean;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ChangeUserMessage {

    /**
     * Receives 1 or 3 after a successful update. It is left untouched for type 2, which finishes
     * the Activity instead.
     */
    public BackListener backListener;

    /**
     * type selects the action taken on success: 1 and 3 call backListener with that same number,
     * and 2 finishes the Activity. Any other type saves the data but does nothing afterwards.
     */
    public void ChangeMessage(final int type, final UserBean.DataBean date, final Context context) {

        JSONObject obj = null;
        try {
            obj = new JSONObject();
            obj.put("nickname", date.getNickname());
            obj.put("sex", date.getSex());
            // Removes a fixed host prefix from the icon URL so that only the remaining path is
            // sent. An icon without that prefix is sent as is.
            obj.put("icon", date.getIcon().replace("http://api.service.example", ""));
            obj.put("info", date.getInfo());
            obj.put("age", date.getAge());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i(StatusBarCompat1.TAG, "ChangeMessage: " + obj.toString());
        final Account acc = UserUtils.getInstance(context);
        // The anonymous Func1 below can capture only final or effectively final locals. obj is
        // assigned twice, so this final copy is needed.
        final JSONObject requestObj = obj;
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<UseMessage>>() {
            @Override
            public Observable<UseMessage> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class)
                        .ChangeUserMessage("" + s.getData().getTimestamp(), acc.getId(), acc.getAccess_token(), requestObj.toString());
            }
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UseMessage>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                    }

                    @Override
                    public void onNext(UseMessage bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext: " + bean.getCode());
                        // Code 123 runs the switch below. Any other code shows the server message
                        // as a toast.
                        if (bean.getCode() == 123) {
                            switch (type) {
                                case 1:
                                    if (backListener != null) {
                                        backListener.CallBack(1);
                                    }

                                    break;
                                case 2:
                                    // Type 2 returns the edited info text to the previous screen
                                    // under the "message" extra with result code 0, then closes.
                                    // context must therefore be an Activity.
                                    Intent intent = new Intent();
                                    intent.putExtra("message", date.getInfo());
                                    ((Activity) context).setResult(0, intent);
                                    ((Activity) context).finish();
                                    break;
                                case 3:
                                    if (backListener != null) {
                                        backListener.CallBack(3);
                                    }

                                    break;
                            }
                        } else {
                            MakeToast.showToast(context, bean.getMessage());
                        }
                    }
                });
    }

    public void setBackListener(BackListener backListener) {
        this.backListener = backListener;
    }
}
