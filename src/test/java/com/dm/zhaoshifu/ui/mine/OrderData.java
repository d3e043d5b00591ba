package com.dm.zhaoshifu.ui.mine;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.Backend;
import backend.Orders;
import backend.Store;

/**
 * Test data for orders and demands.
 */
final class OrderData {

    private OrderData() {
    }

    static Store store() throws Exception {
        return Backend.start().store;
    }

    /** An open demand posted by the user, or one for the provider other when it is not "". */
    static Map<String, Object> demand(Object userId, Object other) throws Exception {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("user_id", userId);
        d.put("skill_id", "7");
        d.put("skill_name", "家政保洁");
        d.put("skill_img", "");
        d.put("content", "打扫三室一厅");
        d.put("sex", "0");
        d.put("time", "2026-12-20 09:00");
        d.put("address", "兰州市城关区庆阳路");
        d.put("lng", "103.8343");
        d.put("lat", "36.0611");
        d.put("money", "50");
        d.put("coupon_id", "0");
        d.put("voice", "");
        d.put("seconds", "");
        d.put("add_time", String.valueOf(System.currentTimeMillis()));
        d.put("over_time", String.valueOf(System.currentTimeMillis() + 7 * 86400000L));
        d.put("otherId", other);
        d.put("status", "0");
        d.put("alone", "");
        d.put("refund", "0");
        return store().insert("demands", d);
    }

    /** The provider's skill in the demand's category, as skill/skill answers it. */
    static void skill(Object userId) throws Exception {
        Map<String, Object> k = new HashMap<>();
        k.put("user_id", userId);
        k.put("skill_id", "7");
        k.put("content", "十年保洁经验");
        k.put("unit", "小时");
        k.put("money", "80");
        store().insert("skills", k);
    }

    /** A provider's quote (an offer) on a demand, as demand/invited makes it. */
    static Map<String, Object> quote(Object needId, Object userId, String money, String remark) throws Exception {
        Map<String, Object> f = new HashMap<>();
        f.put("need_id", needId);
        f.put("user_id", userId);
        f.put("money", money);
        f.put("remark", remark);
        f.put("add_time", String.valueOf(System.currentTimeMillis()));
        f.put("order_state", "1");
        return store().insert("offers", f);
    }

    /** A quote, paid by the customer (what order/new would leave), in the given state. */
    static Map<String, Object> order(Map<String, Object> demand, Object provider, String state) throws Exception {
        Store s = store();
        Map<String, Object> f = quote(demand.get("id"), provider, "80元/小时", "随叫随到");
        if (!"1".equals(state)) {
            paid(f, "80");
        }
        Map<String, Object> o = Orders.order(s, demand.get("id"), provider);
        o.put("order_state", state);
        return o;
    }

    /** What order/new leaves on a paid offer. */
    static void paid(Map<String, Object> offer, String money) {
        set(offer, "order_state", "2", "pay", money, "coupon", "0", "real_money", money);
    }

    static Map<String, Object> set(Map<String, Object> row, String... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            row.put(kv[i], kv[i + 1]);
        }
        return row;
    }
}
