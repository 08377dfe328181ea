/*
 * Checks where the home tab's tappable views lead: the four ad slots, a banner page, a more link,
 * the title buttons and a cell of the nearby grid. Each tap must start the expected activity, with
 * extras that match the data the stub server serves. tapped consumes each started intent in turn,
 * so every assertion sees the activity its own tap started. open, tap, layout and text come from
 * AppTest and the goods Ui helpers.
 */
package com.brivenex.myike.modules.launch;

import static com.brivenex.myike.modules.goods.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.brivenex.myike.AppTest;
import com.brivenex.myike.R;
import com.brivenex.myike.component.X5WebViewActivity;
import com.brivenex.myike.modules.goods.activity.GoodsActivity;
import com.brivenex.myike.modules.goods.activity.GoodsDetailActivity;
import com.brivenex.myike.modules.goods.activity.SearchActivity;
import com.brivenex.myike.modules.goods.activity.ServiceDetailActivity;
import com.brivenex.myike.modules.launch.activity.MainActivity;
import com.brivenex.myike.modules.user.activity.UserInfoActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

public class IndexLinksTest extends AppTest {

    /**
     * Taps, takes the next started intent, checks its target and returns it so the caller can
     * check its extras.
     */
    static Intent tapped(MainActivity main, int id, Class<?> opens) {
        tap(main.findViewById(id));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(opens.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void bannerAdsAndTitleOpenWhatTheyName() throws Exception {
        // The first test runs signed in; the grid test below does not.
        login(server);
        MainActivity main = open(MainActivity.class, new Intent().setClassName("com.brivenex.myike", MainActivity.class.getName()));
        ViewPager banner = (ViewPager) main.findViewById(R.id.banner_viewPager);
        // Ads and banner pages both come from server replies, so the test waits for the last ad
        // slot's listener and all three banner pages.
        waitFor(() -> main.findViewById(R.id.iv_right_small).hasOnClickListeners() && banner.getAdapter().getCount() == 3);

        // The goods id travels as a string extra, while the ids of the service, category and
        // banner pages travel as int extras.
        assertEquals("3", tapped(main, R.id.iv_left_big, GoodsDetailActivity.class).getStringExtra("goodsId"));
        assertEquals(2, tapped(main, R.id.iv_right_big, ServiceDetailActivity.class).getIntExtra("id", 0));
        Intent sort = tapped(main, R.id.iv_left_small, GoodsActivity.class);
        assertEquals(12, sort.getIntExtra("id", 0));
        assertTrue(sort.getBooleanExtra("second", false));
        Intent web = tapped(main, R.id.iv_right_small, X5WebViewActivity.class);
        assertEquals("周末亲子活动", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("extra").endsWith("?m=api&v=activity.detail&id=3"));

        // The pager has no child views until it is laid out, so page 0 can only be tapped
        // afterwards.
        layout(banner);
        tap(banner.getChildAt(0));
        assertEquals(11, shadowOf(main).getNextStartedActivity().getIntExtra("id", 0));

        // The more link opens the goods list with no extras at all, not merely with empty ones.
        assertEquals(null, tapped(main, R.id.index_tv_privilege_more, GoodsActivity.class).getExtras());
        tapped(main, R.id.tv_title_right_second, SearchActivity.class);
        assertTrue(tapped(main, R.id.tv_title_right, UserInfoActivity.class).getBooleanExtra("modify", false));
    }

    @Test
    public void nearbyGridShowsTheServedShopsAndACellOpensItsDetail() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent().setClassName("com.brivenex.myike", MainActivity.class.getName()));
        GridView shops = (GridView) main.findViewById(R.id.index_expand_nearby_goods);
        waitFor(() -> shops.getAdapter() != null);
        // The grid must show exactly as many shops as the server lists.
        JsonArray served = api("v=index.listshop").getAsJsonObject().getAsJsonArray("list");
        assertEquals(served.size(), shops.getAdapter().getCount());
        JsonObject second = served.get(1).getAsJsonObject();
        // Building the cell with no view to recycle gives a fresh cell for position 1, whose name
        // must match the second served shop.
        View cell = shops.getAdapter().getView(1, null, shops);
        assertEquals(second.get("name").getAsString(), text(cell, R.id.tv_service_name));
        // Position and id are both 1; the started detail must carry that shop's id.
        shops.performItemClick(cell, 1, 1);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ServiceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(second.get("id").getAsInt(), detail.getIntExtra("id", 0));
    }
}
