package com.brivenex.myike.modules.goods;

import static com.brivenex.myike.AppTest.api;
import static com.brivenex.myike.AppTest.letClicksThrough;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;


import com.brivenex.myike.component.LocalCacheUtils;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;

import server.StubServer;

/** Test helpers: a logged-in user, list rows, pulls and scrolls as a user makes them. */
public final class Ui {

    /** Registers a new user at the stand-in and keeps its token as the app does after logging in. */
    public static String login(StubServer server) throws Exception {
        String mobile = "1390000" + (1000 + (int) (Math.random() * 8999));
        api("v=verification.sendcaptcha&mobile=" + mobile);
        String token = api("v=login.reg&mobile=" + mobile + "&code=" + server.captcha(mobile) + "&password=123456&distributor=")
                .getAsJsonObject().get("token").getAsString();
        LocalCacheUtils.getInstance().setToken(token);
        return token;
    }

    /** A tap, then the frame goes by (ButterKnife's listeners take one tap a frame, and re-arm when it ends). */
    public static void tap(View view) {
        try {   // re-armed here too, in case the test's last tap ended before its frame did
            letClicksThrough();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** QQ on the device: an app that takes the share stand-in's ACTION_SEND. */
    public static void installQq(Activity activity) throws Exception {
        ComponentName qq = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.Share");
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(qq);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(qq, send);
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity the given one started, opened. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!type.getName().equals(intent.getComponent().getClassName())) throw new AssertionError("started " + intent);
        return open(type, intent);
    }

    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row's view, laid out as the list shows it. */
    public static View row(RecyclerView list, int position) {
        layout(list);
        list.scrollToPosition(position);
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Scrolls to the end of the list, where the list loads its next page. */
    public static void scrollToEnd(RecyclerView list) {
        layout(list);
        list.scrollBy(0, 100000);
    }

    public static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    /** A pull: the layout tells its refresh listener. */
    public static void pull(SwipeRefreshLayout layout) throws Exception {
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
    }
}
