package backend;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * The stand-in backend's endpoints for Home and discovery (jobs A4-A7, C1-C20).
 * 读写: users (lng lat city_id area_id 认证 company person wechat zhifubao skill, interest), skills,
 * categories, cities, areas (id city_id name), banners (url image title), versions (num link),
 * dynamics (user_id images content add_time), likes (user_id other_id | photo_id), follows (user_id attention),
 * blocks (user_id blacklist_user), visits (user_id other_id), evaluates (in_Id skill_id ... reply_content),
 * classify_applies (user_id typename).
 */
final class Home {

    private static final int PAGE = 10;

    private Home() {
    }

    static void register(Backend b) {
        Store s = b.store;
        for (String p : new String[]{"point/capacity", "point/timeorder", "point/indexdemand", "point/countorder", "point/capacityCate"}) {
            b.on(p, req -> providers(s, req, p));
        }
        b.on("city/open", req -> Backend.reply(130, "", s.all("cities")));
        b.on("city/area", req -> Backend.reply(128, "", s.where("areas", "city_id", req.p("cityId")).stream()
                .map(a -> row("id", a.get("id"), "area", a.get("name"))).collect(Collectors.toList())));
        b.on("city/obtain", req -> {
            Map<String, Object> c = s.first("cities", "city", req.p("key").replace("市", ""));
            return c == null ? Backend.reply(131, "当前城市未开通服务", null) : Backend.reply(130, "", row("id", c.get("id")));
        });
        b.on("update/lng", req -> {
            Map<String, Object> u = b.auth(req);
            if (u == null) {
                return Backend.reply(101, "请先登录", null);
            }
            u.put("lng", req.p("lng"));
            u.put("lat", req.p("lat"));
            if (!req.p("cityId").isEmpty()) {
                u.put("city_id", req.p("cityId"));
            }
            return Backend.reply(123, "位置已更新", null);
        });
        b.on("public/versions", req -> {
            Map<String, Object> v = s.all("versions").stream().max(Comparator.comparingDouble(r -> num(r.get("num")))).orElse(null);
            return v == null ? Backend.reply(131, "暂无版本", null) : Backend.reply(130, "", v);
        });
        b.on("search/index", req -> {
            Map<String, Integer> counts = new HashMap<>();
            s.all("skills").forEach(k -> counts.merge(skillName(s, k), 1, Integer::sum));
            return Backend.reply(128, "", counts.entrySet().stream().filter(e -> !e.getKey().isEmpty())
                    .sorted((x, y) -> y.getValue() - x.getValue()).limit(10)
                    .map(e -> row("name", e.getKey())).collect(Collectors.toList()));
        });
        b.on("user/like", req -> b.auth(req) == null ? Backend.reply(101, "请先登录", null)
                : like(s, req.user(), "other_id", req.p("otherId")));
        b.on("dynamic/like", req -> b.auth(req) == null ? Backend.reply(101, "请先登录", null)
                : like(s, req.user(), "photo_id", req.p("photoId")));
        b.on("user/index", req -> {
            Map<String, Object> u = b.auth(req);
            if (u == null) {
                return Backend.reply(101, "请先登录", null);
            }
            u.put("interest", req.p("interest"));
            return Backend.reply(151, "定制成功", null);
        });
        b.on("demand/classify", req -> {
            if (b.auth(req) == null) {
                return Backend.reply(101, "请先登录", null);
            }
            if (req.p("typename").trim().isEmpty()) {
                return Backend.reply(201, "请填写类别名称", null);
            }
            s.insert("classify_applies", row("user_id", req.user(), "typename", req.p("typename")));
            return Backend.reply(219, "申请已提交,请等待审核", null);
        });
        b.on("attent/attent", req -> {
            if (b.auth(req) == null) {
                return Backend.reply(101, "请先登录", null);
            }
            String other = req.p("attention");
            Map<String, Object> f = follow(s, req.user(), other);
            if (f != null) {
                s.delete("follows", Store.str(f.get("id")));
                return Backend.reply(166, "取消关注成功", null);
            }
            if (other.equals(req.user())) {
                return Backend.reply(201, "不能关注自己", null);
            }
            s.insert("follows", row("user_id", req.user(), "attention", other));
            return Backend.reply(166, "关注成功", null);
        });
        b.on("user/block", req -> {
            if (b.auth(req) == null) {
                return Backend.reply(101, "请先登录", null);
            }
            Map<String, Object> k = s.where("blocks", "user_id", req.user()).stream()
                    .filter(r -> req.p("peerId").equals(Store.str(r.get("blacklist_user")))).findFirst().orElse(null);
            if (k != null) {
                s.delete("blocks", Store.str(k.get("id")));
                return Backend.reply(173, "已取消拉黑", null);
            }
            s.insert("blocks", row("user_id", req.user(), "blacklist_user", req.p("peerId")));
            return Backend.reply(173, "已拉黑", null);
        });
        b.on("dynamic/list", req -> {
            Map<String, Object> me = b.auth(req);
            if (me == null) {
                return Backend.reply(101, "请先登录", null);
            }
            List<Map<String, Object>> list = s.all("dynamics").stream().map(d -> {
                Map<String, Object> u = s.first("users", "id", d.get("user_id"));
                if (u == null || !req.p("cityId").equals(Store.str(u.get("city_id")))) {
                    return null;
                }
                Map<String, Object> k = s.first("skills", "user_id", u.get("id"));
                Map<String, Object> r = row("photo_id", d.get("id"), "user_id", u.get("id"), "nickname", u.get("nickname"),
                        "icon", u.get("icon"), "sex", u.get("sex"), "age", u.get("age"), "rice", rice(req, u, null),
                        "add_time", d.get("add_time"), "content", d.get("content"), "image", images(d.get("images")),
                        "skill_id", k == null ? "" : k.get("skill_id"), "skill_name", k == null ? "" : skillName(s, k),
                        "skill_img", k == null ? "" : cat(s, k.get("skill_id"), "img"),
                        "praise", String.valueOf(s.where("likes", "photo_id", d.get("id")).size()),
                        "is_praise", liked(s, req.user(), "photo_id", d.get("id")) ? "1" : "0",
                        "is_attention", follow(s, req.user(), u.get("id")) != null ? "1" : "0");
                return r;
            }).filter(Objects::nonNull).sorted(Comparator.comparing(r -> -num(r.get("add_time")))).collect(Collectors.toList());
            return Backend.reply(160, "", row("user", row("icon", me.get("icon"), "nickname", me.get("nickname")),
                    "list", page(list, req.p("page"))));
        });
        b.on("user/others", req -> {
            Map<String, Object> u = s.first("users", "id", req.p("othersId"));
            if (u == null) {
                return Backend.reply(201, "用户不存在", null);
            }
            String me = b.auth(req) == null ? "" : req.user();
            if (!me.isEmpty() && !me.equals(u.get("id")) && s.all("visits").stream()
                    .noneMatch(v -> me.equals(v.get("user_id")) && u.get("id").equals(v.get("other_id")))) {
                s.insert("visits", row("user_id", me, "other_id", u.get("id")));
            }
            Map<String, Object> area = s.first("areas", "id", u.get("area_id"));
            Map<String, Object> d = row("id", u.get("id"), "icon", u.get("icon"), "nickname", u.get("nickname"), "age", u.get("age"),
                    "sex", u.get("sex"), "rice", rice(req, u, null), "area", area == null ? "" : area.get("name"),
                    "is_black", s.where("blocks", "user_id", me).stream().anyMatch(r -> u.get("id").equals(Store.str(r.get("blacklist_user")))) ? "1" : "0",
                    "praise", String.valueOf(s.where("likes", "other_id", u.get("id")).size()), "info", u.get("info"),
                    "visitor_num", String.valueOf(s.where("visits", "other_id", u.get("id")).size()),
                    "is_attention", follow(s, me, u.get("id")) != null ? "1" : "0",
                    "is_praise", liked(s, me, "other_id", u.get("id")) ? "1" : "0");
            for (String c : new String[]{"company", "person", "wechat", "zhifubao", "skill"}) {
                d.put(c, flag(u.get(c)));
            }
            d.put("photo", s.where("dynamics", "user_id", u.get("id")).stream().map(p -> row("image", images(p.get("images"))))
                    .collect(Collectors.toList()));
            d.put("visitor_list", s.where("visits", "other_id", u.get("id")).stream().map(v -> {
                Map<String, Object> w = s.first("users", "id", v.get("user_id"));
                return row("id", v.get("user_id"), "icon", w == null ? "" : w.get("icon"));
            }).collect(Collectors.toList()));
            d.put("skill_list", s.where("skills", "user_id", u.get("id")).stream().map(k -> row("skill_id", k.get("skill_id"),
                    "name", skillName(s, k), "content", k.get("content"), "img", cat(s, k.get("skill_id"), "img"),
                    "money", k.get("money"), "unit", k.get("unit"), "voice", k.get("voice"))).collect(Collectors.toList()));
            return Backend.reply(186, "", d);
        });
        b.on("user/skill", req -> {
            Map<String, Object> k = s.where("skills", "user_id", req.user()).stream()
                    .filter(r -> req.p("skillId").equals(Store.str(r.get("skill_id")))).findFirst().orElse(null);
            if (k == null) {
                return Backend.reply(201, "技能不存在", null);
            }
            List<Map<String, Object>> evs = s.where("evaluates", "in_Id", req.user()).stream()
                    .filter(e -> Store.str(e.get("skill_id")).isEmpty() || req.p("skillId").equals(Store.str(e.get("skill_id"))))
                    .collect(Collectors.toList());
            List<Map<String, Object>> comments = evs.stream().map(e -> {
                Map<String, Object> w = s.first("users", "id", e.get("user_id"));
                Map<String, Object> c = new LinkedHashMap<>(e);
                c.put("icon", w == null ? "" : w.get("icon"));
                c.put("nickname", w == null ? "" : w.get("nickname"));
                c.put("is_reply", Store.str(e.get("reply_content")).isEmpty() ? "0" : "1");
                for (String f : new String[]{"content", "accuracy", "skill", "attitude", "add_time", "reply_content"}) {
                    c.put(f, Store.str(e.get(f)));
                }
                c.put("anonymous", flag(e.get("anonymous")));
                return c;
            }).collect(Collectors.toList());
            Map<String, Object> grade = row("skill", avg(evs, "skill"), "accuracy", avg(evs, "accuracy"), "attitude", avg(evs, "attitude"));
            grade.put("sum", (avg(evs, "skill") + avg(evs, "accuracy") + avg(evs, "attitude")) / 3);
            Map<String, Object> skill = row("content", k.get("content"), "money", k.get("money"), "unit", k.get("unit"),
                    "voice", k.get("voice"), "seconds", k.get("seconds"), "confirm", flag(k.get("confirm")),
                    "images", images(k.get("images")), "time", images(k.get("time")));
            return Backend.reply(180, "", row("skill", skill, "grade", grade, "comment", page(comments, req.p("page"))));
        });
        b.on("evaluate/reply", req -> {
            if (b.auth(req) == null) {
                return Backend.reply(101, "请先登录", null);
            }
            Map<String, Object> e = s.first("evaluates", "id", req.p("comId"));
            if (e == null || !req.user().equals(Store.str(e.get("in_Id")))) {
                return Backend.reply(201, "只能回复对自己的评价", null);
            }
            if (req.p("content").trim().isEmpty()) {
                return Backend.reply(202, "请输入回复内容", null);
            }
            e.put("reply_content", req.p("content"));
            return Backend.reply(214, "回复成功", null);
        });
    }

