/*
 * Covers the service shop detail screen: the details shown, booking with its checks, the login
 * redirect, the phone permission, map navigation and sharing. Each test opens
 * ServiceDetailActivity by shop id and waits for a two-page banner, which marks a loaded shop.
 * Choices go through dialogs: the date dialog is confirmed as shown, and wheel dialogs are set by
 * index through their fields. Navigation checks install map packages on the shadow package
 * manager. They then compare the intents each map app receives, including that the converted point
 * matches across apps.
 */
package com.brivenex.myike.modules.goods;

import static com.brivenex.myike.modules.goods.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.baidu.location.BDLocation;
import com.brivenex.myike.AppTest;
import com.brivenex.myike.R;
import com.brivenex.myike.component.X5WebViewActivity;
import com.brivenex.myike.modules.goods.activity.ServiceDetailActivity;
import com.brivenex.myike.modules.launch.activity.LoginActivity;
import com.brivenex.myike.utils.OpenMapIntentUtils;
import com.brivenex.myike.utils.WheelItemDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ServiceDetailTest extends AppTest {

    static ServiceDetailActivity shop(int id) {
        ServiceDetailActivity detail = open(ServiceDetailActivity.class,
                new Intent().setClassName("com.brivenex.myike", ServiceDetailActivity.class.getName()).putExtra("id", id));
        // Every shop id used here is expected to have two banner images; a count of 2 is the sign
        // that loading has finished.
        waitFor(() -> ((ViewPager) detail.findViewById(R.id.banner_viewPager)).getAdapter().getCount() == 2);
        return detail;
    }

    /** Picks the wheel's item in the dialog the tap opened and confirms it. */
    static void pick(View opener, int item) {
        tap(opener);
        // The cast holds only while the tap has just opened a WheelItemDialog and it is the newest
        // dialog.
        WheelItemDialog wheel = (WheelItemDialog) ShadowDialog.getLatestDialog();
        // item is a zero-based index into the wheel's entries.
        wheel.wheel_item.setCurrentItem(item);
        tap(wheel.tv_confirm);
    }

    /** A date (today) and a service type, as the user picks them. */
    static void choose(ServiceDetailActivity detail, int service) {
        tap(detail.findViewById(R.id.rl_appointment));
        // Confirms the date dialog unchanged, so the chosen time is the one it opened with.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        pick(detail.findViewById(R.id.rl_attr), service);
    }

    @Test
    public void detailAndBookingWithItsChecks() throws Exception {
        String token = login(server);
        ServiceDetailActivity detail = shop(2);
        assertEquals("李阿姨", text(detail.findViewById(android.R.id.content), R.id.tv_user_name));
        assertEquals("北京市朝阳区望京西路 48 号", text(detail.findViewById(android.R.id.content), R.id.tv_address));
        // The self-run badge stays hidden for shop 2.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_type).getVisibility());
        WebView page = GoodsDetailTest.find(detail.findViewById(R.id.ll_web_view), WebView.class);
        assertTrue(shadowOf(page).getLastLoadData().data.contains("日常保洁每次 3 小时起"));

        View book = detail.findViewById(R.id.tv_appointment_right_now);
        // Booking checks run in order: time first, then service type, then login. Each tap stops
        // at the first check that fails and shows its toast.
        tap(book);
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        tap(detail.findViewById(R.id.rl_appointment));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // The chosen time is shown in the form yyyy-MM-dd HH:mm:ss.
        assertTrue(text(detail.findViewById(android.R.id.content), R.id.tv_select_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        tap(book);
        assertEquals("请选择服务类型！", ShadowToast.getTextOfLatestToast());
        pick(detail.findViewById(R.id.rl_attr), 1);
        assertEquals("深度保洁", text(detail.findViewById(android.R.id.content), R.id.tv_attr));
        tap(book);
        // A successful booking finishes the activity, so the wait ends there.
        waitFor(detail::isFinishing);
        assertEquals("预约成功！", ShadowToast.getTextOfLatestToast());
        // Reads the booking back from the reservation list with the login token. The first entry
        // must name the shop and the chosen service.
        JsonObject kept = api("v=reservation.list&type=all&token=" + token).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("阿姨家政", kept.get("site_id_name").getAsString());
        assertEquals("深度保洁", kept.get("service_id_name").getAsString());
    }

    @Test
    public void loggedOutBookingGoesToLogin() {
        // There is no login here, so once the first service type is chosen, booking goes to the
        // login screen.
        ServiceDetailActivity detail = shop(3);
        choose(detail, 0);
        tap(detail.findViewById(R.id.tv_appointment_right_now));
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void callTheShopOnceAllowed() {
        ServiceDetailActivity detail = shop(1);
        tap(detail.findViewById(R.id.tv_phone_number));
        // Without CALL_PHONE, the tap only shows the toast. Once the permission is granted, the
        // same tap starts ACTION_CALL with the shop's number.
        assertEquals("请在设置中拨打电话权限", ShadowToast.getTextOfLatestToast());
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(detail.findViewById(R.id.tv_phone_number));
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:010-64000001", call.getDataString());
    }

    @Test
    public void navigateWithAMapAppOrOfferTheMarket() {
        ServiceDetailActivity detail = shop(2);
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(detail.getPackageManager()).installPackage(baidu);
        // Wheel item 0 targets the package com.baidu.BaiduMap. Its URI carries the shop's
        // coordinates as stored, 39.9921,116.4699, and the shop's name as the destination.
        pick(detail.findViewById(R.id.tv_address), 0);
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", map.getPackage());
        assertTrue(Uri.decode(map.getDataString()).contains("origin=我的位置&destination=latlng:39.9921,116.4699|name:阿姨家政"));

        // Item 1 targets com.autonavi.minimap. It is not installed yet, so a dialog offers it, and
        // OK opens that package's market page.
        pick(detail.findViewById(R.id.tv_address), 1);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("您还未安装高德地图客户端,请先安装高德地图", text(offer.findViewById(android.R.id.content), R.id.tv_confirm_content));
        tap(offer.findViewById(R.id.tv_confirm_ok));
        assertEquals("market://details?id=com.autonavi.minimap", shadowOf(detail).getNextStartedActivity().getDataString());

        // Google gets the same converted point as Gaode.
        for (String app : new String[] {"com.autonavi.minimap", "com.google.android.apps.maps"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(detail.getPackageManager()).installPackage(info);
        }
        // With both packages installed, items 1 and 2 launch directly. The lat and lon from the
        // first URI become the expected point for the second.
        pick(detail.findViewById(R.id.tv_address), 1);
        Uri gaode = Uri.parse(shadowOf(detail).getNextStartedActivity().getDataString());
        pick(detail.findViewById(R.id.tv_address), 2);
        String google = shadowOf(detail).getNextStartedActivity().getDataString();
        // The google.navigation URI must start with the same converted latitude and longitude,
        // followed by a comma.
        assertTrue(google, google.startsWith("google.navigation:q=" + gaode.getQueryParameter("lat") + "," + gaode.getQueryParameter("lon") + ","));

        // Tencent plans the route asked for, from the user's place to the shop.
        PackageInfo tencent = new PackageInfo();
        tencent.packageName = "com.tencent.map";
        shadowOf(detail.getPackageManager()).installPackage(tencent);
        BDLocation from = new BDLocation();
        from.setAddrStr("天安门");
        from.setLatitude(39.9151);
        from.setLongitude(116.4039);
        BDLocation to = new BDLocation();
        to.setAddrStr("阿姨家政");
        to.setLatitude(39.9921);
        to.setLongitude(116.4699);
        // Called directly with a from and a to location. The route's tocoord must equal the
        // converted point the item-1 app got, not the raw 39.9921,116.4699 passed in.
        OpenMapIntentUtils.openTencentMap(detail, from, to);
        Uri route = shadowOf(detail).getNextStartedActivity().getData();
        assertEquals("阿姨家政", route.getQueryParameter("to"));
        assertEquals(gaode.getQueryParameter("lat") + "," + gaode.getQueryParameter("lon"), route.getQueryParameter("tocoord"));
    }

    @Test
    public void shareTheServiceAndCustomerService() throws Exception {
        ServiceDetailActivity detail = shop(6);
        installQq(detail);
        tap(detail.findViewById(R.id.tv_share));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_qq));
        Intent shared = shadowOf(detail).getNextStartedActivity();
        assertEquals("爱科生活服务站", shared.getStringExtra(Intent.EXTRA_SUBJECT));
        // The share text carries the shop's id with type=shop, where the goods share uses
        // type=goods.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("v=share&type=shop&id=6&share=1"));
        shadowOf(detail).receiveResult(shared, Activity.RESULT_OK, null);
        assertEquals("QQ 分享成功", ShadowToast.getTextOfLatestToast());

        // The title's right button opens customer service in the web activity, titled for this
        // shop.
        tap(detail.findViewById(R.id.tv_title_right));
        Intent service = shadowOf(detail).getNextStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("星河客服", service.getStringExtra("title"));
    }
}
