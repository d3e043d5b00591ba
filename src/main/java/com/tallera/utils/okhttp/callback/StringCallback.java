package com.tallera.utils.okhttp.callback;

import okhttp3.Call;

/** 以字符串接收应答的回调, 都在主线程调用; onAfter 在 onError / onResponse 之后调用。 */
public abstract class StringCallback {

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(String response);

    public void onAfter() {
    }
}
