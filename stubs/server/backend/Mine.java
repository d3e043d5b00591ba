package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The stand-in backend's endpoints for the Mine tab: profile and settings (jobs F1-F12). */
final class Mine {

    private static final int PAGE = 10;

    private Mine() {
    }

    static void register(Backend b) {
        // 我的页面资料: 用户行 + 关注/粉丝数 + 平台设置
        b.on("user/person", req -> {
            Map<String, Object> u = b.auth(req);
            if (u == null) {
                return Backend.reply(101, "请重新登录", null);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            for (String k : new String[]{"nickname", "icon", "phone", "type"}) {
                d.put(k, Store.str(u.get(k)));
            }
            // 认证状态与金额: 没有时为 "0" (未认证 / 0 元)
            for (String k : new String[]{"company", "person", "skill", "wechat", "zhifubao", "balance", "deposit", "income"}) {
                d.put(k, u.get(k) == null ? "0" : Store.str(u.get(k)));
            }
            // 平台设置 (seed/mine-platform.json): 客服电话、邮箱、提现下限
            Map<String, Object> pf = b.store.all("platform").get(0);
            for (String k : new String[]{"deposit_set", "mailbox", "limit"}) {
                d.put(k, Store.str(pf.get(k)));
            }
            String id = Store.str(u.get("id"));
            d.put("atten_num", String.valueOf(b.store.where("follows", "user_id", id).size()));
            d.put("fans_num", String.valueOf(b.store.where("follows", "attention", id).size()));
            d.put("open", u.get("open") == null ? "1" : Store.str(u.get("open")));
            d.put("code", u.get("code"));
            return Backend.reply(130, "获取成功", d);
        });
        // 免打扰时间: time 为空即关闭
        b.on("setting/open", req -> {
            Map<String, Object> u = b.auth(req);
            if (u == null) {
                return Backend.reply(101, "请重新登录", null);
            }
            // query 里的 time 是时间戳, 时段在 data 里
            String time = req.data.has("time") ? req.data.get("time").getAsString() : "";
            u.put("open", time.isEmpty() ? "1" : "0");
            u.put("code", time.isEmpty() ? null : new ArrayList<>(Arrays.asList(time.split(","))));
            return Backend.reply(197, time.isEmpty() ? "已关闭免打扰" : "设置成功", null);
        });
        b.on("update/quit", req -> {
            Map<String, Object> u = b.auth(req);
            if (u == null) {
                return Backend.reply(101, "请重新登录", null);
            }
            u.put("access_token", "");
            return Backend.reply(164, "退出成功", null);
        });
        b.on("setting/password", req -> {
            Map<String, Object> u = b.auth(req);
            if (u == null) {
                return Backend.reply(101, "请重新登录", null);
            }
            if (!Store.str(u.get("password")).equalsIgnoreCase(req.p("old_password"))) {
                return Backend.reply(127, "原密码错误", null);
            }
            u.put("password", req.p("new_password"));
            u.put("access_token", "");
            return Backend.reply(126, "密码修改成功,请重新登录", null);
        });
        b.on("setting/feedback", req -> {
            Map<String, Object> u = b.auth(req);
            if (u == null) {
                return Backend.reply(101, "请重新登录", null);
            }
            if (req.p("content").trim().isEmpty()) {
                return Backend.reply(194, "请填写反馈", null);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", u.get("id"));
            row.put("content", req.p("content"));
            row.put("phone", req.p("phone"));
            b.store.insert("feedbacks", row);
            return Backend.reply(193, "反馈成功", null);
        });
        // 黑名单: blocks 表中我拉黑的用户, 每页 10 条
        b.on("setting/index", req -> {
            Map<String, Object> u = b.auth(req);
            if (u == null) {
                return Backend.reply(101, "请重新登录", null);
            }
            int page = req.p("page").isEmpty() ? 0 : Integer.parseInt(req.p("page"));
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Map<String, Object>> blocks = b.store.where("blocks", "user_id", u.get("id"));
            for (int i = page * PAGE; i < Math.min(blocks.size(), (page + 1) * PAGE); i++) {
                String peer = Store.str(blocks.get(i).get("blacklist_user"));
                Map<String, Object> p = b.store.first("users", "id", peer);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("blacklist_user", peer);
                for (String k : new String[]{"nickname", "age", "sex", "icon"}) {
                    r.put(k, p == null ? "" : Store.str(p.get(k)));
                }
                rows.add(r);
            }
            return rows.isEmpty() ? Backend.reply(131, "暂无数据", null) : Backend.reply(130, "获取成功", rows);
        });
    }
}
