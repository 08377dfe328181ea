/*
 * Covers the main screen's shell: the splash handing over to the home tab filled from the stub
 * server, the tab extra and a new intent switching tabs, the signed-out me tab refresh, and exit
 * on a second back. shownTab identifies the current tab as the one visible fragment. The tab
 * helper is also called by other tests to open a given tab.
 */
package com.brivenex.myike.modules.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.brivenex.myike.AppTest;
import com.brivenex.myike.R;
import com.brivenex.myike.modules.goods.Ui;
import com.brivenex.myike.modules.goods.domain.Goods;
import com.brivenex.myike.modules.launch.activity.LoadingActivity;
import com.brivenex.myike.modules.launch.activity.MainActivity;
import com.brivenex.myike.modules.launch.fragment.TabCategoryFragment;
import com.brivenex.myike.modules.launch.fragment.TabIndexFragment;
import com.brivenex.myike.modules.launch.fragment.TabUserFragment;
import com.google.gson.JsonArray;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {

    /**
     * Tabs are held as fragments, with only the current one visible, so the first visible fragment
     * is the shown tab. The method returns null if no fragment is visible.
     */
    static Fragment shownTab(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) return fragment;
        }
        return null;
    }

    /**
     * An explicit component plus the int tab extra; 1 opens the category tab and 3 the user tab,
     * as the tests below check.
     */
    static Intent tab(int tab) {
        return new Intent().setClassName("com.brivenex.myike", MainActivity.class.getName()).putExtra("tab", tab);
    }

    @Test
    public void splashOpensTheHomeTabFilledFromTheStandIn() throws Exception {
        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // Before any idling, the splash already shows its countdown, ending in the seconds unit.
        assertTrue(((TextView) splash.findViewById(R.id.tv_timer_tip)).getText().toString().endsWith("秒"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built from the splash's own intent, so the default tab is what the splash requests.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(shownTab(main) instanceof TabIndexFragment);
        GridView goods = (GridView) main.findViewById(R.id.index_expand_privilege);
        GridView categories = (GridView) main.findViewById(R.id.index_category);
        // Both grids are filled by server replies, so the test waits for the goods grid to have
        // items and the category grid to have an adapter.
        waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getCount() > 0
                && categories.getAdapter() != null);
        JsonArray served = api("v=index.listgoods").getAsJsonObject().getAsJsonArray("list");
        assertEquals(served.size(), goods.getAdapter().getCount());
        // The adapter's first goods must carry the first served name, so order is kept.
        assertEquals(served.get(0).getAsJsonObject().get("name").getAsString(), ((Goods) goods.getAdapter().getItem(0)).name);
        JsonArray sorts = api("v=ad.listsort").getAsJsonObject().getAsJsonArray("list");
        assertEquals(sorts.size(), categories.getAdapter().getCount());
    }

    @Test
    public void tabExtraOpensThatTabAndANewIntentSwitchesInPlace() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, tab(1)).setup();
        MainActivity main = controller.get();
        assertTrue(shownTab(main) instanceof TabCategoryFragment);
        // The same activity instance receives the new intent and switches to the user tab without
        // finishing.
        controller.newIntent(tab(3));
        ShadowLooper.idleMainLooper();
        assertTrue(shownTab(main) instanceof TabUserFragment);
        assertFalse(main.isFinishing());
    }

    @Test
    public void aSignedOutPullOnTheMeTabEnds() throws Exception {
        MainActivity signedOut = Robolectric.buildActivity(MainActivity.class, tab(3)).setup().get();
        SwipeRefreshLayout pull = signedOut.findViewById(R.id.user_swipe_refresh);
        // Without a signed-in user the pull must still end the refresh spinner instead of leaving
        // it running.
        Ui.pull(pull);
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press only shows the exit hint; the second, with no time advanced between
        // them, finishes the screen.
        main.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
