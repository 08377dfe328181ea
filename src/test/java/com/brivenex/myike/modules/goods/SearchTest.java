/*
 * Runs a keyword search across the search screen's two pages, goods at page 0 and life services at
 * page 1. Page fragments are read from the support fragment manager by index. On the goods page,
 * the sort buttons reorder the current results. On the services page, a scroll to the end asks for
 * page 2, and a keyword with no match shows the empty view.
 */
package com.brivenex.myike.modules.goods;

import static com.brivenex.myike.modules.goods.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.brivenex.myike.AppTest;
import com.brivenex.myike.R;
import com.brivenex.myike.modules.goods.activity.SearchActivity;
import com.brivenex.myike.modules.goods.activity.ServiceDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends AppTest {

    static RecyclerView list(SearchActivity search, int page) {
        // Uses the page index as the index into getFragments. This holds only while the manager
        // holds the two page fragments alone, in pager order.
        Fragment f = search.getSupportFragmentManager().getFragments().get(page);
        return (RecyclerView) f.getView().findViewById(R.id.rc_list);
    }

    @Test
    public void searchesGoodsThenLifeServicesByKeyword() {
        SearchActivity search = open(SearchActivity.class, new Intent().setClassName("com.brivenex.myike", SearchActivity.class.getName()));
        EditText input = (EditText) search.findViewById(R.id.et_input);
        // Searching with an empty field only shows the prompt toast.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入商品名", ShadowToast.getTextOfLatestToast());

        input.setText("洗衣");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(list(search, 0)) == 1);
        assertEquals("洗衣液", text(row(list(search, 0), 0), R.id.tv_goods_name));
        input.setText("香");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        GoodsListTest.firstRowIs(list(search, 0), "海南香蕉");
        // The sort controls sit in the goods page's own view, not in the activity layout.
        View goodsPage = search.getSupportFragmentManager().getFragments().get(0).getView();
        tap(goodsPage.findViewById(R.id.tv_new_goods));
        GoodsListTest.firstRowIs(list(search, 0), "阳光玫瑰葡萄");
        tap(goodsPage.findViewById(R.id.rb_ike));
        GoodsListTest.firstRowIs(list(search, 0), "海南香蕉");       // rising 爱科币
        tap(goodsPage.findViewById(R.id.tv_price));
        GoodsListTest.firstRowIs(list(search, 0), "五常大米");       // the first price tap: falling
        // The services page is expected to search with this keyword once it becomes current,
        // giving the three shops below.
        input.setText("洗衣");

        ((ViewPager) search.findViewById(R.id.tab_viewPager)).setCurrentItem(1);
        waitFor(() -> rows(list(search, 1)) == 3);          // 老张洗衣, a 洗衣机 repair shop, 爱科生活服务站
        assertEquals("老张洗衣", text(row(list(search, 1), 0), R.id.tv_goods_name));
        RecyclerView services = list(search, 1);                 // on a screen two rows high, a scroll reaches the end
        // Measured at 300 px high, so only part of the list is laid out and the large scroll
        // reaches its end, where the next page is requested.
        services.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        services.layout(0, 0, 480, 300);
        services.scrollBy(0, 100000);
        // Checks the request URLs the server recorded for a nearest-shop list request with p=2.
        waitFor(() -> server.urls.stream().anyMatch(url -> url.contains("v=shop.listnearest&p=2&")));
        // Clicks the first service row before the new search. Its started intent is read only at
        // the end, with id 3.
        clickRow(list(search, 1), 0);
        input.setText("榴莲");
        // This time the search button starts the search instead of the keyboard action.
        tap(search.findViewById(R.id.tv_search));
        waitFor(() -> rows(list(search, 1)) == 0);
        assertEquals(View.VISIBLE, search.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.empty_view).getVisibility());
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(ServiceDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("id", 0));
    }
}
