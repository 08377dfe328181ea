/*
 * Lists nearby shops, filtered by a sort id and keyword taken from the extras, in pages with
 * pull-to-refresh and load-more through RefreshHelper. getData sends the current pageIndex. Its
 * success callback replaces the list for page 1 and appends otherwise, and it advances pageIndex
 * only when a full page came back. lifeServices mirrors the adapter's rows so a tapped position
 * can be turned into a shop id. The right title button either opens the attribute filter or hands
 * the sort id back to the main screen, depending on the second flag.
 */
package com.brivenex.myike.modules.goods.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseAppCompatActivity;
import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.component.RxBus;
import com.brivenex.myike.modules.goods.domain.CategoryEvent;
import com.brivenex.myike.modules.launch.activity.MainActivity;
import com.brivenex.myike.modules.shop.domain.NearbyShop;
import com.brivenex.myike.modules.shop.presenter.ShopPresenter;
import com.brivenex.myike.utils.RefreshHelper;

import java.util.ArrayList;
import java.util.List;

public class LifeServiceActivity extends BaseAppCompatActivity {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    @BindView(R.id.having_line)
    View havingLine;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;

    private CommonRecyclerAdapter<NearbyShop.ListBean> adapter;
    private RefreshHelper helper;

    /**
     * 1-based page number sent with each request; refresh resets it to 1 and getData's success
     * callback advances it.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    /**
     * Same rows as the adapter, in the same order; item clicks index into it.
     */
    private List<NearbyShop.ListBean> lifeServices = new ArrayList<>();
    private ShopPresenter presenter;
    private String keyword = "";
    /**
     * Stays 0 when there are no extras or the sortId string is not a number.
     */
    private int sortId = 0;
    /**
     * Chooses what the filter button does in onClick.
     */
    private boolean second;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_service);
        ButterKnife.bind(this);
        if (getExtra() != null) {
            // Bundle.getString gives null for an absent key, so keyword can become null here
            // instead of keeping its empty default.
            keyword = getExtra().getString("name");
            String ssortId = getExtra().getString("sortId");
            // Integer.parseInt also throws NumberFormatException for null, so a missing sortId is
            // caught the same way.
            try {
                sortId = Integer.parseInt(ssortId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            second = getExtra().getBoolean("second");
        }
        presenter = new ShopPresenter();
        havingLine.setVisibility(View.VISIBLE);
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("生活服务");
        tv_title_right.setText("筛选");
        adapter = new CommonRecyclerAdapter<NearbyShop.ListBean>(this,
                R.layout.item_life_service) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, NearbyShop.ListBean item, int position) {
                helper.setText(R.id.tv_goods_name, item.getName())
                        .setText(R.id.tv_phone_number, item.getTel())
                        .setText(R.id.tv_address, item.getAddress())
                        .setVisible(R.id.tv_type, item.getType().equals("0"));
                ImageView iv_goods = helper.getView(R.id.iv_goods);
                Glide.with(LifeServiceActivity.this)
                        .load(item.getImage_url())
                        .centerCrop()
                        .crossFade()
                        .into(iv_goods);
                TextView tv_phone_number = helper.getView(R.id.tv_phone_number);
                TextView tv_address = helper.getView(R.id.tv_address);
                // The address and phone icons are applied each time a row is bound.
                setDrawableLeft(tv_address, R.mipmap.location_icon, 10, 50);
                setDrawableLeft(tv_phone_number, R.mipmap.telephone_icon, 10, 50);
            }
        };
        helper = new RefreshHelper(getApplicationContext());
        helper.setRecyclerView(rcList);
        helper.setAdapter(adapter);
        helper.setSwipeRefreshLayout(swipeLayout);
        // Clicks go through the helper's wrapping adapter; the position indexes lifeServices, and
        // a non-numeric id is caught so nothing opens.
        helper.mRecyclerAdapter.setOnItemClickListener(
                new RecyclerAdapterWithHF.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerAdapterWithHF adapter,
                                            RecyclerView.ViewHolder vh,
                                            int position) {
                        int shopId = 0;
                        try {
                            shopId =
                                    Integer.parseInt(lifeServices.get(position).getId());
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", shopId);
                            startActivity(ServiceDetailActivity.class, bundle);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                });
        helper.setOnLoadListener(new RefreshHelper.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Goes back to page 1 so the success callback replaces the list instead of
                // appending to it.
                pageIndex = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                getData();
            }
        });
        // First request; load-more is then switched off, and only a response with a full page
        // turns it back on.
        getData();
        helper.setLoadMore(false);
    }

    /**
     * Both callbacks share pageIndex with the refresh listener. Example with pageSize 15: a first
     * page of 15 rows replaces the list, raises pageIndex to 2 and enables load-more. A next page
     * of 7 rows is appended, leaves pageIndex at 2 and disables load-more.
     */
    private void getData() {
        presenter.doGetNearbyShopList(new ISuccess<NearbyShop>() {
                                          @Override
                                          public void onSuccess(NearbyShop response) {
                                              boolean loadMore = true;
                                              if (pageIndex == 1) {
                                                  lifeServices.clear();
                                                  lifeServices.addAll(response.getList());
                                                  adapter.replaceAll(response.getList());
                                                  helper.refreshComplete();
                                                  showEmptyView(response.getList().isEmpty());
                                              } else {
                                                  lifeServices.addAll(response.getList());
                                                  adapter.addAll(response.getList());
                                                  helper.loadMoreComplete();
                                              }
                                              if (response.getList().size() < pageSize)
                                                  loadMore = false;
                                              if (loadMore) pageIndex++;
                                              helper.setLoadMore(loadMore);
                                          }
                                      }, new ISuccess<String>() {
                                          @Override
                                          public void onSuccess(String response) {
                                              // If the first page fails, the list is cleared and
                                              // the empty view shown. If a later page fails, only
                                              // the spinner stops and pageIndex is unchanged, so
                                              // the next load-more asks for the same page again.
                                              if (pageIndex == 1) {
                                                  lifeServices.clear();
                                                  adapter.replaceAll(new ArrayList<NearbyShop.ListBean>());
                                                  showEmptyView(true);
                                                  helper.refreshComplete();
                                              } else {
                                                  helper.loadMoreComplete();
                                              }
                                          }
                                      }, pageIndex, pageSize, sortId, keyword, 0.00, 0.00, -1
        );
    }

    /**
     * Hiding the swipe layout also removes pull-to-refresh while the empty text is shown.
     */
    public void showEmptyView(boolean show) {
        if (show) {
            emptyView.setVisibility(View.VISIBLE);
            swipeLayout.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_title_back, R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_title_right:
                // With second set, the sort id opens the attribute filter and waits for a result.
                // Otherwise the id is posted as a CategoryEvent, the main screen opens on tab 1,
                // and this screen closes.
                if (second) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "" + sortId);
                    startActivityForResult(SelectAttrActivity.class, SelectAttrActivity.REQUEST_ATTR, bundle);
                } else {
                    RxBus.getDefault().post(new CategoryEvent("" + sortId));
                    Bundle bundle = new Bundle();
                    bundle.putInt("tab", 1);
                    startActivity(MainActivity.class, bundle);
                    finish();
                }
                break;
        }
    }
}
