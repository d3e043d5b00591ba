package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The stand-in backend's endpoints for sign-in and account entry (jobs B1-B14).
 * Table "users", one row per account: id, phone ("" until bound), password (md5 hex, as the app sends it),
 * nickname, icon (URL), sex ("1" 男 / "2" 女), age, info, type ("2" person, "1" company, as the app sends them), access_token,
 * register ("1" once the personal or company info is done), openid + unionid (WeChat), qq (QQ openid),
 * device_num, skill and demand (category ids "3,7" picked after sign-up), city_id, lng, lat, and the company
 * form: name, registr_id, company_name, company_phone, identity, image_url.
 * Table "codes": the SMS codes index/index sends, printed to System.out in place of the SMS (phone, code,
 * verified "1" once index/verify accepted it; public/forget and trilateral/bind need it).
 * public/token gives "<userId>:<random>"; public/img keeps the upload in store.uploads and returns its path "/uploads/<name>" (screens put the image host before it).
 * Table "categories" (seed users-categories.json): id, name, pid ("0" for a group), img.
 */
final class Users {

    private static final Random RANDOM = new Random();

    private Users() {
    }

    static void register(Backend b) {
        Store s = b.store;
        b.on("index/index", req -> {
            String phone = req.p("phone");
            if (!phone.matches("1[3-9]\\d{9}")) {
                return Backend.reply(105, "手机号格式不正确", null);
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            for (Map<String, Object> old : s.where("codes", "phone", phone)) {
                s.delete("codes", (String) old.get("id"));
            }
            s.insert("codes", row("phone", phone, "code", code, "verified", "0"));
            System.out.println("[短信] 发给 " + phone + " 的验证码: " + code);
            return Backend.reply(104, "验证码已发送", null);
        });
        b.on("index/verify", req -> {
            Map<String, Object> code = code(s, req.p("phone"), req.p("verify"));
            if (code == null) {
                return Backend.reply(110, "验证码错误", null);
            }
            code.put("verified", "1");
            return Backend.reply(111, "验证成功", null);
        });
        b.on("trilateral/phone", req -> req.p("phone").isEmpty() ? Backend.reply(131, "手机号不能为空", null)
                : Backend.reply(130, "", row("is_exit", s.first("users", "phone", req.p("phone")) == null ? 0 : 1)));
        b.on("public/register", req -> {
            String phone = req.p("phone");
            if (s.first("users", "phone", phone) != null) {
                return Backend.reply(113, "手机号已存在,请登录", null);
            }
            Map<String, Object> code = code(s, phone, req.p("verify"));
            if (code == null) {
                return Backend.reply(110, "验证码错误", null);
            }
            s.delete("codes", (String) code.get("id"));
            Map<String, Object> user = s.insert("users", row("phone", phone, "password", req.p("password"),
                    "nickname", "", "icon", "", "type", "1".equals(req.p("type")) ? "1" : "2", "register", "0",
                    "access_token", UUID.randomUUID().toString(), "device_num", ""));
            return Backend.reply(112, "注册成功", row("id", user.get("id"), "access_token", user.get("access_token")));
        });
        b.on("public/login", req -> {
            Map<String, Object> user = s.first("users", "phone", req.p("phone"));
            if (user == null || req.p("phone").isEmpty()) {
                return Backend.reply(115, "该账号不存在", null);
            }
            if (!req.p("password").equals(user.get("password"))) {
                return Backend.reply(116, "密码错误", null);
            }
            user.put("access_token", UUID.randomUUID().toString());
            user.put("device_num", req.p("device_num"));
            return Backend.reply(117, "登录成功", row("id", user.get("id"), "access_token", user.get("access_token"),
                    "phone", user.get("phone"), "register", Store.str(user.get("register")), "type", Store.str(user.get("type"))));
        });
        b.on("public/forget", req -> {
            Map<String, Object> user = s.first("users", "phone", req.p("phone"));
            Map<String, Object> code = s.first("codes", "phone", req.p("phone"));
            if (user == null) {
                return Backend.reply(115, "该账号不存在", null);
            }
            if (code == null || !"1".equals(code.get("verified"))) {
                return Backend.reply(110, "请先验证手机号", null);
            }
            s.delete("codes", (String) code.get("id"));
            user.put("password", req.p("password"));
            return Backend.reply(126, "密码修改成功", null);
        });
        b.on("public/token", req -> s.first("users", "id", req.user()) == null ? Backend.reply(115, "该账号不存在", null)
                : Backend.reply(120, "", req.user() + ":" + UUID.randomUUID()));
        b.on("trilateral/login", req -> {
            String key = "1".equals(req.p("type")) ? "qq" : "openid";
            String openid = req.p(key);
            if (openid.isEmpty()) {
                return Backend.reply(121, "授权失败", null);
            }
            Map<String, Object> user = s.first("users", key, openid);
            if (user == null) {
                user = s.insert("users", row("phone", "", "password", "", "nickname", req.p("nickname"),
                        "icon", req.p("icon"), "sex", req.p("sex"), "type", "2", "register", "0", key, openid,
                        "unionid", req.p("unionid"), "access_token", ""));
            }
            user.put("access_token", UUID.randomUUID().toString());
            user.put("device_num", req.p("device_num"));
            return Backend.reply(117, "登录成功", row("id", user.get("id"), "access_token", user.get("access_token"),
                    "phone", user.get("phone"), "icon", user.get("icon"), "nickname", user.get("nickname")));
        });
        b.on("trilateral/bind", req -> {
            Map<String, Object> user = s.first("users", "id", req.p("userId"));
            Map<String, Object> code = s.first("codes", "phone", req.p("phone"));
            if (user == null) {
                return Backend.reply(115, "该账号不存在", null);
            }
            if (code == null || !"1".equals(code.get("verified"))) {
                return Backend.reply(110, "请先验证手机号", null);
            }
            s.delete("codes", (String) code.get("id"));
            Map<String, Object> owner = s.first("users", "phone", req.p("phone"));
            if (owner == null) {
                user.put("phone", req.p("phone"));
                user.put("type", "1".equals(req.p("reg_type")) ? "1" : "2");
            } else {
                String key = "1".equals(req.p("type")) ? "qq" : "openid";
                owner.put(key, user.get(key));
                if (key.equals("openid")) {
                    owner.put("unionid", user.get("unionid"));
                }
                if (Store.str(user.get("phone")).isEmpty()) {
                    s.delete("users", (String) user.get("id"));
                }
            }
            return Backend.reply(135, "绑定成功", null);
        });
        b.on("public/img", req -> {
            if (req.files.isEmpty()) {
                return Backend.reply(119, "没有上传文件", null);
            }
            String field = req.files.keySet().iterator().next();
            String file = req.fileNames.get(field);
            String name = UUID.randomUUID() + (file.contains(".") ? file.substring(file.lastIndexOf('.')) : "");
            s.uploads.put(name, req.files.get(field));
            return Backend.reply(118, "上传成功", "/uploads/" + name);
        });
        b.on("public/custom", req -> {
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Map<String, Object> g : s.where("categories", "pid", "0")) {
                List<Map<String, Object>> second = new ArrayList<>();
                for (Map<String, Object> c : s.where("categories", "pid", g.get("id"))) {
                    second.add(row("name", c.get("name"), "skill_id", c.get("id"), "img", c.get("img")));
                }
                groups.add(row("name", g.get("name"), "second_list", second));
            }
            return Backend.reply(146, "", groups);
        });
        b.on("update/update", req -> {
            Map<String, Object> user = b.auth(req);
            if (user == null) {
                return Backend.reply(100, "请先登录", null);
            }
            for (String k : new String[]{"nickname", "sex", "icon", "info", "age"}) {
                if (req.data.has(k)) {
                    String v = req.p(k);
                    // 选出生日期时 app 发来 "yyyy-MM-dd", 存成周岁
                    user.put(k, k.equals("age") && v.matches("\\d{4}-.*")
                            ? String.valueOf(java.time.LocalDate.now().getYear() - Integer.parseInt(v.substring(0, 4))) : v);
                }
            }
            user.put("register", "1");
            return Backend.reply(123, "修改成功", null);
        });
        b.on("update/skill", req -> categories(b, req, "skill", 5, 141));
        b.on("update/interest", req -> {
            Map<String, Object> reply = categories(b, req, "demand", 3, 144);
            if (reply.get("code").equals(144)) {
                Map<String, Object> user = b.auth(req);
                user.put("city_id", req.p("cityId"));
                user.put("lng", req.p("lng"));
                user.put("lat", req.p("lat"));
            }
            return reply;
        });
        b.on("update/enterprise", req -> {
            Map<String, Object> user = b.auth(req);
            if (user == null) {
                return Backend.reply(100, "请先登录", null);
            }
            String[] keys = {"name", "registr_id", "company_name", "company_phone", "identity", "image_url"};
            for (String k : keys) {
                if ("2".equals(req.p("type")) && req.p(k).isEmpty()) {
                    return Backend.reply(140, "请完善信息", null);
                }
            }
            for (String k : keys) {
                user.put(k, req.p(k));
            }
            user.put("register", "1");
            if ("2".equals(req.p("type"))) {
                user.put("company", "3");
            }
            return Backend.reply(139, "1".equals(req.p("type")) ? "已跳过" : "提交成功", null);
        });
    }

    /** Saves the picked category ids ("3,7", at most max, each a known category) under the field. */
    private static Map<String, Object> categories(Backend b, Req req, String field, int max, int ok) {
        Map<String, Object> user = b.auth(req);
        if (user == null) {
            return Backend.reply(100, "请先登录", null);
        }
        String ids = req.p(field);
        String[] list = ids.split(",");
        if (ids.isEmpty() || list.length > max) {
            return Backend.reply(ok + 1, "请选择1-" + max + "项", null);
        }
        for (String id : list) {
            if (b.store.first("categories", "id", id) == null) {
                return Backend.reply(ok + 1, "没有这个分类: " + id, null);
            }
        }
        user.put(field, ids);
        return Backend.reply(ok, "保存成功", null);
    }

    /** The unused code sent to the phone, if it equals the given one. */
    private static Map<String, Object> code(Store s, String phone, String code) {
        Map<String, Object> row = s.first("codes", "phone", phone);
        return row != null && !code.isEmpty() && code.equals(row.get("code")) ? row : null;
    }

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }
}
