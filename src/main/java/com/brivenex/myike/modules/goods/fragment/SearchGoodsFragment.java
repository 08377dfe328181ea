/*
 * Shows goods search results for the keyword held by the hosting SearchActivity as a paged,
 * pull-to-refresh list, with sort tabs and a drop-down filter. A sort tab click, a drop-down
 * choice, a pull to refresh, or the fragment becoming visible with a keyword all go through
 * doSearch, which resets to page 1 and calls getData. Reaching the end of the list calls getData
 * directly for the next page. getData sends the current sortType, priceSort and dropdownType to
 * GoodsPresenter. Its callback keeps the list field and the adapter in step, so an item click can
 * open GoodsDetailActivity by position.
 */
package com.brivenex.myike.modules.goods.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.commonslibrary.commons.utils.KeyboardUtils;
import com.geekandroid.sdk.DividerItemDecoration;
import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseFragment;
import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.component.LocalCacheUtils;
import com.brivenex.myike.modules.goods.activity.GoodsDetailActivity;
import com.brivenex.myike.modules.goods.activity.SearchActivity;
import com.brivenex.myike.modules.goods.domain.Goods;
import com.brivenex.myike.modules.goods.domain.GoodsList;
import com.brivenex.myike.modules.goods.presenter.GoodsPresenter;
import com.brivenex.myike.utils.GlideImageLoad;
import com.brivenex.myike.utils.RefreshHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsFragment extends BaseFragment {

    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.rc_list)
    RecyclerView rc_list;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_new_goods)
    TextView tvNewGoods;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_drop_down)
    TextView tvDropDown;
    @BindView(R.id.rb_ike)
    RadioButton rbIke;
    @BindView(R.id.rb_price)
    RadioButton rbPrice;
    @BindView(R.id.rg_drop)
    RadioGroup rgDrop;
    @BindView(R.id.ll_select_layout)
    LinearLayout dropDownView;

    /**
     * Next page to request; doSearch resets it to 1, and getData raises it only after a full page
     * arrives.
     */
    int pageIndex = 1;
    /**
     * Rows per page; a reply with at least this many rows keeps load-more on.
     */
    int pageSize = 15;

    private RefreshHelper helper;
    private CommonRecyclerAdapter<Goods> adapter;
    /**
     * Holds the same rows as the adapter, in the same order, so onItemClick can map a position to
     * a Goods.
     */
    private List<Goods> list = new ArrayList<>();
    /**
     * Set in onCreateView; until then setUserVisibleHint does not search, because the presenter
     * and views do not exist yet.
     */
    private boolean isInit = false;
    private GoodsPresenter presenter;
    private int priceSort = 0; //0默认，1、2为价格排序箭头状态
    private int sortType = 0; //0销量排序 1新品排序 2等级排序
    private int dropdownType = 0; //0未选，1按爱科币，2按价格


    /**
     * Creates the fragment with an empty arguments bundle; nothing in this class reads from it.
     */
    public static SearchGoodsFragment newInstance() {
        Bundle args = new Bundle();
        SearchGoodsFragment fragment = new SearchGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs a fresh search each time the fragment becomes visible, but only once its views are
     * built and the host has a non-empty keyword; becoming hidden does nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser || view == null) {
            return;
        }
        if (!isInit) {
            return;
        }
        if (TextUtils.isEmpty(getKeyword())) {
            return;
        }
        doSearch();
    }

    /**
     * Inflates and binds the layout, draws the tab arrows and radio markers, and wires the list;
     * isInit turns true here so later visibility changes may search.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_goods_search, container, false);
        ButterKnife.bind(this, view);
        presenter = new GoodsPresenter();
        isInit = true;
        setDrawableRight(tvPrice, R.mipmap.arrow_red_gray_normal, 10, 50, 65);
        setDrawableRight(tvDropDown, R.mipmap.arrow_red_down, 10, 60);
        setDrawableLeft(rbPrice, R.drawable.checkbox_circle_selector, 10, 60);
        setDrawableLeft(rbIke, R.drawable.checkbox_circle_selector, 10, 60);
        // Choosing any option in the drop-down sets dropdownType and starts a new search from page 1.
        rgDrop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup checkedGroup, int checkedId) {
                // Any checked id other than rb_ike, including rb_price, counts as 2.
                dropdownType = checkedId == R.id.rb_ike ? 1 : 2;
                doSearch();
            }
        });
        // RefreshHelper drives swipe-to-refresh and load-more; a pull maps to doSearch, and
        // reaching the end maps to getData for the current pageIndex.
        helper = new RefreshHelper(getActivity());
        helper.setRecyclerView(rc_list);
        rc_list.addItemDecoration(new DividerItemDecoration(getActivity()));
        adapter = new CommonRecyclerAdapter<Goods>(getActivity(), R.layout.item_goods) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, final Goods goods, int position) {
                String role = LocalCacheUtils.getInstance().getUserInfo().getRolename();
                String rebate = goods.rebate + "折";

                // The discount row shows only for a logged-in user, and then only when the item
                // asks for it.
                if (!LocalCacheUtils.getInstance().isLogin()){
                    helper.setVisible(R.id.ll_discount, false);
                }else {
                    helper.setVisible(R.id.ll_discount, goods.isShowDiscount());
                }

                // A discount0 of -1 hides the original price row.
                if(goods.getDiscount0() == -1){
                    helper.setVisible(R.id.ll_origin_price, false);
                }else{
                    helper.setVisible(R.id.ll_origin_price, true);
                }


                // The types tag shows only when types equals "0"; both prices are shown with a ¥
                // prefix.
                helper.setImageLoad(new GlideImageLoad()).setImageUrl(R.id.iv_goods, goods.getImage_url())
                        .setText(R.id.tv_goods_name, goods.getName())
                        .setText(R.id.tv_goods_desc, goods.getSlogan())
                        .setText(R.id.tv_discount, rebate)
                        .setText(R.id.tv_grade, role)
                        .setText(R.id.tv_goods_baseprice, "¥" + goods.getDiscount0())
                        .setText(R.id.tv_goods_price, "¥" + goods.getDiscountX())
                        .setVisible(R.id.tv_types, goods.types.equals("0"));
                TextView tvbase = helper.getView(R.id.tv_goods_baseprice);
                tvbase.getPaint().setAntiAlias(true);
                // setFlags replaces every paint flag, so both strike-through and anti-aliasing are
                // listed to draw the base price crossed out.
                tvbase.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            }

        };
        helper.setAdapter(adapter);
        helper.setSwipeRefreshLayout(swipeLayout);
        helper.setOnLoadListener(new RefreshHelper.OnLoadListener() {
            @Override
            public void onRefresh() {
                doSearch();
            }

            @Override
            public void onLoadMore() {
                getData();
            }
        });
        // Load-more stays off until getData receives a full page and turns it on.
        helper.setLoadMore(false);

        // The position is used directly as an index into list, which getData keeps equal to the
        // adapter's rows.
        helper.mRecyclerAdapter.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerAdapterWithHF parent, RecyclerView.ViewHolder holder, int position) {
                Bundle bd = new Bundle();
                bd.putString("goodsId", "" + list.get(position).getId());
                startActivity(GoodsDetailActivity.class, bd);
            }
        });
        return view;
    }

    /**
     * 获取关键字
     */
    public String getKeyword() {
        // The cast means the fragment must be hosted by a SearchActivity; any other host throws
        // ClassCastException. getSid has the same requirement.
        return ((SearchActivity) getActivity()).getKeyword();
    }

    /**
     * Fetches page pageIndex. On page 1 the new rows replace the old ones and the empty view
     * follows the result. Later pages are appended. The list counts its sorts from 1 (1销量 2新品
     * 3级别) and its price order as 1 rising, 2 falling, while priceSort shows falling first.
     */
    private void getData() {
        String keywords = getKeyword();
        int id = getSid();
        String propertyIds = "";
        // The page asked for, so an answer is placed by its own page even when a refresh moved
        // pageIndex meanwhile.
        final int page = pageIndex;
        // Arguments after the callback are sid, page, size, keyword, an empty property filter,
        // sort, price order and dropdownType. For example, sortType 0 is sent as 1; one click on
        // the price tab gives priceSort 1, sent as 3 - 1 = 2; a second click gives 2, sent as 1.
        presenter.doGetGoodsList(new ISuccess<GoodsList>() {
            @Override
            public void onSuccess(GoodsList response) {
                // Page 1 replaces the rows and ends the pull-to-refresh spinner; later pages
                // append and end the load-more spinner instead.
                if (page == 1) {
                    showEmptyView(response.getList().isEmpty());
                    list.clear();
                    list.addAll(response.getList());
                    adapter.replaceAll(response.getList());
                    helper.refreshComplete();
                } else {
                    list.addAll(response.getList());
                    adapter.addAll(response.getList());
                    helper.loadMoreComplete();
                }
                // A full page means more rows may exist. For example, 15 rows moves on to the page
                // after the one asked for and keeps load-more on, while 7 rows turns it off and
                // leaves pageIndex unchanged.
                boolean isLoadMore = response.getList().size() >= pageSize;
                if (isLoadMore) {
                    pageIndex = page + 1;
                }
                helper.setLoadMore(isLoadMore);

            }
        }, id, pageIndex, pageSize, keywords, propertyIds, sortType + 1, priceSort == 0 ? 0 : 3 - priceSort, dropdownType);
    }

    /**
     * Reads the sid from the hosting SearchActivity, which therefore must be the host, as for
     * getKeyword.
     */
    private int getSid() {
        return ((SearchActivity) getActivity()).getSid();
    }

    /**
     * 执行查询
     */
    public void doSearch() {
        // Hiding the keyboard is best effort; any exception is printed and the search still runs.
        try {
            KeyboardUtils.hideSoftInput(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starting at page 1 makes getData replace the list rather than append to it.
        pageIndex = 1;
        getData();
    }

    /**
     * 显示无数据
     */
    public void showEmptyView(boolean isShow) {
        // getData calls this only for page 1, so an empty later page leaves the view as it was.
        if (isShow) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }


    /**
     * Sale, new and grade tabs set sortType, highlight themselves, and reset priceSort to 0 with
     * the neutral arrow. The price tab keeps the last sortType and cycles priceSort. The drop-down
     * tab only opens or closes the filter panel.
     */
    @OnClick({R.id.tv_grade, R.id.tv_new_goods, R.id.tv_price, R.id.tv_sale, R.id.tv_drop_down})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sale:
                sortType = 0;
                tvPrice.setTextColor(ContextCompat.getColor(getActivity(), R.color.C_999999));
                tvGrade.setTextColor(ContextCompat.getColor(getActivity(), R.color.C_999999));
                tvNewGoods.setTextColor(ContextCompat.getColor(getActivity(), R.color.C_999999));
                tvSale.setTextColor(ContextCompat.getColor(getActivity(), R.color.C_EF5152));
                tvPrice.setTextColor(ContextCompat.getColor(getActivity(), R.color.C_999999));
                priceSort = 0;
                setDrawableRight(tvPrice, R.mipmap.arrow_red_gray_normal, 10, 50, 65);
                doSearch();
                break;
            case R.id.tv_new_goods:
                sortType = 1;
                tvPrice.setTextColor(ContextCompat.getColor(getActivity(), R.color.C_999999));
                tvGrade.setTextColor(ContextCompat.getColor(getActivity(), R.color.C_999999));
                tvNewGoods.setTextColor(ContextCompat.getColor(getActivity(), R.color.C_EF5152));
                tvSale.setTextColor(ContextCompat.getColor(getActivity(), R.color.C_999999));
                tvPrice.setTextColor(ContextCompat.getColor(getActivity(), R.color.C_999999));
                priceSort = 0;
                setDrawableRight(tvPrice, R.mipmap.arrow_red_gray_normal, 10, 50, 65);
                doSearch();
                break;
            case R.id.tv_grade:
                sortType = 2;
                tvPrice.setTextColor(ContextCompat.getColor(getActivity(), R.color.C_999999));
                tvGrade.setTextColor(ContextCompat.getColor(getActivity(), R.color.C_EF5152));
                tvNewGoods.setTextColor(ContextCompat.getColor(getActivity(), R.color.C_999999));
                tvSale.setTextColor(ContextCompat.getColor(getActivity(), R.color.C_999999));
                tvPrice.setTextColor(ContextCompat.getColor(getActivity(), R.color.C_999999));
                priceSort = 0;
                setDrawableRight(tvPrice, R.mipmap.arrow_red_gray_normal, 10, 50, 65);
                doSearch();
                break;
            case R.id.tv_price:
                // Cycle order is 0 neutral, 1 down arrow, 2 up arrow, then 0 again; the third
                // click sends no price order.
                if (priceSort == 0) {
                    priceSort = 1;
                    setDrawableRight(tvPrice, R.mipmap.arrow_red_gray_down, 10, 50, 65);
                } else if (priceSort == 1) {
                    priceSort = 2;
                    setDrawableRight(tvPrice, R.mipmap.arrow_red_gray_up, 10, 50, 65);
                } else if (priceSort == 2) {
                    priceSort = 0;
                    setDrawableRight(tvPrice, R.mipmap.arrow_red_gray_normal, 10, 50, 65);
                }
                tvPrice.setTextColor(ContextCompat.getColor(getActivity(), R.color.C_999999));
                tvGrade.setTextColor(ContextCompat.getColor(getActivity(), R.color.C_999999));
                tvNewGoods.setTextColor(ContextCompat.getColor(getActivity(), R.color.C_999999));
                tvSale.setTextColor(ContextCompat.getColor(getActivity(), R.color.C_999999));
                tvPrice.setTextColor(ContextCompat.getColor(getActivity(), R.color.C_EF5152));
                doSearch();
                break;
            case R.id.tv_drop_down:
                // Opening or closing the panel runs no search; a search starts only when a radio
                // option is checked.
                if (dropDownView.getVisibility() == View.VISIBLE) {
                    setDrawableRight(tvDropDown, R.mipmap.arrow_red_down, 10, 60);
                    dropDownView.setVisibility(View.GONE);
                } else {
                    setDrawableRight(tvDropDown, R.mipmap.arrow_red_up, 10, 60);
                    dropDownView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }



}
