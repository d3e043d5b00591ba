/*
 * Countdown for a send-code button. Each tick disables the bound TextView and shows the remaining
 * whole seconds, and the finish re-enables it with a resend label. setTv_code must be called
 * before start, or the callbacks hit a null view.
 */
package com.dm.zhaoshifu.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

public class TimeCount extends CountDownTimer {

    private TextView tv_code;
    private Context context;

    public void setTv_code(TextView tv) {
        tv_code = tv;
    }

    public TimeCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
        tv_code.setText("重新发送");
        tv_code.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        tv_code.setClickable(false);
        // Integer division truncates, so 59998 ms left shows 59.
        tv_code.setText(millisUntilFinished / 1000 + "秒");
    }

}
