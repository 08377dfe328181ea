/*
 * Checks the life-service list for a sort id: its shop rows, a pull to refresh, opening a shop
 * detail, a pull with the server stopped, and a sort with no shops. The list fills from the
 * network, so each check waits on the adapter's count, the refresh state or the empty view.
 */
package com.brivenex.myike.modules.goods;

import static com.brivenex.myike.modules.goods.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivenex.myike.AppTest;
import com.brivenex.myike.R;
import com.brivenex.myike.modules.goods.activity.LifeServiceActivity;
import com.brivenex.myike.modules.goods.activity.ServiceDetailActivity;

import org.junit.Test;

public class LifeServiceTest extends AppTest {

    static LifeServiceActivity services(String sortId) {
        return open(LifeServiceActivity.class, new Intent().setClassName("com.brivenex.myike", LifeServiceActivity.class.getName())
                .putExtra("sortId", sortId).putExtra("second", true));
    }

    @Test
    public void shopsOfTheServiceSortOpenTheirDetail() throws Exception {
        LifeServiceActivity services = services("21");
        RecyclerView list = (RecyclerView) services.findViewById(R.id.rc_list);
        // Sort 21 is expected to list two shops; only the second shows the type badge.
        waitFor(() -> rows(list) == 2);
        assertEquals("阿姨家政", text(row(list, 0), R.id.tv_goods_name));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_type).getVisibility());   // 爱科生活服务站 is 自营
        pull((SwipeRefreshLayout) services.findViewById(R.id.swipe_layout));
        // The refresh is over once the layout stops refreshing. The count must then still be 2,
        // not the reload appended to the old rows.
        waitFor(() -> !((SwipeRefreshLayout) services.findViewById(R.id.swipe_layout)).isRefreshing());
        assertEquals(2, rows(list));
        clickRow(list, 0);
        Intent next = shadowOf(services).getNextStartedActivity();
        assertEquals(ServiceDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail gets the shop's id as an int extra, 2 for the first row.
        assertEquals(2, next.getIntExtra("id", 0));

        // With the server stopped, this pull must still end the refreshing state; otherwise the
        // wait below never ends.
        server.stop();
        pull((SwipeRefreshLayout) services.findViewById(R.id.swipe_layout));
        waitFor(() -> !((SwipeRefreshLayout) services.findViewById(R.id.swipe_layout)).isRefreshing());
    }

    @Test
    public void aSortWithoutShopsShowsTheEmptyView() {
        LifeServiceActivity services = services("13");
        waitFor(() -> services.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        // A sort with no shops hides the swipe layout as well as showing the empty view.
        assertEquals(View.GONE, services.findViewById(R.id.swipe_layout).getVisibility());
    }
}
