/*
 * Drives the app's user-centre screens under Robolectric against a local stub server, checking
 * both what each screen shows and what the server holds afterwards. Most tests log in through API
 * calls and open a screen by tapping a row of MainActivity's 我 tab. They then work its views and
 * read the server's records back with my. The token field is shared by login, my and fromMe, so my
 * only works once login has run. The view helpers depend on layout: row lays the window out so
 * RecyclerView binds holders, and page waits for a pager fragment that is built lazily.
 */
package com.brivenex.myike.modules.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivenex.myike.AppTest;
import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseApplication;
import com.brivenex.myike.base.LazyFragment;
import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.component.LocalCacheUtils;
import com.brivenex.myike.component.X5WebViewActivity;
import com.brivenex.myike.modules.launch.activity.LoginActivity;
import com.brivenex.myike.modules.launch.activity.MainActivity;
import com.brivenex.myike.modules.launch.fragment.TabShopCartFragment;
import com.brivenex.myike.modules.user.activity.ActivityDetailActivity;
import com.brivenex.myike.modules.user.activity.AppointMentManagerActivity;
import com.brivenex.myike.modules.user.activity.HelpCenterActivity;
import com.brivenex.myike.modules.user.activity.LocalLifeActivity;
import com.brivenex.myike.modules.user.activity.MyWalletActivity;
import com.brivenex.myike.modules.user.activity.ReceiveAddressActivity;
import com.brivenex.myike.modules.user.activity.ReceiveAddressEditActivity;
import com.brivenex.myike.modules.user.activity.SettingActivity;
import com.brivenex.myike.modules.user.activity.SocietyPrivilegeActivity;
import com.brivenex.myike.modules.user.domain.Consingee;
import com.brivenex.myike.modules.user.presenter.UserPresenter;
import com.brivenex.myike.utils.IkeCoinDialog;
import com.brivenex.myike.utils.WheelAddressDialog;
import com.brivenex.myike.utils.WheelRoadDialog;
import com.geekandroid.sdk.wheel.WheelView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The user centre, driven from the 我 tab against the stand-in (a tall screen shows the rows a test reads). */
@Config(qualifiers = "h1600dp")
public class UserCentreTest extends AppTest {

    /**
     * Null until login runs; fromMe uses that to log in at most once per test instance, and my
     * appends whatever it holds to every query.
     */
    String token;

    /** Registers a user through the stand-in and keeps the token, as a login does. */
    void login() throws Exception {
        // The captcha request has to come first, because the registration call below reads the
        // code back from the server with server.captcha.
        api("v=verification.sendcaptcha&mobile=13800000001");
        // The token goes both to this field and to LocalCacheUtils, so direct API calls and the
        // app's screens act as the same logged-in user.
        token = api("v=login.reg&password=123456&mobile=13800000001&code=" + server.captcha("13800000001"))
                .getAsJsonObject().get("token").getAsString();
        LocalCacheUtils.getInstance().setToken(token);
    }

    /**
     * Appends the session token to an API query; call it only after login.
     */
    JsonElement my(String query) throws Exception {
        return api(query + "&token=" + token);
    }

    /** Opens the 我 tab logged in, waits for the profile and taps a row: the screen it opens. */
    <T extends Activity> T fromMe(int row, Class<T> screen) throws Exception {
        // Tests that called login themselves already hold a token and keep that same account here.
        if (token == null) login();
        // Tab index 3 is the 我 tab; setup runs the activity through create, start and resume
        // before any view is read.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tab", 3)).setup().get();
        // Rows are tapped only after the tab's profile request has reached the cache, which is
        // when a mobile number appears there.
        waitFor(() -> LocalCacheUtils.getInstance().getUserInfo().getMobile() != null);
        click(main.findViewById(row));
        return open(started(main, screen), screen);
    }

