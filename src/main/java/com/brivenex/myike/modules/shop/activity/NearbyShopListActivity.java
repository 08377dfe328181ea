/*
 * Shows shops from ShopPresenter.doGetNearbyShopList in a RecyclerView driven by RefreshHelper.
 * Pull-to-refresh and every new search reset pageIndex to 1, and load-more asks for the page
 * pageIndex points at. getData's success handler replaces or appends both the adapter and the
 * parallel shops list. The keyword is read from the search box and type from the tab state each
 * time a request is made. Tapping a row opens ServiceDetailActivity with the shop id as an int,
 * and the filter button returns to MainActivity tab 1 with the sort id stored in BaseApplication.
 */
package com.brivenex.myike.modules.shop.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.commonslibrary.commons.utils.KeyboardUtils;
import com.geekandroid.sdk.ClearEditText;
import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseAppCompatActivity;
import com.brivenex.myike.base.BaseApplication;
import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.modules.goods.activity.ServiceDetailActivity;
import com.brivenex.myike.modules.launch.activity.MainActivity;
import com.brivenex.myike.modules.shop.domain.NearbyShop;
import com.brivenex.myike.modules.shop.presenter.ShopPresenter;
import com.brivenex.myike.utils.RefreshHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 周边门店: paged list of shops (shop.listnearest) for an optional sort id ("sortId", int), searched
 * by keyword and filtered by the tabs 全部 / 附近 / 自营, which set the "type" parameter.
 */
