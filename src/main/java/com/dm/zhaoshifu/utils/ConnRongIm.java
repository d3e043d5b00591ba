/*
 * Connects the app to the RongIM messaging service. getToken asks the server for a RongIM token
 * for the given user id, using a timestamp from RequestDate, and passes the token to connect.
 * connect opens the RongIM connection. On success it registers the logged-in user's id, nickname
 * and icon as the current user and in the user-info cache. connect can also be called directly
 * with a token that is already known.
 */
package com.dm.zhaoshifu.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.dm.zhaoshifu.base.BaseApplication;
import com.dm.zhaoshifu.bean.BaseBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ConnRongIm {
    /**
     * Whatever code the response carries, getData() is passed to connect as the token. Only a
     * transport error stops the flow, and it is only logged.
     */
    public static void getToken(final Context mContext, final String id) {
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
            @Override
            public Observable<BaseBean> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: 111111111" + s.getData().getTimestamp());
                Log.i(StatusBarCompat1.TAG, "call: 111111111  id==" + id);

                return RetrofitHelper.getService(RequestService.class).getToken("" + s.getData().getTimestamp(), id);
            }
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "call: 111111111" + e.toString());
                    }

                    @Override
                    public void onNext(BaseBean cityBean) {
                        Log.i(StatusBarCompat1.TAG, "call: 111111111" + cityBean.getCode());
                        // Hands the token to connect on the main thread, where onNext runs.
                        connect(mContext, cityBean.getData());

                    }
                });

    }

    /**
     * Does nothing unless the current process name equals the package name. By Android's default
     * naming that is the app's main process, so other processes of the app do not open their own
     * connection.
     */
    public static void connect(final Context context, final String token) {

        Log.i("报名", "connect");

        if (context.getApplicationInfo().packageName.equals(BaseApplication.getCurProcessName(context.getApplicationContext()))) {

            // Connection failures and bad tokens are only logged. There is no retry and no new
            // token request.
            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.i("damai", "onError: " + errorCode);
                }

                /**
                 * 连接融云成功
                 *
                 * @param s 当前 token 对应的用户 id
                 */
                @Override
                public void onSuccess(String s) {
                    Log.i(StatusBarCompat1.TAG, "onSuccess:融云 " + s);
                    String icon = UserUtils.getInstance(context).getIcon();
                    // A null icon becomes a null Uri, so UserInfo is built without an avatar
                    // instead of failing in Uri.parse.
                    Uri merchant_icon = icon == null ? null : Uri.parse(icon);

                    // Sets the same id, nickname and avatar as the current user and in the
                    // user-info cache, so the cached copy matches.
                    if (RongIM.getInstance() != null) {
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo(UserUtils.getInstance(context).getId(),
                                UserUtils.getInstance(context).getNickname(),
                                merchant_icon));

                        RongIM.getInstance().
                                refreshUserInfoCache(new UserInfo
                                        (UserUtils.getInstance(context).getId(), UserUtils.getInstance(context).getNickname(), merchant_icon));
                    }

                    // Makes outgoing messages carry the current user info set above.
                    RongIM.getInstance().setMessageAttachedUserInfo(true);

                }

                @Override
                public void onTokenIncorrect() {
                    //token过期或者不正确。
                    Log.i("damai", "onError: ");
                }
            });
        }

    }
}
