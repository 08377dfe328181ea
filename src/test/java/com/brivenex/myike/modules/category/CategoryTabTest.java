/*
 * Drives the category tab of the main screen and checks which screen each tap starts and with
 * which extras. Each check waits for the right-hand grid of a given top category, clicks its first
 * cell, and reads the started intent from the activity's shadow. One test opens MainActivity on
 * tab 1 and switches categories through the left list. The other reaches the tab from a list
 * screen's title button and expects it to show that screen's own category.
 */
package com.brivenex.myike.modules.category;

import static com.brivenex.myike.modules.goods.Ui.next;
import static com.brivenex.myike.modules.goods.Ui.tap;
import static com.brivenex.myike.modules.goods.Ui.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.ListView;

import com.brivenex.myike.AppTest;
import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseApplication;
import com.brivenex.myike.component.X5WebViewActivity;
import com.brivenex.myike.modules.goods.activity.GoodsActivity;
import com.brivenex.myike.modules.goods.activity.LifeServiceActivity;
import com.brivenex.myike.modules.launch.activity.MainActivity;
import com.brivenex.myike.modules.launch.fragment.TabCategoryFragment;
import com.brivenex.myike.modules.shop.activity.NearbyShopListActivity;

import org.junit.Test;

public class CategoryTabTest extends AppTest {

    /**
     * An explicit intent with the app's package and the class's full name, so that started-intent
     * checks can compare against type.getName().
     */
    static Intent intent(Class<?> type) {
        return new Intent().setClassName("com.brivenex.myike", type.getName());
    }

    /** The grid of the category shown on the right, once it is the one of topId. */
    static GridView pane(MainActivity main, String topId) {
        // Walks every top-level fragment, then the children of each TabCategoryFragment. A child
        // counts only if it is visible and its categoryId argument equals topId. While the
        // previous category is still showing, this returns null, so callers keep waiting.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof TabCategoryFragment)) continue;
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c.isVisible() && topId.equals(c.getArguments().getString("categoryId"))) return (GridView) c.getView().findViewById(R.id.gv_category_list);
            }
        }
        return null;
    }

    static Intent tapCell(MainActivity main, String topId) {
        // The grid is looked up again after the wait, because switching categories replaces the
        // child fragment and any earlier grid would be stale.
        waitFor(() -> pane(main, topId) != null);
        // Clicks position 0 with a null view. getNextStartedActivity then takes the intent that
        // click started off Robolectric's queue, so each started intent can be read once.
        pane(main, topId).performItemClick(null, 0, 0);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void leftListSwitchesThePaneAndCellsOpenTheirScreens() {
        // Set before the activity is built, to go with the wait for top category "1" in the first
        // tapCell.
        BaseApplication.setPosition("1");
        MainActivity main = open(MainActivity.class, intent(MainActivity.class).putExtra("tab", 1));
        Intent goods = tapCell(main, "1");
        assertEquals(GoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(11, goods.getIntExtra("id", 0));
        assertTrue(goods.getBooleanExtra("second", false));

        ListView left = (ListView) main.findViewById(R.id.lv_category);
        // Builds a fresh row view for entry 1 and passes it with position and id 1. After this,
        // the pane for category "2" is the one awaited.
        left.performItemClick(left.getAdapter().getView(1, null, left), 1, 1);
        Intent service = tapCell(main, "2");
        assertEquals(LifeServiceActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("21", service.getStringExtra("sortId"));

        // Entry 3 starts the nearby shop list from the left list itself, with no grid cell in
        // between.
        left.performItemClick(left.getAdapter().getView(3, null, left), 3, 3);
        assertEquals(NearbyShopListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void filterOnAListScreenOpensTheTabAtItsCategory() {
        GoodsActivity goods = open(GoodsActivity.class, intent(GoodsActivity.class).putExtra("id", 3));
        // The list screen's title button starts the main screen. next() checks that MainActivity
        // was the class started, then opens it with that intent.
        tap(goods.findViewById(R.id.tv_title_right));
        Intent web = tapCell(next(goods, MainActivity.class), "3");
        assertEquals(X5WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The web cell's extra is a full API address built on BaseApplication.HOST.
        assertEquals(BaseApplication.HOST + "?m=api&v=communication.contract&sid=581", web.getStringExtra("extra"));

        LifeServiceActivity services = open(LifeServiceActivity.class, intent(LifeServiceActivity.class).putExtra("sortId", "4"));
        tap(services.findViewById(R.id.tv_title_right));
        Intent shops = tapCell(next(services, MainActivity.class), "4");
        assertEquals(NearbyShopListActivity.class.getName(), shops.getComponent().getClassName());
        assertEquals(41, shops.getIntExtra("sortId", 0));
    }
}
