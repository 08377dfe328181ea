/*
 * Lazily created fragment that shows a paged, pull-to-refresh list of order rows for one param1
 * value. getData relies on the presenter, adapter and helper created in onCreateViewLazy. A start,
 * pull, load-more or bus event each calls getData. getData asks the presenter for page pageIndex,
 * then either replaces the adapter list on page 1 or appends to it; pageIndex is the shared state
 * those paths reset or advance.
 */
package com.brivenex.myike.modules.order.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivenex.myike.R;
import com.brivenex.myike.base.LazyFragment;
import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.component.RxBus;
import com.brivenex.myike.component.SimpleToastSubscriber;
import com.brivenex.myike.modules.order.adapter.OrderAdapter;
import com.brivenex.myike.modules.order.domain.OrderEntity;
import com.brivenex.myike.modules.order.presenter.OrderPresenter;
import com.brivenex.myike.utils.RefreshHelper;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class BaseOrderFragment extends LazyFragment {

    /**
     * Bundle key for the value given to newInstance, which is forwarded to doGetOrderList with
     * each request.
     */
    private static final String ARG_PARAM1 = "param1";
    OrderAdapter adapter;
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.empty_view)
    TextView empty_view;

    private String mParam1;

    private RefreshHelper helper;
    private OrderPresenter presenter;


    /**
     * 1-based page requested next. Start, refresh and the bus event reset it to 1, and it advances
     * only after a full page.
     */
    private int pageIndex = 1;
    /**
     * Also the threshold for more pages. It is compared with the count of orders returned (their
     * HEADER rows), not the count of OrderEntity rows.
     */
    private int pageSize = 5;

    public BaseOrderFragment() {
    }



    /**
     * Use this rather than the empty constructor so that onCreate can restore mParam1 from the
     * arguments.
     */
    public static BaseOrderFragment newInstance(String param1 ) {
        BaseOrderFragment fragment = new BaseOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // Every lazy start reloads from the first page, replacing the adapter list.
        pageIndex = 1;
        getData();

    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_base_order);
        ButterKnife.bind(this,getContentView());

        presenter = new OrderPresenter();

        adapter = new OrderAdapter(getActivity(), new ArrayList<OrderEntity>());

        helper = new RefreshHelper(getApplicationContext());
        helper.setRecyclerView(rcList);
        helper.setAdapter(adapter);
        helper.setSwipeRefreshLayout(swipeLayout);
        // Load-more stays off until a page returns at least pageSize orders.
        helper.setLoadMore(false);
        helper.setRefresh(true);

        helper.setOnLoadListener(new RefreshHelper.OnLoadListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Leaves pageIndex unchanged, because it was already advanced when the previous
                // page came back full.
                getData();
            }
        });


        // Any "change" string posted on the bus reloads from page 1, until the fragment is destroyed.
        RxBus.getDefault().toObserverable(String.class)
                .compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new SimpleToastSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        // Expects a non-null event; any other string is ignored.
                        if (s.equals("change")){
                            pageIndex = 1;
                            getData();
                        }
                    }
                });

    }


    public void getData(){

        presenter.doGetOrderList(new ISuccess<List<OrderEntity>>() {
            @Override
            public void onSuccess(List<OrderEntity> data) {
                boolean isMore = false;
                // With pageSize 5, 5 orders give isMore true, so pageIndex advances and load-more
                // turns on. With 3 orders, pageIndex stays and load-more turns off.
                int orderCount = 0;
                for (OrderEntity entity : data) if (entity.type == OrderEntity.HEADER) orderCount++;
                isMore = orderCount>=pageSize;
                // Page 1 replaces the list and shows the empty view when no rows came back. Later
                // pages append and keep the list visible.
                if (pageIndex == 1) {
                    showEmptyView(data.isEmpty());
                    helper.refreshComplete();
                    adapter.setList(data);
                } else {
                    showEmptyView(false);
                    helper.loadMoreComplete();
                    adapter.addAll(data);
                }
                if (isMore) pageIndex++;
                helper.setLoadMore(isMore);



            }

            @Override
            public void onFailed(String errorMsg) {
                // A failed first page shows the empty view. A failed later page keeps the rows
                // shown and pageIndex unchanged, so a further load-more asks for the same page
                // again. Both spinners are stopped either way.
                if (pageIndex == 1) {
                    showEmptyView(true);
                }
                helper.loadMoreComplete();
                helper.refreshComplete();

            }
        },mParam1,pageIndex,pageSize);

    }

    /**
     * Shows exactly one of the empty text and the swipe layout.
     */
    private void showEmptyView(boolean isShow) {
        if (isShow) {
            empty_view.setVisibility(View.VISIBLE);
            swipeLayout.setVisibility(View.GONE);
        } else {
            empty_view.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.VISIBLE);

        }
    }


}
