// Stands in for the shop's REST server: accounts, codes, addresses, cards, coupons, balance and messages.
package shopserver;

import static shopserver.ShopServer.list;
import static shopserver.ShopServer.no;
import static shopserver.ShopServer.ok;
import static shopserver.Store.now;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import shopserver.ShopServer.Fail;
import shopserver.ShopServer.Req;
import shopserver.Store.*;

/**
 * Registers the account, code, address, card, balance, coupon and message handlers on the given
 * server, each keyed by request path and each reading or changing the in-memory Store the server
 * holds. A handler pulls its parameters from the request, then either answers through ok or no or
 * rejects the request by throwing Fail with a numeric code and a message. Most handlers resolve
 * the caller with db.user, and login/createAccount and login/login return db.token for the user.
 * Changing the phone needs a recent user/checkYzCode success, and sendYzCode throttles repeat
 * codes per phone and prints each new code to standard output.
 */
final class Accounts {
    private static final String PHONE = "1\\d{10}";

    static void register(ShopServer s) {
        Store db = s.db;
        s.on("login/sendYzCode", r -> {
            String phone = r.need("telephone", "请输入手机号");
            if (!phone.matches(PHONE)) throw new Fail(1002, "手机号格式错误");
            Code c = db.codes.get(phone);
            if (c != null && c.code != null && now() - c.sent < 60_000) throw new Fail(1004, "验证码发送过于频繁，请稍后再试");
            c = new Code();
            c.code = String.format("%06d", Store.RND.nextInt(1_000_000));
            c.sent = now();
            c.expires = c.sent + 5 * 60_000;
            db.codes.put(phone, c);
            System.out.println("[shopserver SMS] " + phone + " 验证码 " + c.code);
            return ok("验证码已发送", null);
        });
        s.on("login/createAccount", r -> {
            String phone = r.need("phone", "请输入手机号");
            if (!phone.matches(PHONE)) throw new Fail(1002, "手机号格式错误");
            db.useCode(phone, r.str("yzCode"));
            User u = db.byPhone(phone);
            if (u != null) return ok("验证成功", db.token(u));
            u = new User();
            u.id = db.next();
            u.phone = phone;
            u.nickName = "用户" + phone.substring(7);
            u.regDate = now();
            db.users.add(u);
            return ok("注册成功", db.token(u));
        });
        s.on("login/login", r -> {
            User u = db.byPhone(r.need("phone", "请输入手机号"));
            String pwd = r.str("password");
            if (u != null && u.password == null) throw new Fail(1004, "请先设置密码");
            if (u == null || !u.password.equals(pwd)) throw new Fail(1004, "账号或密码错误");
            return ok("登录成功", db.token(u));
        });

        s.on("user/userInfo", r -> ok(db.user(r)));
        s.on("user/checkYzCode", r -> {
            User u = db.user(r);
            db.useCode(u.phone, r.str("yzCode"));
            u.phoneVerifiedUntil = now() + 10 * 60_000;
            return ok("验证成功", null);
        });
        s.on("user/changePhone", r -> {
            User u = db.user(r);
            String phone = r.need("phone", "请输入新手机号");
            if (!phone.matches(PHONE)) throw new Fail(1002, "手机号格式错误");
            if (phone.equals(u.phone)) throw new Fail(1004, "新手机号不能与原手机号相同");
            if (db.byPhone(phone) != null) throw new Fail(1004, "该手机号已被使用");
            if (u.phoneVerifiedUntil < now()) throw new Fail(1004, "请先验证原手机号");
            db.useCode(phone, r.str("yzCode"));
            u.phone = phone;
            u.phoneVerifiedUntil = 0;
            return ok("修改成功", null);
        });
        s.on("user/setTrader", r -> {
            User u = db.user(r);
            String pwd = r.need("traderPassword", "请输入支付密码");
            String type = r.str("type"), code = r.str("yzCode");
            if ("1".equals(type)) {
                if (u.traderPassword != null) throw new Fail(1004, "已设置支付密码，请通过验证码修改");
                if (code != null) db.useCode(u.phone, code);
            } else if ("0".equals(type)) {
                db.useCode(u.phone, code);
            } else throw new Fail(1002, "参数错误: type");
            u.traderPassword = pwd;
            return ok("设置成功", null);
        });
        s.on("user/checkTrader", r -> db.user(r).traderPassword != null ? ok("已设置支付密码", null) : no(1004, "未设置支付密码"));
        s.on("user/changePwd", r -> {
            User u = db.user(r);
            String pwd = r.need("password", "请输入密码");
            if (pwd.length() < 6 || pwd.length() > 20) throw new Fail(1002, "密码长度为6-20位");
            u.password = pwd;
            return ok("设置成功", null);
        });
        s.on("user/investMoney", r -> {
            User u = db.user(r);
            double m = r.money("money");
            if (m < 100) throw new Fail(1002, "充值金额不能少于100元");
            if (m > 50000) throw new Fail(1002, "单次充值不能超过50000元");
            Recharge c = new Recharge();
            c.id = db.next(); c.userId = u.id; c.money = m; c.createtime = now();
            db.recharges.add(c);
            return ok("充值申请已提交，待支付", null);
        });

        // addresses
        s.on("address/addressList", r -> {
            List<Address> l = db.of(db.addresses, db.user(r));
            l.sort(Comparator.comparingInt((Address a) -> -a.status));
            return ok(l);
        });
        s.on("address/saveAddress", r -> {
            User u = db.user(r);
            String name = r.need("realname", "请输入收货人"), phone = r.need("phone", "请输入手机号"),
                    full = r.need("fulladdress", "请输入详细地址");
            long prov = r.id("province"), city = r.id("city"), area = r.id("area");
            if (db.level(prov) != 1) throw new Fail(1002, "请选择省份");
            if (city != 0 && db.parentOf(city) != prov) throw new Fail(1002, "城市不属于该省份");
            if (area != 0 && (city == 0 || db.parentOf(area) != city)) throw new Fail(1002, "区县不属于该城市");
            long id = r.id("addressId");
            Address a = id != 0 ? db.owned(db.addresses, id, u, "地址不存在") : new Address();
            if (id == 0) {
                a.id = db.next(); a.userId = u.id; a.createtime = now();
                a.status = db.of(db.addresses, u).isEmpty() ? 1 : 0;
                db.addresses.add(a);
            }
            a.realname = name; a.phone = phone; a.fulladdress = full;
            a.province = prov; a.city = city; a.area = area;
            a.borough = r.str("borough"); a.zipcode = r.str("zipcode");
            a.adderssName = db.regionNames(prov, city, area);
            return ok(id != 0 ? "修改成功" : "添加成功", null);
        });
        s.on("address/delAddress", r -> {
            User u = db.user(r);
            Address a = db.owned(db.addresses, r.id("addressId"), u, "地址不存在");
            db.addresses.remove(a);
            List<Address> rest = db.of(db.addresses, u);
            if (a.status == 1 && !rest.isEmpty()) rest.get(0).status = 1;
            return ok("删除成功", null);
        });
        s.on("address/changeStatus", r -> {
            User u = db.user(r);
            Address a = db.owned(db.addresses, r.id("addressId"), u, "地址不存在");
            for (Address x : db.of(db.addresses, u)) x.status = x == a ? 1 : 0;
            return ok("设置成功", null);
        });

        // bank cards
        s.on("bankcard/queryBankCardList", r -> ok(db.of(db.bankCards, db.user(r))));
        s.on("bankcard/BindBankCard", r -> {
            User u = db.user(r);
            String no = r.need("cardNo", "请输入卡号").replace(" ", "");
            if (!no.matches("\\d{12,19}")) throw new Fail(1002, "银行卡号格式错误");
            BankCard c = new BankCard();
            c.realname = r.need("realName", "请输入持卡人");
            c.bankname = r.need("bankName", "请输入开户行");
            c.phone = r.need("phone", "请输入手机号");
            for (BankCard x : db.of(db.bankCards, u)) if (x.cardno.equals(no)) throw new Fail(1004, "该银行卡已绑定");
            c.id = db.next(); c.userId = u.id; c.cardno = no; c.createtime = now();
            db.bankCards.add(c);
            return ok("添加成功", null);
        });
        s.on("bankcard/deleteBankCard", r -> {
            db.bankCards.remove(db.owned(db.bankCards, r.id("bankId"), db.userOpt(r), "银行卡不存在"));
            return ok("删除成功", null);
        });

        // oil cards
        s.on("oilcard/queryOilCardList", r -> ok(db.of(db.oilCards, db.user(r))));
        s.on("oilcard/BindOilCard", r -> {
            User u = db.user(r);
            String no = r.need("cardNo", "请输入卡号");
            int type = no.matches("1\\d{18}") ? 0 : no.matches("9\\d{15}") ? 1 : -1;
            if (type < 0) throw new Fail(1002, "卡号有误");
            String t = r.str("type");
            if (t != null && !t.equals(String.valueOf(type))) throw new Fail(1002, "卡号与油卡类型不符");
            OilCard c = new OilCard();
            c.realname = r.str("realname") != null ? r.str("realname") : r.need("name", "请输入持卡人");
            c.phone = r.need("phone", "请输入手机号");
            for (OilCard x : db.of(db.oilCards, u)) if (x.cardno.equals(no)) throw new Fail(1004, "该油卡已绑定");
            c.id = db.next(); c.userId = u.id; c.type = type; c.cardno = no; c.createtime = now();
            db.oilCards.add(c);
            return ok("添加成功", null);
        });
        s.on("oilcard/deleteOilCard", r -> {
            db.oilCards.remove(db.owned(db.oilCards, r.id("oilCardId"), db.userOpt(r), "油卡不存在"));
            return ok("删除成功", null);
        });

        // balance
        s.on("deallog/queryDealList", r -> ok(db.of(db.deals, db.user(r))));
        s.on("drawMoney/drawMoney", r -> {
            User u = db.user(r);
            double m = r.money("money");
            if (m <= 0) throw new Fail(1002, "请输入提现金额");
            List<BankCard> cards = db.of(db.bankCards, u);
            if (cards.isEmpty()) throw new Fail(1004, "请先绑定银行卡");
            if (m > u.balance) throw new Fail(1004, "余额不足");
            u.balance = Store.r2(u.balance - m);
            db.deal(u, 1, m, "余额提现");
            Withdrawal w = new Withdrawal();
            w.id = db.next(); w.userId = u.id; w.money = m; w.bankCardId = cards.get(0).id; w.createtime = now();
            db.withdrawals.add(w);
            return ok("提现申请已提交", null);
        });
        s.on("drawMoney/payMoney", r -> {
            long id = r.id("drawMoneyId");
            Withdrawal w = db.withdrawals.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> new Fail(1003, "提现记录不存在"));
            if (w.status != 0) throw new Fail(1004, "该提现已处理");
            String st = r.str("status");
            if ("1".equals(st)) w.status = 1;
            else if ("2".equals(st)) {
                w.status = 2;
                User u = db.users.stream().filter(x -> x.id == w.userId).findFirst().get();
                u.balance = Store.r2(u.balance + w.money);
                db.deal(u, 0, w.money, "提现退回");
            } else throw new Fail(1002, "参数错误: status");
            return ok("处理成功", null);
        });

