package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The stand-in backend's endpoints for the Find tab and publishing (jobs D1-D14).
 * Tables (fields):
 *  demands: id user_id skill_id city_id time sex address date(有效天数) content groom lng lat money voice seconds
 *           otherId(约TA 的对象, 空 = 公开需求) coupon_id coupon add_time over_time(毫秒) status("0" 待接单, 其余 = 已接单)
 *           alone(选中的服务者 id) refund("0")
 *  skills: id user_id skill_id skill_name city_id time(["1","3","7"]) unit address content service lng lat money order
 *          images([url]) voice(url) seconds status("1" 接单中) add_time
 *  (voice and images are kept as full URLs: FILE_HOST + the path public/img returned)
 *  addresses: id user_id city city_id area address lat lng is_default("1"/"0")
 *  offers (demand/invited 写入): id need_id user_id money remark add_time
 *  读: users (nickname icon sex age balance company person wechat zhifubao skill), categories (id name img), platform (earnest validity: public/about 的定金和有效期选项)
 */
final class Find {

    private static final int PAGE = 10;
    private static final String FILE_HOST = "http://api.backend.example";

    private Find() {
    }

    static void register(Backend b) {
        Store s = b.store;
        for (String path : new String[]{"point/newdemand", "point/timeorderdemand", "point/demand", "point/hotdemand"}) {
            b.on(path, req -> Backend.reply(227, "", java.util.Collections.singletonMap("list", demands(s, req, path))));
        }
        b.on("public/about", req -> {
            Map<String, Object> pf = s.all("platform").get(0);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("earnest", pf.get("earnest"));
            d.put("validity", pf.get("validity"));
            return Backend.reply(130, "", d);
        });
        b.on("demand/new", req -> {
            Map<String, Object> u = b.auth(req);
            if (u == null) {
                return Backend.reply(101, "请先登录", null);
            }
            for (String f : new String[]{"skill_id", "content", "time", "city_id", "lng", "lat"}) {
                if (f(req, f).isEmpty()) {
                    return Backend.reply(201, "请完善需求信息", null);
                }
            }
            if (f(req, "otherId").equals(u.get("id"))) {
                return Backend.reply(201, "不能约自己", null);
            }
            if (num(f(req, "money")) > num(Store.str(u.get("balance")))) {
                return Backend.reply(207, "余额不足,请先充值", null);
            }
            Map<String, Object> row = new HashMap<>();
            for (String f : new String[]{"skill_id", "city_id", "time", "sex", "address", "date", "content", "groom", "lng",
                    "lat", "money", "voice", "seconds", "otherId", "coupon_id", "coupon"}) {
                row.put(f, f(req, f));
            }
            long days = f(req, "date").isEmpty() || num(f(req, "date")) == 0 ? 7 : (long) num(f(req, "date"));
            row.put("voice", url(f(req, "voice")));
            row.put("user_id", u.get("id"));
            row.put("add_time", String.valueOf(System.currentTimeMillis()));
            row.put("over_time", String.valueOf(System.currentTimeMillis() + days * 86400000L));
            row.put("status", "0");
            row.put("alone", "");
            row.put("refund", "0");
            s.insert("demands", row);
            return Backend.reply(123, "发布成功", null);
        });
        b.on("demand/details", req -> {
            Map<String, Object> d = s.first("demands", "id", req.p("needId"));
            if (d == null) {
                return Backend.reply(131, "需求不存在", null);
            }
            Map<String, Object> det = person(s, Store.str(d.get("user_id")), req, d);
            det.putAll(d);
            for (String k : new String[]{"sex", "time", "address", "seconds", "alone", "status", "refund", "coupon_id", "money"}) {
                det.putIfAbsent(k, "");
            }
            det.put("user_sex", det.remove("usersex"));
            det.put("add_time", time(d.get("add_time")));
            det.put("over_time", time(d.get("over_time")));
            det.put("is_over", over(d) ? "1" : "0");
            String[] state = Orders.status(s, d.get("id"));
            det.put("status", state[0]);
            det.put("refund", state[1]);
            List<Map<String, Object>> offers = s.where("offers", "need_id", d.get("id"));
            det.put("invite", offers.stream().map(o -> java.util.Collections.singletonMap("user_id", o.get("user_id")))
                    .collect(Collectors.toList()));
            List<Map<String, Object>> invited = new ArrayList<>();
            Map<String, Object> my = new HashMap<>();
            for (Map<String, Object> o : offers) {
                if (Store.str(o.get("user_id")).equals(req.user())) {
                    my = o;
                }
                Map<String, Object> row = person(s, Store.str(o.get("user_id")), req, d);
                row.putAll(o);
                row.putAll(Orders.offerState(s, o));
                row.put("add_time", time(o.get("add_time")));
                invited.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("details", det);
            data.put("invited", invited);
            data.put("my", my);
            return Backend.reply(130, "", data);
        });
        b.on("demand/invited", req -> {
            Map<String, Object> u = b.auth(req);
            Map<String, Object> d = s.first("demands", "id", req.p("needId"));
            if (u == null || d == null) {
                return Backend.reply(101, u == null ? "请先登录" : "需求不存在", null);
            }
            if (d.get("user_id").equals(u.get("id")) || over(d) || !"0".equals(d.get("status"))) {
                return Backend.reply(201, "该需求不能报价", null);
            }
            if (num(req.p("money").replaceAll("元.*", "")) <= 0) {
                return Backend.reply(201, "请完善报价信息", null);
            }
            if (s.where("offers", "need_id", d.get("id")).stream().anyMatch(o -> u.get("id").equals(o.get("user_id")))) {
                return Backend.reply(201, "您已报价", null);
            }
            Map<String, Object> o = new HashMap<>();
            o.put("need_id", d.get("id"));
            o.put("user_id", u.get("id"));
            o.put("money", req.p("money"));
            o.put("remark", req.p("remark"));
            o.put("add_time", String.valueOf(System.currentTimeMillis()));
            s.insert("offers", o);
            return Backend.reply(225, "报价成功", null);
        });
        b.on("skill/skill", req -> {
            Map<String, Object> k = skill(s, req.user(), req.p("skillId"));
            if (k == null) {
                return Backend.reply(131, "还没有发布该技能", null);
            }
            Map<String, Object> data = new HashMap<>(k);
            data.put("skill_name", cat(s, k.get("skill_id"), "name"));
            data.putIfAbsent("time", new ArrayList<>());
            data.putIfAbsent("images", new ArrayList<>());
            data.putIfAbsent("lat", "0");
            data.putIfAbsent("lng", "0");
            return Backend.reply(130, "", data);
        });
        b.on("dynamic/index", req -> {
            if (b.auth(req) == null) {
                return Backend.reply(101, "请先登录", null);
            }
            return Backend.reply(146, "", s.where("skills", "user_id", req.user()).stream().map(k -> {
                Map<String, Object> m = new HashMap<>();
                m.put("skill_id", k.get("skill_id"));
                m.put("name", cat(s, k.get("skill_id"), "name"));
                return m;
            }).collect(Collectors.toList()));
        });
        b.on("skill/add", req -> {
            Map<String, Object> u = b.auth(req);
            if (u == null) {
                return Backend.reply(101, "请先登录", null);
            }
            for (String f : new String[]{"skill_id", "content", "unit", "money", "time", "city_id"}) {
                if (f(req, f).isEmpty()) {
                    return Backend.reply(201, "请完善技能信息", null);
                }
            }
            Map<String, Object> k = skill(s, req.user(), f(req, "skill_id"));
            if (k == null) {
                k = s.insert("skills", new HashMap<>());
                k.put("user_id", u.get("id"));
                k.put("status", "0");
                k.put("add_time", String.valueOf(System.currentTimeMillis()));
            }
            for (String f : new String[]{"skill_id", "city_id", "time", "unit", "address", "content", "service", "lng", "lat",
                    "money", "order", "images", "voice", "seconds"}) {
                k.put(f, f(req, f));
            }
            k.put("skill_name", cat(s, k.get("skill_id"), "name"));
            k.put("time", Arrays.stream(f(req, "time").split("")).filter(t -> !t.isEmpty()).collect(Collectors.toList()));
            k.put("voice", url(f(req, "voice")));
            k.put("images", Arrays.stream(f(req, "images").split("\\*")).filter(i -> !i.isEmpty()).map(Find::url)
                    .collect(Collectors.toList()));
            return Backend.reply(123, "发布成功", null);
        });
        b.on("skill/recom", req -> {
            if (b.auth(req) == null) {
                return Backend.reply(101, "请先登录", null);
            }
            List<Map<String, Object>> list = open(s, req.p("city_id")).stream()
                    .filter(d -> req.p("skill_id").equals(d.get("skill_id")) && !req.user().equals(d.get("user_id")))
                    .map(d -> row(s, d, req)).sorted(Comparator.comparingDouble(r -> num(Store.str(r.get("rice")))))
                    .collect(Collectors.toList());
            return Backend.reply(130, "", list);
        });
        b.on("demand/view", req -> b.auth(req) == null ? Backend.reply(101, "请先登录", null)
                : Backend.reply(301, "", s.where("addresses", "user_id", req.user()).stream()
                .sorted(Comparator.comparing(a -> "1".equals(a.get("is_default")) ? 0 : 1)).collect(Collectors.toList())));
        b.on("demand/address", req -> saveAddress(b, req, null));
        b.on("demand/update", req -> saveAddress(b, req, req.p("Id")));
        b.on("demand/del", req -> {
            Map<String, Object> a = mine(b, req);
            if (a == null) {
                return Backend.reply(201, "地址不存在", null);
            }
            s.delete("addresses", req.p("Id"));
            return Backend.reply(162, "删除成功", null);
        });
        b.on("demand/set", req -> {
            Map<String, Object> a = mine(b, req);
            if (a == null) {
                return Backend.reply(201, "地址不存在", null);
            }
            s.where("addresses", "user_id", req.user()).forEach(r -> r.put("is_default", "0"));
            a.put("is_default", "1");
            return Backend.reply(197, "设置成功", null);
        });
    }

    /** The open demands of a city ("需求" tab), filtered, sorted by the endpoint and paged. */
    private static List<Map<String, Object>> demands(Store s, Req req, String path) {
        String sex = req.p("sex").equals("男") ? "1" : req.p("sex").equals("女") ? "2" : "";
        String dist = req.p("distance");
        double max = dist.endsWith("km") ? num(dist.replace("km", "")) * 1000 : num(dist) >= 100 ? num(dist) : 0;
        String status = req.p("status");
        Map<String, Object> area = s.first("areas", "id", req.p("areaid"));
        List<Map<String, Object>> rows = s.all("demands").stream()
                .filter(d -> req.p("cityid").equals(d.get("city_id")) && Store.str(d.get("otherId")).isEmpty() && !over(d))
                .filter(d -> !status.equals("待接单") && !status.equals("已接单") || status.equals("待接单") == "0".equals(d.get("status")))
                .filter(d -> area == null || Store.str(d.get("address")).contains(Store.str(area.get("name"))))
                .map(d -> row(s, d, req))
                .filter(r -> sex.isEmpty() || sex.equals(r.get("sex")))
                .filter(r -> max == 0 || num(Store.str(r.get("rice"))) <= max)
                .collect(Collectors.toList());
        Comparator<Map<String, Object>> newest = Comparator.comparing(r -> -num(Store.str(r.get("_t"))));
        Comparator<Map<String, Object>> order = path.endsWith("point/demand") ? Comparator.comparingDouble(r -> num(Store.str(r.get("rice"))))
                : path.endsWith("hotdemand") ? Comparator.<Map<String, Object>>comparingInt(r -> -s.where("offers", "need_id", r.get("id")).size()).thenComparing(newest)
                : newest;
        if (req.p("cert").equals("优先认证")) {
            order = Comparator.<Map<String, Object>>comparingInt(r -> "1".equals(r.get("person")) || "1".equals(r.get("company")) ? 0 : 1).thenComparing(order);
        }
        rows.sort(order);
        int page = (int) num(req.p("page"));
        return rows.subList(Math.min(rows.size(), page * PAGE), Math.min(rows.size(), page * PAGE + PAGE));
    }

    private static List<Map<String, Object>> open(Store s, String city) {
        return s.where("demands", "city_id", city).stream()
                .filter(d -> Store.str(d.get("otherId")).isEmpty() && !over(d) && "0".equals(d.get("status")))
                .collect(Collectors.toList());
    }

    /** A demand as the lists show it: its poster, category and distance from the caller. */
    private static Map<String, Object> row(Store s, Map<String, Object> d, Req req) {
        Map<String, Object> r = person(s, Store.str(d.get("user_id")), req, d);
        r.put("id", d.get("id"));
        r.put("money", d.get("money"));
        r.put("skill_id", d.get("skill_id"));
        r.put("_t", d.get("add_time"));
        r.put("add_time", time(d.get("add_time")));
        return r;
    }

    private static Map<String, Object> person(Store s, String userId, Req req, Map<String, Object> d) {
        Map<String, Object> u = s.first("users", "id", userId);
        Map<String, Object> r = new HashMap<>();
        r.put("user_id", userId);
        for (String f : new String[]{"nickname", "icon", "sex", "age", "company", "person", "wechat", "zhifubao", "skill", "phone"}) {
            String v = u == null ? "" : Store.str(u.get(f));
            r.put(f, v.isEmpty() && !f.equals("nickname") && !f.equals("icon") && !f.equals("phone") ? "0" : v);
        }
        r.put("usersex", r.get("sex"));
        r.put("skill_name", cat(s, d.get("skill_id"), "name"));
        r.put("skill_img", cat(s, d.get("skill_id"), "img"));
        String lng = req.p("lng").isEmpty() ? req.p("log") : req.p("lng");
        r.put("rice", String.valueOf(Math.round(meters(num(req.p("lat")), num(lng), num(Store.str(d.get("lat"))), num(Store.str(d.get("lng")))))));
        return r;
    }

    private static Map<String, Object> saveAddress(Backend b, Req req, String id) {
        if (b.auth(req) == null) {
            return Backend.reply(101, "请先登录", null);
        }
        if (req.p("city_id").isEmpty() || req.p("address").isEmpty()) {
            return Backend.reply(201, "请完善地址信息", null);
        }
        Map<String, Object> a = id == null ? b.store.insert("addresses", java.util.Collections.singletonMap("user_id", req.user())) : mine(b, req);
        if (a == null) {
            return Backend.reply(201, "地址不存在", null);
        }
        if ("1".equals(req.p("is_default")) || b.store.where("addresses", "user_id", req.user()).size() == 1) {
            b.store.where("addresses", "user_id", req.user()).forEach(r -> r.put("is_default", "0"));
            a.put("is_default", "1");
        } else {
            a.put("is_default", "0");
        }
        for (String f : new String[]{"city", "city_id", "area", "address", "lat", "lng"}) {
            a.put(f, req.p(f));
        }
        return Backend.reply(123, "保存成功", null);
    }

    /** The caller's address named by the Id parameter, or null. */
    private static Map<String, Object> mine(Backend b, Req req) {
        Map<String, Object> a = b.store.first("addresses", "id", req.p("Id"));
        return b.auth(req) != null && a != null && req.user().equals(a.get("user_id")) ? a : null;
    }

    private static Map<String, Object> skill(Store s, String userId, String skillId) {
        return s.where("skills", "user_id", userId).stream().filter(k -> skillId.equals(k.get("skill_id"))).findFirst().orElse(null);
    }

    private static String cat(Store s, Object skillId, String field) {
        Map<String, Object> c = s.first("categories", "id", skillId);
        return c == null ? "" : Store.str(c.get(field));
    }

    /** An uploaded file's path as the URL the app plays or shows (and strips again when editing). */
    private static String url(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : FILE_HOST + path;
    }

    private static boolean over(Map<String, Object> d) {
        return num(Store.str(d.get("over_time"))) < System.currentTimeMillis();
    }

    private static String time(Object millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date((long) num(Store.str(millis))));
    }

    /** A field of the "data" JSON (the query's "time" is the request's timestamp, not the field). */
    private static String f(Req req, String name) {
        com.google.gson.JsonElement e = req.data.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double num(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double meters(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180, a = Math.sin((lat2 - lat1) * r / 2), c = Math.sin((lng2 - lng1) * r / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a * a + Math.cos(lat1 * r) * Math.cos(lat2 * r) * c * c));
    }
}
