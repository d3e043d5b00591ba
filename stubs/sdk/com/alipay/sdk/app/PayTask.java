package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK: 没有真实的支付渠道, payV2 总是答复未支付 (6001, 用户中途取消);
 * 只有测试代码把 {@link #testPaid} 设为 true 时才答复 9000 (支付成功)。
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
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
            result.put("result", "");
        }
        return result;
    }
}
