/*
 * Opens the dialer prefilled with the number, without placing the call. FLAG_ACTIVITY_NEW_TASK is
 * needed because the start comes from the application context.
 */
package com.dm.zhaoshifu.utils;

import android.content.Intent;
import android.net.Uri;

import com.dm.zhaoshifu.base.BaseApplication;

public class PhoneCall {

    public static void Call(String phone){
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:"+phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getAppContext().startActivity(intent);
    }

}
