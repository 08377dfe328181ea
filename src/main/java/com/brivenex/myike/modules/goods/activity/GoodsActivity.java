/*
 * Shows a goods list for one category id and a search keyword, with sort, price order, drop-down
 * and attribute filters that all feed the same request. Every filter change, the search action,
 * pull-to-refresh and a returned attribute choice go through doSearch, which resets pageIndex to 1
 * and calls getData. Load-more calls getData directly with the page left by the last full reply.
 * getData passes the current fields to GoodsPresenter and, on reply, replaces or appends both list
 * and the adapter, so item clicks can look up the goods id by position in list. Load-more is
 * switched off after the first request and switched on only by a reply that fills a whole page.
 */
package com.brivenex.myike.modules.goods.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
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
import com.commonslibrary.commons.utils.LogUtils;
import com.commonslibrary.commons.utils.ToastUtils;
import com.geekandroid.sdk.ClearEditText;
import com.geekandroid.sdk.DividerItemDecoration;
import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseAppCompatActivity;
import com.brivenex.myike.base.BaseApplication;
import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.component.LocalCacheUtils;
import com.brivenex.myike.modules.goods.domain.Goods;
import com.brivenex.myike.modules.goods.domain.GoodsList;
import com.brivenex.myike.modules.goods.presenter.GoodsPresenter;
import com.brivenex.myike.modules.launch.activity.MainActivity;
import com.brivenex.myike.utils.GlideImageLoad;
import com.brivenex.myike.utils.KeyBoardLeakUtils;
import com.brivenex.myike.utils.RefreshHelper;

import java.util.ArrayList;
import java.util.List;