    /** point/*: the providers (skills with their users) of a city, filtered, sorted by the endpoint and paged. */
    private static Object providers(Store s, Req req, String endpoint) {
        int sort = (int) num(req.p("sort"));
        String path = !endpoint.endsWith("capacityCate") || sort < 1 || sort > 4 ? endpoint
                : new String[]{"capacity", "timeorder", "indexdemand", "countorder"}[sort - 1];
        String sex = req.p("sex").equals("男") ? "1" : req.p("sex").equals("女") ? "2" : "";
        String dist = req.p("distance");
        boolean located = num(req.p("log")) != 0 || num(req.p("lat")) != 0;
        double max = !located ? 0 : dist.endsWith("km") ? num(dist.replace("km", "")) * 1000 : num(dist) >= 100 ? num(dist) : 0;
        Map<String, Object> area = s.first("areas", "id", req.p("areaid"));
        String cate = req.p("cateName");
        String me = req.p("userid");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> k : s.all("skills")) {
            Map<String, Object> u = s.first("users", "id", k.get("user_id"));
            if (u == null || !req.p("cityid").equals(Store.str(k.get("city_id")))
                    || area != null && !area.get("id").equals(Store.str(u.get("area_id")))
                    && !Store.str(k.get("address")).contains(Store.str(area.get("name")))
                    || !sex.isEmpty() && !sex.equals(Store.str(u.get("sex")))
                    || !cate.isEmpty() && !skillName(s, k).contains(cate) && !Store.str(u.get("nickname")).contains(cate)
                    || s.all("blocks").stream().anyMatch(x -> me.equals(Store.str(x.get("user_id"))) && u.get("id").equals(Store.str(x.get("blacklist_user")))
                    || u.get("id").equals(Store.str(x.get("user_id"))) && me.equals(Store.str(x.get("blacklist_user"))))) {
                continue;
            }
            String rice = rice(req, u, k);
            boolean placed = u.get("lng") != null || k.get("lng") != null;
            if (max > 0 && (!placed || num(rice) > max)) {
                continue;
            }
            Map<String, Object> r = row("user_id", u.get("id"), "skill_id", k.get("skill_id"), "icon", u.get("icon"),
                    "nickname", u.get("nickname"), "sex", Store.str(u.get("sex")).isEmpty() ? "0" : u.get("sex"), "age", u.get("age"),
                    "rice", rice, "skill_name", skillName(s, k), "money", k.get("money"), "unit", k.get("unit"),
                    "content", k.get("content"), "praise", String.valueOf(s.where("likes", "other_id", u.get("id")).size()),
                    "is_praise", liked(s, me, "other_id", u.get("id")) ? "1" : "0",
                    "count", String.valueOf(s.where("evaluates", "in_Id", u.get("id")).size()),
                    "voice", k.get("voice"), "seconds", k.get("seconds"), "images", images(k.get("images")), "_t", num(k.get("add_time")),
                    "_orders", s.where("orders", "user_id", u.get("id")).size());
            int certs = 0;
            for (String c : new String[]{"company", "person", "wechat", "zhifubao", "skill"}) {
                r.put(c, flag(u.get(c)));
                certs += flag(u.get(c)).equals("1") ? 1 : 0;
            }
            r.put("_certs", certs);
            rows.add(r);
        }
        Comparator<Map<String, Object>> near = Comparator.comparingDouble(r -> num(r.get("rice")));
        Comparator<Map<String, Object>> order = path.endsWith("timeorder") ? Comparator.comparingDouble(r -> -num(r.get("_t")))
                : path.endsWith("indexdemand") ? near
                : path.endsWith("countorder") ? Comparator.<Map<String, Object>>comparingDouble(r -> -num(r.get("_orders")) - num(r.get("praise"))).thenComparing(near)
                : Comparator.<Map<String, Object>>comparingDouble(r -> -num(r.get("_certs")) - num(r.get("praise"))).thenComparing(near);
        if (req.p("cert").equals("优先认证")) {
            order = Comparator.<Map<String, Object>>comparingInt(r -> "1".equals(r.get("person")) || "1".equals(r.get("company")) ? 0 : 1).thenComparing(order);
        }
        rows.sort(order);
        rows.forEach(r -> r.keySet().removeIf(key -> key.startsWith("_")));
        List<Map<String, Object>> photo = s.all("dynamics").stream().filter(d -> {
            Map<String, Object> u = s.first("users", "id", d.get("user_id"));
            return u != null && req.p("cityid").equals(Store.str(u.get("city_id")));
        }).sorted(Comparator.comparing(d -> -num(d.get("add_time")))).limit(10).map(d -> {
            Map<String, Object> u = s.first("users", "id", d.get("user_id"));
            return row("icon", u.get("icon"), "nickname", u.get("nickname"), "num", String.valueOf(images(d.get("images")).size()));
        }).collect(Collectors.toList());
        Map<String, Object> data = row("list", page(rows, req.p("page")), "photo", photo);
        data.put("img", s.all("banners").isEmpty() ? null : s.all("banners"));
        return Backend.reply(221, "", data);
    }

    /** Distance in whole metres from the request's position (log/lng, lat) to the user (or the skill's place). */
    private static String rice(Req req, Map<String, Object> u, Map<String, Object> k) {
        double lng = num(req.p("log").isEmpty() ? req.p("lng") : req.p("log"));
        double lat = num(req.p("lat"));
        Object ulng = u.get("lng") != null || k == null ? u.get("lng") : k.get("lng");
        Object ulat = u.get("lat") != null || k == null ? u.get("lat") : k.get("lat");
        if (lng == 0 && lat == 0 || ulng == null || ulat == null) {
            return "0";
        }
        double p1 = Math.toRadians(lat), p2 = Math.toRadians(num(ulat));
        double dp = p2 - p1, dl = Math.toRadians(num(ulng) - lng);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return String.valueOf(Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))));
    }

    private static Map<String, Object> like(Store s, String me, String field, String id) {
        if (id.isEmpty()) {
            return Backend.reply(201, "参数错误", null);
        }
        if (liked(s, me, field, id)) {
            return Backend.reply(171, "您已经赞过了", null);
        }
        s.insert("likes", row("user_id", me, field, id));
        return Backend.reply(170, "点赞成功", null);
    }

    private static boolean liked(Store s, String me, String field, Object id) {
        return s.where("likes", "user_id", me).stream().anyMatch(l -> Store.str(id).equals(Store.str(l.get(field))));
    }

    private static Map<String, Object> follow(Store s, String me, Object other) {
        return s.where("follows", "user_id", me).stream().filter(f -> Store.str(other).equals(Store.str(f.get("attention"))))
                .findFirst().orElse(null);
    }

    static String skillName(Store s, Map<String, Object> k) {
        String name = cat(s, k.get("skill_id"), "name");
        return name.isEmpty() ? Store.str(k.get("skill_name")) : name;
    }

    private static String cat(Store s, Object id, String field) {
        Map<String, Object> c = s.first("categories", "id", Store.str(id));
        return c == null ? "" : Store.str(c.get(field));
    }

    /** A list kept as a list, a JSON array text or a comma-separated text. */
    @SuppressWarnings("unchecked")
    static List<String> images(Object v) {
        if (v instanceof List) {
            return ((List<Object>) v).stream().map(Store::str).collect(Collectors.toList());
        }
        String t = Store.str(v).trim();
        if (t.startsWith("[")) {
            return Backend.GSON.fromJson(t, new TypeToken<List<String>>() { }.getType());
        }
        return t.isEmpty() ? Collections.emptyList() : new ArrayList<>(new LinkedHashSet<>(java.util.Arrays.asList(t.split(","))));
    }

    private static <T> List<T> page(List<T> rows, String p) {
        int page = (int) num(p);
        return rows.subList(Math.min(rows.size(), page * PAGE), Math.min(rows.size(), page * PAGE + PAGE));
    }

    private static float avg(List<Map<String, Object>> evs, String field) {
        return evs.isEmpty() ? 0 : (float) evs.stream().mapToDouble(e -> num(e.get(field))).average().orElse(0);
    }

    private static String flag(Object v) {
        return "1".equals(Store.str(v)) ? "1" : "0";
    }

    static double num(Object v) {
        try {
            return Double.parseDouble(Store.str(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        }
        return m;
    }
}
