/*
 * Shows shopping cart items in a swipeable RecyclerView and keeps each item's checked flag and
 * quantity in step with the row controls. The adapter holds the caller's list and a shared edit
 * flag, and each bind passes both to the row holder. The holder fills the views and reattaches
 * listeners that write back into that item. Selection and quantity changes are announced through
 * RxBus as ShopCartNumberChangeEvent, while delete clicks go to OnDeleteListener with the row
 * position.
 */
package com.brivenex.myike.modules.shopcart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseApplication;
import com.brivenex.myike.base.BaseCompat;
import com.brivenex.myike.component.RxBus;
import com.brivenex.myike.modules.shopcart.bus.ShopCartNumberChangeEvent;
import com.brivenex.myike.modules.shopcart.domain.ShopCart;
import com.brivenex.myike.utils.PriceFormatUtils;
import com.brivenex.myike.view.AddSubView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

public class ShopCartAdapter extends SwipeMenuAdapter<RecyclerView.ViewHolder> {

    /**
     * Shared by all rows; while true, each row shows its quantity stepper and delete button.
     */
    private boolean isEdit;
    /**
     * Kept by reference, so changes the rows make to items land in the caller's items;
     * getItemCount treats null as empty.
     */
    private List<ShopCart> shopCarts;
    private OnDeleteListener onDeleteListener;

    public ShopCartAdapter(List<ShopCart> shopCarts) {
        this.shopCarts = shopCarts;
    }

    @Override
    public int getItemCount() {
        if (shopCarts == null) return 0;
        return shopCarts.size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_cart, parent, false);
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new DefaultViewHolder(realContentView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DefaultViewHolder defaultViewHolder = (DefaultViewHolder) holder;
        defaultViewHolder.bindData(this, shopCarts, position, isEdit);
    }

    /**
     * 是否是编辑状态
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        // A full refresh is needed because the flag changes every visible row, not a single item.
        notifyDataSetChanged();
    }

    public void setCheckedAll(boolean checkAll) {
        for (ShopCart shopCart : shopCarts) {
            // The checked flag is stored as text, "1" for checked and "0" for unchecked, and rows
            // read it back the same way.
            shopCart.setChecked(checkAll ? "1" : "0");
        }
        notifyDataSetChanged();
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    class DefaultViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_shop_select)
        CheckBox cbShopSelect;
        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.tv_goods_desc)
        TextView tvGoodsDesc;
        @BindView(R.id.add_sub_view)
        AddSubView addSubView;
        @BindView(R.id.tv_goods_number)
        TextView tvGoodsNumber;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_goods_discount)
        TextView tvGoodsDiscount;
        @BindView(R.id.content_view)
        LinearLayout contentView;
        private Context context;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind has to run first, because the next lines use cbShopSelect.
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
            BaseCompat baseCompat = new BaseCompat(BaseApplication.getMContext());
            baseCompat.setDrawableLeft(cbShopSelect, R.drawable.checkbox_circle_selector, 5, 70);
        }

        private void goodsSelectListenter(final ShopCart shopCart) {
            cbShopSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The CheckBox has already toggled when its click listener runs, so isChecked
                    // gives the new state; ticking an unchecked box stores "1" and posts an event
                    // carrying true.
                    shopCart.setChecked(cbShopSelect.isChecked() ? "1" : "0");
                    RxBus.getDefault().post(new ShopCartNumberChangeEvent(cbShopSelect.isChecked()));
                }
            });

        }

        public void bindData(final ShopCartAdapter shopCartAdapter, final List<ShopCart> mDatas, final int position, boolean isEdit) {
            // Rows are recycled, so every view and listener is reset here for the item at
            // position. Skipping a reset would leave the previous item's values showing or let its
            // listeners edit the wrong ShopCart.
            final ShopCart shopCart = mDatas.get(position);
            //判断是否处于编辑状态，是的话显示增减控件，否的话不显示控件。
            if (isEdit) {
                addSubView.setVisibility(View.VISIBLE);
                ivDelete.setVisibility(View.VISIBLE);
            } else {
                addSubView.setVisibility(View.GONE);
                ivDelete.setVisibility(View.GONE);
            }
            tvGoodsPrice.setText(PriceFormatUtils.formatPrice("", "", contentView.getContext(), shopCart.getDiscount0() + "", true));
            tvGoodsName.setText(shopCart.getName());
            tvGoodsDesc.setText(shopCart.getSlogan());
            tvGoodsDiscount.setText("¥" + shopCart.getDiscountX());
            // Shows the quantity with an x prefix; for example, 3 becomes "x3".
            tvGoodsNumber.setText("x" + shopCart.getNumber());
            // getChecked must not be null because equals is called on it, and any value other than
            // "1" shows as unchecked. Setting the state here does not fire the click listener.
            cbShopSelect.setChecked(shopCart.getChecked().equals("1"));
            //加载商品的图片
            Glide.with(context).load(shopCart.getImage_url())
                    .centerCrop()
                    .crossFade()
                    .into(ivGoods);
            goodsSelectListenter(shopCart);
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDeleteListener != null) {
                        // The row's current position is reported. Removing the item is left to the
                        // listener.
                        onDeleteListener.onDelete(getAdapterPosition());
                    }
                }
            });
            addSubListener(shopCart);
        }

        private void addSubListener(final ShopCart shopCart) {
            // The stepper starts from the stored quantity, so its changes continue from this
            // item's number.
            addSubView.setNumber(shopCart.getNumber());
            addSubView.setOnNumberChangeListener(new AddSubView.onNumberChangeListener() {
                @Override
                public void onChange(int number) {
                    // The new quantity is written into the item first, and an event is posted only
                    // for checked items. For example, changing an unchecked item from 2 to 3
                    // updates the label to "x3" without posting an event.
                    shopCart.setNumber(number);
                    if (cbShopSelect.isChecked()) {
                        RxBus.getDefault().post(new ShopCartNumberChangeEvent(cbShopSelect.isChecked()));
                    }
                    tvGoodsNumber.setText("x" + number);
                }
            });
        }

        public void deleteListenter(ShopCartAdapter shopCartAdapter, List<ShopCart> mDatas, ShopCart shopCart) {
            // The item is removed from the list before notifyItemRemoved, so the count the
            // RecyclerView reads afterwards already excludes it; the event reports this row's
            // checked state.
            mDatas.remove(shopCart);
            RxBus.getDefault().post(new ShopCartNumberChangeEvent(cbShopSelect.isChecked()));
            shopCartAdapter.notifyItemRemoved(getAdapterPosition());
        }
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }
}
