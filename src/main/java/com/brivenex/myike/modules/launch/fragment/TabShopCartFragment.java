/*
 * Shows the logged-in user's shopping cart as a swipeable, pull-to-refresh list with a select-all
 * box, a running total and a settle button. getShopCart fetches the list through ShopCartPresenter
 * and, on each success with a non-null list, rebuilds the ShopCartAdapter and the RefreshHelper
 * wiring around it. updateShopCart sends the current shopCarts back and refreshes the count and
 * total; with auto set, it goes through up to two warning dialogs before confirmOrder opens the
 * order page in a web view. The shopCarts list is shared by the adapter, swipe deletion, the
 * select-all logic and the order URL builder, while ShopCartNumberChangeEvent posts on RxBus are
 * handled only between onStart and onStop.
 */
package com.brivenex.myike.modules.launch.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.commonslibrary.commons.utils.ToastUtils;
import com.geekandroid.sdk.DividerItemDecoration;
import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseApplication;
import com.brivenex.myike.base.BaseCompat;
import com.brivenex.myike.base.BaseFragment;
import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.component.LocalCacheUtils;
import com.brivenex.myike.component.RxBus;
import com.brivenex.myike.component.SimpleSubscriber;
import com.brivenex.myike.component.X5WebViewActivity;
import com.brivenex.myike.modules.goods.activity.GoodsDetailActivity;
import com.brivenex.myike.modules.launch.activity.LoginActivity;
import com.brivenex.myike.modules.launch.activity.MainActivity;
import com.brivenex.myike.modules.shopcart.adapter.ShopCartAdapter;
import com.brivenex.myike.modules.shopcart.bus.ShopCartNumberChangeEvent;
import com.brivenex.myike.modules.shopcart.domain.ShopCart;
import com.brivenex.myike.modules.shopcart.domain.ShopCartList;
import com.brivenex.myike.modules.shopcart.domain.UpdateCart;
import com.brivenex.myike.modules.shopcart.handler.RecyclerSwipAdapterWithHF;
import com.brivenex.myike.modules.shopcart.presenter.ShopCartPresenter;
import com.brivenex.myike.utils.DialogFactory;
import com.brivenex.myike.utils.PriceFormatUtils;
import com.brivenex.myike.utils.RefreshHelper;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class TabShopCartFragment extends BaseFragment {
    /**
     * Last event handled by the RxBus subscriber in onStart, compared by reference, so the same
     * event object delivered twice triggers only one update.
     */
    ShopCartNumberChangeEvent changeEvent = null;
    private RefreshHelper helper;
    ShopCartAdapter adapter;
    Drawable deleteDrawable;
    /**
     * Backing list for the adapter: each successful fetch replaces it wholesale, and deleteGoods
     * removes from it by position, so it must stay the same list the adapter was built with.
     */
    private List<ShopCart> shopCarts = new ArrayList<>();
    /**
     * 左滑购物车列表Item，添加菜单。
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // The single item added here is menu position 0, which menuItemClickListener treats as
            // delete.
            int width = getResources().getDimensionPixelSize(R.dimen.D_65DP);
            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                    .setBackgroundColor(ContextCompat.getColor(getContext(), R.color.C_EF5152))
                    .setImage(deleteDrawable)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * 左滑删除购物车商品点击事件响应。
     */
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            // Close the open menu before the row is removed, whatever item was tapped.
            closeable.smoothCloseMenu();

            // Only index 0 exists, since swipeMenuCreator adds just one item to the right menu.
            if (menuPosition == 0) {
                deleteGoods(adapterPosition);
            }
        }
    };

    private void deleteGoods(int position) {
        try {
            // The checked state is read before removal so the event can tell subscribers whether a
            // checked item left; an item counts as checked only when its flag is the string "1".
            boolean isCheck = shopCarts.get(position).getChecked().equals("1");
            // The onStart subscriber answers this by recomputing select-all and calling
            // updateShopCart, which sends the remaining list to the server.
            RxBus.getDefault().post(new ShopCartNumberChangeEvent(isCheck)); //更新购物车数量
            // Removing from the list and then notifying by the same position keeps the adapter in
            // step without a full rebind.
            shopCarts.remove(position);
            adapter.notifyItemRemoved(position);
            // Deleting the last item switches to the empty view and hides the edit button.
            if (shopCarts.isEmpty()) {
                showContentView(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 显示购物车列表界面或空界面 */
    public void showContentView(boolean isShow) {
        // Showing the list also resets the title-right text to "编辑" and leaves edit mode, because
        // toggleEdit decides the mode from that text alone.
        if (isShow) {
            contentView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            tvTitleRight.setVisibility(View.VISIBLE);
            tvTitleRight.setText("编辑");
            if (adapter != null)
                adapter.setEdit(false);
        } else {
            tvTitleRight.setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            // Which message the empty view shows depends on login state: a prompt to log in, or a
            // note that the cart is empty.
            if (!LocalCacheUtils.getInstance().isLogin()) {
                emptyView.setText("您还没有登录，请登录");
            } else {
                emptyView.setText("啊哦...购物车没有商品哦~");
            }
        }
    }

    /** 普通控件 */
    BaseCompat baseCompat;
    @BindView(R.id.iv_title_back) ImageView ivTitleBack;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_title_right) TextView tvTitleRight;//编辑、完成
    @BindView(R.id.having_line) View having_line;                     //下划线
    @BindView(R.id.swipe_recycler_view) SwipeMenuRecyclerView swipeRecyclerView;
    /**
     * 下拉刷新容器。
     */
    @BindView(R.id.swipe_layout) SwipeRefreshLayout swipeLayout;
    @BindView(R.id.cb_all_selected) AppCompatCheckBox cbAllSelected;    //全选
    @BindView(R.id.tv_settle) TextView tvSettle;        //确认下单
    @BindView(R.id.tv_total_money) TextView tvTotalMoney;
    @BindView(R.id.content_view) LinearLayout contentView;
    @BindView(R.id.empty_view) TextView emptyView;                 //空内容提示布局

    private ShopCartPresenter presenter;

    /** 用户可见性回调 */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility can change before onCreateView has made a view, and onCreateView fetches on
        // its own, so only fetch once a view exists.
        if (isVisibleToUser && view != null) {
            getShopCart();
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // References to views, helper and adapter are dropped on destroy; callbacks that still
        // arrive check helper or adapter for null.
        having_line = null;
        baseCompat = null;
        deleteDrawable = null;
        swipeRecyclerView = null;
        helper = null;
        having_line = null;
        swipeRecyclerView = null;
        adapter = null;
        swipeLayout = null;
    }

    /** 加载视图 */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_tab_shopcart, container, false);
        ButterKnife.bind(this, view);
        tvTitle.setText("购物车");
        tvTitleRight.setText("编辑");
        having_line.setVisibility(View.VISIBLE);

        // Logged out: presenter stays null, so updateShopCart returns early until getShopCart
        // creates it once logged in.
        if (!LocalCacheUtils.getInstance().isLogin()) {
            showContentView(false);
            startActivity(LoginActivity.class);
        }

        // Built with the application context, not the fragment's.
        baseCompat = new BaseCompat(BaseApplication.getMContext());
        deleteDrawable = baseCompat.getDrawable(R.mipmap.delete_white, 10, 40);
        setDrawableLeft(cbAllSelected, R.drawable.checkbox_circle_selector, 10, 70);
        swipeRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        swipeRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        swipeRecyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        // By the time onClick runs, the box has already toggled, so isChecked() is the new state.
        // Before a fetch has made the adapter there are no items to tick.
        cbAllSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapter != null) adapter.setCheckedAll(cbAllSelected.isChecked());
                updateShopCart();
            }
        });
        // The helper is tied to the recycler view now, but the adapter and refresh layout are
        // attached only on the first successful fetch.
        helper = new RefreshHelper(getActivity());
        helper.setRecyclerView(swipeRecyclerView);
        // The settle bar starts at zero with the button disabled until countShopCart or an update
        // answers.
        setSettleText("0", "0.0");
        getShopCart();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The subscription is registered with RxBus and dropped by clear() in onStop, so events
        // are handled only while the fragment is started; observeOn delivers them on the main
        // thread, where views may be touched.
        Subscription subscription = RxBus.getDefault().toObserverable(ShopCartNumberChangeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ShopCartNumberChangeEvent>() {
                    @Override
                    public void onNext(ShopCartNumberChangeEvent changeEvent) {
                        // Reference check against the last handled event.
                        if (TabShopCartFragment.this.changeEvent != changeEvent) {
                            TabShopCartFragment.this.changeEvent = changeEvent;
                            // Select-all is checked when all remaining items are checked.
                            cbAllSelected.setChecked(isAllChecked());
                            updateShopCart();
                        }
                    }
                });
        RxBus.getDefault().addSubscription(subscription);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity)getActivity()).changeStatusBarColor(false);
        getShopCart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pushes the current list to the server, so edits and selections made
        // here are sent.
        updateShopCart();
    }

    @Override
    public void onStop() {
        super.onStop();
        RxBus.getDefault().clear();
    }

    /** 设置结算文字 */
    private void setSettleText(String num, String totalMoney) {
        // For example num "3" gives "去结算(3)"; num "0" disables the button, so settling with
        // nothing counted is not possible.
        String settleString = "去结算(" + num + ")";
        tvSettle.setText(settleString);
        tvTotalMoney.setText(PriceFormatUtils.formatPrice("", "", getActivity(), totalMoney, true));
        tvSettle.setEnabled(!"0".equals(num));
    }

    /** 是否全选 */
    public boolean isAllChecked() {
        // An empty list returns true, so select-all becomes checked once the last item is deleted.
        for (ShopCart shopCart : shopCarts) {
            if (!shopCart.getChecked().equals("1")) {
                return false;
            }
        }
        return true;
    }

    /** 获取购物车商品列表 */
    public void getShopCart() {
        // Logged out: show the login prompt and stop without creating the presenter or making any
        // request.
        if (!LocalCacheUtils.getInstance().isLogin()) {
            showContentView(false);
            return;
        } else {
            showContentView(true);
        }

        // Created lazily on the first logged-in fetch; countShopCart and updateShopCart rely on
        // it, the latter returning early while it is null.
        if (presenter == null)
            presenter = new ShopCartPresenter();

        presenter.doGetShopCart(new ISuccess<ShopCartList>() {
            @Override
            public void onSuccess(final ShopCartList entity) {
                // Stops the refresh spinner first, even when the list turns out null; helper is
                // null after onDestroy.
                if (helper != null) {
                    helper.refreshComplete();
                }
                // A null list leaves the previous shopCarts and adapter untouched.
                if (entity.getList() == null) {
                    return;
                }
                shopCarts = entity.getList();
                // A fresh adapter on every fetch, so its edit mode starts over and showContentView
                // below keeps the title text in step.
                adapter = new ShopCartAdapter(shopCarts);
                adapter.setOnDeleteListener(new ShopCartAdapter.OnDeleteListener() {
                    @Override
                    public void onDelete(int position) {
                        deleteGoods(position);
                    }
                });
                // The helper wraps the adapter in mRecyclerSwipAdapter, so the item click listener
                // is set on that wrapper rather than on the ShopCartAdapter.
                helper.setAdapter(adapter);
                helper.setSwipeRefreshLayout(swipeLayout);
                helper.mRecyclerSwipAdapter.setOnItemClickListener(new RecyclerSwipAdapterWithHF.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerSwipAdapterWithHF recyclerAdapter, RecyclerView.ViewHolder holder, int position) {
                        Bundle bundle = new Bundle();
                        // Reads from the entity captured by this callback, the list returned by
                        // the fetch that installed this listener.
                        bundle.putString("goodsId", entity.getList().get(position).getGoods_id());
                        startActivity(GoodsDetailActivity.class, bundle);
                    }
                });
                // The whole cart comes in one fetch, so loading more is disabled; if onLoadMore
                // still fires it turns it off again and ends the load state.
                helper.mSwipeRefreshSwipHelper.setAutoLoadMoreEnable(false);
                helper.mSwipeRefreshSwipHelper.setLoadMoreEnable(false);
                helper.setOnLoadListener(new RefreshHelper.OnLoadListener() {
                    @Override
                    public void onRefresh() {
                        // Pull to refresh repeats the full fetch, which rebuilds the adapter.
                        getShopCart();
                    }

                    @Override
                    public void onLoadMore() {
                        helper.mSwipeRefreshSwipHelper.setLoadMoreEnable(false);
                        helper.loadMoreComplete();
                    }
                });

                // Select-all takes the server's flag here rather than computing it with
                // isAllChecked.
                cbAllSelected.setChecked(entity.isCheckAll());
                // An empty list shows the empty view; a non-empty one shows the list and resets
                // edit mode.
                showContentView(!entity.getList().isEmpty());
            }
        });
        // Called after issuing the list request rather than from its callback, so the settle bar
        // is asked for fresh numbers whether or not the list callback returns early.
        countShopCart();
    }

    /** 更新购物车数量，更新完成不做额外操作。 */
    public void updateShopCart() {
        updateShopCart(false);
    }

    /** 更新购物车数量，auto为true时更新完成后进入下单流程。 */
    public void updateShopCart(final boolean auto) {
        // Before a fetch has made the adapter, the empty list would replace the cart.
        if (presenter == null || adapter == null)
            return;

        // The whole shopCarts list is sent; the reply's count number and sum price drive the
        // settle bar and the cached cart count.
        presenter.doUpdateShopCart(new ISuccess<UpdateCart>() {
            @Override
            public void onSuccess(UpdateCart entity) {
                setSettleText("" + entity.getCount().getNumber(), "" + entity.getCount().getSumprice());
                // 更新购物车数量，同时更新本地缓存
                LocalCacheUtils.getInstance().setShopCartCount(entity.getCount().getNumber());
                // Without auto, nothing else happens; this is the path for select-all, edit done,
                // pause and bus events.
                if (!auto) return;
                // 先弹窗显示不能合并支付的商品
                final List<ShopCart> unMergeShopCart = getUnMergeShopCart();
                // Order of checks: the first dialog lists checked independent items and its
                // positive button leads to the to-the-point check, so confirmOrder runs only after
                // both. For example, one of each kind checked gives two dialogs in a row.
                if (!unMergeShopCart.isEmpty()) {
                    DialogFactory.createUnMerge(getActivity()).setShopCarts(unMergeShopCart).setPositive(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 再弹窗显示标记为到点的商品
                            final List<ShopCart> toThePointShopCart = getToThePointShopCart();
                            if (!toThePointShopCart.isEmpty()) {
                                // The same factory dialog, given the to-the-point items and a
                                // different tip text.
                                DialogFactory.createUnMerge(getActivity()).setShopCarts(toThePointShopCart)
                                        .setTipsText("继续结算独立物流商品，无法合并的商品将继续留在购物车")
                                        .setPositive(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                confirmOrder();
                                            }
                                        }).show();
                            } else {
                                confirmOrder();
                            }
                        }
                    }).show();
                } else {
                    // 弹窗显示标记为到点的商品
                    final List<ShopCart> toThePointShopCart = getToThePointShopCart();
                    if (!toThePointShopCart.isEmpty()) {
                        DialogFactory.createUnMerge(getActivity()).setShopCarts(toThePointShopCart)
                                .setTipsText("继续结算独立物流商品，无法合并的商品将继续留在购物车")
                                .setPositive(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        confirmOrder();
                                    }
                                }).show();
                    } else {
                        // With neither kind checked, the order opens straight away.
                        confirmOrder();
                    }
                }
            }

        }, shopCarts);
    }

    private void confirmOrder() {
        // Builds HOST plus the order query, the token and the checked item ids joined by commas;
        // for example, checked items 12 and 15 give "&item=12,15" once the trailing comma is
        // dropped.
        StringBuilder builder = new StringBuilder();
        builder.append(BaseApplication.HOST);
        builder.append("?m=api&v=order.order");
        builder.append("&token=");
        builder.append(LocalCacheUtils.getInstance().getToken());
        builder.append("&item=");
        boolean checked = false;
        for (ShopCart shopCart : shopCarts) {
            if (shopCart.getChecked().equals("1")) {
                builder.append(shopCart.getItem_id());
                builder.append(",");
                checked = true;
            }
        }
        // Drops the comma left after the last id.
        builder.deleteCharAt(builder.length() - 1);
        // With nothing checked, a toast asks the user to pick goods and no page opens.
        if (!checked) {
            ToastUtils.show(getActivity(), "请选择商品！");
            return;
        }
        String url = builder.toString();
        Bundle bundle = new Bundle();
        // The finished URL goes to X5WebViewActivity under the "extra" key.
        bundle.putString("extra", url);
        startActivity(X5WebViewActivity.class, bundle);
    }

    public void countShopCart() {
        // Only getShopCart calls this, after it has created the presenter.
        presenter.doCountShopCart(new ISuccess<UpdateCart>() {
            @Override
            public void onSuccess(UpdateCart entity) {
                setSettleText("" + entity.getCount().getNumber(), "" + entity.getCount().getSumprice());
            }
        });
    }

    @OnClick(R.id.tv_title_right)
    public void toggleEdit(View view) {
        // Before the first fetch has made an adapter, taps are ignored.
        if (view != null && adapter != null) {
            // The mode is read from the button text, which showContentView also resets to "编辑".
            if (tvTitleRight.getText().toString().equals("编辑")) {
                tvTitleRight.setText("完成");
                adapter.setEdit(true);
            } else {
                tvTitleRight.setText("编辑");
                adapter.setEdit(false);
                // Leaving edit mode pushes the edited list to the server.
                updateShopCart();
            }
        }
    }

    @OnClick(R.id.tv_settle)
    public void onConfirmOrder(View view) {
        // Settling first pushes the list, then continues into the dialog and order path once the
        // update answers.
        updateShopCart(true);
    }

    // 获取已选中且注明不合并支付的商品
    public List<ShopCart> getUnMergeShopCart() {
        // Keeps list order; an item is included only if it is independent and its checked flag is
        // "1".
        List<ShopCart> shopCartList = new ArrayList<>();
        int size = shopCarts.size();
        for (int i = 0; i < size; i++) {
            if (shopCarts.get(i).isIndependent() && shopCarts.get(i).getChecked().equals("1")) {
                shopCartList.add(shopCarts.get(i));
            }
        }
        return shopCartList;
    }

    // 获取已选中且标记为到点的商品
    public List<ShopCart> getToThePointShopCart() {
        // Same filter as getUnMergeShopCart, but on the to-the-point flag.
        List<ShopCart> shopCartList = new ArrayList<>();
        int size = shopCarts.size();
        for (int i = 0; i < size; i++) {
            if (shopCarts.get(i).isToThePoint() && shopCarts.get(i).getChecked().equals("1")) {
                shopCartList.add(shopCarts.get(i));
            }
        }
        return shopCartList;
    }

}
