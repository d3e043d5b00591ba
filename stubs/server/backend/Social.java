package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The stand-in backend's endpoints for the Mine tab: fans, album, reports, skills, verification (jobs F13-F30).
 * Tables (fields):
 *  follows: user_id (关注者) attention (被关注者)
 *  dynamics (相册即我的动态): id user_id skill_id content images(图片地址列表) add_time(秒)
 *  reports: id user_id peer_id label content image status("0" 处理中, "1" 已受理, "2" 已完成) add_time
 *  identities: user_id icon type num head front (身份认证资料); certificates: user_id certificate
 *  读写 users: person/skill ("0" 未认证, "3" 认证中, "1" 已认证, "2" 未通过) wechat("1" 已认证) invite(邀请人 id)
 *  lng lat; 公司资料 name registr_id company_name company_phone identity image_url (update/enterprise 写入)
 *  读写 skills: id user_id skill_id money unit content images status open("1" 开启) order reason add_time
 */
final class Social {

    private static final int PAGE = 10;
    private static final String HOST = "http://api.service.example";
    private static final String FOLLOWED = "attention";

    private Social() {
    }

    static void register(Backend b) {
        Store s = b.store;
        b.on("user/fans", req -> users(b, req, FOLLOWED, "user_id", 178, "暂无粉丝"));
        b.on("user/attention", req -> users(b, req, "user_id", FOLLOWED, 184, "暂无关注"));
        b.on("user/num", req -> b.auth(req) == null ? denied() : Backend.reply(130, "",
                one("num", String.valueOf(s.where("users", "invite", req.user()).size()))));
        b.on("user/photo", req -> {
            if (s.first("users", "access_token", req.p("access-token")) == null || req.p("access-token").isEmpty()) {
                return denied();
            }
            List<Map<String, Object>> rows = s.where("dynamics", "user_id", req.user());
            rows.sort(Comparator.comparingLong((Map<String, Object> r) -> -Long.parseLong(Store.str(r.get("add_time")))));
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Map<String, Object> r : page(rows, req)) {
                String day = date(Long.parseLong(Store.str(r.get("add_time"))) * 1000);
                Map<String, Object> g = groups.isEmpty() ? null : groups.get(groups.size() - 1);
                if (g == null || !day.equals(g.get("time"))) {
                    g = new LinkedHashMap<>();
                    g.put("time", day);
                    g.put("info", new ArrayList<>());
                    groups.add(g);
                }
                Object v = r.get("images");
                List<String> images = (v instanceof List ? ((List<Object>) v).stream() : Arrays.stream(Store.str(v).split("[*,]")))
                        .map(Social::url).collect(Collectors.toList());
                Map<String, Object> info = one("photo_id", r.get("id"));
                info.put("skill_name", category(s, r.get("skill_id")));
                info.put("content", r.get("content"));
                info.put("num", images.size());
                info.put("image", images);
                ((List<Object>) g.get("info")).add(info);
            }
            return groups.isEmpty() ? Backend.reply(131, "暂无照片", null) : Backend.reply(130, "", groups);
        });
        b.on("dynamic/issue", req -> {
            if (b.auth(req) == null) {
                return denied();
            }
            if (req.p("image").isEmpty()) {
                return Backend.reply(158, "请添加图片", null);
            }
            Map<String, Object> r = one("user_id", req.user());
            r.put("skill_id", req.p("skill_id"));
            r.put("content", req.p("content"));
            r.put("images", Arrays.stream(req.p("image").split("\\*")).map(Social::url).collect(Collectors.toList()));
            r.put("add_time", String.valueOf(System.currentTimeMillis() / 1000));
            s.insert("dynamics", r);
            return Backend.reply(157, "发布成功", null);
        });
        b.on("dynamic/delete", req -> {
            Map<String, Object> p = s.first("dynamics", "id", req.p("photoId"));
            if (b.auth(req) == null || p == null || !req.user().equals(p.get("user_id"))) {
                return Backend.reply(163, "不能删除这组照片", null);
            }
            s.delete("dynamics", req.p("photoId"));
            return Backend.reply(162, "删除成功", null);
        });
        b.on("user/reported", req -> {
            if (b.auth(req) == null) {
                return denied();
            }
            Map<String, Object> peer = s.first("users", "id", req.p("otherId"));
            List<Map<String, Object>> list = s.where("reports", "user_id", req.user()).stream()
                    .filter(r -> req.p("otherId").equals(r.get("peer_id"))).map(r -> {
                        Map<String, Object> m = one("add_time", r.get("add_time"));
                        m.put("nickname", peer == null ? "" : peer.get("nickname"));
                        m.put("status", r.get("status"));
                        return m;
                    }).collect(Collectors.toList());
            return list.isEmpty() ? Backend.reply(131, "没有举报记录", null) : Backend.reply(130, "", list);
        });
        b.on("user/report", req -> {
            if (b.auth(req) == null) {
                return denied();
            }
            if (s.first("users", "id", req.p("peerId")) == null || req.user().equals(req.p("peerId"))) {
                return Backend.reply(177, "不能举报该用户", null);
            }
            if (req.p("label").isEmpty() || req.p("content").isEmpty() || req.p("image").isEmpty()) {
                return Backend.reply(177, "请完善举报信息", null);
            }
            Map<String, Object> r = one("user_id", req.user());
            r.put("peer_id", req.p("peerId"));
            for (String k : new String[]{"label", "content", "image"}) {
                r.put(k, req.p(k));
            }
            r.put("status", "0");
            r.put("add_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            s.insert("reports", r);
            return Backend.reply(175, "举报成功,我们会尽快处理", null);
        });
        b.on("skill/index", req -> {
            if (b.auth(req) == null) {
                return denied();
            }
            List<Map<String, Object>> list = page(s.where("skills", "user_id", req.user()), req).stream().map(k -> {
                Map<String, Object> m = one("id", k.get("id"));
                m.put("skill_id", Store.str(k.get("skill_id")));
                m.put("skill_name", category(s, k.get("skill_id")));
                Object images = k.get("images");
                String first = images instanceof List ? (((List<?>) images).isEmpty() ? "" : Store.str(((List<?>) images).get(0)))
                        : Store.str(images).split("\\*")[0];
                m.put("skill_img", url(first));
                for (String f : new String[]{"money", "unit", "content", "reason", "status"}) {
                    m.put(f, Store.str(k.get(f)));
                }
                m.put("add_time", date(k.get("add_time")));
                m.put("num", String.valueOf(s.where("offers", "user_id", req.user()).stream()
                        .filter(o -> Store.str(k.get("skill_id")).equals(Store.str(need(s, o).get("skill_id")))).count()));
                m.put("open", k.get("open") == null ? "1" : Store.str(k.get("open")));
                m.put("order", Store.str(k.get("order")));
                return m;
            }).collect(Collectors.toList());
            return list.isEmpty() ? Backend.reply(211, "暂无技能", null) : Backend.reply(210, "", list);
        });
        b.on("skill/update", req -> {
            Map<String, Object> k = mySkill(b, req);
            if (k == null) {
                return Backend.reply(213, "技能不存在", null);
            }
            boolean open = k.get("open") == null || "1".equals(k.get("open"));
            k.put("open", open ? "" : "1");
            return Backend.reply(212, open ? "技能已关闭" : "技能已激活", null);
        });
        b.on("skill/delete", req -> {
            Map<String, Object> k = mySkill(b, req);
            if (k == null) {
                return Backend.reply(163, "技能不存在", null);
            }
            s.delete("skills", Store.str(k.get("id")));
            return Backend.reply(162, "删除成功", null);
        });
        b.on("identify/wechat", req -> {
            Map<String, Object> u = b.auth(req);
            if (u == null) {
                return denied();
            }
            if (req.p("openid").isEmpty()) {
                return Backend.reply(140, "微信授权失败", null);
            }
            u.put("wechat", "1");
            u.put("wechat_openid", req.p("openid"));
            return Backend.reply(139, "微信认证成功", null);
        });
        b.on("identify/person", req -> {
            Map<String, Object> u = b.auth(req);
            if (u == null) {
                return denied();
            }
            Map<String, Object> r = one("user_id", req.user());
            for (String k : new String[]{"icon", "type", "num", "head", "front"}) {
                if (req.p(k).isEmpty()) {
                    return Backend.reply(140, "请完善认证信息", null);
                }
                r.put(k, req.p(k));
            }
            s.all("identities").removeIf(x -> req.user().equals(x.get("user_id")));
            s.insert("identities", r);
            u.put("person", "3");
            return Backend.reply(139, "提交成功,请等待审核", null);
        });
        b.on("identify/info", req -> {
            Map<String, Object> r = b.auth(req) == null ? null : s.first("identities", "user_id", req.user());
            if (r == null) {
                return Backend.reply(190, "没有认证资料", null);
            }
            Map<String, Object> d = one("icon", url(r.get("icon")));
            d.put("identity_card_head", url(r.get("head")));
            d.put("identity_card_front", url(r.get("front")));
            d.put("credentials_type", r.get("type"));
            d.put("credentials_num", r.get("num"));
            return Backend.reply(189, "", d);
        });
        b.on("identify/company", req -> {
            Map<String, Object> u = b.auth(req);
            if (u == null || Store.str(u.get("name")).isEmpty()) {
                return Backend.reply(190, "没有认证资料", null);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            for (String k : new String[]{"name", "registr_id", "company_name", "identity", "company_phone"}) {
                d.put(k, Store.str(u.get(k)));
            }
            d.put("image_url", url(u.get("image_url")));
            return Backend.reply(189, "", d);
        });
        b.on("identify/technique", req -> {
            Map<String, Object> u = b.auth(req);
            if (u == null) {
                return denied();
            }
            if (req.p("certificate").isEmpty()) {
                return Backend.reply(140, "请上传相关证书照片", null);
            }
            s.all("certificates").removeIf(x -> req.user().equals(x.get("user_id")));
            Map<String, Object> r = one("user_id", req.user());
            r.put("certificate", req.p("certificate"));
            s.insert("certificates", r);
            u.put("skill", "3");
            return Backend.reply(139, "提交成功,请等待审核", null);
        });
        b.on("identify/skill", req -> {
            Map<String, Object> r = b.auth(req) == null ? null : s.first("certificates", "user_id", req.user());
            return r == null ? Backend.reply(190, "没有认证资料", null)
                    : Backend.reply(189, "", one("certificate", url(r.get("certificate"))));
        });
    }

    /** 粉丝 (我在 mine 字段) 或我关注的人, 带距离和我是否关注了对方。 */
    private static Object users(Backend b, Req req, String mine, String other, int ok, String none) {
        if (b.auth(req) == null) {
            return denied();
        }
        Store s = b.store;
        String me = req.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> f : page(s.where("follows", mine, me), req)) {
            Map<String, Object> u = s.first("users", "id", f.get(other));
            if (u == null) {
                continue;
            }
            String id = Store.str(u.get("id"));
            Map<String, Object> m = one("id", id);
            for (String k : new String[]{"nickname", "icon", "sex", "age"}) {
                m.put(k, Store.str(u.get(k)));
            }
            m.put("rice", distance(req, u));
            m.put("is_attention", s.where("follows", "user_id", me).stream().anyMatch(x -> id.equals(x.get(FOLLOWED))) ? 1 : 0);
            m.put("skill_name", s.where("skills", "user_id", id).stream().map(k -> {
                Map<String, Object> sk = one("skill_id", Store.str(k.get("skill_id")));
                sk.put("name", category(s, k.get("skill_id")));
                for (String f2 : new String[]{"content", "money", "unit"}) {
                    sk.put(f2, Store.str(k.get(f2)));
                }
                return sk;
            }).collect(Collectors.toList()));
            rows.add(m);
        }
        return rows.isEmpty() ? Backend.reply(ok + 1, none, null) : Backend.reply(ok, "", rows);
    }

