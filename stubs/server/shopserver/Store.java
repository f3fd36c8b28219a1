// Stands in for the shop's REST server: its in-memory state, seeded from seed.json.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.*;

final class Store {
    static final SecureRandom RND = new SecureRandom();
    static final String[] OIL_LABEL = {"中石化", "中石油"};
    final JsonObject seed;
    final Map<Long, Long> regionParent = new HashMap<>();
    final Map<Long, String> regionName = new LinkedHashMap<>();
    final Map<String, JsonObject[]> stockByPasid = new HashMap<>();
    final List<User> users = new ArrayList<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final List<Address> addresses = new ArrayList<>();
    final List<BankCard> bankCards = new ArrayList<>();
    final List<OilCard> oilCards = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<UserCoupon> coupons = new ArrayList<>();
    final List<Deal> deals = new ArrayList<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    final List<Recharge> recharges = new ArrayList<>();
    final List<JsonObject> messages = new ArrayList<>();
    private long seq = 1000;

    Store() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = ShopServer.GSON.fromJson(in, JsonObject.class);
        } catch (Exception e) {
            throw new IllegalStateException("shopserver/seed.json missing from the class path", e);
        }
        for (JsonElement e : arr("regions")) {
            JsonArray a = e.getAsJsonArray();
            regionName.put(a.get(0).getAsLong(), a.get(1).getAsString());
            regionParent.put(a.get(0).getAsLong(), a.get(2).getAsLong());
        }
        for (JsonElement p : arr("products")) {
            if (!p.getAsJsonObject().has("image")) p.getAsJsonObject().addProperty("image", "/img/p" + p.getAsJsonObject().get("id") + ".png");
            for (JsonElement s : p.getAsJsonObject().getAsJsonArray("productStock"))
                stockByPasid.put(s.getAsJsonObject().get("pasid").getAsString(), new JsonObject[]{p.getAsJsonObject(), s.getAsJsonObject()});
        }
    }

    long next() { return ++seq; }

    static long now() { return System.currentTimeMillis(); }

    static double r2(double v) { return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue(); }

    JsonArray arr(String key) { return seed.getAsJsonArray(key); }

    JsonObject find(String key, long id) {
        for (JsonElement e : arr(key)) if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    JsonObject need(String key, long id, String desc) {
        JsonObject o = id > 0 ? find(key, id) : null;
        if (o == null) throw new ShopServer.Fail(1003, desc);
        return o;
    }

    long parentOf(long region) { return regionParent.getOrDefault(region, -1L); }

    int level(long region) { long p = parentOf(region); return p < 0 ? 0 : p == 0 ? 1 : 1 + level(p); }

    String regionNames(long... ids) {
        StringBuilder b = new StringBuilder();
        for (long id : ids) if (regionName.containsKey(id)) b.append(regionName.get(id)).append(' ');
        return b.toString();
    }

    User user(ShopServer.Req r) {
        User u = userOpt(r);
        if (u == null) throw new ShopServer.Fail(1001, "请先登录");
        return u;
    }

    User userOpt(ShopServer.Req r) { String t = r.str("token"); return t == null ? null : tokens.get(t); }

    User byPhone(String phone) {
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    String token(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u);
        return t;
    }

    /** Checks a code against the live code of a phone and uses it up. */
    void useCode(String phone, String code) {
        Code c = codes.get(phone);
        if (code == null) throw new ShopServer.Fail(1005, "请输入验证码");
        if (c == null) throw new ShopServer.Fail(1005, "请先获取验证码");
        if (c.code == null) throw new ShopServer.Fail(1005, "验证码已失效，请重新获取");
        if (now() > c.expires) { c.code = null; throw new ShopServer.Fail(1005, "验证码已过期，请重新获取"); }
        if (!c.code.equals(code)) throw new ShopServer.Fail(1005, "验证码错误");
        c.code = null;
    }

    <T extends Owned> T owned(List<T> list, long id, User u, String desc) {
        for (T t : list) if (t.id() == id && (u == null || t.userId() == u.id)) return t;
        throw new ShopServer.Fail(1003, desc);
    }

    <T extends Owned> List<T> of(List<T> list, User u) {
        List<T> out = new ArrayList<>();
        for (T t : list) if (t.userId() == u.id) out.add(0, t);
        return out;
    }

    void deal(User u, int type, double money, String title) {
        Deal d = new Deal();
        d.id = next(); d.userId = u.id; d.type = type; d.money = money; d.title = title;
        d.createtime = now(); d.balance = u.balance;
        deals.add(d);
    }

    interface Owned { long id(); long userId(); }

    static final class Code { String code; long expires, sent; }

    static final class User implements Owned {
        long id; String phone; double balance; String imgUrl = "/img/avatar.png", nickName, realName = ""; int source; long regDate;
        transient String password, traderPassword; transient boolean gift; transient long phoneVerifiedUntil;
        public long id() { return id; } public long userId() { return id; }
    }

    static final class Address implements Owned {
        long id; int status; String realname, phone, fulladdress, adderssName; long province, city, area;
        transient long userId, createtime; transient String borough, zipcode;
        public long id() { return id; } public long userId() { return userId; }
    }

    static final class BankCard implements Owned {
        long id; String cardno, bankname, realname, phone; transient long userId, createtime;
        public long id() { return id; } public long userId() { return userId; }
    }

    static final class OilCard implements Owned {
        long id; int type; String cardno, realname, phone; transient long userId, createtime;
        public long id() { return id; } public long userId() { return userId; }
    }

    static final class UserCoupon implements Owned {
        long userCouponId, couponsId; String couponName, mark; double money; long expirationDate; int status;
        transient long userId, receiveTime, usedTime, orderId; transient double threshold; transient int couponType;
        int state() { return status == 0 && expirationDate < now() ? 2 : status; }
        public long id() { return userCouponId; } public long userId() { return userId; }
    }

    static final class Order implements Owned {
        long id; String no; long userid; int num; String pImg, pName, pstName; long strategydetailid, productid, stockid, addressid;
        double price, payprice, discount; int paymenttype, buytype, status, ordertype;
        long createtime, paytime, consigntime, receivingtime, paybacktime; int isDel; String comment;
        transient String pasid, title, content, cardType, cardNo; transient double oilPrice; transient long userCouponId;
        transient JsonObject address;
        public long id() { return id; } public long userId() { return userid; }
    }

    static final class Deal implements Owned {
        long id; String title; int type; double money; long createtime; double balance; transient long userId;
        public long id() { return id; } public long userId() { return userId; }
    }

    static final class Withdrawal { long id, userId, bankCardId, createtime; double money; int status; }

    static final class Recharge { long id, userId, createtime; double money; int status; }
}
