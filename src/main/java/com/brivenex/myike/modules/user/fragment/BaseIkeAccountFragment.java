/*
 * The base screen for one account balance and its paged log of entries. Subclasses supply the
 * balance text, the heading and the type sent with each request, and may change the layout and
 * whether tv_left shows. onCreateViewLazy binds the views, fills the header, wires RefreshHelper
 * to the adapter and requests page one. Refresh resets pageIndex to 1, load-more asks for the
 * current pageIndex, and getData replaces or appends the entries, advancing pageIndex only after a
 * full page.
 */
package com.brivenex.myike.modules.user.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.brivenex.myike.R;
import com.brivenex.myike.base.LazyFragment;
import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.modules.user.domain.IntegrationLog;
import com.brivenex.myike.modules.user.domain.IntegrationLogList;
import com.brivenex.myike.modules.user.presenter.UserPresenter;
import com.brivenex.myike.utils.RefreshHelper;

import java.util.ArrayList;

public abstract class BaseIkeAccountFragment extends LazyFragment {
    @BindView(R.id.empty_view)
    ImageView emptyView;
    @BindView(R.id.lv_account)
    RecyclerView lvAccount;
    @BindView(R.id.tv_ike_account)
    TextView tvIkeAccount;
    @BindView(R.id.tv_top)
    TextView tv_top;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;

    private CommonRecyclerAdapter<IntegrationLog> adapter;
    private RefreshHelper helper;
    private UserPresenter presenter;
    /**
     * The next page to request, starting at 1. Only getData advances it, and only refreshData sets
     * it back to 1.
     */
    private int pageIndex = 1;
    /**
     * Sent as the page size and also used as the last-page test: an answer with fewer entries than
     * this turns load-more off.
     */
    private int pageSize = 10;


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(getLayoutId());
        // Binding uses contentView, so it must follow setContentView. Any layout returned by
        // getLayoutId must contain every id that BaseIkeAccountFragment_ViewBinding requires.
        ButterKnife.bind(this, contentView);
        emptyView.setVisibility(View.GONE);
        lvAccount.setVisibility(View.VISIBLE);
        presenter = new UserPresenter();
        // getValue and getTop are read once here, so the header keeps the values from view
        // creation and later refreshes do not change it.
        tvIkeAccount.setText(getValue());
        tv_top.setText(getTop());

        if (isShowLeft()) {
            tv_left.setVisibility(View.VISIBLE);
        } else {
            tv_left.setVisibility(View.GONE);
        }
        helper = new RefreshHelper(getApplicationContext());
        helper.setRecyclerView(lvAccount);
        adapter = new CommonRecyclerAdapter<IntegrationLog>(getApplicationContext(), R.layout.item_ike_coin, new ArrayList()) {

            @Override
            public void onUpdate(BaseAdapterHelper helper, IntegrationLog bean, int position) {
                helper.setText(R.id.item_ike_coin_name, bean.getOper_name())
                        .setText(R.id.item_ike_coin_time, bean.getAddtime_string());
                TextView view = helper.getView(R.id.item_ike_coin_money);
                // Direction "0" shows the value with a plus sign in C_EF5152, and any other
                // direction shows a minus sign in turquoise. getDirection must not be null,
                // because equals is called on it.
                if (bean.getDirection().equals("0")) {
                    view.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.C_EF5152));
                    view.setText("+" + bean.getValue());
                } else {
                    view.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.turquoise));
                    view.setText("-" + bean.getValue());
                }
            }
        };
        helper.setAdapter(adapter);
        helper.setSwipeRefreshLayout(swipeLayout);
        helper.setOnLoadListener(new RefreshHelper.OnLoadListener() {

            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                getData();
            }
        });
        // Page one is requested before load-more is switched off. Its success callback turns
        // load-more back on only if that page came back full.
        getData();
        helper.setLoadMore(false);
    }

    /**
     * Called by pull-to-refresh and by IkeCoinFragment after an exchange. Starting again at page 1
     * makes getData replace the list instead of appending to it.
     */
    protected void refreshData() {
        pageIndex = 1;
        getData();
    }

    /**
     * Only the empty image is toggled; lvAccount stays visible either way.
     */
    public void showEmptyView(boolean boo) {
        if (!boo) {
            emptyView.setVisibility(View.GONE);
        } else emptyView.setVisibility(View.VISIBLE);
    }

    @NonNull
    private void getData() {
        // The page asked for, so an answer is placed by its own page even when another request
        // moved pageIndex meanwhile.
        final int page = pageIndex;
        presenter.doGetIntegrationLogList(new ISuccess<IntegrationLogList>() {
            @Override
            public void onSuccess(IntegrationLogList data) {
                // Only a page-one answer updates the empty image, so an empty later page leaves it
                // as it was.
                if (page == 1) {
                    showEmptyView(data.getList().isEmpty());
                    adapter.replaceAll(data.getList());
                    helper.refreshComplete();
                } else {
                    adapter.addAll(data.getList());
                    helper.loadMoreComplete();
                }
                // A short page means the last page was reached
                boolean noMoreData = data.getList().size() < pageSize;
                // Example: with pageSize 10, receiving 10 entries of page 1 moves pageIndex to 2.
                // Receiving 7 leaves it at 1 and turns load-more off.
                if (!noMoreData) {
                    pageIndex = page + 1;
                }
                // Load-more stays on only while each answer comes back full. A short page switches
                // it off until a refresh returns a full page one.
                helper.setLoadMore(!noMoreData);
            }
        }, getType(), pageIndex, pageSize);
    }


    public abstract String getValue();

    public abstract String getTop();

    /**
     * By default tv_left is hidden and the shared account layout is used; subclasses override
     * these to change either.
     */
    public boolean isShowLeft() {
        return false;
    }

    public int getLayoutId() {
        return R.layout.fragment_ike_account;
    }

    /**
     * Sent as the type of every log request, so it selects which account's entries come back.
     */
    public abstract String getType();


}
