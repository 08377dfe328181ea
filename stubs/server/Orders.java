package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import static server.StubServer.Fail;
import static server.StubServer.GSON;
import static server.StubServer.Html;
import static server.StubServer.Redirect;
import static server.StubServer.Req;
import static server.StubServer.enc;
import static server.StubServer.esc;
import static server.StubServer.link;
import static server.StubServer.map;
import static server.StubServer.money;
import static server.StubServer.now;
import static server.StubServer.num;
import static server.StubServer.page;
import static server.StubServer.str;

/** The backend stand-in's carts and orders, with the order and payment pages of the app's web view. */
final class Orders {

    static final class Line {
        final String itemId;
        int number;
        String checked = "1";

        Line(String itemId) {
            this.itemId = itemId;
        }
    }

    static final class Good {
        String ogid, itemId, goodsId, name, status = "order";
        int number;
        BigDecimal price, postage;
    }

    static final class Order {
        String id, number, time, name, phone, address, zip, waybill = "", shipTime = "";
        BigDecimal price = BigDecimal.ZERO;
        final List<Good> goods = new ArrayList<>();
        /** Logistics steps, oldest first: {time, text}. */
        final List<String[]> steps = new ArrayList<>();
    }

    /** The states an order line can move to from each state (a paid order ships at once: "payment" never stays). */
    private static final Map<String, List<String>> NEXT = Map.of("order", List.of("payment", "cancel"), "payment", List.of("delivery"),
            "delivery", List.of("receipt_mid"), "receipt_mid", List.of("finish", "return_apply"),
            "finish", List.of(), "return_apply", List.of(), "cancel", List.of());
    private static final Map<String, List<String>> TABS = Map.of("pendingPayment", List.of("order"), "receiptGoods", List.of("payment", "delivery"),
            "complete", List.of("receipt_mid", "finish", "return_apply"), "cancel", List.of("cancel"));
    private static final Map<String, String> OPERATIONS = Map.of("cancel", "取消订单", "finish", "完成订单", "receipt_mid", "确认收货", "return_apply", "申请退货");

    private final StubServer s;
    private final Map<String, Order> all = new HashMap<>();
    private int orderIds = 1000, ogids = 5000;

