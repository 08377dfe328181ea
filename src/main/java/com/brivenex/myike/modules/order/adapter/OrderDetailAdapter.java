/*
 * Turns a flat list of OrderEntity rows into the order detail screen. onCreateViewHolder picks a
 * layout and a holder for each view type. onBindViewHolder fills TopHolder and FooterHolder itself
 * and passes every other holder to OrderAdapter's binding with the same position. The same list is
 * handed to the OrderAdapter constructor and kept here. getItemViewType is not overridden, so each
 * position's type is the inherited one.
 */
package com.brivenex.myike.modules.order.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivenex.myike.R;
import com.brivenex.myike.modules.order.domain.OrderDetail;
import com.brivenex.myike.modules.order.domain.OrderEntity;

import java.util.List;

/**
 * Rows of one order from OrderDetail.generateOrderEntity: TOP (receiver), per parcel a SUB_HEADER
 * and its ITEM rows, BOTTOM (only the tracking button, which opens LogisticsActivity with "oid")
 * and FOOTER (the money). Reuses OrderAdapter's holders in their detail forms; building the
 * OrderAdapter part also sets the image loader its ItemHolder needs.
 */
public class OrderDetailAdapter extends OrderAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Kept here because the TOP and FOOTER rows are bound in this class, read by position from
     * this list.
     */
    private List<OrderEntity> list;

    public OrderDetailAdapter(Context context, List<OrderEntity> list) {
        super(context, list);
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type has its own layout. The true passed to ItemHolder and BottomHolder selects
        // their detail forms, and SubHeaderHolder receives the colour resource C_FFFFFF resolved
        // through ContextCompat.
        switch (viewType) {
            case OrderEntity.TOP:
                return new TopHolder(inflater.inflate(R.layout.item_order_detail_top, parent, false));
            case OrderEntity.SUB_HEADER:
                return new SubHeaderHolder(inflater.inflate(R.layout.item_order_sub_header, parent, false),
                        ContextCompat.getColor(context, R.color.C_FFFFFF));
            case OrderEntity.ITEM:
                return new ItemHolder(inflater.inflate(R.layout.item_order_item, parent, false), true);
            case OrderEntity.BOTTOM:
                return new BottomHolder(inflater.inflate(R.layout.item_order_bottom, parent, false), true);
            case OrderEntity.FOOTER:
                return new FooterHolder(inflater.inflate(R.layout.item_order_detail_footer, parent, false));
            default:
                // Every view type in the list must be one of the five cases above; no holder is
                // made for any other value.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // TopHolder and FooterHolder are this class's own holder types, so they are bound here;
        // any other holder goes to OrderAdapter.
        if (holder instanceof TopHolder) {
            ((TopHolder) holder).bindData(list.get(position));
        } else if (holder instanceof FooterHolder) {
            ((FooterHolder) holder).bindData(list.get(position));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * 订单编号和收货人
     */
    static class TopHolder extends RecyclerView.ViewHolder {
        TextView tvOrderNumber;
        TextView tvReceiverName;
        TextView tvReceiverPhone;
        TextView tvReceiverAddress;
        TextView tvReceiverZip;

        TopHolder(View itemView) {
            super(itemView);
            tvOrderNumber = (TextView) itemView.findViewById(R.id.tv_order_number);
            tvReceiverName = (TextView) itemView.findViewById(R.id.tv_receiver_name);
            tvReceiverPhone = (TextView) itemView.findViewById(R.id.tv_receiver_phone);
            tvReceiverAddress = (TextView) itemView.findViewById(R.id.tv_receiver_address);
            tvReceiverZip = (TextView) itemView.findViewById(R.id.tv_receiver_zip);
        }

        /**
         * A TOP row's entity must carry topBean with its order; otherwise this throws
         * NullPointerException. The phone number is the only line shown without a label.
         */
        void bindData(OrderEntity entity) {
            OrderDetail.OrderBean order = entity.topBean.order;
            tvOrderNumber.setText("订单编号:" + order.getId());
            tvReceiverName.setText("收货人:" + order.getName());
            tvReceiverPhone.setText(order.getPhone());
            tvReceiverAddress.setText("收货地址:" + order.getAddress());
            tvReceiverZip.setText("邮编:" + order.getZip());
        }
    }

    /**
     * 金额合计
     */
    static class FooterHolder extends RecyclerView.ViewHolder {
        TextView tvTotalMoney;
        TextView tvPostage;
        TextView tvIkeCoin;
        TextView tvPayMoney;

        FooterHolder(View itemView) {
            super(itemView);
            tvTotalMoney = (TextView) itemView.findViewById(R.id.tv_total_money);
            tvPostage = (TextView) itemView.findViewById(R.id.tv_postage);
            tvIkeCoin = (TextView) itemView.findViewById(R.id.tv_ike_coin);
            tvPayMoney = (TextView) itemView.findViewById(R.id.tv_pay_money);
        }

        /**
         * Each amount is appended after its label and ￥ with no formatting here, so it appears in
         * its own string form. The coin line always shows a minus sign before ￥.
         */
        void bindData(OrderEntity entity) {
            OrderEntity.FooterBean footer = entity.footerBean;
            tvTotalMoney.setText("订单总额:￥" + footer.totalMoney);
            tvPostage.setText("运费:￥" + footer.postage);
            tvIkeCoin.setText("爱科币抵扣:-￥" + footer.ikeCoin);
            tvPayMoney.setText("实付款:￥" + footer.payMoney);
        }
    }
}
