/*
 * Builds the TimeBean request through RequestService.getData on the service from RetrofitHelper
 * and returns that Observable unchanged.
 */
package com.dm.zhaoshifu.utils;

import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;

import rx.Observable;

public class RequestDate {
    public static Observable<TimeBean> RequestDate() {
        Observable<TimeBean> observable = RetrofitHelper.getService(RequestService.class).getData();
        return observable;
    }
}