    Orders(StubServer s) {
        this.s = s;
        s.apis.put("cart.iteminsert", q -> {
            Accounts.User u = s.accounts.user(q);
            Catalogue.Item item = s.catalogue.item(q.s("itemId"));
            if (item == null) throw new Fail("商品不存在");
            int number = q.i("number", 0) + (u.cart.containsKey(item.id) ? u.cart.get(item.id).number : 0);
            if (q.i("number", 0) < 1) throw new Fail("商品数量不正确");
            if (number > item.stock()) throw new Fail("库存不足");
            Line line = u.cart.computeIfAbsent(item.id, Line::new);
            line.number = number;
            line.checked = "1";
            return count(u);
        });
        s.apis.put("cart.get", q -> {
            Accounts.User u = s.accounts.user(q);
            List<Object> rows = new ArrayList<>();
            boolean checkAll = !u.cart.isEmpty();
            for (Line l : u.cart.values()) {
                Catalogue.Item it = s.catalogue.item(l.itemId);
                rows.add(map("item_id", l.itemId, "goods_id", str(it.goods, "id"), "name", str(it.goods, "name"),
                        "slogan", it.spec().isEmpty() ? str(it.goods, "slogan") : it.spec(), "image_url", s.catalogue.image("goods-" + str(it.goods, "id")),
                        "number", l.number, "checked", l.checked, "discount0", num(it.listPrice()), "discountX", num(it.price()),
                        "independent", it.goods.has("independent"), "toThePoint", it.goods.has("toThePoint")));
                checkAll &= "1".equals(l.checked);
            }
            return map("list", rows, "checkAll", checkAll);
        });
        // The app sends its whole list: it replaces the cart (a row left out is deleted).
        s.apis.put("cart.flush", q -> {
            Accounts.User u = s.accounts.user(q);
            Map<String, Line> cart = new LinkedHashMap<>();
            try {
                for (JsonElement e : JsonParser.parseString(q.s("cartJSON")).getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    if (s.catalogue.item(str(o, "itemId")) == null) continue;
                    Line l = cart.computeIfAbsent(str(o, "itemId"), Line::new);
                    l.number = Math.max(1, Integer.parseInt(str(o, "number")));
                    l.checked = "1".equals(str(o, "checked")) ? "1" : "0";
                }
            } catch (RuntimeException e) {
                throw new Fail("购物车数据不正确");
            }
            u.cart.clear();
            u.cart.putAll(cart);
            return count(u);
        });
        s.apis.put("cart.count", q -> {
            Accounts.User u = s.accounts.userOrNull(q);
            return u != null ? count(u) : map("count", map("number", 0, "sumprice", "0.00"));
        });

        s.pages("order.order", this::confirmPage);
        s.pages("order.submit", q -> {
            Accounts.User u = s.accounts.user(q);
            List<Line> lines = chosen(u, q.s("item"));
            Map<String, Object> a = address(u, q.s("address"));
            if (a == null) throw new Fail("请先选择收货地址");
            for (Line l : lines) {
                Catalogue.Item it = s.catalogue.item(l.itemId);
                if (l.number > it.stock()) throw new Fail(str(it.goods, "name") + " 库存不足");
            }
            Order o = new Order();
            o.id = "" + (++orderIds);
            o.number = new SimpleDateFormat("yyyyMMdd").format(new Date()) + o.id;
            o.time = now();
            o.name = (String) a.get("name");
            o.phone = (String) a.get("mobile");
            o.address = (String) a.get("address");
            o.zip = (String) a.get("postalcode");
            for (Line l : lines) {
                Catalogue.Item it = s.catalogue.item(l.itemId);
                Good g = new Good();
                g.ogid = "" + (++ogids);
                g.itemId = l.itemId;
                g.goodsId = str(it.goods, "id");
                g.name = (str(it.goods, "name") + " " + it.spec()).trim();
                g.number = l.number;
                g.price = it.price();
                g.postage = it.postage();
                o.goods.add(g);
                o.price = o.price.add(g.price.multiply(BigDecimal.valueOf(g.number))).add(g.postage);
                s.catalogue.stock.merge(l.itemId, -l.number, Integer::sum);
                u.cart.remove(l.itemId);
            }
            u.orders.add(o);
            all.put(o.id, o);
            return new Redirect(s.base + "?m=api&app=1&v=order.payment&id=" + o.id + "&token=" + q.s("token"));
        });
        s.pages("order.payment", this::paymentPage);
        s.pages("order.paybalance", q -> {
            Accounts.User u = s.accounts.user(q);
            Order o = orderOf(u, q.s("id"));
            if (!NEXT.get(o.goods.get(0).status).contains("payment")) throw new Fail("该订单当前不能支付");
            if (u.balance.get("deposit").compareTo(o.price) < 0) throw new Fail("余额不足，当前余额 ¥" + money(u.balance.get("deposit")));
            s.accounts.credit(u, "deposit", "订单支付 " + o.number, o.price, false);
            o.shipTime = now();
            o.waybill = "ZJS" + o.number;
            o.steps.add(new String[]{o.shipTime, "商家已发货，宅急送北京朝阳分部已揽件"});
            for (Good g : o.goods) g.status = "delivery";
            String paid = s.base + "?m=api&v=order.orderpayed&id=" + o.id;
            return StubServer.page("支付成功", "<p>已从余额支付 ¥" + money(o.price) + "</p>\n" + link(paid, "完成")
                    + "<script>location.replace(\"" + paid + "\");</script>\n");
        });
        s.pages("order.orderpayed", q -> {
            Order o = all.get(q.s("id"));
            if (o == null) throw new Fail("订单不存在");
            return StubServer.page("订单支付成功", "<p>订单编号：" + o.number + "</p>\n" + link(s.base + "backApp", "返回"));
        });

        s.apis.put("order.list", q -> {
            Accounts.User u = s.accounts.user(q);
            List<String> states = TABS.get(q.s("type"));
            if (states == null && !"all".equals(q.s("type"))) throw new Fail("订单类型不正确");
            List<Order> found = new ArrayList<>();
            for (Order o : u.orders) {
                boolean in = states == null;
                for (Good g : o.goods) in |= states != null && states.contains(g.status);
                if (in) found.add(o);
            }
            Map<String, Object> list = new LinkedHashMap<>();
            for (Order o : page(found, q)) list.put(o.id, goodsOf(o));
            return map("list", list);
        });
        s.apis.put("order.detail", q -> {
            Order o = orderOf(s.accounts.user(q), q.s("id"));
            return map("order", map("id", o.id, "price", money(o.price), "currency", "0.00", "name", o.name, "address", o.address,
                    "phone", o.phone, "zip", o.zip), "orderGoods", goodsOf(o));
        });
        // id is an order line (ogid); cancel and finish move the whole order, receipt and return the line.
        s.apis.put("order.oper", q -> {
            Accounts.User u = s.accounts.user(q);
            String oper = q.s("oper");
            if (!OPERATIONS.containsKey(oper)) throw new Fail("不支持的订单操作");
            for (Order o : u.orders) {
                for (Good good : o.goods) {
                    if (!good.ogid.equals(q.s("id"))) continue;
                    if (!NEXT.get(good.status).contains(oper)) throw new Fail("当前订单状态不能" + OPERATIONS.get(oper));
                    boolean whole = "cancel".equals(oper) || "finish".equals(oper);
                    for (Good g : whole ? o.goods : List.of(good)) {
                        if (!NEXT.get(g.status).contains(oper)) continue;
                        if ("cancel".equals(oper)) s.catalogue.stock.merge(g.itemId, g.number, Integer::sum);
                        g.status = oper;
                    }
                    if ("receipt_mid".equals(oper) && o.steps.size() == 1) o.steps.add(new String[]{now(), "快件已签收，签收人：" + o.name});
                    return oper;
                }
            }
            throw new Fail("订单不存在");
        });
        s.apis.put("order.tracking", q -> {
            Order o = orderOf(s.accounts.user(q), q.s("id"));
            if (o.waybill.isEmpty()) throw new Fail("订单尚未发货");
            List<Object> steps = new ArrayList<>();
            for (String[] step : o.steps) steps.add(map("acceptTime", step[0], "acceptAddress", step[1]));
            boolean signed = o.steps.size() > 1;
            return map(o.waybill, map("data", map("order", map("mailNo", o.waybill, "orderNo", o.number, "orderStatus", signed ? "已签收" : "运输中",
                    "remark", "", "signinPer", signed ? o.name : "", "statusTime", o.steps.get(o.steps.size() - 1)[0], "steps", map("step", steps)))));
        });
    }