    /** A tap in a later frame: the looper runs and ButterKnife's one-tap-per-frame guard (a static) lets go. */
    static void click(View v) throws Exception {
        waitFor(() -> true);
        letClicksThrough();
        // performClick returns false when the view has no click listener, so a row that isn't
        // wired fails the test here.
        assertTrue(v.performClick());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static Intent started(Activity a, Class<?> screen) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each started screen
        // can be checked only once.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    static <T extends Activity> T open(Intent intent, Class<T> screen) {
        // Robolectric doesn't start activities from intents by itself; the screen is built from
        // the captured intent so its extras reach it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Lays a view out at the screen's width, as a frame would (height 0: the screen's). */
    static void layout(View v, int height) {
        // EXACTLY specs force the given size whatever the content wants; the default height comes
        // from the h1600dp qualifier, which is tall enough for the rows the tests read.
        int width = v.getResources().getDisplayMetrics().widthPixels;
        height = height > 0 ? height : v.getResources().getDisplayMetrics().heightPixels;
        v.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        v.layout(0, 0, width, height);
    }

    static View row(RecyclerView list, int i) {
        // The whole root is laid out, not just the list, because findViewHolderForAdapterPosition
        // returns null for a row that hasn't been bound, and the call below would then throw.
        layout(list.getRootView(), 0);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static View row(RecyclerView list, int i, int id) {
        return row(list, i).findViewById(id);
    }

    static boolean checked(RecyclerView list, int i, int id) {
        return ((CheckBox) row(list, i, id)).isChecked();
    }

    static void rows(RecyclerView list, int n) {
        // Waits for an exact count: a list that already holds more rows than n keeps the wait
        // going.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
    }

    /** A pager's page once built (a page's fragment builds when first shown). */
    static View page(FragmentActivity a, int pager, int position) {
        // This is the tag FragmentPagerAdapter gives each page's fragment (view id, then
        // position), so the lookup only works for pagers built with that adapter.
        String tag = "android:switcher:" + pager + ":" + position;
        waitFor(() -> {
            // Layout runs on every poll so that the pager attaches the page and the lazy fragment
            // builds its content view.
            layout(a.getWindow().getDecorView(), 0);
            LazyFragment f = (LazyFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getContentView() != null;
        });
        return ((LazyFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getContentView();
    }

    static void tab(Activity a, String name) throws Exception {
        ArrayList<View> found = new ArrayList<>();
        // Collects every view whose text contains the name; get(0) throws if no tab label matches.
        a.getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        // The label's parent is clicked because the label itself is not the view that reacts to
        // the tap.
        click((View) found.get(0).getParent());
    }

    static void pullToRefresh(View swipe) throws Exception {
        // SwipeRefreshLayout exposes no getter for its listener, so the private mListener field is
        // read by reflection and onRefresh is called without any gesture or spinner; this depends
        // on the support library keeping that field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    static boolean filled(WheelView wheel) {
        // A wheel counts as filled once the group inside it holds more than two child views.
        return ((ViewGroup) wheel.getChildAt(0)).getChildCount() > 2;
    }

    static String html(WebView web) {
        // Returns an empty string when there is no WebView or nothing has been loaded, so a
        // contains check polled inside waitFor keeps waiting instead of throwing.
        return web == null || shadowOf(web).getLastLoadData() == null ? "" : shadowOf(web).getLastLoadData().data;
    }

    static WebView find(View v) {
        // Depth-first search that returns the first WebView in tree order, or null when the tree
        // has none.
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = find(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    @Test
    public void meTabShowsTheAccountAndOpensItsRows() throws Exception {
        // The controller is kept so the test can pause and resume the activity later.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tab", 3)).setup();
        MainActivity main = c.get();
        View me = main.getWindow().getDecorView();
        // Logged out, the name row shows the login prompt, and a row opens LoginActivity instead
        // of its own screen.
        assertEquals("您还没有登录，请登录", text(me, R.id.tv_user_name));
        click(me.findViewById(R.id.rl_my_appointment));
        started(main, LoginActivity.class);

        login();
        // The profile and the coin balance are changed through the API rather than the UI; gender
        // 0 is what the male avatar check below expects.
        my("v=member.modmyinfo&mobile=13800000001&nickname=Ming&gender=0");
        my("v=coupon.exchange&code=AIKE100");
        LocalCacheUtils.getInstance().setShopCartCount(3);
        // Pausing and resuming makes the tab load the profile again, which is how the new name,
        // grade and coins reach the views.
        c.pause().resume();
        waitFor(() -> text(me, R.id.tv_user_name).equals("Ming"));
        assertEquals("普通会员", text(me, R.id.tv_user_grade));
        // The 100-coin code exchanged above gives "100.00".
        assertEquals("100.00", text(me, R.id.ike_coin));
        ImageView avatar = me.findViewById(R.id.iv_user_image);
        waitFor(() -> avatar.getDrawable() != null && shadowOf(avatar.getDrawable()).getCreatedFromResId() == R.mipmap.male_icon);
        my("v=member.modmyinfo&mobile=13800000001&nickname=Hong&gender=1");
        // After the second change, only a pull to refresh is done, so the new name proves that
        // refreshing reloads the profile.
        pullToRefresh(me.findViewById(R.id.user_swipe_refresh));
        waitFor(() -> text(me, R.id.tv_user_name).equals("Hong"));

        click(me.findViewById(R.id.rl_customer_service));
        assertEquals("客服", started(main, X5WebViewActivity.class).getStringExtra("title"));
        ViewGroup counted = (ViewGroup) me.findViewById(R.id.tv_message_count).getParent();
        // The badge is found by position, as the last child of the group around tv_message_count;
        // it should show the cart count of 3 set in the cache.
        TextView badge = (TextView) counted.getChildAt(counted.getChildCount() - 1);
        assertEquals("3", badge.getText().toString());
        click(me.findViewById(R.id.rl_shop_cart));
        // Opening the cart hides the badge and shows TabShopCartFragment inside MainActivity.
        assertEquals(View.GONE, badge.getVisibility());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TabShopCartFragment && f.isVisible()));
    }

    @Test
    public void addressesAreAddedWithTheWheelsViewedEditedAndDeleted() throws Exception {
        ReceiveAddressActivity list = fromMe(R.id.rl_receive_address, ReceiveAddressActivity.class);
        click(list.findViewById(R.id.tv_title_right));
        Intent add = started(list, ReceiveAddressEditActivity.class);
        ReceiveAddressEditActivity edit = open(add, ReceiveAddressEditActivity.class);
        ((TextView) edit.findViewById(R.id.et_user_name)).setText("Li");
        ((TextView) edit.findViewById(R.id.et_phone_number)).setText("13900000000");
        ((TextView) edit.findViewById(R.id.et_detail_address)).setText("1号楼");
        click(edit.findViewById(R.id.tv_area));
        WheelAddressDialog area = (WheelAddressDialog) ShadowDialog.getLatestDialog();
        // Lets posts delayed by up to a second run before the wheels are polled.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor(() -> filled(area.select_address_province_wheel) && filled(area.select_address_wheel_city_wheel)
                && filled(area.select_address_wheel_district_wheel));
        // Index 2 on the district wheel picks the third district of the city shown.
        area.select_address_wheel_district_wheel.setCurrentItem(2);
        click(area.tv_confirm);
        // Shown again, the dialog still loads the districts of the city picked.
        click(edit.findViewById(R.id.tv_area));
        waitFor(() -> true);                                // the dialog is on screen before a wheel turns
        area.select_address_wheel_city_wheel.setCurrentItem(0);
        // Choosing city 0 must reload the districts; the wait ends when 东城区, that city's first
        // district, is the current item.
        waitFor(() -> area.select_address_wheel_district_wheel.getCurrentItemText().equals("东城区"));
        area.select_address_wheel_district_wheel.setCurrentItem(2);
        click(area.tv_confirm);
        click(edit.findViewById(R.id.tv_road));
        WheelRoadDialog road = (WheelRoadDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> filled(road.wheel_item));
        road.wheel_item.setCurrentItem(1);
        click(road.tv_confirm);
        click(edit.findViewById(R.id.tv_title_right));
        // Saving finishes the edit screen only after the server call returns, so the result code
        // is read after this wait.
        waitFor(edit::isFinishing);
        // Robolectric doesn't pass results between activities it built separately, so the edit
        // screen's result code is handed to the list by hand to make it reload.
        shadowOf(list).receiveResult(add, shadowOf(edit).getResultCode(), null);
        RecyclerView rows = list.findViewById(R.id.rc_receive_address);
        rows(rows, 1);
        assertEquals("Li", text(row(rows, 0), R.id.item_address_user_name));

        click(row(rows, 0));
        // Tapping a row opens the same edit activity, this time in detail mode, as the title check
        // shows.
        View detail = open(started(list, ReceiveAddressEditActivity.class), ReceiveAddressEditActivity.class).getWindow().getDecorView();
        assertEquals("收货地址详情", text(detail, R.id.tv_title));
        // The area text joins province, city and district, each followed by a tab.
        assertEquals("北京市\t北京市\t朝阳区\t", text(detail, R.id.tv_area));
        assertEquals("朝外街道", text(detail, R.id.tv_road));

        click(row(rows, 0, R.id.item_address_edit));
        Intent change = started(list, ReceiveAddressEditActivity.class);
        edit = open(change, ReceiveAddressEditActivity.class);
        ((TextView) edit.findViewById(R.id.et_user_name)).setText("Wang");
        click(edit.findViewById(R.id.tv_title_right));
        waitFor(edit::isFinishing);
        JsonElement saved = my("v=consignee.list").getAsJsonObject().getAsJsonArray("list").get(0);
        assertEquals("Wang", saved.getAsJsonObject().get("name").getAsString());
        // The server stores the street as a code for the road picked at index 1, not as the road's
        // name.
        assertEquals("110105002", saved.getAsJsonObject().get("street").getAsString());
        // Again the result is handed back by hand, and the list's reload is awaited until it shows
        // the new name.
        shadowOf(list).receiveResult(change, shadowOf(edit).getResultCode(), null);
        waitFor(() -> text(row(rows, 0), R.id.item_address_user_name).equals("Wang"));

        // Delete needs no result round trip: the row goes and the server list is empty.
        click(row(rows, 0, R.id.item_address_delete));
        rows(rows, 0);
        assertEquals(0, my("v=consignee.list").getAsJsonObject().getAsJsonArray("list").size());
    }

    /** The default flags the stand-in holds, in list order. */
    String defaults() {
        // Builds one isdefault character per address in server order; for example, two addresses
        // with only the first marked default give "10".
        StringBuilder flags = new StringBuilder();
        try {
            for (JsonElement a : my("v=consignee.list").getAsJsonObject().getAsJsonArray("list")) {
                flags.append(a.getAsJsonObject().get("isdefault").getAsString());
            }
        } catch (Exception e) {
            // The checked exception is wrapped so this can be called inside a waitFor condition.
            throw new AssertionError(e);
        }
        return flags.toString();
    }

    @Test
    public void anAddressDetailIsFetchedAndTheAddressKept() throws Exception {
        login();
        my("v=consignee.add&isdefault=1&name=A&mobile=13900000000&address=X");
        String id = my("v=consignee.list").getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        // One-element arrays let the anonymous callback write its results into locals that are
        // effectively final.
        Consingee[] detail = new Consingee[1];
        String[] failed = new String[1];
        new UserPresenter().doGetReceiveAddressDetail(new ISuccess<Consingee>() {
            @Override
            public void onSuccess(Consingee response) {
                detail[0] = response;
            }

            @Override
            public void onFailed(String message) {
                failed[0] = message;
            }
        }, id);
        // Either callback ends the wait; on failure detail[0] stays null and the name check below
        // throws.
        waitFor(() -> detail[0] != null || failed[0] != null);
        // Fetching the detail must not remove or add addresses.
        assertEquals(1, my("v=consignee.list").getAsJsonObject().getAsJsonArray("list").size());
        assertEquals("A", detail[0].getName());
    }

    @Test
    public void atMostOneAddressIsDefault() throws Exception {
        login();
        // Both addresses are added as default; the next lines expect the list to show only the
        // second one as checked.
        my("v=consignee.add&isdefault=1&name=A&mobile=13900000000&address=X");
        my("v=consignee.add&isdefault=1&name=B&mobile=13900000000&address=Y");
        RecyclerView rows = fromMe(R.id.rl_receive_address, ReceiveAddressActivity.class).findViewById(R.id.rc_receive_address);
        rows(rows, 2);
        assertFalse(checked(rows, 0, R.id.item_address_cb));
        click(row(rows, 0, R.id.item_address_cb));
        // Checking row 0 must uncheck row 1, and the server must agree: "10".
        waitFor(() -> !checked(rows, 1, R.id.item_address_cb));
        assertTrue(checked(rows, 0, R.id.item_address_cb));
        assertEquals("10", defaults());
        // A second tap clears the default, leaving no default address at all.
        click(row(rows, 0, R.id.item_address_cb));
        waitFor(() -> defaults().equals("00"));
        assertFalse(checked(rows, 0, R.id.item_address_cb));
    }

    @Test
    public void walletExchangesACodeAndShowsEachLog() throws Exception {
        login();
        // The code exchanged here puts one record in the 爱豆 log before the wallet opens.
        my("v=coupon.exchange&code=AIDOU50");
        MyWalletActivity wallet = fromMe(R.id.rl_my_wallet, MyWalletActivity.class);
        View coins = page(wallet, R.id.vp_wallet, 0);
        click(coins.findViewById(R.id.tv_add_ike_coin));
        IkeCoinDialog dialog = (IkeCoinDialog) ShadowDialog.getLatestDialog();
        dialog.et_phone_number.setText("AIKE100");
        click(dialog.tv_add);
        waitFor(() -> "兑换成功!".equals(ShadowToast.getTextOfLatestToast()));
        // A successful exchange closes the dialog; the coin log then gets its first record,
        // +100.00.
        assertFalse(dialog.isShowing());
        RecyclerView log = coins.findViewById(R.id.lv_account);
        rows(log, 1);
        assertEquals("+100.00", text(row(log, 0), R.id.item_ike_coin_money));

        tab(wallet, "爱豆");
        RecyclerView dou = page(wallet, R.id.vp_wallet, 1).findViewById(R.id.lv_account);
        rows(dou, 1);
        assertEquals("爱豆兑换", text(row(dou, 0), R.id.item_ike_coin_name));
        tab(wallet, "现金余额");
        View deposit = page(wallet, R.id.vp_wallet, 2);
        // No cash movements exist, so that page shows its empty view.
        waitFor(() -> deposit.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aUsedOrUnknownCodeKeepsTheDialogWithItsTip() throws Exception {
        login();
        // The code is used once here so that typing it again in the dialog is rejected.
        my("v=coupon.exchange&code=AIKE100");
        MyWalletActivity wallet = fromMe(R.id.rl_my_wallet, MyWalletActivity.class);
        click(page(wallet, R.id.vp_wallet, 0).findViewById(R.id.tv_add_ike_coin));
        IkeCoinDialog dialog = (IkeCoinDialog) ShadowDialog.getLatestDialog();
        // Each pair is a code and the toast it must raise; for both, the dialog stays open with
        // its tip visible.
        for (String[] code : new String[][]{{"AIKE100", "兑换码已被使用"}, {"NOPE", "兑换码不存在"}}) {
            dialog.et_phone_number.setText(code[0]);
            click(dialog.tv_add);
            waitFor(() -> code[1].equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(dialog.isShowing());
            assertEquals(View.VISIBLE, dialog.tv_illegal_tip.getVisibility());
        }
        // Neither rejected attempt changes the balance left by the single successful exchange.
        assertEquals("100.00", my("v=member.getmyinfo").getAsJsonObject().get("currency").getAsString());
    }

    @Test
    public void theLogPagesByTenAndRefreshesFromTheFirstPage() throws Exception {
        login();
        // The zero padding gives codes SIGN01 to SIGN10; together with AIDOU50 that makes 11 爱豆
        // records.
        for (int i = 1; i <= 10; i++) my("v=coupon.exchange&code=SIGN" + (i < 10 ? "0" : "") + i);
        my("v=coupon.exchange&code=AIDOU50");
        // The 爱豆 row opens the wallet with page 1 to be read.
        View dou = page(fromMe(R.id.ll_my_aidou, MyWalletActivity.class), R.id.vp_wallet, 1);
        RecyclerView log = dou.findViewById(R.id.lv_account);
        // The first page holds 10 records, and the one exchanged last comes first.
        rows(log, 10);
        assertEquals("爱豆兑换", text(row(log, 0), R.id.item_ike_coin_name));
        // At a height of 300 the end of the list fits within reach, so the large scroll reaches
        // the bottom and loads the second page, bringing the list to 11.
        layout(log, 300);
        log.scrollBy(0, 100000);
        rows(log, 11);
        pullToRefresh(dou.findViewById(R.id.swipe_layout));
        // A refresh starts from page one again, so the list drops back to 10.
        rows(log, 10);
    }

    @Test
    public void bookingsShowUnderAllAndDoingButNotOver() throws Exception {
        login();
        // The date format must match the app's "到店时间" text; a booking for today counts as 预约中, not
        // 已过期.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        my("v=reservation.addservice&shop_id=2&service_id=21&time=10:00&date=" + today);
        AppointMentManagerActivity bookings = fromMe(R.id.rl_my_appointment, AppointMentManagerActivity.class);
        RecyclerView all = page(bookings, R.id.tab_viewPager, 0).findViewById(R.id.rc_list);
        rows(all, 1);
        assertEquals("服务项目:日常保洁", text(row(all, 0), R.id.item_tv_program));
        assertEquals("到店时间:" + today + " 10:00", text(row(all, 0), R.id.item_tv_time));
        tab(bookings, "预约中");
        rows(page(bookings, R.id.tab_viewPager, 1).findViewById(R.id.rc_list), 1);
        tab(bookings, "已过期");
        View over = page(bookings, R.id.tab_viewPager, 2);
        waitFor(() -> over.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
    }

    @Test
    public void settingsOpenTheHelpCentreAndAnArticleLoads() throws Exception {
        SettingActivity settings = fromMe(R.id.rl_setting, SettingActivity.class);
        click(settings.findViewById(R.id.rl_help_center));
        HelpCenterActivity help = open(started(settings, HelpCenterActivity.class), HelpCenterActivity.class);
        RecyclerView rows = help.findViewById(R.id.rc_help_center);
        rows(rows, 5);
        assertEquals("如何支付", text(row(rows, 2), R.id.tv_name));
        click(row(rows, 2));
        X5WebViewActivity web = open(started(help, X5WebViewActivity.class), X5WebViewActivity.class);
        assertEquals("如何支付", text(web.getWindow().getDecorView(), R.id.tv_title));
        // The article arrives as loaded HTML, so the page is polled until the text shows up.
        waitFor(() -> html(find(web.getWindow().getDecorView())).contains("支持支付宝、微信、翼支付和账户余额支付"));
    }

    @Test
    public void localLifeMovesTheDefaultStoreAndOpensItsActivity() throws Exception {
        login();
        // Store 1 is made the default before the screen opens, so row 0 starts checked.
        my("v=locallife.mod&id=1");
        LocalLifeActivity life = fromMe(R.id.rl_local_live, LocalLifeActivity.class);
        RecyclerView rows = life.findViewById(R.id.rc_local_life);
        rows(rows, 6);
        assertEquals("便利店会员日", text(row(rows, 0), R.id.item_local_life_tip));
        assertEquals("门店尚未发布活动", text(row(rows, 1), R.id.item_local_life_tip));
        assertTrue(checked(rows, 0, R.id.item_local_life_cb));
        click(row(rows, 1, R.id.item_local_life_cb));
        waitFor(() -> !checked(rows, 0, R.id.item_local_life_cb));
        assertTrue(checked(rows, 1, R.id.item_local_life_cb));
        // Moving the check to row 1 must also change the store_id the server holds.
        assertEquals("2", my("v=member.getmyinfo").getAsJsonObject().get("store_id").getAsString());
        click(row(rows, 0, R.id.item_local_life_image));
        // Row 0's image opens the activity detail page whose URL is built on BaseApplication.HOST,
        // with activity id 2.
        assertEquals(BaseApplication.HOST + "?m=api&v=activity.detail&id=2",
                started(life, X5WebViewActivity.class).getStringExtra("extra"));
    }

    @Test
    public void aPrivilegeRowOpensItsDetail() throws Exception {
        SocietyPrivilegeActivity list = fromMe(R.id.rl_society_privilege, SocietyPrivilegeActivity.class);
        RecyclerView rows = list.findViewById(R.id.rc_list);
        rows(rows, 3);
        assertEquals("便利店会员日", text(row(rows, 1), R.id.tv_activity));
        click(row(rows, 1));
        ActivityDetailActivity detail = open(started(list, ActivityDetailActivity.class), ActivityDetailActivity.class);
        waitFor(() -> html(detail.findViewById(R.id.wv_activity_detail)).contains("每周三会员到店消费满 50 减 10"));

        // The server's private seed JSON is reached by reflection so that activities with ids 4 to
        // 20 can be added, 17 more on top of the 3 already there.
        Field seed = StubServer.class.getDeclaredField("seed");
        seed.setAccessible(true);
        JsonArray activities = ((JsonObject) seed.get(server)).getAsJsonArray("activities");
        for (int id = 4; id <= 20; id++) {
            JsonObject a = new JsonObject();
            a.addProperty("id", "" + id);
            a.addProperty("shop", "1");
            a.addProperty("title", "活动" + id);
            activities.add(a);
        }
        // A fresh screen is built so the list loads from the enlarged seed.
        RecyclerView all = Robolectric.buildActivity(SocietyPrivilegeActivity.class).setup().get().findViewById(R.id.rc_list);
        // Pages hold 15 items: 15 at first, then 20 after scrolling to the end.
        rows(all, 15);
        layout(all, 300);
        all.scrollBy(0, 100000);
        rows(all, 20);
        // Position 19 is scrolled into view because row reads only bound holders.
        all.scrollToPosition(19);
        assertEquals("活动20", text(row(all, 19), R.id.tv_activity));
    }
}
