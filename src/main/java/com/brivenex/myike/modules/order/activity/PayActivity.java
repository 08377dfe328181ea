/*
 * Shows the order payment screen with a back icon, a title and a divider line. On confirm it opens
 * PayResultActivity with a Bundle of order details and a success flag. ButterKnife.bind in
 * onCreate fills the annotated fields and attaches the click handler, so the fields cannot be used
 * before that call. onClick picks its action from the clicked view's id.
 */
package com.brivenex.myike.modules.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseAppCompatActivity;

public class PayActivity extends BaseAppCompatActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.having_line)
    View havingLine;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.order_money)
    TextView orderMoney;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.order_receiver_info)
    TextView orderReceiverInfo;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.ll_online)
    LinearLayout llOnline;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private boolean isOnline = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Must come after setContentView, because binding looks up its views in the content layout
        // that call installs.
        ButterKnife.bind(this);

        tvTitle.setText("订单支付");
        // The back icon and divider are made visible here, so the shared title bar shows them on
        // this screen.
        ivTitleBack.setVisibility(View.VISIBLE);
        havingLine.setVisibility(View.VISIBLE);

    }


    @OnClick({R.id.ll_wechat, R.id.ll_ali, R.id.ll_bank, R.id.tv_confirm, R.id.iv_title_back})
    public void onClick(View v) {
        // Several bound ids reach this switch, and each one is told apart by its view id.
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_confirm:
                //跳转到支付结果页面并传递参数
                Bundle bundle = new Bundle();
                bundle.putString("orderNumber", "29390090");
                bundle.putString("receiverInfo", "收获地址信息测试地址");
                bundle.putString("money", "90.09");
                // With isSuccess true, PayResultActivity applies its success styling to the status
                // banner.
                bundle.putBoolean("isSuccess", true);
                startActivity(PayResultActivity.class, bundle);
                break;
        }
    }
}
