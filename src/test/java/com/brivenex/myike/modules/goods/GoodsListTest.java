/*
 * Exercises the goods list screen: filtering a category by properties, sorting, paging, refresh,
 * search and the empty view. Each test opens GoodsActivity, waits on the RecyclerView adapter's
 * item count, and drives the screen with the Ui helpers' taps, pulls and scrolls. The property
 * filter spans two activities. The list starts the attribute screen for a result, that screen is
 * opened from the captured intent, and its result intent is handed back to the list by hand.
 */
package com.brivenex.myike.modules.goods;

import static com.brivenex.myike.modules.goods.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.brivenex.myike.AppTest;
import com.brivenex.myike.R;
import com.brivenex.myike.modules.goods.activity.GoodsActivity;
import com.brivenex.myike.modules.goods.activity.GoodsDetailActivity;
import com.brivenex.myike.modules.goods.activity.SelectAttrActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class GoodsListTest extends AppTest {

    /**
     * Extras for a second-level category list. The caller adds the class name.
     */
    static Intent category(int id) {
        return new Intent().putExtra("id", id).putExtra("second", true);
    }

    @Test
    public void categoryListFiltersByPropertiesAndOpensADetail() {
        GoodsActivity goods = open(GoodsActivity.class, category(13).setClassName("com.brivenex.myike", GoodsActivity.class.getName()));
        RecyclerView list = (RecyclerView) goods.findViewById(R.id.rc_list);
        // Category 13 is expected to hold six goods before any filter is applied.
        waitFor(() -> rows(list) == 6);

        tap(goods.findViewById(R.id.tv_title_right));
        ShadowActivity.IntentForResult filter = shadowOf(goods).getNextStartedActivityForResult();
        // The filter screen must be started for a result with request code 1010. receiveResult
        // below hands the result back against the same captured intent.
        assertEquals(1010, filter.requestCode);
        SelectAttrActivity attrs = open(SelectAttrActivity.class, filter.intent);
        RecyclerView props = (RecyclerView) attrs.findViewById(R.id.rc_list);
        waitFor(() -> rows(props) == 2);
        ViewGroup colours = (ViewGroup) row(props, 0).findViewById(R.id.tag_view);
        assertEquals("颜色", text(row(props, 0), R.id.tv_name));
        // Picks child 2 of the first property's tags. The choice comes back encoded in the ids
        // extra checked below, "2:202_3:0".
        tap(colours.getChildAt(2));
        tap(attrs.findViewById(R.id.tv_done));
        assertEquals(Activity.RESULT_OK, shadowOf(attrs).getResultCode());
        assertEquals("2:202_3:0", shadowOf(attrs).getResultIntent().getStringExtra("ids"));
        // Robolectric does not route a finished activity's result back by itself, so the result
        // intent is delivered to the list directly.
        shadowOf(goods).receiveResult(filter.intent, Activity.RESULT_OK, shadowOf(attrs).getResultIntent());
        waitFor(() -> rows(list) == 1);
        assertEquals("纯棉毛巾", text(row(list, 0), R.id.tv_goods_name));

        clickRow(list, 0);
        Intent detail = shadowOf(goods).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("10", detail.getStringExtra("goodsId"));
    }

    /** Waits until the list's first row shows this goods. */
    static void firstRowIs(RecyclerView list, String name) {
        // Waits until there is a row and row 0 shows the name. Rows from the old order fail the
        // check until the reload replaces them.
        waitFor(() -> rows(list) > 0 && name.equals(text(row(list, 0), R.id.tv_goods_name)));
    }

    @Test
    public void sortPriceAndDropDownReorderTheList() {
        GoodsActivity goods = open(GoodsActivity.class, new Intent().setClassName("com.brivenex.myike", GoodsActivity.class.getName()));
        RecyclerView list = (RecyclerView) goods.findViewById(R.id.rc_list);
        firstRowIs(list, "烟台红富士苹果");
        // Each sort tap reloads the list, so the first row is waited on rather than read straight
        // away.
        tap(goods.findViewById(R.id.tv_new));
        firstRowIs(list, "阳光玫瑰葡萄");
        tap(goods.findViewById(R.id.tv_price));
        firstRowIs(list, "垃圾袋");                  // rising price
        // A second tap on the price header turns the rising order into a falling one.
        tap(goods.findViewById(R.id.tv_price));
        firstRowIs(list, "保温杯");                  // falling price
        tap(goods.findViewById(R.id.rb_ike));
        firstRowIs(list, "有机蔬菜礼盒");            // falling 爱科币
    }

    @Test
    public void pagesOfFifteenRefreshAndTheEmptyView() throws Exception {
        GoodsActivity goods = open(GoodsActivity.class, new Intent().setClassName("com.brivenex.myike", GoodsActivity.class.getName()));
        RecyclerView list = (RecyclerView) goods.findViewById(R.id.rc_list);
        // A page holds 15 goods. Scrolling to the end loads page 2, which adds one row for 16. A
        // pull reloads from page 1 only, bringing the count back to 15.
        waitFor(() -> rows(list) == 15);
        scrollToEnd(list);
        waitFor(() -> rows(list) == 16);
        pull((SwipeRefreshLayout) goods.findViewById(R.id.swipe_layout));
        waitFor(() -> rows(list) == 15);

        EditText input = (EditText) goods.findViewById(R.id.et_input);
        // A blank query shows the prompt toast and does not search.
        input.setText("  ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入商品名", ShadowToast.getTextOfLatestToast());
        input.setText("榴莲");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A keyword with no match leaves zero rows, and the empty view becomes visible.
        waitFor(() -> rows(list) == 0);
        assertEquals(View.VISIBLE, goods.findViewById(R.id.empty_view).getVisibility());
    }
}
