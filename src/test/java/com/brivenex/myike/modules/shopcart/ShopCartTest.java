/*
 * Robolectric tests of the cart tab in MainActivity, covering totals, ticks, edit mode, deletes,
 * login and the settle flow against the server's cart. Each test seeds a buyer's cart through
 * Buyer, opens MainActivity on the cart tab, then taps views and waits for the settle label, which
 * changes once a cart.flush reply arrives. The fields controller, main and list are set by
 * openCart or by the test and read by the helpers, so they must be set before text, row or
 * clickAndFlush run. items reads the cart back from the API to confirm what the screen sent.
 */
package com.brivenex.myike.modules.shopcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brivenex.myike.AppTest;
import com.brivenex.myike.R;
import com.brivenex.myike.component.LocalCacheUtils;
import com.brivenex.myike.component.X5WebViewActivity;
import com.brivenex.myike.modules.launch.activity.LoginActivity;
import com.brivenex.myike.modules.launch.activity.MainActivity;
import com.brivenex.myike.modules.order.Buyer;
import com.brivenex.myike.utils.UnMergeDialog;
import com.google.gson.JsonElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class ShopCartTest extends AppTest {

    @Rule
    public final TestRule requestsInOrder = Buyer.requestsInOrder();

    /**
     * Kept so a test can pause and resume the activity around another screen.
     */
    ActivityController<MainActivity> controller;
    MainActivity main;
    RecyclerView list;

    /** Opens the 购物车 tab and waits for its rows. */
    void openCart(int rows) {
        // The "tab" extra 2 opens the cart tab directly.
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent().setClassName("com.brivenex.myike", MainActivity.class.getName()).putExtra("tab", 2)).setup();
        main = controller.get();
        list = main.findViewById(R.id.swipe_recycler_view);
        // Waits for the rows and for a settle label other than "去结算(0)", so the first cart reply
        // has filled both the list and the totals.
        waitFor(() -> list.getChildCount() == rows && !text(R.id.tv_settle).equals("去结算(0)"));
    }

    String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    View row(int position, int id) {
        // The position must be bound in the list, because a missing holder comes back null.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static void click(View view) {
        view.performClick();
        // A wait that is always true still lets the looper run, so work posted by the click is
        // done before the next step.
        waitFor(() -> true);
    }

    /** Clicks and waits for the cart.flush reply to set the settle text. */
    void clickAndFlush(View view, String settle) {
        view.performClick();
        // The settle label counts ticked pieces. For example, ticked 0@2 ×1 and 0@5 ×2 show
        // "去结算(3)".
        waitFor(() -> text(R.id.tv_settle).equals(settle));
    }

    String items(Buyer buyer) throws Exception {
        StringBuilder items = new StringBuilder();
        for (JsonElement e : api("v=cart.get&token=" + buyer.token).getAsJsonObject().getAsJsonArray("list")) {
            // Each entry is the item id, a colon, the number, then the checked value with no
            // separator, so 0@2 with two pieces ticked reads "0@2:21".
            items.append(e.getAsJsonObject().get("item_id").getAsString()).append(':')
                    .append(e.getAsJsonObject().get("number").getAsString()).append(e.getAsJsonObject().get("checked").getAsString()).append(' ');
        }
        return items.toString().trim();
    }

    @Test
    public void cartShowsStepsAndTicks() throws Exception {
        Buyer buyer = new Buyer(server, "13800000001").add("0@2", 1).add("0@5", 2);
        openCart(2);
        // Three pieces are ticked, one 0@2 and two 0@5, worth 12.80 + 2 × 79.00 = 170.80.
        assertEquals("去结算(3)", text(R.id.tv_settle));
        assertEquals("¥170.80", text(R.id.tv_total_money));
        assertEquals("海南香蕉", ((TextView) row(0, R.id.tv_goods_name)).getText().toString());
        assertEquals("x2", ((TextView) row(1, R.id.tv_goods_number)).getText().toString());

        // The title-right button switches to edit mode, which shows the plus and minus control on
        // each row.
        click(main.findViewById(R.id.tv_title_right));
        assertEquals(View.VISIBLE, row(0, R.id.add_sub_view).getVisibility());
        clickAndFlush(((ViewGroup) row(0, R.id.add_sub_view)).findViewById(R.id.iv_add), "去结算(4)");
        // One more 0@2 adds 12.80, giving 183.60.
        assertEquals("¥183.60", text(R.id.tv_total_money));
        // Unticking row 1 drops its two 0@5 pieces from the count, leaving row 0's two pieces.
        clickAndFlush(row(1, R.id.cb_shop_select), "去结算(2)");
        assertEquals("0@2:21 0@5:20", items(buyer));
    }

    @Test
    public void editAndSelectAllDoNothingWhileNoCartHasCome() throws Exception {
        new Buyer(server, "13800000008").add("0@2", 1);
        // With the server stopped, no cart reply can arrive, so edit and select-all must leave the
        // title as "编辑".
        server.stop();
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent().setClassName("com.brivenex.myike", MainActivity.class.getName()).putExtra("tab", 2)).setup().get();
        click(main.findViewById(R.id.tv_title_right));
        click(main.findViewById(R.id.cb_all_selected));
        assertEquals("编辑", text(R.id.tv_title_right));
    }

    /**
     * Clicks the tab at this index in the host's android.R.id.tabs bar.
     */
    void chooseTab(int tab) {
        ((ViewGroup) main.findViewById(android.R.id.tabs)).getChildAt(tab).performClick();
    }

    String badge() {
        // Reads the second child of tv_message_count's parent as the badge text.
        return ((TextView) ((ViewGroup) main.findViewById(R.id.tv_message_count).getParent()).getChildAt(1)).getText().toString();
    }

    @Test
    public void eachTabChoiceReloadsTheCartAndTheBadge() throws Exception {
        Buyer buyer = new Buyer(server, "13800000007").add("0@2", 1).add("0@5", 2);
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent().setClassName("com.brivenex.myike", MainActivity.class.getName()).putExtra("tab", 3)).setup().get();
        // Starting on tab 3 and then choosing the cart tab shows that the choice itself loads the
        // cart.
        chooseTab(2);
        list = main.findViewById(R.id.swipe_recycler_view);
        waitFor(() -> list.getChildCount() == 2 && text(R.id.tv_settle).equals("去结算(3)"));
        clickAndFlush(row(1, R.id.cb_shop_select), "去结算(1)");
        chooseTab(3);
        // After row 1 is unticked, the badge seen on returning to tab 3 must read 1.
        assertEquals("1", badge());
        buyer.add("0@7", 1);
        // The item added on the server after the first load appears only because choosing the tab
        // again reloads the cart.
        chooseTab(2);
        waitFor(() -> list.getChildCount() == 3);
    }

    @Test
    public void swipeMenuDeletesToTheEmptyCart() throws Exception {
        Buyer buyer = new Buyer(server, "13800000002").add("0@2", 1).add("0@5", 1);
        openCart(2);
        // In a swipe row, the second child holds the menu and the menu's first child deletes the
        // line.
        ViewGroup swipeRow = (ViewGroup) list.findViewHolderForAdapterPosition(1).itemView;
        clickAndFlush(((ViewGroup) swipeRow.getChildAt(1)).getChildAt(0), "去结算(1)");
        assertEquals("0@2:11", items(buyer));
        swipeRow = (ViewGroup) list.findViewHolderForAdapterPosition(0).itemView;
        clickAndFlush(((ViewGroup) swipeRow.getChildAt(1)).getChildAt(0), "去结算(0)");
        assertEquals("", items(buyer));
        // Deleting the last line shows the empty view with the empty-cart message.
        assertEquals("啊哦...购物车没有商品哦~", text(R.id.empty_view));
    }

    @Test
    public void loggedOutTheTabAsksForLoginAndLoadsAfterIt() throws Exception {
        new Buyer(server, "13800000003").add("0@2", 1);
        // An empty token counts as logged out, so the tab shows the login prompt and starts
        // LoginActivity.
        LocalCacheUtils.getInstance().setToken("");
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent().setClassName("com.brivenex.myike", MainActivity.class.getName()).putExtra("tab", 2)).setup();
        main = controller.get();
        assertEquals("您还没有登录，请登录", text(R.id.empty_view));
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // The host is paused while the login screen runs and resumed after it, so the resume is
        // what loads the cart.
        controller.pause();
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((EditText) screen.findViewById(R.id.et_user_name)).setText("13800000003");
        ((EditText) screen.findViewById(R.id.et_password)).setText("secret1");
        screen.findViewById(R.id.tv_login).performClick();
        waitFor(screen::isFinishing);
        controller.resume();
        list = main.findViewById(R.id.swipe_recycler_view);
        waitFor(() -> list.getChildCount() == 1 && text(R.id.tv_settle).equals("去结算(1)"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.content_view).getVisibility());
    }

    @Test
    public void selectAllAndTheTotalFollowTheTicks() throws Exception {
        Buyer buyer = new Buyer(server, "13800000004").add("0@2", 2).add("0@5", 1).add("0@7", 1);
        openCart(3);
        // Two 0@2, one 0@5 and one 0@7 come to 25.60 + 79.00 + 15.80 = 120.40.
        assertEquals("¥120.40", text(R.id.tv_total_money));
        TextView all = main.findViewById(R.id.cb_all_selected);
        assertTrue(((android.widget.CheckBox) all).isChecked());
        clickAndFlush(row(1, R.id.cb_shop_select), "去结算(3)");
        // Unticking row 1 removes the 79.00 of 0@5, leaving 41.40 and clearing select-all.
        assertEquals("¥41.40", text(R.id.tv_total_money));
        assertFalse(((android.widget.CheckBox) all).isChecked());
        // Select-all ticks every line, 2 + 1 + 1 = 4 pieces. Clicking it again unticks all of
        // them, which disables settle.
        clickAndFlush(all, "去结算(4)");
        assertEquals("0@2:21 0@5:11 0@7:11", items(buyer));
        clickAndFlush(all, "去结算(0)");
        assertFalse(main.findViewById(R.id.tv_settle).isEnabled());
        assertEquals("0@2:20 0@5:10 0@7:10", items(buyer));
    }

    @Test
    public void editModeDeletesTheRowTappedTwice() throws Exception {
        Buyer buyer = new Buyer(server, "13800000005").add("0@2", 1).add("0@5", 1).add("0@7", 1);
        openCart(3);
        click(main.findViewById(R.id.tv_title_right));
        // In edit mode each delete acts on row 0, so the two taps remove 0@2 and then 0@5, leaving
        // 0@7.
        clickAndFlush(row(0, R.id.iv_delete), "去结算(2)");
        clickAndFlush(row(0, R.id.iv_delete), "去结算(1)");
        assertEquals("0@7:11", items(buyer));
    }

    @Test
    public void settleListsTheUnmergeableGoodsThenOpensTheOrderPage() throws Exception {
        Buyer buyer = new Buyer(server, "13800000006").add("0@2", 1).add("0@3", 1).add("0@16", 1);
        openCart(3);
        // Settling first shows a dialog listing one item. Its confirm opens a second dialog with
        // the tip and one item, and that dialog's confirm starts the order page.
        main.findViewById(R.id.tv_settle).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        UnMergeDialog independent = (UnMergeDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, independent.rc_goods.getAdapter().getItemCount());
        independent.tv_confirm.performClick();
        UnMergeDialog toThePoint = (UnMergeDialog) ShadowDialog.getLatestDialog();
        assertEquals("继续结算独立物流商品，无法合并的商品将继续留在购物车", toThePoint.tips.getText().toString());
        assertEquals(1, toThePoint.rc_goods.getAdapter().getItemCount());
        toThePoint.tv_confirm.performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The order URL lists all three item ids in cart order.
        assertTrue(page.getStringExtra("extra").endsWith("?m=api&v=order.order&token=" + buyer.token + "&item=0@2,0@3,0@16"));
    }
}