public class GoodsActivity extends BaseAppCompatActivity {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.et_input)
    ClearEditText etInput;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_sale)
    RadioButton tvSale;
    @BindView(R.id.tv_new)
    RadioButton tvNew;
    @BindView(R.id.tv_grade)
    RadioButton tvGrade;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rg_sort)
    RadioGroup rgSort;
    @BindView(R.id.tv_drop_down)
    TextView tvDropDown;
    @BindView(R.id.ll_sort)
    LinearLayout ll_sort;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.rc_list)
    RecyclerView rc_list;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_price_value)
    TextView tvPriceValue;
    //操作dropdownlist
    @BindView(R.id.rb_ike)
    RadioButton rbIke;
    @BindView(R.id.rb_price)
    RadioButton rbPrice;
    @BindView(R.id.rg_drop)
    RadioGroup rgDrop;
    @BindView(R.id.ll_select_layout)
    LinearLayout dropDownView;

    /**
     * Next page to request; doSearch sets it to 1, and getData's callback moves it past a page
     * that came back full.
     */
    int pageIndex = 1;
    /**
     * A reply with at least this many items is taken to mean that more pages exist.
     */
    int pageSize = 15;

    private CommonRecyclerAdapter<Goods> adapter;

    private GoodsPresenter presenter;

    private RefreshHelper helper;

    /**
     * Holds the same goods as the adapter in the same order, kept in step by getData, so the item
     * click can read the id at a position.
     */
    private List<Goods> list = new ArrayList<>();

    /**
     * Taken from the "id" extra; it stays 0 when the activity starts without extras. It is sent
     * with every request and passed on by the filter button.
     */
    private int sid;   //类目id

    int sort = 0; //排序 0默认， 1销量DESC，2新品DESC，3级别DESC

    int price_status = 0; //0不按价格，1价格升序，2价格降序

    int dropdown_type = 0; //0未选，1按爱科币，2按价格

    private String name = "";  //商品名称

    /**
     * From the "second" extra; it decides whether the filter button opens SelectAttrActivity or
     * returns to MainActivity.
     */
    private boolean second = false;

    /**
     * Attribute ids last returned by SelectAttrActivity; each result replaces them rather than
     * merging, and they are sent with every later request.
     */
    private String pro = "";  //属性ids
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods);
        ButterKnife.bind(this);
        presenter = new GoodsPresenter();

        if (getExtra() != null) {
            // name only fills the input box; requests read the keyword from the box through
            // getKeyword, so later edits win.
            name = getExtraString("name");
            sid = getExtra().getInt("id");
            second = getExtra().getBoolean("second");
        }

        if (!TextUtils.isEmpty(name)) {
            etInput.setText(name);
        }

        setDrawableLeft(tvSearch, R.mipmap.search_small_icon, 10, 60);

        tvTitleRight.setText("筛选");
        etInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The keyboard is hidden for every editor action, before the action id is checked.
                KeyboardUtils.hideSoftKeyboard(GoodsActivity.this, etInput);

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // Empty or whitespace-only text is refused here, though the text sent later is
                    // not trimmed; the search button calls doSearch with no such check.
                    if (TextUtils.isEmpty(etInput.getText().toString().trim())) {
                        ToastUtils.show(GoodsActivity.this, "请输入商品名");
                        return false;
                    }

                    doSearch();
                    return true;
                }
                return false;
            }
        });

        setDrawableRight(tvPrice, R.mipmap.arrow_red_gray_normal, 10, 30, 40);
        //设置箭头大小
        setDrawableLeft(tvDropDown, R.mipmap.arrow_red_down, 0, 60);
        setDrawableLeft(rbPrice,R.drawable.checkbox_circle_selector, 10, 60);
        setDrawableLeft(rbIke,R.drawable.checkbox_circle_selector, 10, 60);

        // Any change in the drop-down group sets dropdown_type and reloads from page 1.
        rgDrop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only rb_ike gives 1; any other id, including -1 from a cleared group, gives 2.
                dropdown_type = checkedId == R.id.rb_ike ? 1 : 2;
                doSearch();
            }
        });

        rgSort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id not matched below leaves sort as it was but still reloads; this group
                // never sets sort back to 0.
                if (checkedId == R.id.tv_grade) {
                    sort = 3;
                } else if (checkedId == R.id.tv_sale) {
                    sort = 1;
                } else if (checkedId == R.id.tv_new) {
                    sort = 2;
                }

                doSearch();
            }
        });

        helper = new RefreshHelper(this);
        helper.setRecyclerView(rc_list);
        rc_list.addItemDecoration(new DividerItemDecoration(this));
        adapter = new CommonRecyclerAdapter<Goods>(this, R.layout.item_goods) {

            @Override
            public void onUpdate(BaseAdapterHelper helper, Goods itemData, int position) {

                // Read from the cached user info for every row bound, and shown as each item's
                // grade text.
                String grade = LocalCacheUtils.getInstance().getUserInfo().getRolename();
                // Double.toString keeps at least one decimal: a rebate of 8.5 shows "8.5折" and a
                // rebate of 8 shows "8.0折".
                String discount = Double.toString(itemData.rebate) + "折";

                // The discount row is shown only when the user is logged in and the item's
                // isShowDiscount is true.
                if (!LocalCacheUtils.getInstance().isLogin()) {
                    helper.setVisible(R.id.ll_discount, false);
                } else {
                    helper.setVisible(R.id.ll_discount, itemData.isShowDiscount());
                }

                //数据异常时，隐藏原价
                if (itemData.getDiscount0() == -1) {
                    helper.setVisible(R.id.ll_origin_price, false);
                } else {
                    helper.setVisible(R.id.ll_origin_price, true);
                }

                // types must not be null here, since equals is called on it.
                helper.setImageLoad(new GlideImageLoad())
                        .setImageUrl(R.id.iv_goods, itemData.getImage_url())
                        .setText(R.id.tv_goods_name, itemData.getName())
                        .setText(R.id.tv_goods_desc, itemData.getSlogan())
                        .setText(R.id.tv_discount, discount)
                        .setText(R.id.tv_grade, grade)
                        .setText(R.id.tv_goods_baseprice, "¥" + itemData.getDiscount0())
                        .setText(R.id.tv_goods_price, "¥" + itemData.getDiscountX())
                        .setVisible(R.id.tv_types, itemData.types.equals("0"));   //给类型的时候才显示

                TextView tvBase = helper.getView(R.id.tv_goods_baseprice);
                tvBase.getPaint().setAntiAlias(true);
                // setFlags replaces the paint's whole flag set with strike-through plus
                // anti-alias, so the base price is drawn crossed out on every bind.
                tvBase.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
        };

        helper.setAdapter(adapter);
        helper.setSwipeRefreshLayout(swipeLayout);
        helper.setOnLoadListener(new RefreshHelper.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts over from page 1 with the current filters.
                doSearch();
            }

            @Override
            public void onLoadMore() {
                // Load-more asks for pageIndex as left by the last full reply, for example 2 after
                // a full first page.
                getData();
            }
        });

        // The first load runs only here, after the adapter and helper are set up, because
        // getData's callback uses both.
        doSearch();

        // Load-more stays off until a reply in getData fills a page and turns it back on.
        helper.setLoadMore(false);  //关闭上拉加载更多

        //item click listener
        helper.mRecyclerAdapter.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {

                Bundle bundle = new Bundle();
                // position indexes list, which getData keeps aligned with the adapter; the id goes
                // to GoodsDetailActivity as a string.
                bundle.putString("goodsId", (list.get(position).getId() + ""));
                startActivity(GoodsDetailActivity.class, bundle);

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyBoardLeakUtils.fixInputMethodManagerLeak(this);
    }

    /**
     * Builds one request from the current keyword, sid, pageIndex, pageSize, pro, sort,
     * price_status and dropdown_type. Only onSuccess is overridden, so list, adapter and pageIndex
     * change only when a reply arrives.
     */
    private void getData() {
        String keyword = getKeyword();
        int sortCategoryId = getSid();
        // The page asked for, so an answer is placed by its own page even when a refresh moved
        // pageIndex meanwhile.
        final int page = pageIndex;

        presenter.doGetGoodsList(new ISuccess<GoodsList>() {
            @Override
            public void onSuccess(GoodsList goodsList) {

                // Page 1 replaces both list and adapter and toggles the empty view; later pages
                // append to both and leave the empty view as it was.
                if (page == 1) {
                    showEmptyView(goodsList.getList().isEmpty());
                    list.clear();
                    list.addAll(goodsList.getList());
                    adapter.replaceAll(goodsList.getList());
                    helper.refreshComplete();
                } else {
                    list.addAll(goodsList.getList());
                    adapter.addAll(goodsList.getList());
                    helper.loadMoreComplete();
                }

                // With pageSize 15, a reply of 15 items to page 1 moves pageIndex to 2 and keeps
                // load-more on. A reply of 14 leaves pageIndex alone and turns load-more off.
                boolean more = goodsList.getList().size() >= pageSize;
                if (more) {
                    pageIndex = page + 1;
                }
                //设置是否还有更多
                helper.setLoadMore(more);

            }
        }, sortCategoryId, pageIndex, pageSize, keyword, pro, sort, price_status, dropdown_type);
    }

    @OnClick({R.id.iv_title_back, R.id.tv_search, R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                // Back hides the keyboard before finishing.
                KeyboardUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.tv_search:   //搜索
                doSearch();
                break;
            case R.id.tv_title_right:  //筛选

                // With second set, SelectAttrActivity gets sid as a string, and its result comes
                // back through onActivityResult.
                if (second) {   //二级列表给筛选否
                    Bundle  bundle = new Bundle();
                    bundle.putString("id", "" + sid);
                    startActivityForResult(SelectAttrActivity.class, SelectAttrActivity.REQUEST_ATTR, bundle);

                } else {   ////商品列表给筛选是跳转到首页分类
                    // Otherwise sid is stored on BaseApplication, MainActivity opens on tab 1, and
                    // this screen closes.
                    BaseApplication.setPosition("" + sid);
                    Bundle bundle = new Bundle();
                    bundle.putInt("tab", 1);
                    startActivity(MainActivity.class, bundle);
                    finish();
                }

                break;
        }
    }

    /**
     * Every reload from scratch passes through here: resetting pageIndex before getData makes the
     * request ask for page 1 and makes its reply replace the list.
     */
    public void doSearch() {
        KeyboardUtils.hideSoftInput(this);
        pageIndex = 1;
        getData();
    }

    /**
     * Called only for page-1 replies, so the empty state reflects the first page alone.
     */
    public void showEmptyView(boolean show) {
        if (show) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_drop_down})  //下拉列表
    public void onClickDropDown(View view) {

        // Toggles the drop-down panel and swaps the arrow between up and down to match; nothing is
        // reloaded.
        if (dropDownView.getVisibility() == View.VISIBLE) {
            setDrawableRight(tvDropDown, R.mipmap.arrow_red_down, 10, 60);
            dropDownView.setVisibility(View.GONE);
        } else {
            setDrawableRight(tvDropDown, R.mipmap.arrow_red_up, 10, 60);
            dropDownView.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.tv_price_value, R.id.tv_price}) //价格筛选
    public void onClickPrice(View view) {

        // Each tap moves price_status from 0 to 1 to 2 and back: from 2 it becomes 3, falls into
        // the last branch and is reset to 0. Both price views share the selected state, and every
        // tap reloads from page 1.
        price_status++;
        if (price_status == 1) {
            setDrawableRight(tvPrice, R.mipmap.arrow_red_gray_up, 10, 30, 40);
            tvPrice.setSelected(true);
            tvPriceValue.setSelected(true);
        } else if (price_status == 2) {
            setDrawableRight(tvPrice, R.mipmap.arrow_red_gray_down, 10, 30, 40);
            tvPrice.setSelected(true);
            tvPriceValue.setSelected(true);
        } else {
            setDrawableRight(tvPrice, R.mipmap.arrow_red_gray_normal, 10, 30, 40);
            tvPrice.setSelected(false);
            tvPriceValue.setSelected(false);
            price_status = 0;
        }

        doSearch();
    }

    /**
     * 获取筛选后的属性id列表
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a REQUEST_ATTR result with RESULT_OK and data counts; a cancel keeps the previous
        // pro and does not reload.
        if (requestCode == SelectAttrActivity.REQUEST_ATTR && resultCode == Activity.RESULT_OK && data != null) {
            String ids = data.getStringExtra("ids");
            LogUtils.i("返回的ids = " + ids);
            // pro takes whatever the "ids" extra holds, including null if the extra is absent.
            this.pro = ids;

            doSearch();
        }
    }

    /**
     * Returns the raw box text, untrimmed, so surrounding spaces reach the request.
     */
    public String getKeyword() {
        return etInput.getText().toString();
    }

    public int getSid() {
        return sid;
    }
}
