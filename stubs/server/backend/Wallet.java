/*
 * Registers wallet and payment endpoints that keep balances, payout accounts, coupons, payments
 * and the account log as rows in the backend's store. Payments made through a payment channel take
 * effect only when account/notify is called with their trade number.
 */
package backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in backend's endpoints for wallet and payment (jobs H1-H16). Balance, deposit, income
 * and limit (the lowest withdrawal; else the "platform" row's) live on the "users" row; tables: accounts (payout accounts, type "1" Alipay / "2" card),
 * statement (account log), coupons, payments (orders handed to Alipay/WeChat, settled by account/notify).
 */
final class Wallet {

    private Wallet() {
    }

    static void register(Backend b) {
        Store s = b.store;
        b.on("account/list", req -> payout(b, req, "1", 204));
        b.on("account/info", req -> payout(b, req, "2", 205));
        b.on("account/alipay", req -> savePayout(b, req, "1", "account", "username"));
        b.on("account/bank", req -> savePayout(b, req, "2", "bank_card", "bank_name", "username", "mobile"));
        b.on("account/delete", req -> deletePayout(b, req, "1", 204));
        b.on("account/card", req -> deletePayout(b, req, "2", 205));
        b.on("account/withdraw", req -> withdraw(b, req, "income"));
        b.on("account/withdraw3", req -> withdraw(b, req, "deposit"));
        b.on("account/pay", req -> pay(b, req, "1".equals(req.p("type")) ? "verify" : "balance"));
        b.on("account/pay1", req -> pay(b, req, "deposit"));
        b.on("account/notify", req -> notify(b, req.p("out_trade_no")));
        b.on("account/details", req -> {
            Map<String, Object> u = b.auth(req);
            if (u == null) {
                return denied();
            }
            List<Map<String, Object>> rows = s.where("statement", "user_id", u.get("id"));
            rows.sort((x, y) -> Long.compare(num(y.get("stamp")).longValue(), num(x.get("stamp")).longValue()));
            int page = Integer.parseInt("0" + req.p("page").replaceAll("\\D", ""));
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Map<String, Object> r : rows.subList(Math.min(rows.size(), page * 10), Math.min(rows.size(), page * 10 + 10))) {
                Map<String, Object> last = groups.isEmpty() ? null : groups.get(groups.size() - 1);
                if (last == null || !last.get("time").equals(r.get("time"))) {
                    last = new LinkedHashMap<>();
                    last.put("time", r.get("time"));
                    last.put("info", new ArrayList<>());
                    groups.add(last);
                }
                ((List<Object>) last.get("info")).add(r);
            }
            return groups.isEmpty() ? Backend.reply(204, page == 0 ? "暂无明细" : "没有更多了", null) : Backend.reply(130, "", groups);
        });
        b.on("coupon/index", req -> {
            Map<String, Object> u = b.auth(req);
            if (u == null) {
                return denied();
            }
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            boolean usable = "1".equals(req.p("type"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : s.where("coupons", "user_id", u.get("id"))) {
                boolean ok = "0".equals(Store.str(c.get("is_use"))) && Store.str(c.get("end_time")).compareTo(today) >= 0;
                if (ok == usable) {
                    list.add(c);
                }
            }
            int page = Integer.parseInt("0" + req.p("page").replaceAll("\\D", ""));
            list = list.subList(Math.min(list.size(), page * 10), Math.min(list.size(), page * 10 + 10));
            return list.isEmpty() ? Backend.reply(204, "暂无红包", null) : Backend.reply(130, "", list);
        });
        b.on("order/new", req -> {
            Map<String, Object> u = b.auth(req);
            if (u == null) {
                return denied();
            }
            Map<String, Object> order = s.first("orders", "id", req.p("in_Id"));
            Map<String, Object> offer = s.first("offers", "id", req.p("in_Id"));
            if (order == null && offer == null) {
                return Backend.reply(400, "订单不存在", null);
            }
            String state = Store.str((offer != null ? offer : order).get("order_state"));
            if (!state.isEmpty() && !"1".equals(state)) {
                return Backend.reply(400, "该订单已支付", null);
            }
            BigDecimal real = money(req.p("real_money"));
            BigDecimal cut = BigDecimal.ZERO;
            Map<String, Object> coupon = null;
            String couponId = req.p("couponId");
            if (!couponId.isEmpty() && !"0".equals(couponId)) {
                coupon = s.first("coupons", "id", couponId);
                String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                if (coupon == null || !Store.str(coupon.get("user_id")).equals(u.get("id")) || !"0".equals(Store.str(coupon.get("is_use")))
                        || Store.str(coupon.get("end_time")).compareTo(today) < 0 || money(coupon.get("full")).compareTo(real) > 0) {
                    return Backend.reply(400, "此红包不满足使用条件", null);
                }
                cut = money(coupon.get("reduce"));
            }
            BigDecimal pay = real.subtract(cut).max(BigDecimal.ZERO);
            if (real.signum() <= 0 || pay.compareTo(money(req.p("money"))) != 0) {
                return Backend.reply(400, "支付金额有误", null);
            }
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("kind", "order");
            p.put("in_Id", req.p("in_Id"));
            p.put("needId", req.p("needId"));
            p.put("coupon_id", coupon == null ? "" : coupon.get("id"));
            p.put("coupon", fmt(cut));
            p.put("real_money", fmt(real));
            if ("1".equals(req.p("type"))) {
                if (money(u.get("balance")).compareTo(pay) < 0) {
                    return Backend.reply(400, "余额不足", null);
                }
                u.put("balance", fmt(money(u.get("balance")).subtract(pay)));
                p.put("user_id", u.get("id"));
                p.put("money", fmt(pay));
                p.put("way", "0");
                settle(b, p);
                return Backend.reply(234, "支付成功", null);
            }
            return payment(b, u, p, pay, "2".equals(req.p("type")) ? "1" : "2");
        });
    }

    private static Map<String, Object> denied() {
        return Backend.reply(401, "请先登录", null);
    }

    static BigDecimal money(Object v) {
        String t = Store.str(v).trim();
        return t.isEmpty() ? BigDecimal.ZERO : new BigDecimal(t).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    private static Double num(Object v) {
        return Double.valueOf("0" + Store.str(v));
    }

    static String fmt(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static Map<String, Object> payout(Backend b, Req req, String type, int none) {
        Map<String, Object> u = b.auth(req);
        if (u == null) {
            return denied();
        }
        Map<String, Object> a = find(b, u, type);
        return a == null ? Backend.reply(none, "暂无账户", null) : Backend.reply(130, "", a);
    }

    private static Map<String, Object> find(Backend b, Map<String, Object> u, String type) {
        for (Map<String, Object> a : b.store.where("accounts", "user_id", u.get("id"))) {
            if (type.equals(a.get("type"))) {
                return a;
            }
        }
        return null;
    }

    private static Map<String, Object> savePayout(Backend b, Req req, String type, String... fields) {
        Map<String, Object> u = b.auth(req);
        if (u == null) {
            return denied();
        }
        for (String f : fields) {
            if (req.p(f).trim().isEmpty()) {
                return Backend.reply(400, "请完善账户信息", null);
            }
        }
        Map<String, Object> a = find(b, u, type);
        if (a == null) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", u.get("id"));
            row.put("type", type);
            a = b.store.insert("accounts", row);
        }
        for (String f : fields) {
            a.put(f, req.p(f).trim());
        }
        return Backend.reply(123, "保存成功", null);
    }

    private static Map<String, Object> deletePayout(Backend b, Req req, String type, int none) {
        Map<String, Object> u = b.auth(req);
        if (u == null) {
            return denied();
        }
        Map<String, Object> a = find(b, u, type);
        return a != null && b.store.delete("accounts", Store.str(a.get("id"))) ? Backend.reply(162, "删除成功", null)
                : Backend.reply(none, "暂无账户", null);
    }

    /** Withdrawal from income (less the frozen deposit) or from the deposit, to the user's payout account. */
    private static Map<String, Object> withdraw(Backend b, Req req, String field) {
        Map<String, Object> u = b.auth(req);
        if (u == null) {
            return denied();
        }
        Map<String, Object> a = b.store.first("accounts", "id", req.p("account_id"));
        if (a == null || !u.get("id").equals(a.get("user_id"))) {
            return Backend.reply(400, "请选择提现账户", null);
        }
        BigDecimal amount = money(req.p("money"));
        BigDecimal have = money(u.get(field));
        BigDecimal free = "income".equals(field) ? have.subtract(money(u.get("deposit"))) : have;
        if (amount.signum() <= 0) {
            return Backend.reply(400, "请输入提现金额", null);
        }
        List<Map<String, Object>> platform = b.store.all("platform");
        BigDecimal limit = money(Store.str(u.get("limit")).isEmpty() && !platform.isEmpty() ? platform.get(0).get("limit") : u.get("limit"));
        if (amount.compareTo(limit) < 0) {
            return Backend.reply(400, "提现金额必须大于" + fmt(limit), null);
        }
        if (amount.compareTo(free) > 0) {
            return Backend.reply(400, "余额不足", null);
        }
        u.put(field, fmt(have.subtract(amount)));
        log(b, u.get("id"), "1", ("income".equals(field) ? "提现到" : "保证金提现到") + ("1".equals(a.get("type")) ? "支付宝" : "银行卡"), amount, "");
        return Backend.reply(208, "申请提现成功", null);
    }

    /** A top-up (balance, deposit) or the Alipay check: a payment handed to Alipay (way 1) or WeChat (way 2). */
    private static Map<String, Object> pay(Backend b, Req req, String kind) {
        Map<String, Object> u = b.auth(req);
        if (u == null) {
            return denied();
        }
        BigDecimal amount = money(req.p("money"));
        if (amount.signum() <= 0) {
            return Backend.reply(400, "请选择或输入充值数额", null);
        }
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("kind", kind);
        return payment(b, u, p, amount, req.p("way"));
    }

    private static Map<String, Object> payment(Backend b, Map<String, Object> u, Map<String, Object> p, BigDecimal amount, String way) {
        p.put("user_id", u.get("id"));
        p.put("money", fmt(amount));
        p.put("way", way);
        p.put("state", "0");
        p.put("out_trade_no", UUID.randomUUID().toString().replace("-", ""));
        b.store.insert("payments", p);
        if ("1".equals(way)) {
            return Backend.reply(236, "", "out_trade_no=" + p.get("out_trade_no") + "&total_amount=" + p.get("money")
                    + "&notify_url=http://api.sample-backend.example/v1/account/notify");
        }
        Map<String, Object> wx = new LinkedHashMap<>();
        wx.put("appid", "YOUR_WECHAT_APP_ID");
        wx.put("partnerid", "stand-in");
        wx.put("prepayid", p.get("out_trade_no"));
        wx.put("noncestr", UUID.randomUUID().toString().substring(0, 8));
        wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // This sign is only the hex of a Java hashCode over the trade number and nonce. WeChat
        // Pay's app-payment sign is instead an MD5, HMAC-SHA256 or RSA signature made with the
        // merchant's key over the request parameters, so these parameters would not pass WeChat's
        // signature check.
        wx.put("sign", Integer.toHexString((p.get("out_trade_no") + "" + wx.get("noncestr")).hashCode()));
        return Backend.reply(236, "", wx);
    }

    /** The payment channel's notice that a payment went through: applies it once. */
    private static Map<String, Object> notify(Backend b, String tradeNo) {
        Map<String, Object> p = b.store.first("payments", "out_trade_no", tradeNo);
        if (p == null || !"0".equals(p.get("state"))) {
            return Backend.reply(400, "fail", null);
        }
        p.put("state", "1");
        Map<String, Object> u = b.store.first("users", "id", p.get("user_id"));
        String kind = Store.str(p.get("kind"));
        if ("order".equals(kind)) {
            settle(b, p);
        } else if ("verify".equals(kind)) {
            u.put("zhifubao", "1");
        } else {
            String field = "deposit".equals(kind) ? "deposit" : "balance";
            u.put(field, fmt(money(u.get(field)).add(money(p.get("money")))));
            log(b, u.get("id"), "7", "deposit".equals(kind) ? "保证金充值" : "余额充值", money(p.get("money")), p.get("way"));
        }
        return Backend.reply(200, "success", null);
    }

    /** A paid order: the offer/order goes to state "2" (进行中), the coupon is used, the demand is under way. */
    private static void settle(Backend b, Map<String, Object> p) {
        for (String table : new String[]{"orders", "offers"}) {
            Map<String, Object> o = b.store.first(table, "id", p.get("in_Id"));
            if (o != null) {
                o.put("order_state", "2");
                o.put("pay", p.get("money"));
                o.put("coupon", p.get("coupon"));
                o.put("real_money", p.get("real_money"));
            }
        }
        Map<String, Object> demand = b.store.first("demands", "id", p.get("needId"));
        if (demand != null) {
            demand.put("status", "2");
        }
        Map<String, Object> coupon = b.store.first("coupons", "id", p.get("coupon_id"));
        if (coupon != null) {
            coupon.put("is_use", "1");
        }
        log(b, p.get("user_id"), "0".equals(p.get("way")) ? "4" : "6", "支付订单", money(p.get("money")), p.get("way"));
    }

    private static void log(Backend b, Object userId, String genre, String info, BigDecimal amount, Object way) {
        Date now = new Date();
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("user_id", userId);
        r.put("time", new SimpleDateFormat("yyyy-MM-dd").format(now));
        r.put("show_time", new SimpleDateFormat("HH:mm").format(now));
        r.put("stamp", System.nanoTime());
        r.put("genre", genre);
        r.put("info", info);
        r.put("money", fmt(amount));
        r.put("service", "0");
        r.put("payment", Store.str(way));
        b.store.insert("statement", r);
    }
}
