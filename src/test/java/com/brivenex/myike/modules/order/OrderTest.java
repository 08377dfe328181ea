/*
 * Drives the order manager screen, opened from the me tab, over orders that a Buyer creates, pays
 * and operates on through the stub server API. The Buyer rule makes the app's requests on the
 * calling thread, so the server sees them in order and idling is enough for replies to arrive.
 * Lists are read only from the RecyclerView's attached children: tab finds a page by its pager
 * fragment tag, texts collects visible texts and row finds a row's button. operate resets toasts
 * before clicking, so its result is the toast of that click only. Each test registers its own
 * mobile number.
 */
package com.brivenex.myike.modules.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivenex.myike.AppTest;
import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseApplication;
import com.brivenex.myike.component.X5WebViewActivity;
import com.brivenex.myike.modules.launch.activity.MainActivity;
import com.brivenex.myike.modules.order.activity.OrderDetailActivity;
import com.brivenex.myike.modules.order.activity.OrderManagerActivity;
import com.brivenex.myike.modules.user.activity.LogisticsActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A very tall screen keeps every row of a list laid out as a child, which texts and row depend on;
 * the paging test overrides it to a normal height.
 */
@Config(qualifiers = "w360dp-h2400dp")
public class OrderTest extends AppTest {

    @Rule
    public final TestRule requestsInOrder = Buyer.requestsInOrder();

    OrderManagerActivity orders;
    /**
     * The controller is kept so one test can run the screen through pause, stop and destroy.
     */
    ActivityController<OrderManagerActivity> ordersController;