public class NearbyShopListActivity extends BaseAppCompatActivity {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.et_input)
    ClearEditText etInput;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.rc_list)
    RecyclerView rc_list;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rb_all)
    TextView rbAll;
    @BindView(R.id.rb_nearby)
    TextView rbNearby;
    @BindView(R.id.rb_self_support)
    TextView rbSelfSupport;

    /** "type" values of shop.listnearest: -1 is not sent (全部), 1 附近, 0 自营 (the shops whose type is "0"). */
    private static final int TYPE_ALL = -1;
    private static final int TYPE_NEARBY = 1;
    private static final int TYPE_SELF_SUPPORT = 0;

    private CommonRecyclerAdapter<NearbyShop.ListBean> adapter;
    private RefreshHelper helper;
    private ShopPresenter presenter;
    /**
     * Kept in the same order as the adapter's items, because the click listener looks the tapped
     * shop up here by position and not in the adapter.
     */
    private List<NearbyShop.ListBean> shops = new ArrayList<>();

    /** Pages start at 1; pageIndex is always the next page to request. */
    private int pageIndex = 1;
    /**
     * Also decides whether more pages exist: a page with fewer than 15 rows turns load-more off.
     */
    private int pageSize = 15;
    /**
     * Stays 0 unless a caller passes sortId. It is sent with every request and stored by the
     * filter button.
     */
    private int sortId = 0;
    private int type = TYPE_ALL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_shop_list);
        // Binding must come before any view field is used below.
        ButterKnife.bind(this);
        // CategoryListFragment passes "sortId" as an int; the other callers pass nothing.
        if (getExtra() != null) {
            // Bundle.getInt returns 0 for a missing key, so a Bundle without "sortId" leaves
            // sortId at 0.
            sortId = getExtra().getInt("sortId");
        }
        presenter = new ShopPresenter();
        setDrawableLeft(tvSearch, R.mipmap.search_small_icon, 10, 60);
        tvTitleRight.setText("筛选");
        // 全部 starts selected to match the initial TYPE_ALL in type.
        rbAll.setSelected(true);
        etInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search; returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });

        adapter = new CommonRecyclerAdapter<NearbyShop.ListBean>(this, R.layout.item_life_service) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, NearbyShop.ListBean item, int position) {
                // The type label is visible only when the shop's type equals "0"; any other value,
                // or null, hides it.
                helper.setText(R.id.tv_goods_name, item.getName())
                        .setText(R.id.tv_phone_number, item.getTel())
                        .setText(R.id.tv_address, item.getAddress())
                        .setVisible(R.id.tv_type, "0".equals(item.getType()));
                ImageView iv_goods = helper.getView(R.id.iv_goods);
                Glide.with(NearbyShopListActivity.this)
                        .load(item.getImage_url())
                        .centerCrop()
                        .crossFade()
                        .into(iv_goods);
                setDrawableLeft((TextView) helper.getView(R.id.tv_address), R.mipmap.location_icon, 10, 50);
                setDrawableLeft((TextView) helper.getView(R.id.tv_phone_number), R.mipmap.telephone_icon, 10, 50);
            }
        };
        // helper gets the list, the adapter and the swipe layout before any listener or load call
        // below uses it.
        helper = new RefreshHelper(this);
        helper.setRecyclerView(rc_list);
        helper.setAdapter(adapter);
        helper.setSwipeRefreshLayout(swipeLayout);
        // shops mirrors the adapter's items, so the position picks the tapped shop.
        helper.mRecyclerAdapter.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
                // A shop id that is not a whole number, such as "12a", or a null id makes parseInt
                // throw. The tap then only prints the stack trace and opens nothing.
                try {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", Integer.parseInt(shops.get(position).getId()));
                    startActivity(ServiceDetailActivity.class, bundle);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        helper.setOnLoadListener(new RefreshHelper.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes the success handler replace the list instead of
                // appending to it.
                pageIndex = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // pageIndex was already advanced by the last full page, so it names the next page
                // to fetch.
                getData();
            }
        });
        // Load-more stays off until a full first page arrives.
        getData();
        helper.setLoadMore(false);
    }

    /**
     * Requests page pageIndex with the current keyword and type. Page 1 replaces the list, later
     * pages append; a failure on page 1 empties the list.
     */
    private void getData() {
        // After the two callbacks come the page, the page size, the sort id, the trimmed keyword,
        // two values passed as 0.00, and type as it currently stands.
        presenter.doGetNearbyShopList(new ISuccess<NearbyShop>() {
            @Override
            public void onSuccess(NearbyShop response) {
                // On page 1 an empty list shows the empty view.
                List<NearbyShop.ListBean> list = response.getList();
                if (pageIndex == 1) {
                    // shops is cleared before the copy so it keeps matching the adapter's replaced
                    // items.
                    shops.clear();
                    shops.addAll(list);
                    adapter.replaceAll(list);
                    helper.refreshComplete();
                    showEmptyView(list.isEmpty());
                } else {
                    shops.addAll(list);
                    adapter.addAll(list);
                    helper.loadMoreComplete();
                }
                // A page with pageSize or more rows counts as full. With pageSize 15, a page of 15
                // rows on page 1 moves pageIndex to 2 and keeps load-more on; 14 rows leave
                // pageIndex at 1 and switch load-more off.
                boolean more = list.size() >= pageSize;
                if (more) pageIndex++;
                helper.setLoadMore(more);
            }
        }, new ISuccess<String>() {
            // On failure pageIndex is left unchanged, so the next load-more asks for the same page
            // again.
            @Override
            public void onSuccess(String response) {
                if (pageIndex == 1) {
                    shops.clear();
                    adapter.replaceAll(new ArrayList<NearbyShop.ListBean>());
                    showEmptyView(true);
                    helper.refreshComplete();
                } else {
                    helper.loadMoreComplete();
                }
            }
        }, pageIndex, pageSize, sortId, etInput.getText().toString().trim(), 0.00, 0.00, type);
    }

    private void doSearch() {
        // Any new search hides the keyboard and starts over at page 1 with the text currently in
        // the box.
        KeyboardUtils.hideSoftInput(this);
        pageIndex = 1;
        getData();
    }

    public void showEmptyView(boolean show) {
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_title_back, R.id.tv_search, R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                KeyboardUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.tv_search:
                doSearch();
                break;
            case R.id.tv_title_right:
                // Like GoodsActivity's filter: back to the category tab with this sort id.
                BaseApplication.setPosition("" + sortId);
                Bundle bundle = new Bundle();
                bundle.putInt("tab", 1);
                startActivity(MainActivity.class, bundle);
                // finish removes this screen, so going back from MainActivity does not return
                // here.
                finish();
                break;
        }
    }

    @OnClick({R.id.rb_all, R.id.rb_nearby, R.id.rb_self_support})
    public void onRadioButtonClick(View view) {
        int id = view.getId();
        // Any view other than 附近 and 自营 maps to TYPE_ALL.
        int newType = id == R.id.rb_nearby ? TYPE_NEARBY
                : id == R.id.rb_self_support ? TYPE_SELF_SUPPORT : TYPE_ALL;
        // The selection is redrawn even when the tab has not changed, so exactly one of the three
        // tabs shows as selected.
        rbAll.setSelected(newType == TYPE_ALL);
        rbNearby.setSelected(newType == TYPE_NEARBY);
        rbSelfSupport.setSelected(newType == TYPE_SELF_SUPPORT);
        // Tapping the tab already chosen sends no request. Otherwise the list reloads from page 1
        // with the new type.
        if (newType == type) return;
        type = newType;
        doSearch();
    }
}
