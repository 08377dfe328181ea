package server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static server.StubServer.Fail;
import static server.StubServer.Req;
import static server.StubServer.map;
import static server.StubServer.money;
import static server.StubServer.now;
import static server.StubServer.objects;
import static server.StubServer.page;
import static server.StubServer.str;

/**
 * The backend stand-in's accounts: captchas, registration, login tokens, password reset, security question, profile,
 * avatar, addresses, coin logs and coupon codes, local-life store, reservations.
 */
final class Accounts {

    static final class User {
        final String id;
        String mobile, password, distributor, question = "", answer = "";
        String realname = "", nickname = "", email = "", gender = "", birthday = "", avatar = "", storeId = "";
        final Map<String, BigDecimal> balance = new HashMap<>();
        final Map<String, List<Map<String, Object>>> logs = new HashMap<>();
        final List<Map<String, Object>> addresses = new ArrayList<>();
        final List<Map<String, Object>> reservations = new ArrayList<>();
        final Map<String, Orders.Line> cart = new LinkedHashMap<>();
        final List<Orders.Order> orders = new ArrayList<>();

        User(String id, String mobile, String password) {
            this.id = id;
            this.mobile = mobile;
            this.password = password;
            for (String type : List.of("currency", "dou", "deposit")) {
                balance.put(type, BigDecimal.ZERO);
                logs.put(type, new ArrayList<>());
            }
        }
    }

    private final StubServer s;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> byMobile = new HashMap<>();
    private final Map<String, User> byToken = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    final Map<String, byte[]> avatars = new HashMap<>();
    private final Set<String> usedCoupons = new HashSet<>();
    private int ids, addressIds;