        // coupons and the new-user gift
        s.on("userCoupon/queryUseCouponList", r -> {
            User u = db.user(r);
            String st = r.str("status"), ct = r.str("couponType");
            double price = r.str("pasid") != null || r.str("oilPrice") != null ? Shop.couponBase(db, r) : -1;
            List<JsonObject> out = new ArrayList<>();
            List<UserCoupon> l = db.of(db.coupons, u);
            l.sort(Comparator.comparingLong(c -> c.expirationDate));
            for (UserCoupon c : l) {
                if (st != null && !st.equals(String.valueOf(c.state()))) continue;
                if (ct != null && !ct.equals(String.valueOf(c.couponType))) continue;
                if (price >= 0 && c.threshold > price) continue;
                JsonObject o = ShopServer.tree(c);
                o.addProperty("status", c.state());
                out.add(o);
            }
            return ok(list(out));
        });
        s.on("userCoupon/getCoupon", r -> {
            User u = db.user(r);
            JsonObject t = db.need("coupons", r.id("couponId"), "优惠券不存在");
            if (t.get("newUser").getAsBoolean()) throw new Fail(1004, "该优惠券仅限新人礼包领取");
            for (UserCoupon c : db.of(db.coupons, u))
                if (c.couponsId == t.get("id").getAsLong()) throw new Fail(1004, "您已领取过该优惠券");
            grant(db, u, t);
            return ok("领取成功", null);
        });
        s.on("userGift/checkGiftLog", r -> db.user(r).gift ? no(1004, "已领取新人礼包") : ok("可领取新人礼包", null));
        s.on("userGift/getGift", r -> {
            User u = db.user(r);
            if (u.gift) throw new Fail(1004, "您已领取过新人礼包");
            for (JsonElement t : db.arr("coupons"))
                if (t.getAsJsonObject().get("newUser").getAsBoolean()) grant(db, u, t.getAsJsonObject());
            u.gift = true;
            return ok("领取成功", null);
        });

