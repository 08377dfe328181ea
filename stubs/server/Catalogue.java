package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.StubServer.Fail;
import static server.StubServer.Html;
import static server.StubServer.Req;
import static server.StubServer.esc;
import static server.StubServer.link;
import static server.StubServer.map;
import static server.StubServer.num;
import static server.StubServer.objects;
import static server.StubServer.page;
import static server.StubServer.str;

/** The backend stand-in's catalogue: categories, goods with properties and SKUs, shops, ads, help, activities. */
final class Catalogue {

    private final StubServer s;
    private final JsonObject properties;
    final Map<String, JsonObject> categories = new LinkedHashMap<>();
    private final Map<String, String> parents = new HashMap<>();
    final Map<String, JsonObject> goods = new LinkedHashMap<>();
    final Map<String, JsonObject> shops = new LinkedHashMap<>();
    /** Stock by cart item id: "skuid@goodsid", or "0@goodsid" for goods without SKUs. */
    final Map<String, Integer> stock = new HashMap<>();

    Catalogue(StubServer s) {
        this.s = s;
        properties = s.seed.getAsJsonObject("properties");
        for (JsonObject top : objects(s.seed, "categories")) {
            categories.put(str(top, "id"), top);
            for (JsonObject c : objects(top, "children")) {
                categories.put(str(c, "id"), c);
                parents.put(str(c, "id"), str(top, "id"));
            }
        }
        for (JsonObject g : objects(s.seed, "goods")) {
            goods.put(str(g, "id"), g);
            if (objects(g, "skus").isEmpty()) stock.put("0@" + str(g, "id"), g.get("stock").getAsInt());
            for (JsonObject k : objects(g, "skus")) stock.put(str(k, "id") + "@" + str(g, "id"), k.get("stock").getAsInt());
        }
        for (JsonObject shop : objects(s.seed, "shops")) shops.put(str(shop, "id"), shop);

        s.apis.put("sort.getsort", q -> {
            Map<String, Object> child = new LinkedHashMap<>();
            for (JsonObject top : objects(s.seed, "categories")) child.put(str(top, "id"), categoryRows(objects(top, "children"), 1));
            return map("top", categoryRows(objects(s.seed, "categories"), 1), "child", child);
        });
        s.apis.put("sort.list", q -> map("list", categoryRows(categories.containsKey(q.s("pid"))
                ? objects(categories.get(q.s("pid")), "children") : objects(s.seed, "categories"), 1)));
        s.apis.put("sort.matrix", q -> map("list", categoryRows(objects(s.seed, "categories"), q.i("depth", 2))));
        s.apis.put("sort.getproperty", q -> properties(q.s("id")));
        s.apis.put("tag.keywords", q -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject g : goods.values()) {
                if (inCategory(g, q.s("sid"))) rows.add(map("id", str(g, "id"), "name", str(g, "name")));
            }
            return map("list", page(rows, q));
        });
        s.apis.put("goods.list", this::goodsList);
        s.apis.put("goods.detail", q -> goodsDetail(goodsOf(q.s("id"))));
        s.apis.put("goods.html", q -> map("detail", str(goodsOf(q.s("id")), "detail")));
        s.apis.put("index.listgoods", q -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement id : s.seed.getAsJsonObject("index").getAsJsonArray("goods")) rows.add(goodsRow(goods.get(id.getAsString())));
            return map("list", rows);
        });
        s.apis.put("index.listshop", q -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement id : s.seed.getAsJsonObject("index").getAsJsonArray("shops")) rows.add(shopRow(shops.get(id.getAsString())));
            return map("list", rows);
        });
        for (String name : List.of("listcarousel", "listsort", "listpicture")) {
            s.apis.put("ad." + name, q -> map("list", ads(name)));
        }
        s.apis.put("shop.listnearest", this::shopList);
        s.apis.put("lifeservice.detail", q -> shopDetail(shopOf(q.s("id"))));
        s.apis.put("helpcenter.list", q -> {
            List<Object> list = new ArrayList<>();
            List<Object> childlist = new ArrayList<>();
            for (JsonObject h : objects(s.seed, "help")) {
                list.add(map("id", str(h, "id"), "title", str(h, "title")));
                List<Object> children = new ArrayList<>();
                for (JsonObject c : objects(h, "children")) children.add(map("id", str(c, "id"), "title", str(c, "title")));
                childlist.add(children);
            }
            return map("list", list, "childlist", childlist);
        });
        s.apis.put("helpcenter.detail", q -> {
            for (JsonObject h : objects(s.seed, "help")) {
                if (str(h, "id").equals(q.s("id"))) return str(h, "content");
                for (JsonObject c : objects(h, "children")) {
                    if (str(c, "id").equals(q.s("id"))) return str(c, "content");
                }
            }
            throw new Fail("文章不存在");
        });
        s.apis.put("activity.list", q -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject a : objects(s.seed, "activities")) rows.add(activityRow(a));
            return map("list", page(rows, q));
        });
        // One name for two callers: the web view asks for a page (Accept: text/html), the app's API for the HTML text.
        s.apis.put("activity.detail", q -> {
            for (JsonObject a : objects(s.seed, "activities")) {
                if (!str(a, "id").equals(q.s("id"))) continue;
                JsonObject shop = shops.get(str(a, "shop"));
                String body = "<p><img src=\"" + image("activity-" + str(a, "id")) + "\" width=\"100%\"></p>" + str(a, "content")
                        + "<p>" + esc(str(shop, "name") + "　" + str(shop, "address") + "　" + str(shop, "tel")) + "</p>";
                return q.wantsHtml ? StubServer.page(str(a, "title"), body + link(s.base + "backApp", "返回")) : body;
            }
            if (q.wantsHtml) return s.refused("活动不存在");
            throw new Fail("活动不存在");
        });
        s.pages("communication.contract", q -> communication(q, "581"));
        s.pages("communication.diagnosis", q -> communication(q, "582"));
        s.pages("share", q -> {
            if ("shop".equals(q.s("type"))) {
                JsonObject shop = shopOf(q.s("id"));
                return StubServer.page(str(shop, "name"), "<p><img src=\"" + image("shop-" + str(shop, "id")) + "\" width=\"100%\"></p><p>"
                        + esc(str(shop, "description")) + "</p><p>" + esc(str(shop, "address") + "　" + str(shop, "tel")) + "</p>");
            }
            JsonObject g = goodsOf(q.s("id"));
            return StubServer.page(str(g, "name"), "<p><img src=\"" + image("goods-" + str(g, "id")) + "\" width=\"100%\"></p><p>"
                    + esc(str(g, "slogan")) + "　¥" + num(g.get("discountX").getAsBigDecimal()) + "</p>" + str(g, "detail"));
        });
    }

    String image(String name) {
        return s.base + "img/" + name + ".png";
    }

    private List<Object> categoryRows(List<JsonObject> list, int depth) {
        List<Object> rows = new ArrayList<>();
        for (JsonObject c : list) {
            Map<String, Object> row = map("id", str(c, "id"), "name", str(c, "name"), "image_url", image("cat-" + str(c, "id")), "module", str(c, "module"));
            if (depth > 1 && c.has("children")) row.put("child", categoryRows(objects(c, "children"), depth - 1));
            rows.add(row);
        }
        return rows;
    }

    /** sid "0" or "" is every category; a top category holds its children's goods. */
    private boolean inCategory(JsonObject g, String sid) {
        return sid.isEmpty() || "0".equals(sid) || sid.equals(str(g, "sid")) || sid.equals(parents.get(str(g, "sid")));
    }

    private static List<String> values(JsonObject sku) {
        List<String> values = new ArrayList<>();
        for (JsonElement e : sku.getAsJsonArray("values")) values.add(e.getAsString());
        return values;
    }

    /** What SkuDialog matches: the SKU's value ids in descending string order, joined by "@". */
    private static String skustring(JsonObject sku) {
        List<String> values = values(sku);
        values.sort(Comparator.reverseOrder());
        return String.join("@", values);
    }

    /** The value names of a SKU in property order, e.g. "红色 500ml". */
    private String describe(JsonObject sku) {
        List<String> names = new ArrayList<>();
        for (String prop : properties.keySet()) {
            JsonObject values = properties.getAsJsonObject(prop).getAsJsonObject("values");
            for (String v : values(sku)) {
                if (values.has(v)) names.add(values.get(v).getAsString());
            }
        }
        return String.join(" ", names);
    }

    private Object properties(String sid) {
        Set<String> used = new HashSet<>();
        for (JsonObject g : goods.values()) {
            if (!sid.isEmpty() && inCategory(g, sid)) {
                for (JsonObject k : objects(g, "skus")) used.addAll(values(k));
            }
        }
        List<Object> names = new ArrayList<>();
        Map<String, Object> value = new LinkedHashMap<>();
        for (String prop : properties.keySet()) {
            JsonObject p = properties.getAsJsonObject(prop);
            // First comes "全部" (id "0", what the app sends for a property left open), which the picker shows chosen.
            List<Object> rows = new ArrayList<>(List.of(map("id", "0", "name", "全部", "sort", "0")));
            for (String v : p.getAsJsonObject("values").keySet()) {
                if (used.contains(v)) rows.add(map("id", v, "name", p.getAsJsonObject("values").get(v).getAsString(), "sort", "" + rows.size()));
            }
            if (rows.size() == 1) continue;
            names.add(map("id", prop, "name", str(p, "name"), "sort", str(p, "sort")));
            value.put(prop, rows);
        }
        return map("name", names, "value", value);
    }

    JsonObject goodsOf(String id) {
        JsonObject g = goods.get(id);
        if (g == null) throw new Fail("商品不存在");
        return g;
    }

    Map<String, Object> goodsRow(JsonObject g) {
        double rebate = g.get("rebate").getAsDouble();
        return map("id", str(g, "id"), "name", str(g, "name"), "slogan", str(g, "slogan"), "image_url", image("goods-" + str(g, "id")),
                "types", str(g, "types"), "rebate", rebate, "discount0", g.get("discount0").getAsDouble(),
                "discountX", g.get("discountX").getAsDouble(), "showDiscount", rebate < 10);
    }

    /**
     * goods.list: sid, keyword and pro ("propId:valueId_propId:valueId", "0" = any) as the app sends them, paged, in
     * the order asked: price_status 1 rising, 2 falling price, the price being the 爱科币 amount when dropdown_type is
     * 1 (按爱科币) and the money price otherwise; a drop-down choice alone ranks by its amount rising; else sort 1 by
     * units sold, 2 newest (highest id), 3 by member grade (deepest discount) first, 0 the catalogue's order.
     */
    private Object goodsList(Req q) {
        List<String> chosen = new ArrayList<>();
        for (String pair : q.s("pro").split("_")) {
            String[] pv = pair.split(":");
            if (pv.length == 2 && !pv[1].isEmpty() && !"0".equals(pv[1])) chosen.add(pv[1]);
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject g : goods.values()) {
            if (!inCategory(g, q.s("sid"))) continue;
            if (!str(g, "name").contains(q.s("keyword")) && !str(g, "slogan").contains(q.s("keyword"))) continue;
            boolean match = chosen.isEmpty();
            for (JsonObject k : objects(g, "skus")) match |= values(k).containsAll(chosen);
            if (match) hits.add(g);
        }
        String amount = q.i("dropdown_type", 0) == 1 ? "coin" : "discountX";
        Comparator<JsonObject> price = Comparator.comparingDouble(g -> g.get(amount).getAsDouble());
        Comparator<JsonObject> order = switch (q.i("sort", 0)) {
            case 1 -> Comparator.comparingInt(this::sold).reversed();
            case 2 -> Comparator.comparingInt((JsonObject g) -> Integer.parseInt(str(g, "id"))).reversed();
            case 3 -> Comparator.comparingDouble(g -> g.get("rebate").getAsDouble());
            default -> (a, b) -> 0;
        };
        int priceStatus = q.i("price_status", 0);
        hits.sort(priceStatus == 2 ? price.reversed() : priceStatus == 1 || q.i("dropdown_type", 0) != 0 ? price : order);
        List<Object> rows = new ArrayList<>();
        for (JsonObject g : hits) rows.add(goodsRow(g));
        return map("list", page(rows, q));
    }

    /** Units sold: the seed's stock less what is left. */
    private int sold(JsonObject g) {
        String id = str(g, "id");
        int sold = objects(g, "skus").isEmpty() ? g.get("stock").getAsInt() - stock.get("0@" + id) : 0;
        for (JsonObject k : objects(g, "skus")) sold += k.get("stock").getAsInt() - stock.get(str(k, "id") + "@" + id);
        return sold;
    }

    private Object goodsDetail(JsonObject g) {
        String id = str(g, "id");
        List<JsonObject> skus = objects(g, "skus");
        Map<String, Object> names = new LinkedHashMap<>();
        Map<String, Map<String, String>> values = new LinkedHashMap<>();
        for (String prop : properties.keySet()) {
            JsonObject p = properties.getAsJsonObject(prop);
            for (String v : p.getAsJsonObject("values").keySet()) {
                for (JsonObject k : skus) {
                    if (!values(k).contains(v)) continue;
                    names.put(prop, str(p, "name"));
                    values.computeIfAbsent(prop, x -> new LinkedHashMap<>()).put(v, p.getAsJsonObject("values").get(v).getAsString());
                    break;
                }
            }
        }
        List<Object> skuList = new ArrayList<>();
        Map<String, Object> defaultSku = null;
        int total = 0;
        for (JsonObject k : skus) {
            int left = stock.get(str(k, "id") + "@" + id);
            total += left;
            Map<String, Object> row = map("code", "SKU" + str(k, "id"), "skuid", str(k, "id"), "discount0", num(k.get("discount0").getAsBigDecimal()),
                    "skudescription", describe(k), "skupostage", g.get("postage").getAsDouble(), "discountX", num(k.get("discountX").getAsBigDecimal()),
                    "maxCurrencyX", num(k.get("coin").getAsBigDecimal()), "stock", left, "skustring", skustring(k), "nameString", describe(k),
                    "subname", str(g, "name"), "unit", "件");
            skuList.add(row);
            if (defaultSku == null && left > 0) {
                defaultSku = new LinkedHashMap<>(row);
                defaultSku.put("skupostage", num(g.get("postage").getAsBigDecimal()));
                defaultSku.put("stock", "" + left);
            }
        }
        if (skus.isEmpty()) total = stock.get("0@" + id);
        return map("id", id, "usesku", skus.isEmpty() ? "0" : "1", "stock", "" + total, "ikecomment", str(g, "ikecomment"),
                "threecomment", str(g, "threecomment"), "name", str(g, "name"), "types", str(g, "types"), "detail", str(g, "detail"),
                "baseprice", num(g.get("discountX").getAsBigDecimal()), "slogan", str(g, "slogan"), "cover", image("goods-" + id),
                "discount0", num(g.get("discount0").getAsBigDecimal()), "discountX", num(g.get("discountX").getAsBigDecimal()),
                "discountY", "0", "maxCurrencyX", num(g.get("coin").getAsBigDecimal()), "maxCurrencyY", "0",
                "property", map("name", names, "value", values), "shareUrl", s.base + "?m=api&v=share&type=goods&id=" + id,
                "defaultSku", defaultSku, "imageUrls", List.of(image("goods-" + id), image("goods-" + id + "-2")), "skuList", skuList);
    }

    /** A cart item id "skuid@goodsid" ("0@goodsid" for goods without SKUs) and what it stands for. */
    final class Item {
        final String id;
        final JsonObject goods;
        final JsonObject sku;

        Item(String id, JsonObject goods, JsonObject sku) {
            this.id = id;
            this.goods = goods;
            this.sku = sku;
        }

        BigDecimal price() {
            return (sku != null ? sku : goods).get("discountX").getAsBigDecimal();
        }

        /** The struck price, or the price itself when the goods has none (-1). */
        BigDecimal listPrice() {
            BigDecimal d = (sku != null ? sku : goods).get("discount0").getAsBigDecimal();
            return d.signum() < 0 ? price() : d;
        }

        BigDecimal postage() {
            return goods.get("postage").getAsBigDecimal();
        }

        String spec() {
            return sku == null ? "" : describe(sku);
        }

        int stock() {
            return stock.get(id);
        }
    }

    /** The item behind a cart item id, or null when the goods or the SKU does not exist. */
    Item item(String itemId) {
        int at = itemId.indexOf('@');
        JsonObject g = at < 0 ? null : goods.get(itemId.substring(at + 1));
        if (g == null) return null;
        String skuid = itemId.substring(0, at);
        if (objects(g, "skus").isEmpty()) return "0".equals(skuid) ? new Item(itemId, g, null) : null;
        for (JsonObject k : objects(g, "skus")) {
            if (str(k, "id").equals(skuid)) return new Item(itemId, g, k);
        }
        return null;
    }

    private List<Object> ads(String name) {
        List<Object> rows = new ArrayList<>();
        for (JsonObject a : objects(s.seed.getAsJsonObject("ads"), name)) {
            String rid = str(a, "resource_id");
            rows.add(map("name", str(a, "name"), "image_url", image("ad-" + name + "-" + (rows.size() + 1)),
                    "url", str(a, "url").isEmpty() ? "" : s.base + str(a, "url"), "resource_id", rid,
                    "resource_type", str(a, "resource_type"), "imageUrl", rid.isEmpty() || "0".equals(rid)));
        }
        return rows;
    }

    JsonObject shopOf(String id) {
        JsonObject shop = shops.get(id);
        if (shop == null) throw new Fail("门店不存在");
        return shop;
    }

    Map<String, Object> shopRow(JsonObject shop) {
        return map("id", str(shop, "id"), "name", str(shop, "name"), "tel", str(shop, "tel"), "address", str(shop, "address"),
                "type", str(shop, "type"), "image_url", image("shop-" + str(shop, "id")));
    }

    private static double km(JsonObject shop, double lat, double lng) {
        double la = Math.toRadians(Double.parseDouble(str(shop, "latitude"))), lb = Math.toRadians(lat);
        double d = Math.sin((la - lb) / 2) * Math.sin((la - lb) / 2) + Math.cos(la) * Math.cos(lb)
                * Math.pow(Math.sin(Math.toRadians(Double.parseDouble(str(shop, "longitude")) - lng) / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(d));
    }

    /**
     * shop.listnearest: sort_id (a category or its top), keyword, type ("0" 自营: the shops of type "0"; "1" 附近:
     * within 3 km of the given point, or of the seed's centre when none comes); nearest first when a point comes.
     */
    private Object shopList(Req q) {
        double lat, lng;
        boolean point = true;
        try {
            lat = Double.parseDouble(q.s("latitude"));
            lng = Double.parseDouble(q.s("longitude"));
        } catch (NumberFormatException e) {
            point = false;
            lat = Double.parseDouble(str(s.seed.getAsJsonObject("center"), "latitude"));
            lng = Double.parseDouble(str(s.seed.getAsJsonObject("center"), "longitude"));
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject shop : shops.values()) {
            String sort = q.s("sort_id");
            boolean inSort = sort.isEmpty() || "0".equals(sort);
            for (JsonElement e : shop.getAsJsonArray("sorts")) inSort |= sort.equals(e.getAsString()) || sort.equals(parents.get(e.getAsString()));
            StringBuilder text = new StringBuilder(str(shop, "name") + str(shop, "address") + str(shop, "description"));
            for (JsonObject sv : objects(shop, "services")) text.append(str(sv, "name"));
            if (!inSort || text.indexOf(q.s("keyword")) < 0) continue;
            if ("0".equals(q.s("type")) && !"0".equals(str(shop, "type"))) continue;
            if ("1".equals(q.s("type")) && km(shop, lat, lng) > 3) continue;
            found.add(shop);
        }
        if (point || "1".equals(q.s("type"))) {
            final double la = lat, ln = lng;
            found.sort(Comparator.comparingDouble(shop -> km(shop, la, ln)));
        }
        List<Object> rows = new ArrayList<>();
        for (JsonObject shop : found) rows.add(shopRow(shop));
        return map("list", page(rows, q));
    }

    private Object shopDetail(JsonObject shop) {
        String id = str(shop, "id");
        return map("shangjia", map("id", id, "name", str(shop, "name"), "description", str(shop, "description"),
                        "shareUrl", s.base + "?m=api&v=share&type=shop&id=" + id, "cover", image("shop-" + id),
                        "imageUrls", List.of(image("shop-" + id), image("shop-" + id + "-2")), "type", str(shop, "type"),
                        "latitude", str(shop, "latitude"), "longitude", str(shop, "longitude")),
                "contact", map("contact", str(shop, "contact"), "address", str(shop, "address"), "tel", str(shop, "tel"), "pic_url", image("contact-" + id)),
                "service", map("description", str(shop, "services_text"), "services", shop.get("services")));
    }

    Map<String, Object> activityRow(JsonObject a) {
        return map("id", str(a, "id"), "title", str(a, "title"), "cover", image("activity-" + str(a, "id")));
    }

    /** The communication pages: the chosen service's text (and the account, when a token comes), links to the others. */
    private Html communication(Req q, String fallback) {
        JsonObject c = categories.get(q.s("sid").isEmpty() ? fallback : q.s("sid"));
        if (c == null || !"communication".equals(str(c, "module"))) throw new Fail("该通讯服务不存在");
        StringBuilder body = new StringBuilder();
        if (!q.s("token").isEmpty()) body.append("<p>当前账号：").append(esc(s.accounts.user(q).mobile)).append("</p>\n");
        body.append(str(c, "text")).append("\n");
        for (JsonObject other : objects(categories.get(parents.get(str(c, "id"))), "children")) {
            if (other == c) continue;
            String v = "581".equals(str(other, "id")) ? "contract" : "diagnosis";
            body.append(link(s.base + "?m=api&v=communication." + v + "&sid=" + str(other, "id"), str(other, "name")));
        }
        return StubServer.page(str(c, "name"), body + link(s.base + "backApp", "返回"));
    }
}
