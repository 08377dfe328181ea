/*
 * Robolectric tests of the nearby shop list screen, using the Ui helpers to open screens, count
 * and read rows and tap views. Each test opens the screen, waits until the list holds an expected
 * row count, then checks the shop names in order or the screen a row starts. The filter test steps
 * through the radio buttons and the search box, and each change reloads the list.
 */
package com.brivenex.myike.modules.shop;

import static com.brivenex.myike.modules.goods.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.brivenex.myike.AppTest;
import com.brivenex.myike.R;
import com.brivenex.myike.modules.goods.activity.ServiceDetailActivity;
import com.brivenex.myike.modules.shop.activity.NearbyShopListActivity;

import org.junit.Test;

public class NearbyShopListTest extends AppTest {

    static NearbyShopListActivity shops(Intent extras) {
        // Sets the component to the app's package and this activity so open can build it from the
        // given extras.
        return open(NearbyShopListActivity.class, extras.setClassName("com.brivenex.myike", NearbyShopListActivity.class.getName()));
    }

    static String names(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        // Joins every row's tv_goods_name text with commas and no leading comma, for example "A,B"
        // for two rows.
        for (int i = 0; i < rows(list); i++) names.append(i == 0 ? "" : ",").append(text(row(list, i), R.id.tv_goods_name));
        return names.toString();
    }

    @Test
    public void shopsOfAnAroundSortOpenTheirDetail() {
        // A sortId extra limits the list. The test expects two shops, with the second opening
        // ServiceDetailActivity with id 6.
        NearbyShopListActivity shops = shops(new Intent().putExtra("sortId", 41));
        RecyclerView list = (RecyclerView) shops.findViewById(R.id.rc_list);
        waitFor(() -> rows(list) == 2);
        assertEquals("爱科便利店,爱科生活服务站", names(list));
        clickRow(list, 1);
        Intent next = shadowOf(shops).getNextStartedActivity();
        assertEquals(ServiceDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(6, next.getIntExtra("id", 0));
    }

    @Test
    public void keywordAndTheFiltersAllNearbySelfRun() {
        NearbyShopListActivity shops = shops(new Intent());
        RecyclerView list = (RecyclerView) shops.findViewById(R.id.rc_list);
        // Without extras, all six shops load. The nearby filter cuts them to four and self-run
        // cuts them to two.
        waitFor(() -> rows(list) == 6);
        tap(shops.findViewById(R.id.rb_nearby));
        waitFor(() -> rows(list) == 4);
        assertEquals("小厨私房菜,爱科便利店,阿姨家政,老张洗衣", names(list));
        tap(shops.findViewById(R.id.rb_self_support));
        waitFor(() -> rows(list) == 2);
        assertEquals("爱科便利店,爱科生活服务站", names(list));
        ((EditText) shops.findViewById(R.id.et_input)).setText("洗衣");
        // With self-run still chosen, the keyword 洗衣 leaves one row. Switching back to all keeps
        // the keyword and gives three.
        tap(shops.findViewById(R.id.tv_search));
        waitFor(() -> rows(list) == 1);
        tap(shops.findViewById(R.id.rb_all));
        waitFor(() -> rows(list) == 3);
        ((EditText) shops.findViewById(R.id.et_input)).setText("榴莲");
        tap(shops.findViewById(R.id.tv_search));
        // A keyword with no match empties the list and shows the empty view.
        waitFor(() -> rows(list) == 0);
        assertEquals(android.view.View.VISIBLE, shops.findViewById(R.id.empty_view).getVisibility());
    }
}
