/*
 * Shows the result of a payment. It reads an order id and a success flag from the launching intent
 * and asks OrderPresenter for that order's detail. When the detail arrives it fills in the money,
 * receiver address and order number, and it styles the status banner as success or failure. The
 * views are bound in onCreate before any use, and the presenter callback writes to them later. The
 * buttons either close the screen or open MainActivity or OrderManagerActivity.
 */
package com.brivenex.myike.modules.order.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseAppCompatActivity;
import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.modules.launch.activity.MainActivity;
import com.brivenex.myike.modules.order.domain.OrderDetail;
import com.brivenex.myike.modules.order.presenter.OrderPresenter;

public class PayResultActivity extends BaseAppCompatActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.having_line)
    View havingLine;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_receiver_info)
    TextView tvOrderReceiverInfo;
    @BindView(R.id.tv_back_index)
    TextView tvBackIndex;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_check_order)
    TextView tvCheckOrder;
    /**
     * Holds the launching extras, and stays null when the screen starts without any.
     */
    private Bundle bundle;
    OrderPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);

        tvTitle.setText("订单支付");
        havingLine.setVisibility(View.VISIBLE);
        ivTitleBack.setVisibility(View.VISIBLE);

        // The presenter is created before the extras check, so it exists even when the method
        // returns early.
        presenter = new OrderPresenter();
        // Without extras only the title bar set up above is shown: no detail is requested and
        // neither status style is applied.
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }
        bundle = getExtra();
        // A missing orderId becomes the empty string, and that is still sent to the presenter. A
        // missing isSuccess reads as false, which selects the failure styling.
        String orderId = bundle.getString("orderId","");
        boolean isSuccess = bundle.getBoolean("isSuccess");
        // The callback fills three texts from the order. For example, a price printed as 90.09
        // appears as ￥90.09元.
        presenter.doGetOrderDetailOrigin(new ISuccess<OrderDetail>() {
            @Override
            public void onSuccess(OrderDetail result) {
                tvOrderMoney.setText("￥"+result.getOrder().getPrice() + "元");
                tvOrderReceiverInfo.setText(result.getOrder().getAddress());
                tvOrderNumber.setText(result.getOrder().getId());
            }
        },orderId);
        if (isSuccess) {//显示购买成功样式
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.pay_success);
            // setCompoundDrawables draws the drawable at its current bounds, so without this the
            // icon would have zero size and not show.
            drawable.setBounds(
                    0,
                    0,
                    drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            // Places the icon above the status text.
            tvOrderStatus.setCompoundDrawables(null, drawable, null, null);

            tvOrderStatus.setText("订单支付成功!");
            tvOrderStatus.setBackgroundResource(R.color.medium_sea_green);
            // Success reveals the check-order and more buttons and leaves back-to-index at its
            // layout default.
            tvCheckOrder.setVisibility(View.VISIBLE);
            tvMore.setVisibility(View.VISIBLE);

        } else {//显示购买失败样式
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.pay_failed);
            drawable.setBounds(
                    0,
                    0,
                    drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            tvOrderStatus.setCompoundDrawables(null, drawable, null, null);
            tvOrderStatus.setBackgroundResource(R.color.pale_slate);
            tvOrderStatus.setText("订单支付失败!");
            // Failure reveals only the back-to-index button.
            tvBackIndex.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_title_back, R.id.tv_back_index, R.id.tv_more, R.id.tv_check_order})
    public void onClick(View v) {
        // tv_back_index and tv_more both open MainActivity, and tv_check_order opens the order
        // manager.
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_back_index:
                startActivity(MainActivity.class);
                break;
            case R.id.tv_more:
                startActivity(MainActivity.class);
                break;
            case R.id.tv_check_order:
                startActivity(OrderManagerActivity.class);
                break;
        }
    }
}