    /** Checked lines' count and total ("去结算(n)", the badges). */
    private Object count(Accounts.User u) {
        int number = 0;
        BigDecimal sum = BigDecimal.ZERO;
        for (Line l : u.cart.values()) {
            if (!"1".equals(l.checked)) continue;
            number += l.number;
            sum = sum.add(s.catalogue.item(l.itemId).price().multiply(BigDecimal.valueOf(l.number)));
        }
        return map("count", map("number", number, "sumprice", money(sum)));
    }

    /** The cart lines named by the page's item list ("skuid@goodsid,..."). */
    private static List<Line> chosen(Accounts.User u, String items) {
        List<Line> lines = new ArrayList<>();
        for (String id : items.split(",")) {
            if (id.isEmpty()) continue;
            Line l = u.cart.get(id);
            if (l == null) throw new Fail("所选商品已不在购物车");
            lines.add(l);
        }
        if (lines.isEmpty()) throw new Fail("请选择商品");
        return lines;
    }

    /** The address the page names, else the default one, else null. */
    private static Map<String, Object> address(Accounts.User u, String id) {
        for (Map<String, Object> a : u.addresses) {
            if (a.get("id").equals(id)) return a;
        }
        return Accounts.defaultAddress(u);
    }

    private static Order orderOf(Accounts.User u, String id) {
        for (Order o : u.orders) {
            if (o.id.equals(id)) return o;
        }
        throw new Fail("订单不存在");
    }

    /** An order as Order/OrderFactory/OrderGoodsInfo: one package keyed "1". */
    private Map<String, Object> goodsOf(Order o) {
        List<Object> info = new ArrayList<>();
        for (Good g : o.goods) {
            info.add(map("ogid", g.ogid, "goods_name", g.name, "image", s.catalogue.image("goods-" + g.goodsId),
                    "goods_sumprice", money(g.price.multiply(BigDecimal.valueOf(g.number))), "goods_postage", money(g.postage),
                    "number", "" + g.number, "status", g.status, "next_status", NEXT.get(g.status)));
        }
        return map("ordernumber", o.number, "time", o.time, "data", map("1", map("shipment", o.waybill,
                "time", o.shipTime.isEmpty() ? o.time : o.shipTime, "info", info)));
    }

