/*
 * Shows the outcome of a WeChat payment. On creation and on each new intent, the activity passes
 * its intent to the SDK, which calls onResp. A nonzero error code shows a failure toast; zero
 * shows success and posts "success" on the default EventBus. Both paths close the activity.
 */
package com.dm.zhaoshifu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.dm.zhaoshifu.utils.MakeToast;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

/**
 * 微信支付结果处理
 */

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "MicroMsg.SDKSample.WXPa " +
            "EntryActivity";
    private IWXAPI api;

    private TextView tv_money;
    private ImageView iv_icon;

    private TextView pay_id, pay_time, txttitlename;
    private TextView txtleft, txtright;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // 2.为变量赋值
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // The API must be created on the line above before it can dispatch callbacks to onResp.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls return this newest intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("damai", "onResp:支付 " + resp.errCode);
        // Only zero counts as success, so every nonzero code takes the failure path.
        if (resp.errCode != 0) {
            MakeToast.showToast(WXPayEntryActivity.this, "支付失败");
            finish();
        } else {
            MakeToast.showToast(WXPayEntryActivity.this, "支付成功");
            // Only the success path posts this event. Subscribers to the "PayWeiXin" tag get
            // nothing when a payment fails.
            EventBus.getDefault().post("success", "PayWeiXin");
            finish();
        }
    }

}
