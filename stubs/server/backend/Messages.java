package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The stand-in backend's endpoints for messages and system notices (jobs E1-E11).
 * Table "notices" (系统消息): id, user_id (收件人), title, content, time ("yyyy-MM-dd HH:mm"), read ("0"/"1"),
 * type ("0"-"8", 决定点开后的界面), skip_id (需求/订单/技能 id)。
 */
final class Messages {

    private static final int PAGE = 10;

    private Messages() {
    }

    /** 给用户写一条未读系统消息 (订单、认证等状态变化时由各处调用)。 */
    static Map<String, Object> notice(Store store, String userId, String type, String skipId, String title, String content) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", userId);
        row.put("title", title);
        row.put("content", content);
        row.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        row.put("read", "0");
        row.put("type", type);
        row.put("skip_id", skipId);
        return store.insert("notices", row);
    }

    static void register(Backend b) {
        // 按 id 查用户资料 (聊天对方或自己); access-token 是调用者自己的
        b.on("update/index", req -> {
            if (b.store.first("users", "access_token", req.p("access-token")) == null) {
                return Backend.reply(101, "请重新登录", null);
            }
            Map<String, Object> u = b.store.first("users", "id", req.user());
            if (u == null) {
                return Backend.reply(104, "用户不存在", null);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            for (String k : new String[]{"id", "nickname", "sex", "icon", "info", "age", "type", "person"}) {
                data.put(k, Store.str(u.get(k)));
            }
            return Backend.reply(130, "查询成功", data);
        });
        b.on("setting/system", req -> {
            Map<String, Object> u = b.auth(req);
            if (u == null) {
                return Backend.reply(101, "请重新登录", null);
            }
            List<Map<String, Object>> all = new ArrayList<>(b.store.where("notices", "user_id", u.get("id")));
            all.sort((x, y) -> Integer.compare(Integer.parseInt(Store.str(y.get("id"))), Integer.parseInt(Store.str(x.get("id")))));
            int page = req.p("page").isEmpty() ? 0 : Integer.parseInt(req.p("page"));
            List<Map<String, Object>> rows = all.stream().skip((long) page * PAGE).limit(PAGE).collect(Collectors.toList());
            return rows.isEmpty() ? Backend.reply(131, "暂无消息", null) : Backend.reply(130, "查询成功", rows);
        });
        b.on("setting/read", req -> {
            Map<String, Object> u = b.auth(req);
            if (u == null) {
                return Backend.reply(101, "请重新登录", null);
            }
            Map<String, Object> n = b.store.first("notices", "id", req.p("readId"));
            if (n == null || !Store.str(n.get("user_id")).equals(u.get("id"))) {
                return Backend.reply(124, "消息不存在", null);
            }
            n.put("read", "1");
            return Backend.reply(123, "修改成功", null);
        });
        b.on("setting/num", req -> {
            Map<String, Object> u = b.auth(req);
            if (u == null) {
                return Backend.reply(101, "请重新登录", null);
            }
            long n = b.store.where("notices", "user_id", u.get("id")).stream().filter(r -> "0".equals(Store.str(r.get("read")))).count();
            return Backend.reply(123, "获取成功", String.valueOf(n));
        });
        b.on("setting/empty", req -> {
            Map<String, Object> u = b.auth(req);
            if (u == null) {
                return Backend.reply(101, "请重新登录", null);
            }
            for (Map<String, Object> n : b.store.where("notices", "user_id", u.get("id"))) {
                b.store.delete("notices", Store.str(n.get("id")));
            }
            return Backend.reply(201, "清空成功", null);
        });
    }
}
