package com.brivenex.myike.modules.order;

import static com.brivenex.myike.AppTest.api;

import com.brivenex.myike.base.BaseApplication;
import com.brivenex.myike.component.LocalCacheUtils;


import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import server.StubServer;

/** A user of the stand-in for the cart and order tests: registered through its API and logged in in the app. */
public final class Buyer {
    /**
     * As a test class's rule: makes the app's requests in the order it sends them (on the calling thread, instead of
     * racing on io threads) during each test; the replies still come back through the main looper.
     */
    public static TestRule requestsInOrder() {
        return new ExternalResource() {
            @Override
            protected void before() {
                RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());
            }

            @Override
            protected void after() {
                RxJavaHooks.reset();
            }
        };
    }

    public final String token;
    private boolean toppedUp;

    public Buyer(StubServer server, String mobile) throws IOException {
        api("v=verification.sendcaptcha&mobile=" + mobile);
        token = api("v=login.reg&mobile=" + mobile + "&code=" + server.captcha(mobile) + "&password=secret1&distributor=")
                .getAsJsonObject().get("token").getAsString();
        LocalCacheUtils.getInstance().setToken(token);
    }

    public Buyer add(String itemId, int number) throws IOException {
        api("v=cart.iteminsert&token=" + token + "&itemId=" + itemId + "&number=" + number);
        return this;
    }

    public Buyer address(String name, boolean isDefault) throws IOException {
        api("v=consignee.add&token=" + token + "&name=" + URLEncoder.encode(name, "UTF-8") + "&mobile=13900000000&address="
                + URLEncoder.encode(name + "路1号", "UTF-8") + "&postalcode=100000&isdefault=" + (isDefault ? 1 : 0));
        return this;
    }

    /** Orders the items (comma-joined item ids, in the cart) to the default address; returns the new order's id. */
    public String order(String items) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(BaseApplication.HOST + "?m=api&v=order.submit&token=" + token + "&item=" + items
                + "&address=").openConnection();
        c.setInstanceFollowRedirects(false);
        String location = c.getHeaderField("Location");
        if (location == null) throw new AssertionError(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next());
        return location.replaceAll(".*&id=(\\d+).*", "$1");
    }

    /** Pays the order from the balance (topped up once from the seed's 500 card), so it ships at once. */
    public Buyer pay(String id) throws IOException {
        if (!toppedUp) api("v=coupon.exchange&code=CASH500&token=" + token);
        toppedUp = true;
        page(BaseApplication.HOST + "?m=api&v=order.paybalance&id=" + id + "&token=" + token);
        return this;
    }

    /** Operates on the order's first line through the stand-in's API. */
    public Buyer oper(String id, String oper) throws IOException {
        String ogid = api("v=order.detail&token=" + token + "&id=" + id).getAsJsonObject().getAsJsonObject("orderGoods")
                .getAsJsonObject("data").getAsJsonObject("1").getAsJsonArray("info").get(0).getAsJsonObject().get("ogid").getAsString();
        api("v=order.oper&token=" + token + "&id=" + ogid + "&oper=" + oper);
        return this;
    }

    /** The page the stand-in answers at this URL (redirects followed), as the web view would load it. */
    public static String page(String url) throws IOException {
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** The href of the page's link with this text. */
    public static String link(String html, String text) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("<a href=\"([^\"]*)\">" + java.util.regex.Pattern.quote(text)).matcher(html);
        if (!m.find()) throw new AssertionError("no link " + text + " in " + html);
        return m.group(1);
    }
}
