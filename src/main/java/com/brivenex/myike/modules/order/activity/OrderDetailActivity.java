/*
 * Shows one order's details. It reads the orderId extra, sets up the title bar, and asks
 * OrderPresenter for that order's entries. The entries are then shown in the RecyclerView through
 * an OrderDetailAdapter, which RefreshHelper connects to the swipe layout. The back arrow finishes
 * the activity.
 */
package com.brivenex.myike.modules.order.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseAppCompatActivity;
import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.modules.order.adapter.OrderDetailAdapter;
import com.brivenex.myike.modules.order.domain.OrderEntity;
import com.brivenex.myike.modules.order.presenter.OrderPresenter;
import com.brivenex.myike.utils.RefreshHelper;

import java.util.List;

/**
 * 订单详情界面
 */
public class OrderDetailActivity extends BaseAppCompatActivity {

    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.having_line)
    View havingLine;
    private OrderPresenter presenter;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        // Without an extras bundle the screen finishes before any view setup or request. The
        // return is needed because finish() does not stop the rest of onCreate from running.
        Bundle bundle = getExtra();
        if (bundle == null) {
            finish();
            return;
        }
        orderId = getExtraString("orderId");
        havingLine.setVisibility(View.VISIBLE);
        tvTitle.setText("订单详情");
        ivTitleBack.setVisibility(View.VISIBLE);
        presenter = new OrderPresenter();
        // Only onSuccess is overridden here. The adapter and RefreshHelper are created inside it,
        // so the list stays unfilled until the result arrives.
        presenter.doGetOrderDetail(new ISuccess<List<OrderEntity>>() {
            @Override
            public void onSuccess(List<OrderEntity> result) {
                OrderDetailAdapter adapter = new OrderDetailAdapter(OrderDetailActivity.this, result);
                // RefreshHelper gets the application context while the adapter gets the activity.
                // Refresh and load-more are both set to false only after the list, adapter and
                // swipe layout have been handed over.
                RefreshHelper refreshHelper = new RefreshHelper(getApplicationContext());
                refreshHelper.setRecyclerView(rcList);
                refreshHelper.setAdapter(adapter);
                refreshHelper.setSwipeRefreshLayout(swipeLayout);
                refreshHelper.setRefresh(false);
                refreshHelper.setLoadMore(false);
            }
        }, orderId);
    }

    @OnClick(R.id.iv_title_back)
    public void onClick() {
        finish();
    }
}
