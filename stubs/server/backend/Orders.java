package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The stand-in backend's endpoints for orders and demands (jobs G1-G18). Tables kept here (string values):
 * offers (written by demand/invited): id (the app's in_Id/yingyao_id), need_id, user_id (provider who
 *   quoted), money ("120元/小时"), remark, add_time (ms), order_state "1"; "2" + pay, coupon, real_money once
 *   paid (order/new), which its order takes over.
 * Money: a refused order gives the customer's balance the payment back, an agreed refund its amount; a finished
 * one adds the price to the provider's income (users.balance / users.income). Each step leaves the other side a
 * notice (notices: user_id title content time read type skip_id).
 * orders: one per demand and provider: id, r_id, user_id (provider), in_id (offer id, "" before a quote),
 *   order_state "1" invited/quoted, "2" paid, "3" done (待评价), "4" reviewed, "5" refund asked;
 *   condition "0"/"1" refused/"2" accepted; pay, coupon, real_money; complete "1" (provider reported done);
 *   ask "1" (review asked); is_refund, refund "1" asked/"2" agreed/"3" refused, refund_money, refund_content;
 *   is_sale "1" after-sale open, is_service "1" + service_content, service_img (list); arbit "1" + arbit_content,
 *   arbit_images (list); is_evaluate; deleted "1" (gone from the provider's list); add_time.
 * evaluates (read by user/skill): id, order_id, r_id, user_id (reviewer), in_Id (the provider reviewed),
 *   skill_id, content, accuracy, skill, attitude, anonymous, add_time.
 * Read: users (nickname icon sex age phone company person wechat zhifubao skill lng lat), skills (user_id skill_id
 * content), categories (skill_id or id, name, img), demands (id user_id skill_id content sex time lng lat money
 * voice seconds add_time over_time (ms) otherId (the one provider invited, or "") status ("1" once paid) alone
 * (the provider paid)).
 */
public final class Orders {

    /** The host the app puts before an uploaded file's path (ArbitramentActivity shows its uploads from it). */
    private static final String FILE_HOST = "http://api.service.example";
    private static final String[] FLAGS = {"company", "person", "wechat", "zhifubao", "skill"};

    private Orders() {
    }

    static void register(Backend b) {
        Store s = b.store;
        b.on("order/list", req -> {
            Map<String, Object> me = b.auth(req);
            if (me == null) {
                return denied();
            }
            ensureOrders(s, me.get("id"));
            List<String> states = Arrays.asList(new String[][]{{"1"}, {"2", "5"}, {"3", "4"}}[
                    Math.max(0, Math.min(2, num(req.p("type")) - 1))]);
            List<Map<String, Object>> mine = s.where("orders", "user_id", me.get("id")).stream()
                    .filter(o -> !"1".equals(o.get("deleted")) && states.contains(o.get("order_state"))
                            && s.first("demands", "id", o.get("r_id")) != null).collect(Collectors.toList());
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> o : page(mine, req.p("page"))) {
                Map<String, Object> d = s.first("demands", "id", o.get("r_id"));
                Map<String, Object> row = person(s, d.get("user_id"), req, d);
                copy(row, d, "skill_id", "alone");
                row.put("skill_name", cat(s, d, "name"));
                row.put("add_time", time(d.get("add_time")));
                copy(row, o, "id", "r_id", "order_state", "is_refund");
                row.put("money", val(d.get("money"), "0"));
                rows.add(row);
            }
            return rows.isEmpty() ? Backend.reply(231, "暂无订单", null) : Backend.reply(230, "", rows);
        });
        b.on("order/details", req -> {
            Map<String, Object> me = b.auth(req);
            Map<String, Object> found = s.first("orders", "id", req.p("orderId"));
            Map<String, Object> d = found == null ? null : s.first("demands", "id", found.get("r_id"));
            if (me == null || d == null || !mine(me, found.get("user_id")) && !mine(me, d.get("user_id"))) {
                return Backend.reply(400, "订单不存在", null);
            }
            Map<String, Object> o = order(s, d.get("id"), found.get("user_id"));
            Map<String, Object> info = person(s, d.get("user_id"), req, d);
            copy(info, d, "skill_id", "content", "voice", "seconds", "time", "alone");
            info.put("skill_name", cat(s, d, "name"));
            info.put("add_time", time(d.get("add_time")));
            info.put("over_time", time(d.get("over_time")));
            copy(info, o, "order_state", "condition", "pay", "coupon", "real_money", "is_refund", "refund",
                    "refund_money", "refund_content", "is_service", "service_content", "service_img");
            info.put("service_img", ((List<?>) o.get("service_img")).stream().map(i -> i.toString().startsWith("/") ? FILE_HOST + i : i).collect(Collectors.toList()));
            info.put("r_id", d.get("id"));
            info.put("re_sex", val(d.get("sex"), "0"));
            info.put("deposit", val(d.get("money"), "0"));
            info.put("unit", "");
            info.put("is_invite", "1".equals(o.get("order_state")) && "".equals(o.get("in_id")) ? "1" : "0");
            List<Object> invite = new ArrayList<>();
            for (Map<String, Object> offer : s.where("offers", "need_id", d.get("id"))) {
                Map<String, Object> row = person(s, offer.get("user_id"), req, null);
                copy(row, offer, "money", "remark");
                row.put("add_time", time(offer.get("add_time")));
                invite.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("info", info);
            data.put("invite", invite);
            return Backend.reply(232, "", data);
        });
        b.on("order/accept", req -> provider(b, req, "2", o -> !"0".equals(o.get("condition")) ? "订单已处理" : null,
                o -> {
                    boolean yes = "1".equals(req.p("type"));
                    o.put("condition", yes ? "2" : "1");
                    if (!yes) {
                        credit(s, customerOf(s, o), "balance", o.get("pay"));
                    }
                    tell(s, o, true, yes ? "师傅已接单" : "师傅拒绝了订单,已支付的" + o.get("pay") + "元已退回余额");
                    return Backend.reply(241, yes ? "接单成功" : "已拒绝接单", null);
                }));
        b.on("order/agree", req -> provider(b, req, "5", o -> !"1".equals(o.get("refund")) ? "退款已处理" : null,
                o -> {
                    boolean yes = "1".equals(req.p("type"));
                    o.put("refund", yes ? "2" : "3");
                    if (yes) {
                        credit(s, customerOf(s, o), "balance", o.get("refund_money"));
                    }
                    tell(s, o, true, (yes ? "师傅已同意退款" : "师傅已拒绝退款") + o.get("refund_money") + "元");
                    return Backend.reply(244, yes ? "已同意退款" : "已拒绝退款", null);
                }));
        b.on("order/complete", req -> provider(b, req, "2", o -> !"2".equals(o.get("condition")) ? "请先接单" : null,
                o -> {
                    o.put("complete", "1");
                    tell(s, o, true, "您发布的" + cat(s, s.first("demands", "id", o.get("r_id")), "name") + "的需求已完成,请及时确认");
                    return Backend.reply(237, "已通知对方确认服务完成", null);
                }));
        b.on("order/evaluate", req -> provider(b, req, "3", o -> null, o -> {
            o.put("ask", "1");
            tell(s, o, true, "服务已完成,师傅请您评价");
            return Backend.reply(236, "", null);
        }));
        b.on("order/delete", req -> provider(b, req, null, o -> busy(o) ? "订单进行中,不能删除" : null, o -> {
            o.put("deleted", "1");
            return Backend.reply(162, "删除成功", null);
        }));
        b.on("order/refund", req -> customer(b, req, "2", o -> "1".equals(o.get("condition")) ? "对方已拒绝接单"
                : dbl(req.p("money")) <= 0 || dbl(req.p("money")) > dbl(o.get("pay")) ? "退款金额不能超过支付金额" : null, o -> {
                    o.put("order_state", "5");
                    o.put("is_refund", "1");
                    o.put("refund", "1");
                    o.put("refund_money", req.p("money"));
                    o.put("refund_content", req.p("content"));
                    tell(s, o, false, "对方申请退款" + req.p("money") + "元");
                    return Backend.reply(238, "申请退款成功,请等待师傅处理", null);
                }));
        b.on("order/finish", req -> customer(b, req, "2", o -> "1".equals(o.get("condition")) ? "对方已拒绝接单" : null,
                o -> {
                    o.put("order_state", "3");
                    o.put("is_sale", "1");
                    credit(s, o.get("user_id"), "income", dbl(o.get("real_money")) > 0 ? o.get("real_money") : o.get("pay"));
                    tell(s, o, false, "对方已确认交易完成,款项已转入您的收入");
                    return Backend.reply(240, "交易完成", null);
                }));
        b.on("evaluate/evaluate", req -> customer(b, req, "3", o -> null, o -> {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("order_id", o.get("id"));
            e.put("r_id", o.get("r_id"));
            e.put("user_id", req.user());
            e.put("in_Id", o.get("user_id"));
            e.put("skill_id", s.first("demands", "id", o.get("r_id")).get("skill_id"));
            for (String k : new String[]{"content", "accuracy", "skill", "attitude", "anonymous"}) {
                e.put(k, req.p(k));
            }
            e.put("add_time", now());
            s.insert("evaluates", e);
            o.put("is_evaluate", "1");
            o.put("order_state", "4");
            return Backend.reply(242, "评价成功", null);
        }));
        b.on("order/sale", req -> customer(b, req, "4", o -> !"1".equals(o.get("is_sale")) || "1".equals(o.get("is_service"))
                ? "不能申请售后" : req.p("image").isEmpty() ? "请添加图片" : null, o -> {
                    o.put("is_service", "1");
                    o.put("service_content", req.p("content"));
                    o.put("service_img", Arrays.asList(req.p("image").split("\\*")));
                    return Backend.reply(253, "申请售后成功", null);
                }));
        b.on("order/arbit", req -> customer(b, req, "5", o -> !"3".equals(o.get("refund")) ? "对方未拒绝退款,不能申请仲裁"
                : "1".equals(o.get("arbit")) ? "已申请仲裁" : null, o -> {
                    o.put("arbit", "1");
                    o.put("arbit_content", req.p("content"));
                    o.put("arbit_images", req.p("images").isEmpty() ? Collections.emptyList()
                            : Arrays.asList(req.p("images").split("\\*")));
                    return Backend.reply(239, "申请仲裁成功,请等待平台处理", null);
                }));
        b.on("demand/list", req -> {
            Map<String, Object> me = b.auth(req);
            if (me == null) {
                return denied();
            }
            String type = req.p("type");
            List<Map<String, Object>> mine = s.where("demands", "user_id", me.get("id")).stream().filter(d -> {
                boolean dealt = !"1".equals(status(s, d.get("id"))[0]);
                boolean over = !dealt && !Store.str(d.get("over_time")).isEmpty()
                        && dbl(d.get("over_time")) < System.currentTimeMillis();
                return "2".equals(type) ? dealt : "3".equals(type) ? !dealt && !over : !"4".equals(type) || over;
            }).collect(Collectors.toList());
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> d : page(mine, req.p("page"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                copy(row, d, "id");
                row.put("skill_name", cat(s, d, "name"));
                row.put("skill_img", cat(s, d, "img"));
                row.put("add_time", time(d.get("add_time")));
                row.put("over_time", time(d.get("over_time")));
                row.put("money", val(d.get("money"), "0"));
                String[] st = status(s, d.get("id"));
                row.put("status", st[0]);
                row.put("refund", st[1]);
                row.put("invite", s.where("offers", "need_id", d.get("id")).stream().map(f -> Collections.singletonMap(
                        "user_icon", Store.str(user(s, f.get("user_id")).get("icon")))).collect(Collectors.toList()));
                rows.add(row);
            }
            return rows.isEmpty() ? Backend.reply(224, "暂无需求", null) : Backend.reply(223, "", rows);
        });
        b.on("demand/delete", req -> {
            Map<String, Object> me = b.auth(req);
            Map<String, Object> d = s.first("demands", "id", req.p("needId"));
            if (me == null || d == null || !mine(me, d.get("user_id"))) {
                return Backend.reply(400, "需求不存在", null);
            }
            if (s.where("orders", "r_id", d.get("id")).stream().anyMatch(Orders::busy)) {
                return Backend.reply(400, "订单进行中,不能删除", null);
            }
            s.delete("demands", Store.str(d.get("id")));
            s.all("offers").removeIf(f -> Store.str(d.get("id")).equals(Store.str(f.get("need_id"))));
            s.all("orders").removeIf(f -> Store.str(d.get("id")).equals(Store.str(f.get("r_id"))));
            return Backend.reply(162, "删除成功", null);
        });
    }

    /** The order of a demand and a provider, made (state "1") on first use, linked to the provider's offer. */
    public static synchronized Map<String, Object> order(Store s, Object needId, Object providerId) {
        Map<String, Object> o = s.where("orders", "r_id", needId).stream()
                .filter(r -> Store.str(providerId).equals(Store.str(r.get("user_id")))).findFirst().orElseGet(() -> made(s, needId, providerId));
        Map<String, Object> f = s.where("offers", "need_id", needId).stream()
                .filter(r -> Store.str(providerId).equals(Store.str(r.get("user_id")))).findFirst().orElse(null);
        if (f != null) {
            o.put("in_id", Store.str(f.get("id")));
            if ("1".equals(o.get("order_state")) && "2".equals(Store.str(f.get("order_state")))) {
                copy(o, f, "order_state", "pay", "coupon", "real_money");
                Map<String, Object> d = s.first("demands", "id", needId);
                if (d != null) {
                    d.put("alone", Store.str(providerId));
                    d.put("status", "0".equals(Store.str(d.get("status"))) ? "1" : d.get("status"));
                }
            }
        }
        return o;
    }

    private static Map<String, Object> made(Store s, Object needId, Object providerId) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("r_id", Store.str(needId));
        o.put("user_id", Store.str(providerId));
        o.put("in_id", "");
        o.put("order_state", "1");
        for (String k : new String[]{"condition", "pay", "coupon", "real_money", "is_refund", "refund", "refund_money",
                "is_sale", "is_service", "is_evaluate"}) {
            o.put(k, "0");
        }
        o.put("service_content", "");
        o.put("service_img", Collections.emptyList());
        o.put("refund_content", "");
        o.put("add_time", now());
        return s.insert("orders", o);
    }

    /** A demand's status ("1" none paid, else its paid order's state) and refund, as demand lists show them. */
    public static String[] status(Store s, Object needId) {
        for (Map<String, Object> f : s.where("offers", "need_id", needId)) {
            Map<String, Object> o = order(s, needId, f.get("user_id"));
            if (!"1".equals(o.get("order_state"))) {
                return new String[]{Store.str(o.get("order_state")), Store.str(o.get("refund"))};
            }
        }
        return new String[]{"1", "0"};
    }

    /** What an invited row of demand/details adds to an offer: its order's state, the deposit, the provider's service text. */
    public static Map<String, Object> offerState(Store s, Map<String, Object> offer) {
        Map<String, Object> d = s.first("demands", "id", offer.get("need_id"));
        Map<String, Object> o = order(s, offer.get("need_id"), offer.get("user_id"));
        Map<String, Object> row = new LinkedHashMap<>();
        copy(row, o, "order_state", "pay", "coupon", "real_money", "condition", "is_evaluate", "is_service", "is_sale",
                "refund", "refund_money");
        row.put("r_id", Store.str(d.get("id")));
        row.put("order_id", o.get("id"));
        row.put("deposit", val(d.get("money"), "0"));
        Map<String, Object> skill = s.where("skills", "user_id", offer.get("user_id")).stream()
                .filter(k -> Store.str(k.get("skill_id")).equals(Store.str(d.get("skill_id")))).findFirst().orElse(null);
        row.put("content", skill == null ? "" : Store.str(skill.get("content")));
        return row;
    }

    private interface Check {
        String refuse(Map<String, Object> order);
    }

    private interface Act {
        Object run(Map<String, Object> order);
    }

    /** An action of the order's provider on an order in the given state (null: any), by orderId. */
    private static Object provider(Backend b, Req req, String state, Check check, Act act) {
        Map<String, Object> me = b.auth(req);
        Map<String, Object> o = b.store.first("orders", "id", req.p("orderId"));
        o = o == null ? null : order(b.store, o.get("r_id"), o.get("user_id"));
        return act(me != null && o != null && mine(me, o.get("user_id")), o, state, check, act);
    }

    /** An action of the demand's poster on the order of an offer (needId, in_Id). */
    private static Object customer(Backend b, Req req, String state, Check check, Act act) {
        Map<String, Object> me = b.auth(req);
        Map<String, Object> f = b.store.first("offers", "id", req.p("in_Id"));
        Map<String, Object> o = f == null ? null : order(b.store, f.get("need_id"), f.get("user_id"));
        Map<String, Object> d = b.store.first("demands", "id", req.p("needId"));
        return act(me != null && o != null && d != null && mine(me, d.get("user_id"))
                && Store.str(d.get("id")).equals(Store.str(o.get("r_id"))), o, state, check, act);
    }

    private static synchronized Object act(boolean allowed, Map<String, Object> o, String state, Check check, Act act) {
        if (!allowed) {
            return Backend.reply(400, "订单不存在", null);
        }
        if (state != null && !state.equals(o.get("order_state"))) {
            return Backend.reply(400, "订单状态已改变", null);
        }
        String refusal = check.refuse(o);
        return refusal != null ? Backend.reply(400, refusal, null) : act.run(o);
    }

    /** Adds an amount to a user's balance or income. */
    private static void credit(Store s, Object userId, String field, Object amount) {
        Map<String, Object> u = s.first("users", "id", userId);
        if (u != null) {
            u.put(field, new java.math.BigDecimal(val(u.get(field), "0")).add(new java.math.BigDecimal(val(amount, "0")))
                    .stripTrailingZeros().toPlainString());
        }
    }

    /** A system notice to the customer (type "0"/"1": opens the demand) or the provider ("2": the order). */
    private static void tell(Store s, Map<String, Object> o, boolean toCustomer, String content) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("user_id", Store.str(toCustomer ? customerOf(s, o) : o.get("user_id")));
        n.put("title", "订单消息");
        n.put("content", content);
        n.put("time", now());
        n.put("read", "0");
        n.put("type", toCustomer ? content.endsWith("请及时确认") ? "0" : "1" : "2");
        n.put("skip_id", Store.str(toCustomer ? o.get("r_id") : o.get("id")));
        s.insert("notices", n);
    }

    private static Object customerOf(Store s, Map<String, Object> order) {
        return s.first("demands", "id", order.get("r_id")).get("user_id");
    }

    /** Paid and not over: a refund, a finish or a review may still come. */
    private static boolean busy(Map<String, Object> o) {
        String st = Store.str(o.get("order_state"));
        return "2".equals(st) && !"1".equals(o.get("condition")) || "3".equals(st) || "5".equals(st) && "1".equals(o.get("refund"));
    }

    /** Orders for the demands that invite this provider and for the provider's quotes. */
    private static void ensureOrders(Store s, Object me) {
        for (Map<String, Object> d : s.where("demands", "otherId", me)) {
            order(s, d.get("id"), me);
        }
        for (Map<String, Object> f : s.where("offers", "user_id", me)) {
            order(s, f.get("need_id"), me);
        }
    }

    /** A user as the lists show one: name, picture, sex, age, phone, badges, distance from (lng, lat) of the request. */
    private static Map<String, Object> person(Store s, Object id, Req req, Map<String, Object> place) {
        Map<String, Object> u = user(s, id);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", Store.str(id));
        copy(row, u, "nickname", "icon", "sex", "age", "phone");
        for (String f : FLAGS) {
            row.put(f, val(u.get(f), "0"));
        }
        Map<String, Object> at = place != null ? place : u;
        double lng = dbl(req.p("lng")), lat = dbl(req.p("lat")), lng2 = dbl(at.get("lng")), lat2 = dbl(at.get("lat"));
        row.put("rice", lng == 0 || lng2 == 0 ? "" : String.valueOf(Math.round(6371000 * 2 * Math.asin(Math.sqrt(
                Math.pow(Math.sin(Math.toRadians(lat2 - lat) / 2), 2) + Math.cos(Math.toRadians(lat))
                        * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng) / 2), 2))))));
        return row;
    }

    /** The demand's category name or picture: its own field, else the categories table's. */
    private static String cat(Store s, Map<String, Object> d, String field) {
        String own = Store.str(d.get("name".equals(field) ? "skill_name" : "skill_img"));
        Map<String, Object> c = s.first("categories", "skill_id", d.get("skill_id"));
        c = c != null ? c : s.first("categories", "id", d.get("skill_id"));
        return !own.isEmpty() || c == null ? own : Store.str(c.get(field));
    }

    /** A time stored in milliseconds as the app shows it; other values as they are. */
    private static String time(Object v) {
        String t = Store.str(v);
        return t.matches("\\d{11,}") ? new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(t))) : t;
    }

    private static Map<String, Object> user(Store s, Object id) {
        Map<String, Object> u = s.first("users", "id", id);
        return u == null ? Collections.emptyMap() : u;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, String page) {
        rows.sort((x, y) -> Integer.compare(num(y.get("id")), num(x.get("id"))));
        int from = Math.max(0, num(page)) * 10;
        return from >= rows.size() ? Collections.emptyList() : rows.subList(from, Math.min(rows.size(), from + 10));
    }

    private static void copy(Map<String, Object> to, Map<String, Object> from, String... keys) {
        for (String k : keys) {
            Object v = from.get(k);
            to.put(k, v instanceof List ? v : Store.str(v));
        }
    }

    private static boolean mine(Map<String, Object> me, Object id) {
        return Store.str(me.get("id")).equals(Store.str(id));
    }

    private static String val(Object v, String dflt) {
        return Store.str(v).isEmpty() ? dflt : Store.str(v);
    }

    private static int num(Object v) {
        try {
            return (int) Double.parseDouble(Store.str(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double dbl(Object v) {
        try {
            return Double.parseDouble(Store.str(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Object denied() {
        return Backend.reply(400, "请先登录", null);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