    /** Opens 我的订单 from the 我 tab. */
    void openOrders() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().setClassName("com.brivenex.myike", MainActivity.class.getName()).putExtra("tab", 3)).setup().get();
        // Tapping the orders row is the only way the test reaches the screen, so its starting
        // intent is the one the me tab builds.
        click(main.findViewById(R.id.rl_order));
        ordersController = Robolectric.buildActivity(OrderManagerActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        orders = ordersController.get();
    }

    static void click(View view) {
        // Clicks first and idles after, unlike the account helper, so the click's request and
        // reply are handled before returning.
        view.performClick();
        waitFor(() -> true);
    }

    /** Taps the tab and returns its page. */
    View tab(int index) {
        // The indicator's first child holds one view per tab, so index picks the tab to tap.
        click(((ViewGroup) ((ViewGroup) orders.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(index));
        // FragmentPagerAdapter tags its pages as switcher, pager id and position, which finds the
        // page fragment for that index.
        return orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.tab_viewPager + ":" + index).getView();
    }

    /** The texts of the page's list views with this id, top to bottom. */
    static List<String> texts(View page, int id) {
        RecyclerView list = page.findViewById(R.id.rc_list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            // Hidden or missing views are skipped, so an empty list means no row shows that view,
            // as in the expected button strings.
            if (view != null && view.getVisibility() == View.VISIBLE) texts.add(view.getText().toString());
        }
        return texts;
    }

    List<String> goods(int tab) {
        return texts(tab(tab), R.id.tv_order_item_goods_name);
    }

    /** The view with this id in the first row at or after the row of these goods. */
    static View row(View page, String goods, int id) {
        RecyclerView list = page.findViewById(R.id.rc_list);
        boolean found = false;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_order_item_goods_name);
            // The flag stays set once the goods' row is seen, so a button in a later row of the
            // same order is found. One order takes three adapter items, as the paging test's
            // counts show.
            found |= name != null && name.getText().toString().equals(goods);
            if (found && list.getChildAt(i).findViewById(id) != null) return list.getChildAt(i).findViewById(id);
        }
        throw new AssertionError("no row of " + goods);
    }

    /** Clicks an operation and returns its toast. */
    static String operate(View page, String goods, int id) {
        // Resets first, so a click that shows no toast returns null rather than an older toast.
        ShadowToast.reset();
        click(row(page, goods, id));
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Pulls the page's list down as a finger would. The layout calls its refresh listener when the spinner's animation
     * ends, which Robolectric never draws, so that call is made here.
     */
    static void pull(View page) throws ReflectiveOperationException {
        SwipeRefreshLayout layout = page.findViewById(R.id.swipe_layout);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // Moves in 20 pixel steps down to 1000 pixels, which is enough to pass the layout's
        // refresh threshold.
        for (int y = 20; y <= 1000; y += 20) layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1000, 0));
        assertTrue(layout.isRefreshing());
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        // The refresh ends when the reloaded list arrives.
        waitFor(() -> !layout.isRefreshing());
    }

    @Test
    public void myOrdersListsTheOrdersWithTheirButtonsAndTheEmptyView() throws Exception {
        Buyer buyer = new Buyer(server, "13800000021").address("张三", true).add("0@5", 2);
        buyer.order("0@5");
        openOrders();
        assertEquals("我的订单", ((TextView) orders.findViewById(R.id.tv_title)).getText().toString());
        View all = tab(0);
        assertEquals(1, texts(all, R.id.item_order_deal_number).size());
        // One order shows its goods name, its unpaid status and its total of 158.0 for two of item
        // 0@5, with zero freight.
        assertEquals("[五常大米] [等待支付] [总计:￥158.0 (含运费¥0.0)]", texts(all, R.id.tv_order_item_goods_name) + " "
                + texts(all, R.id.tv_order_item_goods_status) + " " + texts(all, R.id.item_order_money));
        // An unpaid order offers cancel, pay and detail, with no finish or confirm button visible.
        assertEquals("[取消订单][继续付款][订单详情][][]", "" + texts(all, R.id.tv_cancel) + texts(all, R.id.tv_pay) + texts(all, R.id.tv_detail)
                + texts(all, R.id.tv_finish) + texts(all, R.id.tv_confirm));
        View cancelled = tab(4);
        // A tab with no orders swaps the list for the empty view.
        assertEquals(View.VISIBLE, cancelled.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, cancelled.findViewById(R.id.swipe_layout).getVisibility());
    }

    /** A buyer with one order waiting for payment (海南香蕉), one paid (五常大米) and one received (手工挂面). */
    Buyer buyerWithOrders(String mobile) throws Exception {
        Buyer buyer = new Buyer(server, mobile).address("张三", true);
        // Each item is added and ordered alone, so each order holds a single line; pay ships an
        // order and receipt_mid marks it received.
        buyer.add("0@2", 1).order("0@2");
        buyer.add("0@5", 1).pay(buyer.order("0@5"));
        String received = buyer.add("0@7", 1).order("0@7");
        buyer.pay(received).oper(received, "receipt_mid");
        return buyer;
    }

    @Test
    public void eachTabListsTheOrdersInItsStates() throws Exception {
        Buyer buyer = buyerWithOrders("13800000022");
        buyer.oper(buyer.add("0@15", 1).order("0@15"), "cancel");
        openOrders();
        // Tab 0 lists every order; tabs 1 to 4 hold the unpaid, shipped, received and cancelled
        // orders.
        assertEquals("[海南香蕉, 五常大米, 手工挂面, 垃圾袋]", goods(0).toString());
        assertEquals("[海南香蕉]", goods(1).toString());
        assertEquals("[五常大米]", goods(2).toString());
        assertEquals("[手工挂面]", goods(3).toString());
        assertEquals("[垃圾袋]", goods(4).toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void listPagesByFiveLoadsMoreAndRefreshes() throws Exception {
        Buyer buyer = new Buyer(server, "13800000023").address("张三", true);
        String first = buyer.add("0@15", 1).order("0@15");
        // Six orders in all; the first is kept so it can be cancelled later.
        for (int i = 0; i < 5; i++) buyer.add("0@15", 1).order("0@15");
        openOrders();
        View all = tab(0);
        RecyclerView list = all.findViewById(R.id.rc_list);
        // A page holds five orders of three items each; scrolling to the end loads the sixth.
        assertEquals(5 * 3, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        waitFor(() -> true);
        assertEquals(6 * 3, list.getAdapter().getItemCount());
        // After the cancel, pulling reloads only the first page, and the first order, at the top,
        // now shows the cancelled status.
        buyer.oper(first, "cancel");
        list.scrollToPosition(0);
        waitFor(() -> true);
        pull(all);
        assertEquals(5 * 3, list.getAdapter().getItemCount());
        assertEquals("已取消", texts(all, R.id.tv_order_item_goods_status).get(0));
    }

    @Test
    public void operationsToastAndMoveTheOrdersBetweenTabs() throws Exception {
        Buyer buyer = buyerWithOrders("13800000024");
        openOrders();
        View unpaid = tab(1);
        assertEquals("取消订单成功！", operate(unpaid, "海南香蕉", R.id.tv_cancel));
        // Cancelling the only unpaid order empties that tab and moves the order to the cancelled
        // tab.
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.empty_view).getVisibility());
        assertEquals("[海南香蕉]", goods(4).toString());

        View shipped = tab(2);
        assertEquals("确认收货成功！", operate(shipped, "五常大米", R.id.tv_confirm));
        View complete = tab(3);
        // Confirming receipt moves the shipped order to the received tab, next to the order that
        // was already received.
        assertEquals("[五常大米, 手工挂面]", texts(complete, R.id.tv_order_item_goods_name).toString());
        assertEquals("完成订单成功！", operate(complete, "五常大米", R.id.tv_finish));
        assertEquals("申请退货成功！", operate(complete, "手工挂面", R.id.tv_confirm));
        // Finish and return change each order's status while both orders stay in the received tab.
        assertEquals("[已完成, 已申请退货]", texts(complete, R.id.tv_order_item_goods_status).toString());
    }

    /** The order lists the stand-in has served since the last count. */
    int listRequests() {
        // Counts the order list requests, then clears all recorded URLs so that the next call
        // counts from here.
        int count = (int) server.urls.stream().filter(url -> url.contains("v=order.list")).count();
        server.urls.clear();
        return count;
    }

    @Test
    public void aClosedOrderScreenNoLongerReloadsAfterAnOperation() throws Exception {
        Buyer buyer = new Buyer(server, "13800000028").address("张三", true);
        buyer.add("0@2", 1).order("0@2");
        buyer.add("0@5", 1).order("0@5");
        openOrders();
        View all = tab(0);
        listRequests();
        assertEquals("取消订单成功！", operate(all, "海南香蕉", R.id.tv_cancel));
        // The number of list reloads that one cancel causes on a single open screen.
        int reloads = listRequests();
        orders.onBackPressed();
        // Closes the first screen through its whole lifecycle before opening a second one.
        ordersController.pause().stop().destroy();

        openOrders();
        all = tab(0);
        listRequests();
        assertEquals("取消订单成功！", operate(all, "五常大米", R.id.tv_cancel));
        // A cancel on the second screen must cause exactly as many reloads as before; extra
        // reloads would mean the destroyed screen still reacts.
        assertEquals(reloads, listRequests());
    }

    @Test
    public void anOperationTheStateNoLongerAllowsShowsTheServersMessage() throws Exception {
        Buyer buyer = new Buyer(server, "13800000025").address("张三", true);
        String id = buyer.add("0@2", 1).order("0@2");
        openOrders();
        View unpaid = tab(1);
        // Pays behind the screen's back, so the list still offers cancel when it is clicked.
        buyer.pay(id);
        assertEquals("当前订单状态不能取消订单", operate(unpaid, "海南香蕉", R.id.tv_cancel));
        // The server's refusal is shown as the toast, and the all tab then shows the order's new
        // status.
        assertEquals("[等待收货]", texts(tab(0), R.id.tv_order_item_goods_status).toString());
    }

    @Test
    public void continuePaymentOpensThePaymentPage() throws Exception {
        Buyer buyer = new Buyer(server, "13800000026").address("张三", true);
        String id = buyer.add("0@2", 1).order("0@2");
        openOrders();
        click(row(tab(0), "海南香蕉", R.id.tv_pay));
        Intent page = shadowOf(orders).getNextStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The payment page gets the order id and the buyer's token in the URL it is given to load.
        assertEquals(BaseApplication.HOST + "?m=api&app=1&v=order.payment&id=" + id + "&token=" + buyer.token, page.getStringExtra("extra"));
    }

    @Test
    public void detailShowsTheOrderAndItsTrackingNewestFirst() throws Exception {
        Buyer buyer = new Buyer(server, "13800000027").address("张三", true);
        // Two of item 0@8, paid and received, come to 85.8.
        String id = buyer.add("0@8", 2).order("0@8");
        buyer.pay(id).oper(id, "receipt_mid");
        openOrders();
        click(row(tab(0), "土鸡蛋", R.id.tv_detail));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
        // The parent of the detail list is passed as a page, because texts and row look up rc_list
        // inside the view they are given.
        View rows = (View) detail.findViewById(R.id.rc_list).getParent();
        // The detail has five rows once loaded; a received order shows only the tracking button.
        waitFor(() -> ((RecyclerView) detail.findViewById(R.id.rc_list)).getChildCount() == 5);
        assertEquals("[订单编号:" + id + "] [收货人:张三] [土鸡蛋] [实付款:￥85.8]", texts(rows, R.id.tv_order_number) + " "
                + texts(rows, R.id.tv_receiver_name) + " " + texts(rows, R.id.tv_order_item_goods_name) + " " + texts(rows, R.id.tv_pay_money));
        assertEquals("[] [] [查看物流]", texts(rows, R.id.tv_confirm) + " " + texts(rows, R.id.tv_detail) + " " + texts(rows, R.id.tv_trcking));

        click(row(rows, "土鸡蛋", R.id.tv_trcking));
        Intent tracking = shadowOf(detail).getNextStartedActivity();
        // Tracking opens with the order's id as oid.
        assertEquals(id, tracking.getStringExtra("oid"));
        LogisticsActivity logistics = Robolectric.buildActivity(LogisticsActivity.class, tracking).setup().get();
        RecyclerView steps = logistics.findViewById(R.id.rc_logistics);
        waitFor(() -> steps.getChildCount() == 2);
        // Steps are newest first: the signed-for step comes before the shipped step, and only the
        // top step shows the rl_top view.
        assertTrue(((TextView) steps.getChildAt(0).findViewById(R.id.item_logistics_address)).getText().toString().startsWith("快件已签收"));
        assertTrue(((TextView) steps.getChildAt(1).findViewById(R.id.item_logistics_address)).getText().toString().startsWith("商家已发货"));
        assertEquals(View.VISIBLE, steps.getChildAt(0).findViewById(R.id.rl_top).getVisibility());
    }
}
