/*
 * Shows a flat list of order rows in a RecyclerView, where each OrderEntity's type picks one of
 * four row holders: order header, parcel sub-header, goods item or bottom totals. getItemViewType
 * reads the entity's type, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * hands the entity at that position to the holder's bindData. The item and bottom holders turn
 * status codes into visible buttons. Their click handlers either start another activity or call
 * the shared OrderPresenter and, on success, post "change" on RxBus. The presenter, image loader
 * and item-click listener are static, so every adapter instance shares them.
 */
package com.brivenex.myike.modules.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.commonslibrary.commons.utils.ToastUtils;
import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseApplication;
import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.component.LocalCacheUtils;
import com.brivenex.myike.component.RxBus;
import com.brivenex.myike.component.X5WebViewActivity;
import com.brivenex.myike.modules.order.activity.OrderDetailActivity;
import com.brivenex.myike.modules.order.activity.OrderReshipActivity;
import com.brivenex.myike.modules.order.domain.OrderEntity;
import com.brivenex.myike.modules.order.presenter.OrderPresenter;
import com.brivenex.myike.modules.user.activity.LogisticsActivity;
import com.brivenex.myike.utils.GlideImageLoad;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * After construction this holds the caller's list by reference; the empty ArrayList created
     * here is replaced in the constructor.
     */
    private List<OrderEntity> list = new ArrayList<>();
    /**
     * Static, so all adapters share one presenter. The holders are static nested classes and reach
     * it without an adapter reference.
     */
    private static OrderPresenter presenter = new OrderPresenter();
    /**
     * Every adapter constructor overwrites this, so all ItemHolders use the loader of the most
     * recently built adapter.
     */
    private static GlideImageLoad imageLoad;
    /**
     * Static and read from ItemHolder's click handler, so calling setOnItemClickListener on any
     * adapter replaces it for all of them.
     */
    private static OnItemClickListener onItemClickListener;

    /**
     * The list is stored, not copied, so changes the caller makes to it appear after the next
     * notify call.
     */
    public OrderAdapter(Context context, List<OrderEntity> list) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
        imageLoad = new GlideImageLoad();
    }

    /**
     * Replaces the list reference and redraws every row; the adapter no longer refers to the old
     * list.
     */
    public void setList(List<OrderEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list object, which may be the one the caller passed in, then
     * redraws all rows rather than only the inserted range.
     */
    public void addAll(List<OrderEntity> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == OrderEntity.HEADER) {
            return new HeaderHolder(inflater.inflate(R.layout.item_order_header, parent, false));
        } else if (viewType == OrderEntity.SUB_HEADER) {
            return new SubHeaderHolder(inflater.inflate(R.layout.item_order_sub_header, parent, false));
        } else if (viewType == OrderEntity.ITEM) {
            return new ItemHolder(inflater.inflate(R.layout.item_order_item, parent, false));
        } else if (viewType == OrderEntity.BOTTOM) {
            return new BottomHolder(inflater.inflate(R.layout.item_order_bottom, parent, false));
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than the view type. Because onCreateViewHolder
        // pairs each type with one holder class, the entity at this position matches that holder's
        // bindData.
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).bindData(list.get(position));
        } else if (holder instanceof SubHeaderHolder) {
            ((SubHeaderHolder) holder).bindData(list.get(position));
        } else if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).bindData(list.get(position));
        } else if (holder instanceof BottomHolder) {
            ((BottomHolder) holder).bindData(list.get(position));
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entity's type decides both the layout and the holder, so every entity must have its
        // type set before the list reaches the adapter.
        return list.get(position).type;
    }

    /**
     * 头部
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_order_deal_number)
        TextView itemOrderDealNumber;
        @BindView(R.id.item_order_deal_date)
        TextView itemOrderDealDate;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(OrderEntity entity) {
            // For example, orderId 1024 is shown as "订单编号:1024". Header entities need a non-null
            // headerBean.
            itemOrderDealNumber.setText("订单编号:" + entity.headerBean.orderId);
            itemOrderDealDate.setText(entity.headerBean.time);
        }
    }

    /**
     * 小标题,包裹
     */
    public static class SubHeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_order_bill_number)
        TextView itemOrderBillNumber;
        @BindView(R.id.item_order_bill_date)
        TextView itemOrderBillDate;
        @BindView(R.id.ll_sub_header)
        LinearLayout llSubHeader;

        public SubHeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Binding has to come first here because llSubHeader stays null until ButterKnife.bind
         * runs. onCreateViewHolder in this adapter uses the one-argument constructor, so rows
         * built here keep the layout's own background.
         */
        public SubHeaderHolder(View itemView, int color) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            llSubHeader.setBackgroundColor(color);
        }

        public void bindData(OrderEntity entity) {
            // For example, sort 2 and shipmentId A001 give "包裹2", a tab, then "运单号:A001".
            itemOrderBillNumber.setText("包裹" + entity.subHeaderBean.sort + "\t运单号:" + entity.subHeaderBean.shipmentId);
            itemOrderBillDate.setText(entity.subHeaderBean.time);
        }
    }

    /**
     * 商品详情
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_order_item_goods_name)
        TextView tvOrderItemGoodsName;
        @BindView(R.id.tv_order_item_goods_money)
        TextView tvOrderItemGoodsMoney;
        @BindView(R.id.tv_order_item_goods_count)
        TextView tvOrderItemGoodsCount;
        @BindView(R.id.tv_order_item_goods_status)
        TextView tvOrderItemGoodsStatus;//订单状态
        @BindView(R.id.tv_confirm)
        TextView tv_confirm;//确认收货 / 申请退货
        private Context context;
        /**
         * Only the two-argument constructor sets this. onCreateViewHolder uses the one-argument
         * constructor, so rows built by this adapter keep it false.
         */
        private boolean isDetail;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
            // The listener is attached once per holder, not on every bind. Because it reads
            // getAdapterPosition at click time, it reports the row's current position even after
            // the holder is reused; that position can be RecyclerView.NO_POSITION while the
            // adapter is updating.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(ItemHolder.this, v, getAdapterPosition());
                    }
                }
            });

        }

        /**
         * Like the one-argument constructor, but it also records detail mode, which later hides
         * the confirm button in bindData.
         */
        public ItemHolder(View itemView, boolean isDetail) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.isDetail = isDetail;
            context = itemView.getContext();
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(ItemHolder.this, v, getAdapterPosition());
                    }
                }
            });

        }

        public void bindData(final OrderEntity entity) {
            // Holders are reused, so the button is hidden first; otherwise it would keep the
            // visibility left by the previous row. Only the next_status loop below can show it
            // again.
            tv_confirm.setVisibility(View.GONE);
            //加载商品图片
            imageLoad.load(context, ivGoods, entity.itemBean.orderGoodsInfo.getImage());
            //商品名称
            tvOrderItemGoodsName.setText(entity.itemBean.orderGoodsInfo.getGoods_name());
            //商品总价格
            tvOrderItemGoodsMoney.setText("￥" + entity.itemBean.orderGoodsInfo.getGoods_sumprice());
            //共多少件商品
            tvOrderItemGoodsCount.setText("共" + entity.itemBean.orderGoodsInfo.getNumber() + "件商品");
            // Maps status codes to display text. An unrecognised code clears the text.
            if (entity.itemBean.orderGoodsInfo.getStatus().equals("order")) {
                tvOrderItemGoodsStatus.setText("等待支付");

            } else if (entity.itemBean.orderGoodsInfo.getStatus().equals("cancel")) {
                tvOrderItemGoodsStatus.setText("已取消");
            } else if (entity.itemBean.orderGoodsInfo.getStatus().equals("payment")) {
                tvOrderItemGoodsStatus.setText("等待发货");
            } else if (entity.itemBean.orderGoodsInfo.getStatus().equals("delivery")) {
                tvOrderItemGoodsStatus.setText("等待收货");
            } else if (entity.itemBean.orderGoodsInfo.getStatus().equals("receipt")) {
                tvOrderItemGoodsStatus.setText("自提点已收货");
            } else if (entity.itemBean.orderGoodsInfo.getStatus().equals("receipt_mid")) {
                tv_confirm.setVisibility(View.GONE);
                tvOrderItemGoodsStatus.setText("已收货");
            } else if (entity.itemBean.orderGoodsInfo.getStatus().equals("finish")) {
                tvOrderItemGoodsStatus.setText("已完成");
            } else if (entity.itemBean.orderGoodsInfo.getStatus().equals("return_apply")) {
                tvOrderItemGoodsStatus.setText("已申请退货");
            } else {
                tvOrderItemGoodsStatus.setText("");
            }

            // Resets the default label on every bind, and the loop then overrides it; when several
            // next_status entries match, the last one wins. For example, ["receipt",
            // "return_apply"] leaves the button visible with "申请退货", and an empty list leaves it
            // hidden with "确认收货".
            tv_confirm.setText("确认收货");
            for (int i = 0; i < entity.itemBean.orderGoodsInfo.getNext_status().size(); i++) {
                if (entity.itemBean.orderGoodsInfo.getNext_status().get(i).equals("receipt")) {
                    tv_confirm.setVisibility(View.VISIBLE);
                    tv_confirm.setText("确认收货");
                } else if (entity.itemBean.orderGoodsInfo.getNext_status().get(i).equals("receipt_mid")) {
                    tv_confirm.setVisibility(View.VISIBLE);
                    tv_confirm.setText("确认收货");
                } else if (entity.itemBean.orderGoodsInfo.getNext_status().get(i).equals("return_apply")) {
                    tv_confirm.setVisibility(View.VISIBLE);
                    tv_confirm.setText("申请退货");
                }
            }

            // Only the unpaid "order" status uses the sun colour. Every other status, unknown ones
            // included, uses medium_sea_green. Both branches set a colour so a reused holder never
            // keeps the previous row's colour.
            if (entity.itemBean.orderGoodsInfo.getStatus().equals("order")) {
                tvOrderItemGoodsStatus.setTextColor(ContextCompat.getColor(context, R.color.sun));
            } else {
                tvOrderItemGoodsStatus.setTextColor(ContextCompat.getColor(context, R.color.medium_sea_green));
            }
            // This runs after the loop, so detail mode hides the button whatever next_status
            // allows.
            if (isDetail) {
                tv_confirm.setVisibility(View.GONE);
            }

            // A new listener is set on each bind so it captures this row's entity. It picks the
            // operation from the button's current text, so the label chosen above decides what a
            // click sends.
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The label "申请退货" sends "return_apply" for this goods line's ogid. Any other
                    // label, the default included, sends "receipt_mid".
                    if ("申请退货".equals(tv_confirm.getText().toString())) {
                        presenter.doOperationOrder(new ISuccess<Object>() {
                            @Override
                            public void onSuccess(Object result) {
                                ToastUtils.show(context, "申请退货成功！");
                                // On success the only effects are a toast and the "change" event;
                                // this adapter does not update its own list here.
                                RxBus.getDefault().post("change");
                            }

                            @Override
                            public void onFailed(String message) {
                                ToastUtils.show(context, message);
                            }
                        }, entity.itemBean.orderGoodsInfo.getOgid(), "return_apply");
                    } else {
                        presenter.doOperationOrder(new ISuccess<Object>() {
                            @Override
                            public void onSuccess(Object result) {
                                ToastUtils.show(context, "确认收货成功！");
                                RxBus.getDefault().post("change");
                            }

                            @Override
                            public void onFailed(String message) {
                                ToastUtils.show(context, message);
                            }
                        }, entity.itemBean.orderGoodsInfo.getOgid(), "receipt_mid");
                    }
                }
            });
        }
    }

    /**
     * 底部结算
     */
    public static class BottomHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_order_money)
        TextView itemOrderMoney;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;//取消
        @BindView(R.id.tv_pay)
        TextView tvPay;//继续付款
        @BindView(R.id.tv_after_sale)
        TextView tvAfterSale;//申请售后
        @BindView(R.id.tv_detail)
        TextView tvDetail;//订单详情
        @BindView(R.id.tv_finish)
        TextView tvFinish;//完成
        @BindView(R.id.tv_trcking)
        TextView tvTrcking;
        /**
         * Only the two-argument constructor sets this. onCreateViewHolder uses the one-argument
         * constructor, so rows built here show the money line and the action buttons.
         */
        boolean isNoMoney = false;

        private Context context;

        public BottomHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        public BottomHolder(View itemView, boolean isNoMoney) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
            this.isNoMoney = isNoMoney;
        }

        public void bindData(final OrderEntity entity) {
            // For example, orderMoney 99.00 and postage 10 are shown as "总计:￥99.00 (含运费¥10)".
            itemOrderMoney.setText("总计:￥" + entity.bottomBean.orderMoney + " (含运费¥" + entity.bottomBean.postage + ")");
            // Every action button is hidden at the start of each bind, so a reused holder shows
            // only what this entity's nextStep allows.
            tvAfterSale.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvFinish.setVisibility(View.GONE);
            tvTrcking.setVisibility(View.GONE);
            // Each matching code turns on only its own button, so duplicate codes have no extra
            // effect and unknown codes change nothing.
            for (int i = 0; i < entity.bottomBean.nextStep.size(); i++) {
                if (entity.bottomBean.nextStep.get(i).equals("payment")) {
                    tvPay.setVisibility(View.VISIBLE);
                } else if (entity.bottomBean.nextStep.get(i).equals("cancel")) {
                    tvCancel.setVisibility(View.VISIBLE);
                } else if (entity.bottomBean.nextStep.get(i).equals("delivery")) {
                    // after-sale button stays hidden
                } else if (entity.bottomBean.nextStep.get(i).equals("finish")) {
                    tvFinish.setVisibility(View.VISIBLE);
                } else if (entity.bottomBean.nextStep.get(i).equals("return")) {
                    // after-sale button stays hidden
                }
            }
            // Detail is shown by default, and the money line only in normal mode. No-money mode
            // overrides everything the loop set and leaves tracking as the only visible button.
            tvDetail.setVisibility(View.VISIBLE);
            if (!isNoMoney) {
                itemOrderMoney.setVisibility(View.VISIBLE);
            } else {
                tvDetail.setVisibility(View.GONE);
                itemOrderMoney.setVisibility(View.GONE);

                tvAfterSale.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvFinish.setVisibility(View.GONE);
                tvTrcking.setVisibility(View.VISIBLE);

            }

            // Listeners are created again on each bind so they capture this entity. Tracking, pay,
            // after-sale and detail use bottomBean.orderId, while cancel and finish send
            // bottomBean.ogid to the presenter.
            tvTrcking.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, LogisticsActivity.class);
                    intent.putExtra("oid", entity.bottomBean.orderId);
                    context.startActivity(intent);
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends operation "cancel" through the shared presenter. Success shows a toast
                    // and posts "change" on RxBus; failure shows the presenter's message.
                    presenter.doOperationOrder(new ISuccess<Object>() {
                        @Override
                        public void onSuccess(Object result) {
                            ToastUtils.show(context, "取消订单成功！");
                            RxBus.getDefault().post("change");
                        }

                        @Override
                        public void onFailed(String message) {
                            ToastUtils.show(context, message);
                        }
                    }, entity.bottomBean.ogid, "cancel");
                }
            });

            tvFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same flow as cancel, but with the operation "finish".
                    presenter.doOperationOrder(new ISuccess<Object>() {
                        @Override
                        public void onSuccess(Object result) {
                            ToastUtils.show(context, "完成订单成功！");
                            RxBus.getDefault().post("change");
                        }

                        @Override
                        public void onFailed(String message) {
                            ToastUtils.show(context, message);
                        }
                    }, entity.bottomBean.ogid, "finish");
                }
            });


            tvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, X5WebViewActivity.class);
                    String token = LocalCacheUtils.getInstance().getToken();
                    String id = entity.bottomBean.orderId;
                    // Payment runs in a web page. The URL is BaseApplication.HOST plus a query
                    // that carries the order id and the cached login token; for example, id 123
                    // gives "...&v=order.payment&id=123&token=" followed by the token.
                    String url = BaseApplication.HOST + "?m=api&app=1&v=order.payment&id=" + id + "&token=" + token;
                    Log.e("bm", "onClick: " + id);
                    // X5WebViewActivity reads the page address from the "extra" key.
                    intent.putExtra("extra", url);
                    context.startActivity(intent);
                }
            });
            tvAfterSale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the return screen with the order id under "orderId", the same key the
                    // detail screen receives.
                    Intent intent = new Intent(context, OrderReshipActivity.class);
                    intent.putExtra("orderId", entity.bottomBean.orderId);
                    context.startActivity(intent);
                }
            });
            tvDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, OrderDetailActivity.class);
                    intent.putExtra("orderId", entity.bottomBean.orderId);
                    context.startActivity(intent);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Writes the static field, so the listener applies to every OrderAdapter and stays
        // referenced after this adapter is discarded.
        OrderAdapter.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Only ItemHolder rows call this. vh is that holder, and position comes from
         * getAdapterPosition at click time.
         */
        void onItemClick(RecyclerView.ViewHolder vh, View view, int position);
    }
}
