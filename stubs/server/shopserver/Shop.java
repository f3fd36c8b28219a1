// Stands in for the shop's REST server: regions, catalogue, orders, payment parameters and content.
package shopserver;

import static shopserver.ShopServer.list;
import static shopserver.ShopServer.no;
import static shopserver.ShopServer.ok;
import static shopserver.Store.now;
import static shopserver.Store.r2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;
import shopserver.ShopServer.Fail;
import shopserver.ShopServer.Req;
import shopserver.Store.*;

final class Shop {
    static void register(ShopServer s) {
        Store db = s.db;
        // regions
        s.on("city/province", r -> ok(regions(db, 0)));
        s.on("city/city", r -> {
            long p = r.id("parentId");
            if (!db.regionName.containsKey(p)) throw new Fail(1003, "地区不存在");
            return ok(regions(db, p));
        });
        s.on("city/queryByLevel", r -> ok(levels(db)));
        s.on("city/selectAll", r -> ok(levels(db)));

        // catalogue
        s.on("classifier/queryClassifierList", r -> {
            long p = r.id("parentId");
            if (p != 0) db.need("classifiers", p, "分类不存在");
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : db.arr("classifiers")) if (e.getAsJsonObject().get("parentId").getAsLong() == p) l.add(e.getAsJsonObject());
            l.sort(Comparator.comparingInt(o -> o.get("sort").getAsInt()));
            return ok(list(l));
        });
        s.on("product/queryProductList", r -> {
            long c = r.id("classifierId");
            if (c != 0) db.need("classifiers", c, "分类不存在");
            JsonArray out = new JsonArray();
            for (JsonElement e : db.arr("products")) {
                JsonObject p = e.getAsJsonObject();
                long k = p.get("classifierId").getAsLong();
                while (c != 0 && k != c && k != 0) k = db.find("classifiers", k).get("parentId").getAsLong();
                if (c != 0 && k != c) continue;
                JsonObject o = new JsonObject();
                for (String f : new String[]{"id", "name", "image"}) o.add(f, p.get(f));
                o.addProperty("price", minPrice(p));
                out.add(o);
            }
            return ok(out);
        });
        s.on("product/productDetail", r -> {
            JsonObject p = db.need("products", r.id("productId"), "商品不存在"), prod = new JsonObject(), d = new JsonObject();
            for (String f : new String[]{"id", "classifierId", "name", "image", "content", "stratetgyid"}) prod.add(f, p.get(f));
            prod.add("strategyid", p.get("stratetgyid"));
            prod.addProperty("price", minPrice(p));
            d.add("product", prod);
            d.add("productAttr", p.get("productAttr"));
            d.add("productStock", p.get("productStock"));
            if (p.get("stratetgyid").getAsLong() > 0) d.add("strategyDetailList", list(plans(db, p)));
            return ok(d);
        });
        s.on("module/moduleList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : db.arr("modules")) {
                JsonObject m = e.getAsJsonObject(), o = new JsonObject();
                for (String f : new String[]{"id", "name", "img", "location", "sort"}) o.add(f, m.get(f));
                JsonArray mp = new JsonArray();
                int i = 0;
                for (JsonElement pid : m.getAsJsonArray("products")) {
                    JsonObject p = db.find("products", pid.getAsLong()), x = new JsonObject();
                    x.addProperty("id", m.get("id").getAsLong() * 100 + ++i);
                    x.add("moduleId", m.get("id"));
                    x.add("productId", pid);
                    x.addProperty("sort", i);
                    x.add("productImg", p.get("image"));
                    x.add("productName", p.get("name"));
                    x.addProperty("productPrice", minPrice(p));
                    mp.add(x);
                }
                o.add("moduleProducts", mp);
                out.add(o);
            }
            return ok(out);
        });
        s.on("mallnav/queryNavList", r -> ok(db.arr("nav")));

        // prices, stock and orders
        s.on("order/getBuyPrice", r -> {
            Price p = price(db, r, r.id("couponId"));
            JsonObject d = new JsonObject();
            d.addProperty("price", p.price);
            d.addProperty("payPrice", p.pay);
            d.addProperty("discountPrice", p.discount);
            return ok(d);
        });
        s.on("order/checkStock", r -> {
            JsonObject[] ps = stock(db, r);
            int n = r.num("num", 1);
            if (n < 1) throw new Fail(1002, "数量错误");
            if (ps[1].get("stock").getAsInt() < n) throw new Fail(1004, "库存不足");
            return ok("库存充足", null);
        });
        s.on("order/payOrderDetail", r -> {
            User u = db.user(r);
            if (pasid(r) != null) stock(db, r);
            List<Address> l = db.of(db.addresses, u);
            Address a = l.stream().filter(x -> x.status == 1).findFirst().orElse(l.isEmpty() ? null : l.get(0));
            JsonObject d = new JsonObject();
            d.add("address", a == null ? null : ShopServer.tree(a));
            d.addProperty("addressStr", a == null ? "" : a.adderssName);
            return ok(d);
        });
        s.on("order/createOrder", r -> createOrder(db, r));
        s.on("order/queryOrderList", r -> {
            User u = db.user(r);
            String st = r.str("status");
            List<Order> l = new ArrayList<>();
            for (Order o : db.of(db.orders, u)) if (o.isDel == 0 && (st == null || st.equals(String.valueOf(o.status)))) l.add(o);
            return ok(l);
        });
        s.on("order/orderDetail", r -> {
            Order o = db.owned(db.orders, r.id("orderId"), db.userOpt(r), "订单不存在");
            JsonObject d = new JsonObject();
            d.add("order", ShopServer.tree(o));
            d.add("address", o.address);
            return ok(d);
        });
        s.on("order/changeStatus", r -> {
            User u = db.user(r);
            Order o = db.owned(db.orders, r.id("orderId"), u, "订单不存在");
            String st = r.str("status");
            if ("3".equals(st) && o.status == 2) {
                o.status = 3;
                o.receivingtime = now();
            } else if ("6".equals(st) && o.status == 0) {
                o.status = 6;
                JsonObject[] ps = o.pasid == null ? null : db.stockByPasid.get(o.pasid);
                if (ps != null) ps[1].addProperty("stock", ps[1].get("stock").getAsInt() + o.num);
                for (UserCoupon c : db.coupons) if (c.userCouponId == o.userCouponId) { c.status = 0; c.orderId = 0; c.usedTime = 0; }
            } else throw new Fail(1004, "订单状态不允许此操作");
            return ok("操作成功", null);
        });
        s.on("order/oilOrderList", r -> {
            JsonArray out = new JsonArray();
            for (Order o : db.of(db.orders, db.user(r))) {
                if (o.ordertype != 0 || o.isDel != 0) continue;
                JsonObject x = new JsonObject();
                x.addProperty("orderId", o.id);
                x.addProperty("title", o.title);
                x.addProperty("payPrice", o.payprice);
                out.add(x);
            }
            return ok(out);
        });
        s.on("order/oilOrderDetail", r -> {
            Order o = db.owned(db.orders, r.id("orderId"), db.user(r), "订单不存在");
            if (o.ordertype != 0) throw new Fail(1003, "不是油卡订单");
            JsonObject d = new JsonObject();
            d.addProperty("title", o.title);
            d.addProperty("cardType", o.cardType);
            d.addProperty("cardNo", o.cardNo);
            d.addProperty("oilMoney", o.oilPrice);
            d.addProperty("content", "充值总额" + o.price + "元，优惠" + o.discount + "元");
            d.addProperty("payPrice", o.payprice);
            d.addProperty("depositPlan", o.content);
            d.addProperty("tradeNo", o.no);
            d.addProperty("payDate", o.paytime > 0 ? o.paytime : o.createtime);
            return ok(d);
        });

        // payment: parameters only; the order stays unpaid
        s.on("aliPay/appPay", r -> {
            Order o = payable(db, r);
            String biz = "{\"out_trade_no\":\"" + o.no + "\",\"total_amount\":\"" + String.format("%.2f", o.payprice)
                    + "\",\"subject\":\"" + o.pName + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            String q = "app_id=2021000000000000&biz_content=" + enc(biz) + "&charset=utf-8&format=json&method=alipay.trade.app.pay"
                    + "&sign_type=RSA2&timestamp=" + enc(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())) + "&version=1.0";
            // The sign is only a Base64 SHA-256 digest of the query string. Alipay's RSA2
            // sign_type instead means an RSA signature over SHA-256, made with the merchant's
            // private key.
            return ok("获取支付参数成功", q + "&sign=" + enc(Base64.getEncoder().encodeToString(sha256(q))));
        });
        s.on("wxPay/appPay", r -> {
            JsonObject j;
            try {
                payable(db, r);
                j = ok("获取支付参数成功", null);
                j.addProperty("appId", "wx0000000000000000");
                j.addProperty("package", "prepay_id=wx" + hex(rand(14)));
                j.addProperty("timeStamp", String.valueOf(now() / 1000));
                j.addProperty("nonceStr", hex(rand(16)));
                // paySign is the upper-case hex SHA-256 of the whole envelope built so far. WeChat
                // Pay instead signs the sorted payment fields with the merchant key.
                j.addProperty("paySign", hex(sha256(j.toString())).toUpperCase());
            } catch (Fail f) {
                j = no(f.code, f.getMessage());
                j.addProperty("package", "");
            }
            return j;
        });

        // oil tab
        s.on("order/selectOilStrategy", r -> ok(db.arr("oilStrategies")));
        s.on("oilcard/oilDescribeList", r -> ok(db.arr("oilDescs")));

        // content
        s.on("news/newsList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : db.arr("news")) if (e.getAsJsonObject().get("isShow").getAsInt() == 1) l.add(e.getAsJsonObject());
            l.sort(Comparator.comparingLong(o -> -o.get("createTime").getAsLong()));
            return ok(list(l));
        });
        s.on("news/newsDetail", r -> ok(db.need("news", r.id("newsId"), "新闻不存在")));
        s.on("news/addVisit", r -> {
            JsonObject n = db.need("news", r.id("newsId"), "新闻不存在");
            n.addProperty("visit", n.get("visit").getAsInt() + 1);
            return ok(null);
        });
        s.on("customer/customerList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : db.arr("qa")) {
                JsonObject x = new JsonObject();
                x.add("id", e.getAsJsonObject().get("id"));
                x.add("question", e.getAsJsonObject().get("question"));
                out.add(x);
            }
            return ok(out);
        });
        s.on("customer/customerDetail", r -> ok(db.need("qa", r.id("customerId"), "问题不存在")));
        s.on("jybWelfare/selectAllWelfares", r -> ok(db.arr("welfares")));
        s.on("jybActivity/selectAllActivityies", r -> ok(db.arr("activities")));
        s.on("aoubtus/aoubtus", r -> ok(db.seed.get("about")));
    }

    private static JsonObject createOrder(Store db, Req r) {
        User u = db.user(r);
        boolean oil = "0".equals(r.str("ordertype")) || r.id("oilId") != 0;
        if (!oil && r.str("ordertype") != null && !"1".equals(r.str("ordertype"))) throw new Fail(1002, "参数错误: ordertype");
        OilCard card = oil ? db.owned(db.oilCards, r.id("oilId"), u, "油卡不存在") : null;
        JsonObject product = oil ? null : db.need("products", r.id("productId"), "商品不存在");
        if (oil && r.str("oilPrice") == null) throw new Fail(1002, "请选择充值金额");
        Address a = oil ? null : db.owned(db.addresses, r.id("addressId"), u, "收货地址不存在");
        UserCoupon c = null;
        long ucid = r.id("userCouponId"), cid = r.id("couponId");
        if (ucid != 0 || cid != 0) {
            c = db.owned(db.coupons, ucid, u, "优惠券不可用");
            if (c.state() != 0) throw new Fail(1004, "优惠券已使用或已过期");
            if (cid != 0 && cid != c.couponsId) throw new Fail(1004, "优惠券不可用");
        }
        Price p = price(db, r, c == null ? 0 : c.couponsId);
        Order o = new Order();
        if (oil) {
            if (p.oil == null) throw new Fail(1002, "请选择充值方案");
            int month = p.oil.get("month").getAsInt();
            o.oilPrice = r.money("oilPrice");
            o.title = "油卡充值 " + month + "个月";
            o.content = "每月充值" + o.oilPrice + "元，共" + month + "个月";
            o.cardType = Store.OIL_LABEL[card.type];
            o.cardNo = card.cardno;
            o.pName = o.title;
            o.pstName = o.cardType + " " + card.cardno;
            o.pImg = "/img/oil.png";
            o.strategydetailid = p.oil.get("id").getAsLong();
            o.address = new JsonObject();
            o.address.addProperty("realname", card.realname);
            o.address.addProperty("phone", card.phone);
            o.address.addProperty("fulladdress", "油卡充值至 " + o.pstName);
        } else {
            if (p.product != product) throw new Fail(1002, "商品规格不存在");
            if (p.stock.get("stock").getAsInt() < p.num) throw new Fail(1004, "库存不足");
            p.stock.addProperty("stock", p.stock.get("stock").getAsInt() - p.num);
            o.ordertype = 1;
            o.pasid = pasid(r);
            o.productid = product.get("id").getAsLong();
            o.stockid = p.stock.get("id").getAsLong();
            o.buytype = p.plan == null ? 0 : 1;
            o.strategydetailid = p.plan != null ? p.plan.get("id").getAsLong() : product.get("stratetgyid").getAsLong();
            o.pImg = product.get("image").getAsString();
            o.pName = product.get("name").getAsString();
            List<String> names = new ArrayList<>();
            List<String> ids = Arrays.asList(o.pasid.split(","));
            for (JsonElement at : product.getAsJsonArray("productAttr"))
                for (JsonElement sp : at.getAsJsonObject().getAsJsonArray("specs"))
                    if (ids.contains(sp.getAsJsonObject().get("id").getAsString())) names.add(sp.getAsJsonObject().get("name").getAsString());
            o.pstName = String.join(" ", names);
            o.addressid = a.id;
            o.address = new JsonObject();
            o.address.addProperty("realname", a.realname);
            o.address.addProperty("phone", a.phone);
            o.address.addProperty("fulladdress", a.adderssName + a.fulladdress);
        }
        o.id = db.next();
        o.createtime = now();
        o.no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(o.createtime)) + String.format("%04d", o.id % 10000);
        o.userid = u.id;
        o.num = p.num;
        o.price = p.price;
        o.payprice = p.pay;
        o.discount = p.discount;
        o.comment = r.str("comment") == null ? "" : r.str("comment");
        if (c != null) {
            c.status = 1; c.orderId = o.id; c.usedTime = now();
            o.userCouponId = c.userCouponId;
        }
        db.orders.add(o);
        JsonObject m = new JsonObject();
        m.addProperty("id", db.next());
        m.addProperty("type", 1);
        m.addProperty("userId", u.id);
        m.addProperty("title", "订单已创建");
        m.addProperty("content", "订单" + o.no + "已创建，应付" + o.payprice + "元");
        m.addProperty("sendTime", o.createtime);
        db.messages.add(m);
        JsonObject d = new JsonObject();
        d.addProperty("id", o.id);
        d.addProperty("no", o.no);
        d.addProperty("price", o.price);
        d.addProperty("payprice", o.payprice);
        return ok("下单成功", d);
    }

    static final class Price { double price, pay, discount; int num; JsonObject product, stock, plan, oil; }

    /** The amounts of getBuyPrice and createOrder: goods or deposit plan, or an oil plan, less a coupon template. */
    static Price price(Store db, Req r, long couponId) {
        Price p = new Price();
        p.num = r.num("num", 1);
        if (p.num < 1) throw new Fail(1002, "数量错误");
        if (pasid(r) != null) {
            JsonObject[] ps = stock(db, r);
            p.product = ps[0];
            p.stock = ps[1];
            String bt = r.str("buyType");
            if (bt == null || bt.equals("0")) p.price = ps[1].get("price").getAsDouble() * p.num;
            else if (bt.equals("1")) {
                p.plan = db.need("strategyDetails", r.id("strategydetailid"), "存取方案不存在");
                long sid = p.product.get("stratetgyid").getAsLong();
                if (sid == 0 || p.plan.get("strategyid").getAsLong() != sid) throw new Fail(1004, "存取方案不属于该商品");
                p.price = p.plan.get("price").getAsDouble() * p.num;
            } else throw new Fail(1002, "参数错误: buyType");
            p.price = p.pay = r2(p.price);
        } else if (r.str("oilPrice") != null) {
            double op = r.money("oilPrice");
            if (op <= 0) throw new Fail(1002, "请选择充值金额");
            p.oil = db.need("oilStrategies", r.id("strategydetailid"), "充值方案不存在");
            p.num = 1;
            p.price = r2(op * p.oil.get("month").getAsInt());
            p.pay = r2(p.price * p.oil.get("discount").getAsDouble());
            p.discount = r2(p.price - p.pay);
        } else throw new Fail(1002, "商品规格不存在");
        if (couponId != 0) {
            JsonObject t = db.find("coupons", couponId);
            if (t == null) throw new Fail(1004, "优惠券不可用");
            if (p.price < t.get("threshold").getAsDouble()) throw new Fail(1004, "未满足优惠券使用条件");
            double m = t.get("money").getAsDouble();
            p.discount = r2(p.discount + m);
            p.pay = Math.max(0, r2(p.pay - m));
        }
        return p;
    }

    /** The goods amount a coupon threshold is compared with in the coupon list. */
    static double couponBase(Store db, Req r) {
        int num = Math.max(1, r.num("num", 1));
        if (pasid(r) == null) {
            JsonObject st = db.find("oilStrategies", r.id("strategydetailid"));
            return Math.max(0, r.money("oilPrice")) * (st == null ? 1 : st.get("month").getAsInt());
        }
        JsonObject[] ps = stock(db, r);
        long pid = r.id("productId");
        if (pid != 0 && ps[0].get("id").getAsLong() != pid) throw new Fail(1002, "商品规格不存在");
        if (!"1".equals(r.str("buytype"))) return ps[1].get("price").getAsDouble() * num;
        double max = 0;
        for (JsonObject d : plans(db, ps[0])) max = Math.max(max, d.get("price").getAsDouble());
        return max * num;
    }

    /** The pasid sorted numerically, or null when not given. */
    static String pasid(Req r) {
        String v = r.str("pasid");
        if (v == null || v.equals("0")) return null;
        try {
            return Arrays.stream(v.split(",")).map(String::trim).mapToLong(Long::parseLong).sorted()
                    .mapToObj(String::valueOf).reduce((a, b) -> a + "," + b).orElse(null);
        } catch (NumberFormatException e) {
            throw new Fail(1002, "商品规格不存在");
        }
    }

    static JsonObject[] stock(Store db, Req r) {
        String k = pasid(r);
        JsonObject[] ps = k == null ? null : db.stockByPasid.get(k);
        if (ps == null) throw new Fail(1003, "商品规格不存在");
        return ps;
    }

    private static Order payable(Store db, Req r) {
        String t = r.str("payType");
        if (!"0".equals(t) && !"1".equals(t)) throw new Fail(1002, "参数错误: payType");
        Order o = db.owned(db.orders, r.id("orderId"), db.userOpt(r), "订单不存在");
        if (o.status != 0) throw new Fail(1004, "订单状态不允许支付");
        return o;
    }

    private static List<JsonObject> plans(Store db, JsonObject product) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : db.arr("strategyDetails"))
            if (e.getAsJsonObject().get("strategyid").getAsLong() == product.get("stratetgyid").getAsLong()) l.add(e.getAsJsonObject());
        return l;
    }

    private static double minPrice(JsonObject p) {
        double m = Double.MAX_VALUE;
        for (JsonElement s : p.getAsJsonArray("productStock")) m = Math.min(m, s.getAsJsonObject().get("price").getAsDouble());
        return m == Double.MAX_VALUE ? 0 : m;
    }

    private static JsonArray regions(Store db, long parent) {
        JsonArray a = new JsonArray();
        db.regionName.forEach((id, name) -> {
            if (db.parentOf(id) != parent) return;
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("name", name);
            a.add(o);
        });
        return a;
    }

    private static JsonObject levels(Store db) {
        JsonObject d = new JsonObject();
        String[] keys = {"province", "city", "area"};
        for (String k : keys) d.add(k, new JsonArray());
        db.regionName.forEach((id, name) -> {
            int lv = db.level(id);
            if (lv < 1 || lv > 3) return;
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("name", name);
            o.addProperty("parentid", db.parentOf(id));
            d.getAsJsonArray(keys[lv - 1]).add(o);
        });
        return d;
    }

    private static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }

    private static byte[] sha256(String s) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] rand(int n) {
        byte[] b = new byte[n];
        Store.RND.nextBytes(b);
        return b;
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
