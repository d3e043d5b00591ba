package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK: 没有真实的支付渠道, payV2 总是答复未支付 (6001, 用户中途取消);
 * 只有测试代码把 {@link #testPaid} 设为 true 时才答复 9000 (支付成功), 并像支付宝一样
 * 把订单串里的 out_trade_no 通知给订单串里的 notify_url。
 */
public class PayTask {

    /** 仅供测试: 为 true 时 payV2 答复支付成功。 */
    public static volatile boolean testPaid;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (testPaid) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", orderInfo);
            // The real SDK never posts the notification itself; Alipay's servers call notify_url.
            // Here the client posts only out_trade_no, synchronously, before payV2 returns.
            notifyServer(orderInfo);
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
            result.put("result", "");
        }
        return result;
    }

    private static void notifyServer(String orderInfo) {
        Map<String, String> p = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            p.put(pair.substring(0, Math.max(0, pair.indexOf('='))), pair.substring(pair.indexOf('=') + 1));
        }
        if (p.get("notify_url") == null) {
            return;
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(p.get("notify_url")).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(("out_trade_no=" + p.get("out_trade_no")).getBytes("UTF-8"));
            c.getInputStream().close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