    /** order.order: the chosen items, the address (with the app's address pick), the submit link. */
    private Html confirmPage(Req q) {
        Accounts.User u = s.accounts.user(q);
        List<Line> lines = chosen(u, q.s("item"));
        Map<String, Object> a = address(u, q.s("address"));
        StringBuilder b = new StringBuilder("<h4>收货地址</h4>\n");
        b.append(a == null ? "<p>请选择收货地址</p>\n" : "<p>" + esc(a.get("name") + "　" + a.get("mobile")) + "</p>\n<p>" + esc((String) a.get("address")) + "</p>\n");
        b.append(link(s.base + "A" + enc(GSON.toJson(map("receipt", q.s("receipt"), "item", q.s("item")))), "选择收货地址"));
        b.append("<h4>商品清单</h4>\n");
        BigDecimal total = BigDecimal.ZERO, postage = BigDecimal.ZERO;
        for (Line l : lines) {
            Catalogue.Item it = s.catalogue.item(l.itemId);
            b.append("<p>").append(esc(str(it.goods, "name") + " " + it.spec())).append("　¥").append(money(it.price())).append(" × ").append(l.number).append("</p>\n");
            total = total.add(it.price().multiply(BigDecimal.valueOf(l.number)));
            postage = postage.add(it.postage());
        }
        b.append("<p>商品合计：¥").append(money(total)).append("　运费：¥").append(money(postage)).append("</p>\n");
        b.append("<p>应付金额：¥").append(money(total.add(postage))).append("</p>\n");
        if (a != null) {
            b.append(link(s.base + "?m=api&v=order.submit&token=" + q.s("token") + "&item=" + q.s("item") + "&address=" + a.get("id"), "提交订单"));
        }
        return StubServer.page("确认订单", b + link(s.base + "backApp", "返回"));
    }

    /** order.payment: links the app's web view turns into Alipay, WeChat and Bestpay payments, and payment from the balance. */
    private Html paymentPage(Req q) {
        Accounts.User u = s.accounts.user(q);
        Order o = orderOf(u, q.s("id"));
        StringBuilder b = new StringBuilder("<p>订单编号：" + o.number + "</p>\n<p>应付金额：¥" + money(o.price) + "</p>\n");
        if (!NEXT.get(o.goods.get(0).status).contains("payment")) {
            b.append("<p>该订单当前无需支付</p>\n");
        } else {
            String price = money(o.price);
            // The Alipay fields are passed unsigned after the '#', whereas Alipay's app payment
            // takes an order string signed with the merchant's key.
            b.append(link(s.base + "alipayapp_" + o.id + "#out_trade_no=" + o.number + "&total_amount=" + price + "&subject=" + enc("爱科订单" + o.number), "支付宝支付"));
            // The prepayid is built from the order number, and the appid and partnerid are fixed,
            // whereas WeChat Pay issues the prepay id from its unified-order call for the
            // merchant's own account.
            Map<String, String> wx = new TreeMap<>(Map.of("appid", "wx5d3f1a2b3c4d5e6f", "partnerid", "1900000109", "prepayid", "wx" + o.number,
                    "package", "Sign=WXPay", "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", "" + System.currentTimeMillis() / 1000));
            wx.put("sign", sign(wx));
            b.append(link(s.base + "weixinapp_" + o.id + "#" + enc(GSON.toJson(wx)), "微信支付"));
            b.append(link(s.base + "yizhifuapp_" + o.id + "#" + enc("ORDERSEQ=" + o.number + "&ORDERAMOUNT=" + price + "&PRODUCTDESC=爱科订单"), "翼支付"));
            b.append(link(s.base + "?m=api&v=order.paybalance&id=" + o.id + "&token=" + q.s("token"),
                    "余额支付（可用余额 ¥" + money(u.balance.get("deposit")) + "）"));
        }
        return StubServer.page("订单支付", b + link(s.base + "backApp", "返回"));
    }

    /** WeChat's app-pay signature: MD5 of the sorted fields and the merchant key, upper-case hex. */
    private static String sign(Map<String, String> fields) {
        StringBuilder text = new StringBuilder();
        fields.forEach((k, v) -> text.append(k).append('=').append(v).append('&'));
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest((text + "key=ikestandin").getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
