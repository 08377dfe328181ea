/*
 * Checks the goods detail screen: its three pager tabs, the SKU dialog, adding to the cart, and
 * the logged-out, customer-service and share paths. Each test opens GoodsDetailActivity with a
 * string goodsId. It first waits until the goods tab shows the expected name, since the page fills
 * in only after loading. Helpers locate the goods and detail fragments in the support fragment
 * manager and search a view tree depth-first for a view of a given class. The cart is then read
 * back through the API with the token that login returned.
 */
package com.brivenex.myike.modules.goods;

import static com.brivenex.myike.modules.goods.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivenex.myike.AppTest;
import com.brivenex.myike.R;
import com.brivenex.myike.component.X5WebViewActivity;
import com.brivenex.myike.modules.goods.activity.GoodsDetailActivity;
import com.brivenex.myike.modules.goods.fragment.GoodDetailFragment;
import com.brivenex.myike.modules.goods.fragment.GoodFragment;
import com.brivenex.myike.modules.launch.activity.LoginActivity;
import com.geekandroid.sdk.BadgeView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GoodsDetailTest extends AppTest {

    static GoodsDetailActivity detail(String id) {
        return open(GoodsDetailActivity.class, new Intent().setClassName("com.brivenex.myike", GoodsDetailActivity.class.getName())
                .putExtra("goodsId", id));
    }

    /**
     * Returns the root view of the first GoodFragment in the manager, or null while the pager has
     * not yet created it.
     */
    static View goodTab(GoodsDetailActivity detail) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof GoodFragment) return f.getView();
        }
        return null;
    }

    static WebView web(GoodsDetailActivity detail) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            // The detail fragment has a view only once the pager has built that page. The null
            // check lets callers wait after setCurrentItem(1) instead of failing.
            if (f instanceof GoodDetailFragment && f.getView() != null) return find(f.getView(), WebView.class);
        }
        return null;
    }

    /**
     * Searches depth-first, trying children in index order. It returns the root itself if it
     * matches, otherwise the first match found, and null when no view matches.
     */
    static <T> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T b = find(((ViewGroup) root).getChildAt(i), type);
                if (b != null) return b;
            }
        }
        return null;
    }

    /** The tag at index in the SKU dialog's property row. */
    static View tag(Dialog dialog, int row, int index) {
        ListView rows = (ListView) dialog.findViewById(R.id.lv_sku_priperty);
        // The decor view is measured and laid out first, because a ListView has no child rows
        // before layout. Here row is a child index among the laid-out rows, not an adapter
        // position.
        layout(dialog.getWindow().getDecorView());
        return ((ViewGroup) rows.getChildAt(row).findViewById(R.id.tag_view)).getChildAt(index);
    }

    @Test
    public void detailTabsSkuChoiceAndAddToCart() throws Exception {
        String token = login(server);
        GoodsDetailActivity detail = detail("11");
        ViewPager pager = (ViewPager) detail.findViewById(R.id.vp_good_detail);
        // Waits for the adapter, the fragment and the name together. The name text is set only
        // once the goods data is bound, so it marks a finished load.
        waitFor(() -> pager.getAdapter() != null && goodTab(detail) != null
                && "保温杯".equals(((TextView) goodTab(detail).findViewById(R.id.tv_goods_name)).getText().toString()));
        assertEquals(3, pager.getAdapter().getCount());
        View good = goodTab(detail);
        assertEquals("¥99", text(good, R.id.tv_goods_price));
        assertEquals("9爱科币", text(good, R.id.tv_ike_price));
        ListView spec = (ListView) good.findViewById(R.id.lv_property);
        assertEquals("红色 500ml", text(spec.getAdapter().getView(0, null, spec), R.id.tv_value));
        pager.setCurrentItem(1);
        // Switching to page 1 creates the detail fragment. Its WebView is checked through the data
        // last loaded into it, not through a URL.
        waitFor(() -> web(detail) != null && shadowOf(web(detail)).getLastLoadData() != null);
        assertTrue(shadowOf(web(detail)).getLastLoadData().data.contains("12 小时保温"));
        BadgeView badge = find(detail.findViewById(R.id.rl_shop_cart), BadgeView.class);
        // The cart badge stays hidden while the cart is empty; after the add it is expected to
        // show 1.
        assertEquals(View.GONE, badge.getVisibility());

        tap(detail.findViewById(R.id.tv_add_shop_cart));
        // The add button opens the SKU dialog, which is the newest dialog at this point.
        Dialog sku = ShadowDialog.getLatestDialog();
        assertTrue(sku.isShowing());
        TextView add = (TextView) sku.findViewById(R.id.tv_add_shop_cart);
        tap(tag(sku, 1, 1));          // 容量 1L with 红色: in stock
        assertTrue(add.isEnabled());
        tap(tag(sku, 0, 1));          // 蓝色 1L: none left
        assertFalse(add.isEnabled());
        assertEquals("商品库存不足", add.getText().toString());
        tap(tag(sku, 0, 0));          // 红色 1L again
        assertTrue(add.isEnabled());
        tap(add);
        waitFor(() -> "添加购物车成功！".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> "1".equals(badge.getText().toString()));
        // After the choice, the goods tab shows the chosen SKU's price, ¥129, instead of the ¥99
        // shown on load.
        assertEquals("¥129", text(good, R.id.tv_goods_price));
        // Reads the cart back from the server with the login token. The first item's id is
        // expected to be 11002@11, which ends in the goods id 11.
        assertEquals("11002@11", api("v=cart.get&token=" + token).getAsJsonObject().getAsJsonArray("list").get(0)
                .getAsJsonObject().get("item_id").getAsString());
    }

    @Test
    public void loggedOutAddGoesToLoginShareAndCustomerService() throws Exception {
        GoodsDetailActivity detail = detail("2");
        waitFor(() -> goodTab(detail) != null
                && "海南香蕉".equals(((TextView) goodTab(detail).findViewById(R.id.tv_goods_name)).getText().toString()));
        // With no stored token, the add button starts the login screen instead of opening the SKU
        // dialog.
        tap(detail.findViewById(R.id.tv_add_shop_cart));
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        tap(detail.findViewById(R.id.iv_title_right));
        Intent service = shadowOf(detail).getNextStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("爱科客服", service.getStringExtra("title"));

        // Without an activity that takes the share intent, the QQ entry would have nothing to
        // start.
        installQq(detail);
        tap(goodTab(detail).findViewById(R.id.tv_share));
        Dialog share = ShadowDialog.getLatestDialog();
        tap(share.findViewById(R.id.ll_qq));
        Intent shared = shadowOf(detail).getNextStartedActivity();
        assertEquals("海南香蕉", shared.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("v=share&type=goods&id=2&share=1"));
        // Feeding RESULT_OK back for the share intent is what produces the success toast.
        shadowOf(detail).receiveResult(shared, Activity.RESULT_OK, null);
        assertEquals("QQ 分享成功", ShadowToast.getTextOfLatestToast());
    }
}