        // messages
        s.on("advice/adviceList", r -> {
            User u = db.user(r);
            if ("1".equals(r.str("type"))) {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject m : db.messages) if (m.get("userId").getAsLong() == u.id) l.add(0, m);
                return ok(list(l));
            }
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : db.arr("notices")) l.add(0, e.getAsJsonObject());
            return ok(list(l));
        });
        s.on("advice/adviceDetail", r -> {
            long id = r.id("adviceId");
            JsonObject n = db.find("notices", id);
            User u = db.userOpt(r);
            for (JsonObject m : db.messages)
                if (m.get("id").getAsLong() == id && (u == null || m.get("userId").getAsLong() == u.id)) n = m;
            if (n == null) throw new Fail(1003, "消息不存在");
            return ok(n);
        });
    }

    static void grant(Store db, User u, JsonObject t) {
        UserCoupon c = new UserCoupon();
        c.userCouponId = db.next(); c.userId = u.id; c.couponsId = t.get("id").getAsLong();
        c.couponName = t.get("couponName").getAsString(); c.mark = t.get("mark").getAsString();
        c.money = t.get("money").getAsDouble(); c.threshold = t.get("threshold").getAsDouble();
        c.couponType = t.get("couponType").getAsInt(); c.receiveTime = now();
        c.expirationDate = c.receiveTime + t.get("validDays").getAsLong() * 86_400_000L;
        db.coupons.add(c);
    }
}