    Accounts(StubServer s) {
        this.s = s;
        s.apis.put("verification.sendcaptcha", q -> {
            String mobile = mobile(q.s("mobile"));
            int digits = 4 + random.nextInt(3);
            String code = String.valueOf((int) Math.pow(10, digits - 1) + random.nextInt(9 * (int) Math.pow(10, digits - 1)));
            captchas.put(mobile, code);
            System.out.println("[stand-in] 验证码 " + mobile + ": " + code);
            return map("mobile", mobile);
        });
        s.apis.put("login.reg", q -> {
            String mobile = mobile(q.s("mobile"));
            if (byMobile.containsKey(mobile)) throw new Fail("该手机号已注册");
            password(q.s("password"));
            useCaptcha(mobile, q.s("code"));
            User u = new User("" + (++ids), mobile, q.s("password"));
            u.distributor = q.s("distributor");
            byMobile.put(mobile, u);
            return map("token", token(u));
        });
        s.apis.put("login.login", q -> {
            User u = byMobile.get(mobile(q.s("mobile")));
            if (u == null) throw new Fail("该手机号未注册");
            if (!u.password.equals(q.s("password"))) throw new Fail("密码错误");
            return map("token", token(u));
        });
        s.apis.put("login.resetpwd", q -> {
            User u = byMobile.get(mobile(q.s("mobile")));
            if (u == null) throw new Fail("该手机号未注册");
            password(q.s("password"));
            useCaptcha(u.mobile, q.s("code"));
            u.password = q.s("password");
            byToken.values().removeIf(x -> x == u);
            return "重置密码成功";
        });
        s.apis.put("login.protocol", q -> str(s.seed, "protocol"));
        s.apis.put("member.getmyinfo", q -> info(user(q)));
        s.apis.put("member.modmyquestion", q -> {
            User u = user(q);
            if (q.s("question").isEmpty()) throw new Fail("密保问题不能为空");
            if (q.s("answer").isEmpty()) throw new Fail("密保答案不能为空");
            u.question = q.s("question");
            u.answer = q.s("answer");
            return map("question", u.question);
        });
        s.apis.put("member.modmyinfo", q -> {
            User u = user(q);
            String mobile = mobile(q.s("mobile"));
            if (byMobile.containsKey(mobile) && byMobile.get(mobile) != u) throw new Fail("该手机号已注册");
            if (!q.s("email").isEmpty() && !q.s("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("邮箱格式不正确");
            if (!q.s("birthday").isEmpty()) date(q.s("birthday"), "生日格式不正确");
            if (!q.s("gender").isEmpty() && !q.s("gender").matches("[01]")) throw new Fail("性别不正确");
            byMobile.remove(u.mobile);
            u.mobile = mobile;
            byMobile.put(mobile, u);
            u.realname = q.s("realname");
            u.nickname = q.s("nickname");
            u.email = q.s("email");
            u.birthday = q.s("birthday");
            u.gender = q.s("gender");
            return map("token", q.s("token"));
        });
        s.apis.put("member.modavatar", q -> {
            User u = user(q);
            String avatar = q.p.getOrDefault("avatar", "");
            int comma = avatar.indexOf("base64,");
            byte[] image;
            try {
                image = Base64.getMimeDecoder().decode(avatar.substring(comma + 7));
            } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
                image = new byte[0];
            }
            if (comma < 0 || image.length == 0) throw new Fail("头像图片无效");
            String name = "avatar-" + u.id + "-" + (avatars.size() + 1) + ".jpg";
            avatars.put(name, image);
            u.avatar = s.base + "img/" + name;
            return u.avatar;
        });

        s.apis.put("consignee.list", q -> map("list", user(q).addresses));
        s.apis.put("consignee.add", q -> {
            User u = user(q);
            Map<String, Object> a = map("id", "" + (++addressIds));
            address(q, a);
            u.addresses.add(a);
            if ("1".equals(a.get("isdefault")) || u.addresses.size() == 1) makeDefault(u, a);
            return "添加成功";
        });
        s.apis.put("consignee.moddetail", q -> {
            User u = user(q);
            Map<String, Object> a = addressOf(u, q.s("id"));
            address(q, a);
            if ("1".equals(a.get("isdefault"))) makeDefault(u, a);
            return "修改成功";
        });
        s.apis.put("consignee.detail", q -> addressOf(user(q), q.s("id")));
        s.apis.put("consignee.del", q -> {
            User u = user(q);
            u.addresses.remove(addressOf(u, q.s("id")));
            return "删除成功";
        });
        s.apis.put("consignee.moddefault", q -> {
            User u = user(q);
            Map<String, Object> a = addressOf(u, q.s("id"));
            if ("1".equals(q.s("isdefault"))) makeDefault(u, a);
            else a.put("isdefault", "0");
            return "设置成功";
        });

        s.apis.put("integration.getloglist", q -> {
            List<Map<String, Object>> logs = user(q).logs.get(q.s("type"));
            if (logs == null) throw new Fail("账户类型不正确");
            return map("list", page(logs, q));
        });
        s.apis.put("coupon.exchange", q -> {
            User u = user(q);
            for (JsonObject c : objects(s.seed, "coupons")) {
                if (!str(c, "code").equalsIgnoreCase(q.s("code"))) continue;
                if (!usedCoupons.add(str(c, "code"))) throw new Fail("兑换码已被使用");
                credit(u, str(c, "type"), str(c, "name"), new BigDecimal(str(c, "value")), true);
                return map("code", str(c, "code"), "type", str(c, "type"), "value", str(c, "value"));
            }
            throw new Fail("兑换码不存在");
        });

        s.apis.put("locallife.list", q -> {
            user(q);
            List<Object> rows = new ArrayList<>();
            for (JsonObject shop : s.catalogue.shops.values()) {
                List<Object> services = new ArrayList<>();
                for (JsonObject sv : objects(shop, "services")) services.add(map("name", str(sv, "name")));
                List<Object> activities = new ArrayList<>();
                for (JsonObject a : objects(s.seed, "activities")) {
                    if (str(a, "shop").equals(str(shop, "id"))) activities.add(s.catalogue.activityRow(a));
                }
                rows.add(map("id", str(shop, "id"), "name", str(shop, "name"), "address", str(shop, "address"), "contact", str(shop, "contact"),
                        "tel", str(shop, "tel"), "image_url", s.catalogue.image("shop-" + str(shop, "id")), "service", services, "activity", activities));
            }
            return rows;
        });
        s.apis.put("locallife.mod", q -> {
            User u = user(q);
            String id = str(s.catalogue.shopOf(q.s("id")), "id");
            u.storeId = id.equals(u.storeId) ? "" : id;
            return u.storeId.isEmpty() ? "已取消默认门店" : "已设为默认门店";
        });

        s.apis.put("reservation.addservice", q -> {
            User u = user(q);
            JsonObject shop = s.catalogue.shopOf(q.s("shop_id"));
            JsonObject service = null;
            for (JsonObject sv : objects(shop, "services")) {
                if (str(sv, "id").equals(q.s("service_id")) && "1".equals(str(sv, "enable"))) service = sv;
            }
            if (service == null) throw new Fail("该服务项目不可预约");
            Date day = date(q.s("date"), "预约日期不正确");
            if (!q.s("time").matches("\\d{1,2}:\\d{2}(:\\d{2})?")) throw new Fail("预约时间不正确");
            if (day.before(date(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), ""))) throw new Fail("预约日期已过");
            u.reservations.add(0, map("site_id_name", str(shop, "name"),
                    "service_id_name", str(service, "name"), "appoint_time_string", q.s("date") + " " + q.s("time"),
                    "shop_detail", map("address", str(shop, "address"), "contact", str(shop, "contact"), "tel", str(shop, "tel"),
                            "image_url", s.catalogue.image("shop-" + str(shop, "id")))));
            return "预约成功";
        });
        s.apis.put("reservation.list", q -> {
            User u = user(q);
            String type = q.s("type");
            if (!List.of("all", "doing", "over").contains(type)) throw new Fail("预约类型不正确");
            String today = now().substring(0, 10);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> r : u.reservations) {
                boolean doing = ((String) r.get("appoint_time_string")).compareTo(today) >= 0;
                if ("all".equals(type) || "doing".equals(type) == doing) rows.add(r);
            }
            return map("pages", map("page", 1, "last", 1, "displayline", rows.size(), "pre", 1, "next", 1, "totle", "" + rows.size()), "list", rows);
        });
    }

    /** The user of the request's token; refuses a missing or unknown one. */
    User user(Req q) {
        User u = byToken.get(q.s("token"));
        if (u == null) throw new Fail("401", "请先登录");
        return u;
    }

    /** The user of the token, or null (calls that also answer the logged-out app). */
    User userOrNull(Req q) {
        return byToken.get(q.s("token"));
    }

    private String token(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(token, u);
        return token;
    }

    private static String mobile(String mobile) {
        if (!mobile.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        return mobile;
    }

    private static void password(String password) {
        if (password.length() < 6) throw new Fail("密码不能少于6位");
    }

    /** A code is good once, and only the last one sent to that mobile. */
    private void useCaptcha(String mobile, String code) {
        if (code.isEmpty() || !code.equals(captchas.get(mobile))) throw new Fail("验证码错误");
        captchas.remove(mobile);
    }

    private static Date date(String text, String message) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            f.setLenient(false);
            return f.parse(text);
        } catch (ParseException e) {
            throw new Fail(message);
        }
    }

    private Map<String, Object> info(User u) {
        return map("mobile", u.mobile, "realname", u.realname, "nickname", u.nickname, "email", u.email, "gender", u.gender,
                "birthday", u.birthday, "avatar", u.avatar, "store_id", u.storeId, "rolename", "普通", "question", u.question, "distributor", u.distributor,
                "currency", money(u.balance.get("currency")), "dou", money(u.balance.get("dou")), "deposit", money(u.balance.get("deposit")));
    }

    /** Moves a balance ("currency", "dou" or "deposit") and writes its log line, newest first. */
    void credit(User u, String type, String name, BigDecimal value, boolean income) {
        u.balance.put(type, income ? u.balance.get(type).add(value) : u.balance.get(type).subtract(value));
        u.logs.get(type).add(0, map("oper_name", name, "addtime_string", now(), "direction", income ? "0" : "1", "value", money(value)));
    }

    private static void address(Req q, Map<String, Object> a) {
        if (q.s("name").isEmpty()) throw new Fail("收货人不能为空");
        mobile(q.s("mobile"));
        if (q.s("address").isEmpty()) throw new Fail("详细地址不能为空");
        for (String k : List.of("name", "mobile", "address", "postalcode")) a.put(k, q.s(k));
        a.put("isdefault", "1".equals(q.s("isdefault")) ? "1" : "0");
        a.put("district", "" + q.i("district", 0));
        a.put("street", "" + q.i("street", 0));
    }

    private static Map<String, Object> addressOf(User u, String id) {
        for (Map<String, Object> a : u.addresses) {
            if (a.get("id").equals(id)) return a;
        }
        throw new Fail("收货地址不存在");
    }

    private static void makeDefault(User u, Map<String, Object> a) {
        for (Map<String, Object> other : u.addresses) other.put("isdefault", other == a ? "1" : "0");
    }

    /** The user's default address, or null. */
    static Map<String, Object> defaultAddress(User u) {
        for (Map<String, Object> a : u.addresses) {
            if ("1".equals(a.get("isdefault"))) return a;
        }
        return null;
    }
}