    /** 两点间的距离 (米, 取整); 对方没有位置时为 0。 */
    private static String distance(Req req, Map<String, Object> u) {
        try {
            double lat1 = Math.toRadians(Double.parseDouble(req.p("lat")));
            double lat2 = Math.toRadians(Double.parseDouble(Store.str(u.get("lat"))));
            double dLng = Math.toRadians(Double.parseDouble(Store.str(u.get("lng"))) - Double.parseDouble(req.p("lng")));
            double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
            return String.valueOf(Math.round(2 * 6371000 * Math.asin(Math.sqrt(a))));
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    private static Map<String, Object> mySkill(Backend b, Req req) {
        Map<String, Object> k = b.store.first("skills", "id", req.p("skillId"));
        return b.auth(req) == null || k == null || !req.user().equals(Store.str(k.get("user_id"))) ? null : k;
    }

    private static Map<String, Object> need(Store s, Map<String, Object> offer) {
        Map<String, Object> d = s.first("demands", "id", offer.get("need_id"));
        return d == null ? new LinkedHashMap<>() : d;
    }

    private static String category(Store s, Object skillId) {
        Map<String, Object> c = s.first("categories", "id", skillId);
        return c == null ? "" : Store.str(c.get("name"));
    }

    private static <T> List<T> page(List<T> rows, Req req) {
        int page = Integer.parseInt("0" + req.p("page").replaceAll("\\D", ""));
        return rows.subList(Math.min(rows.size(), page * PAGE), Math.min(rows.size(), page * PAGE + PAGE));
    }

    /** 上传路径的完整地址 (已是完整地址的原样返回)。 */
    private static String url(Object path) {
        String p = Store.str(path);
        return p.isEmpty() || p.startsWith("http") ? p : HOST + p;
    }

    private static String date(Object millis) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(Store.str(millis))));
        } catch (NumberFormatException e) {
            return Store.str(millis);
        }
    }

    private static Map<String, Object> one(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    private static Map<String, Object> denied() {
        return Backend.reply(101, "请先登录", null);
    }
}
