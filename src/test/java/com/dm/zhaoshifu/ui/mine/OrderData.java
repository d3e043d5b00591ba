package com.dm.zhaoshifu.ui.mine;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.Backend;
import backend.Orders;
import backend.Store;

/**
 * Test data for orders and demands, and test-only copies of endpoints other areas own (issue 5: skill/skill,
 * demand/invited, demand/details; issue 3: public/img), registered only while the backend lacks them.
 */
final class OrderData {

    private OrderData() {
    }

    static Store store() throws Exception {
        Backend b = Backend.start();
        Field field = Backend.class.getDeclaredField("routes");
        field.setAccessible(true);
        Map<?, ?> routes = (Map<?, ?>) field.get(b);
        Store s = b.store;
        if (!routes.containsKey("skill/skill")) {
            b.on("skill/skill", req -> s.where("skills", "user_id", req.user()).stream()
                    .filter(k -> req.p("skillId").equals(Store.str(k.get("skill_id")))).findFirst()
                    .map(k -> Backend.reply(130, "", k)).orElse(Backend.reply(131, "还没有发布该技能", null)));
        }
        if (!routes.containsKey("demand/invited")) {
            b.on("demand/invited", req -> {
                quote(req.p("needId"), req.user(), req.p("money"), req.p("remark"));
                return Backend.reply(225, "报价成功", null);
            });
        }
        if (!routes.containsKey("demand/details")) {
            b.on("demand/details", req -> {
                if (s.first("demands", "id", req.p("needId")) == null) {
                    return Backend.reply(131, "需求不存在", null);
                }
                Map<String, Object> details = new HashMap<>(s.first("demands", "id", req.p("needId")));
                String[] st = Orders.status(s, details.get("id"));
                details.put("status", st[0]);
                details.put("refund", st[1]);
                details.put("invite", s.where("offers", "need_id", details.get("id")));
                Map<String, Object> data = new HashMap<>();
                data.put("details", details);
                List<Map<String, Object>> invited = new ArrayList<>();
                for (Map<String, Object> f : s.where("offers", "need_id", details.get("id"))) {
                    Map<String, Object> row = new HashMap<>(s.first("users", "id", f.get("user_id")));
                    for (String k : new String[]{"sex", "age", "company", "person", "wechat", "zhifubao", "skill"}) {
                        row.putIfAbsent(k, "0");
                    }
                    row.putAll(f);
                    row.putAll(Orders.offerState(s, f));
                    invited.add(row);
                }
                data.put("invited", invited);
                return Backend.reply(130, "", data);
            });
        }
        if (!routes.containsKey("public/img")) {
            b.on("public/img", req -> {
                String name = System.nanoTime() + ".jpg";
                s.uploads.put(name, req.files.get("img"));
                return Backend.reply(118, "", "/uploads/" + name);
            });
        }
        return s;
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

    /** What order/new (issue 10) leaves on a paid offer. */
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
