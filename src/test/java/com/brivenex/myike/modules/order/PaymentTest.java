/*
 * Robolectric tests for ordering and paying through the in-app web view screen. Each test sets up
 * a buyer's addresses and cart through Buyer, opens X5WebViewActivity on an order or payment URL,
 * and drives the page by handing link URLs to the web view's client through tap. Links the app
 * does not take are fetched directly with Buyer.page. Links the app does take start native
 * screens, which answer and result build, feed back into the web view screen and read. The web
 * field is set by open and read by answer and result, so open must run first in each flow.
 */
package com.brivenex.myike.modules.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrara.sdk.pay.impl.CenterPayActivity;
import com.alrara.sdk.pay.impl.CenterPayResult;
import com.bestpay.app.PayStandInActivity;
import com.brivenex.myike.AppTest;
import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseApplication;
import com.brivenex.myike.component.X5WebViewActivity;
import com.brivenex.myike.modules.launch.activity.MainActivity;
import com.brivenex.myike.modules.order.activity.OrderManagerActivity;
import com.brivenex.myike.modules.order.activity.PayResultActivity;
import com.brivenex.myike.modules.user.activity.ReceiveAddressActivity;
import com.brivenex.myike.view.webview.X5WebView;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class PaymentTest extends AppTest {

    @Rule
    public final TestRule requestsInOrder = Buyer.requestsInOrder();

    /**
     * Screen built by the latest open call. answer, result and the tests read its shadow for
     * started activities and results, so each open replaces the one before.
     */
    X5WebViewActivity web;

    /** Opens the web view screen on this page of the stand-in, as the app does. */
    X5WebView open(String query) {
        // The full URL, HOST followed by the query, travels in the "extra" string, and the
        // assertion below checks that the web view loaded exactly that string.
        Intent intent = new Intent(BaseApplication.getMContext(), X5WebViewActivity.class).putExtra("extra", BaseApplication.HOST + query);
        web = Robolectric.buildActivity(X5WebViewActivity.class, intent).setup().get();
        // The web view is the first child of the ll_good_detail container in this screen's layout.
        X5WebView view = (X5WebView) ((ViewGroup) web.findViewById(R.id.ll_good_detail)).getChildAt(0);
        assertEquals(BaseApplication.HOST + query, shadowOf(view).getLastLoadedUrl());
        return view;
    }

    /** Taps the page's link with this text, as the web engine hands it on; true when the app took it. */
    static boolean tap(X5WebView view, String page, String text) {
        // Calls the client's shouldOverrideUrlLoading directly with the link's URL. False means
        // the web view would load the link itself, so tests follow such links by fetching the page
        // with Buyer.page instead.
        return shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, Buyer.link(page, text));
    }

    static String page(X5WebView view) throws Exception {
        // Fetches the last URL the web view loaded, so the returned text reflects what the screen
        // shows after any reload.
        return Buyer.page(shadowOf(view).getLastLoadedUrl());
    }

    /** Runs the activity the web view screen started for a result and hands its answer back. */
    void answer(Class<? extends Activity> started) {
        // Fails unless the screen the web view started for a result is of the expected class.
        ShadowActivity.IntentForResult request = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(started.getName(), request.intent.getComponent().getClassName());
        // Robolectric also records a start for result in the plain started-activity queue.
        // Draining it here keeps later getNextStartedActivity calls, such as the null check after
        // a toast, from seeing this start.
        shadowOf(web).getNextStartedActivity();
        // The started screen runs on the very intent the web view built, and the wait below lasts
        // until it finishes itself with its answer.
        Activity payment = Robolectric.buildActivity(started, request.intent).setup().get();
        waitFor(payment::isFinishing);
        // Delivers that screen's result code and data to the web view screen as its activity
        // result.
        shadowOf(web).receiveResult(request.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
    }

    /** The pay result screen web view screen started (and closed itself for), with order.detail's values. */
    PayResultActivity result() {
        // The web view screen must already be closing, because it finishes itself when it opens
        // the result screen.
        assertTrue(web.isFinishing());
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), next.getComponent().getClassName());
        PayResultActivity screen = Robolectric.buildActivity(PayResultActivity.class, next).setup().get();
        // The money text gains its ￥ prefix once the order detail reply has filled the screen, so
        // waiting on it makes the other fields readable.
        waitFor(() -> text(screen, R.id.tv_order_money).startsWith("￥"));
        return screen;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void orderPageShowsTheItemsAndSubmitsThemToThePaymentPage() throws Exception {
        // The cart holds three lines, but the URL below picks only 0@2 and 0@5, so 0@7 must be
        // absent from the page and must stay in the cart.
        Buyer buyer = new Buyer(server, "13800000011").address("张三", true).add("0@2", 1).add("0@5", 2).add("0@7", 1);
        X5WebView view = open("?m=api&v=order.order&token=" + buyer.token + "&item=0@2,0@5");
        String page = page(view);
        assertTrue(page.contains("海南香蕉") && page.contains("五常大米") && !page.contains("手工挂面"));
        // 170.80 is one 0@2 at 12.80 plus two 0@5 at 79.00: 12.80 + 2 × 79.00.
        assertTrue(page.contains("张三路1号") && page.contains("应付金额：¥170.80"));

        // Submitting is left to the web view, so the submitted page is fetched directly and must
        // be the payment page with the same amount.
        assertFalse(tap(view, page, "提交订单"));
        String payment = Buyer.page(Buyer.link(page, "提交订单"));
        assertTrue(payment.contains("订单支付") && payment.contains("应付金额：¥170.80"));
        // Only the unpicked 0@7 line is left in the cart, and the new order waiting for payment
        // holds the two picked lines.
        assertEquals(1, api("v=cart.get&token=" + buyer.token).getAsJsonObject().getAsJsonArray("list").size());
        JsonObject order = api("v=order.list&token=" + buyer.token + "&type=pendingPayment&p=1&number=5").getAsJsonObject()
                .getAsJsonObject("list").entrySet().iterator().next().getValue().getAsJsonObject();
        assertEquals(2, order.getAsJsonObject("data").getAsJsonObject("1").getAsJsonArray("info").size());
    }

    @Test
    public void addressPickedFromThePageIsTheOrdersAddress() throws Exception {
        // There are two addresses and the first is the default, so the page starts on the first
        // and the pick must switch it.
        Buyer buyer = new Buyer(server, "13800000012").address("张三", true).address("李四", false).add("0@2", 1);
        X5WebView view = open("?m=api&v=order.order&token=" + buyer.token + "&item=0@2");
        // The app takes the address link itself and starts the address list for a result.
        assertTrue(tap(view, page(view), "选择收货地址"));

        ShadowActivity.IntentForResult pick = shadowOf(web).getNextStartedActivityForResult();
        ReceiveAddressActivity addresses = Robolectric.buildActivity(ReceiveAddressActivity.class, pick.intent).setup().get();
        RecyclerView list = addresses.findViewById(R.id.rc_receive_address);
        // Waits for both address rows before ticking the second row's checkbox.
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(1).findViewById(R.id.item_address_cb).performClick();
        // Lets the main looper run so the click's work is done before leaving the list.
        waitFor(() -> true);
        // Back press ends the list with its result. That result is then handed to the web view
        // screen, which reloads the page with the chosen address.
        addresses.onBackPressed();
        shadowOf(web).receiveResult(pick.intent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());

        String page = page(view);
        assertTrue(page.contains("李四路1号") && !page.contains("张三"));
        Buyer.page(Buyer.link(page, "提交订单"));
        // The first key of the order list map gives an order id, and that order's stored address
        // must be the picked one.
        String id = api("v=order.list&token=" + buyer.token + "&type=all&p=1&number=5").getAsJsonObject().getAsJsonObject("list").keySet().iterator().next();
        assertEquals("李四路1号", api("v=order.detail&token=" + buyer.token + "&id=" + id).getAsJsonObject().getAsJsonObject("order").get("address").getAsString());
    }

    @Test
    public void alipayThroughTheRealSdkEndsUnpaidOnTheFailureScreen() throws Exception {
        Buyer buyer = new Buyer(server, "13800000013").address("张三", true).add("0@5", 1);
        // buyer.order places an order for the item and returns its id, which both the payment URL
        // and the result screen use.
        String id = buyer.order("0@5");
        X5WebView view = open("?m=api&app=1&v=order.payment&id=" + id + "&token=" + buyer.token);
        assertTrue(tap(view, page(view), "支付宝支付"));
        // CenterPayActivity itself runs here, and its answer leads to the failure screen.
        answer(CenterPayActivity.class);

        PayResultActivity screen = result();
        assertEquals("订单支付失败!", text(screen, R.id.tv_order_status));
        // 79.00 is the price of one 0@5.
        assertEquals("￥79.00元", text(screen, R.id.tv_order_money));
        assertEquals(id, text(screen, R.id.tv_order_number));
        assertEquals("张三路1号", text(screen, R.id.tv_order_receiver_info));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_back_index).getVisibility());
        // From the failure screen, the back-to-index view starts MainActivity.
        screen.findViewById(R.id.tv_back_index).performClick();
        assertEquals(MainActivity.class.getName(), started(screen));
    }

    @Test
    public void wechatIsNotInstalledSoThePageClosesWithItsToast() throws Exception {
        Buyer buyer = new Buyer(server, "13800000014").address("张三", true).add("0@5", 1);
        X5WebView view = open("?m=api&app=1&v=order.payment&id=" + buyer.order("0@5") + "&token=" + buyer.token);
        assertTrue(tap(view, page(view), "微信支付"));
        // The pay screen shows the not-installed toast, and the web view screen then closes
        // without starting a result screen.
        answer(CenterPayActivity.class);
        assertEquals("没有安装微信客户端,请先安装!", ShadowToast.getTextOfLatestToast());
        assertTrue(web.isFinishing());
        assertEquals(null, shadowOf(web).getNextStartedActivity());

        // Built with an empty extra, the pay screen finishes at once and answers code "4000". The
        // code-mapping test below sends that same code to reach the failure screen.
        Activity noChannel = Robolectric.buildActivity(CenterPayActivity.class, new Intent().putExtra("extra", "")).setup().get();
        assertTrue(noChannel.isFinishing());
        assertEquals("4000", shadowOf(noChannel).getResultIntent().<CenterPayResult>getParcelableExtra("center_pay_result_key").getCode());
    }

    @Test
    public void bestpayAnswersUnpaidAndBackAppClosesThePage() throws Exception {
        Buyer buyer = new Buyer(server, "13800000015").address("张三", true).add("0@5", 1);
        String id = buyer.order("0@5");
        X5WebView view = open("?m=api&app=1&v=order.payment&id=" + id + "&token=" + buyer.token);
        assertTrue(tap(view, page(view), "翼支付"));
        // The 翼支付 link starts PayStandInActivity, whose answer leads to the failure screen.
        answer(PayStandInActivity.class);
        assertEquals("订单支付失败!", text(result(), R.id.tv_order_status));

        // A fresh screen on the same unpaid order shows that the app takes the 返回 link and closes
        // the screen.
        view = open("?m=api&app=1&v=order.payment&id=" + id + "&token=" + buyer.token);
        assertTrue(tap(view, page(view), "返回"));
        assertTrue(web.isFinishing());
    }

    @Test
    public void balancePaymentLeadsToTheSuccessScreen() throws Exception {
        Buyer buyer = new Buyer(server, "13800000016").address("张三", true).add("0@5", 1);
        // Redeems a code before paying so the balance can cover the order.
        api("v=coupon.exchange&code=CASH100&token=" + buyer.token);
        String id = buyer.order("0@5");
        X5WebView view = open("?m=api&app=1&v=order.payment&id=" + id + "&token=" + buyer.token);
        String page = page(view);
        // The web view loads the balance link itself, so its page is fetched directly. Tapping 完成
        // on that page is what closes the screen and opens the result.
        assertFalse(tap(view, page, "余额支付"));
        String paid = Buyer.page(Buyer.link(page, "余额支付"));
        tap(view, paid, "完成");

        PayResultActivity screen = result();
        assertEquals("订单支付成功!", text(screen, R.id.tv_order_status));
        // The deposit that must remain after the 79.00 order is paid from the balance.
        assertEquals("21.00", api("v=member.getmyinfo&token=" + buyer.token).getAsJsonObject().get("deposit").getAsString());
        screen.findViewById(R.id.tv_check_order).performClick();
        waitFor(() -> true); // ButterKnife takes the next click once the looper has run
        assertEquals(OrderManagerActivity.class.getName(), started(screen));
        // The more view starts MainActivity straight away, with no looper turn needed.
        screen.findViewById(R.id.tv_more).performClick();
        assertEquals(MainActivity.class.getName(), started(screen));
    }

    @Test
    public void payResultCodesMapToSuccessFailureOrAToast() throws Exception {
        Buyer buyer = new Buyer(server, "13800000017").address("张三", true).add("0@5", 1);
        String id = buyer.order("0@5");
        // Each pair is an answer code and the message sent with it. Codes starting with 9 or 4
        // must reach the result screen, which shows the message as its status; any other code only
        // toasts it.
        String[][] cases = {{"9000", "订单支付成功!"}, {"4000", "订单支付失败!"}, {"6001", "取消支付"}, {"8000", "支付结果确认中"}};
        for (String[] c : cases) {
            // Each case opens a new screen on the same order, so web points at the latest one.
            X5WebView view = open("?m=api&app=1&v=order.payment&id=" + id + "&token=" + buyer.token);
            assertTrue(tap(view, page(view), "支付宝支付"));
            ShadowActivity.IntentForResult request = shadowOf(web).getNextStartedActivityForResult();
            shadowOf(web).getNextStartedActivity();
            CenterPayResult answer = new CenterPayResult();
            answer.setCode(c[0]);
            answer.setMessage(c[1]);
            // A hand-made answer is delivered straight to the web view screen without running the
            // pay screen, and the result code is passed as written.
            shadowOf(web).receiveResult(request.intent, 12346, new Intent().putExtra("center_pay_result_key", answer));
            // For example, "6001" starts with neither 9 nor 4, so "取消支付" must appear as a toast
            // while the screen closes and starts nothing.
            if (c[0].startsWith("9") || c[0].startsWith("4")) {
                assertEquals(c[1], text(result(), R.id.tv_order_status));
            } else {
                assertEquals(c[1], ShadowToast.getTextOfLatestToast());
                assertTrue(web.isFinishing());
                assertEquals(null, shadowOf(web).getNextStartedActivity());
            }
        }
    }
}
