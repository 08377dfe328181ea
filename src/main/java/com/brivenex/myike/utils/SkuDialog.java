/*
 * A dialog anchored to the bottom of the screen where the user picks one value per goods property;
 * it then looks up the matching in-stock SKU and shows that SKU's price and description. setEntity
 * binds the property groups into a list, and each group shows its values as selectable tags. A tag
 * click updates that group's selectValue, rebuilds a sorted "@"-joined id string and searches the
 * entity's SKU list for it. The result, which may be null, is kept in skuListBean, drives the
 * price views and the add button's enabled state, and is passed to the optional listener. Content
 * and window setup run once, on the first show().
 */
package com.brivenex.myike.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.commonslibrary.commons.utils.DeviceUtils;
import com.geekandroid.sdk.BadgeView;
import com.geekandroid.sdk.ExpandableHeightListView;
import com.brivenex.myike.R;
import com.brivenex.myike.modules.goods.domain.GoodsDetail;
import com.brivenex.myike.modules.goods.domain.NameBean;
import com.brivenex.myike.modules.goods.domain.ValueBean;
import com.brivenex.myike.view.AddSubView;
import com.tormefen.imagerloader.ImageLoaderView;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 关于sku的属性以及相关逻辑
 * 1, setEntity 的时候进行sku 属性绑定
 */
public class SkuDialog extends Dialog {


    /**
     * Used to inflate each tag view inside the property rows.
     */
    private LayoutInflater inflater;
    private Activity context;
    private AddSubView add_sub_view;
    private ExpandableHeightListView lv_sku_priperty;
    private TextView tv_sku_des;
    private TextView tv_add_shop_cart;
    public TextView tv_cancel;
    private View confirmView;
    /**
     * Read only during the first show(), so changes made after that have no effect.
     */
    private boolean isCancel = true;
    private ImageLoaderView iv_goods;
    private ImageSize imageSize;
    private TextView tvGoodsPrice;
    private TextView tvDelPrice;
    private TextView tvPriceTip;
    private TextView tv_limit;
    private TextView tv_shop_cart;
    private TextView tv_tip;
    private TextView tv_goods_name;
    private ScrollView scroll_view;
    /**
     * Attached to tv_shop_cart in init; its count is set only through setNumber.
     */
    BadgeView badgeView;//购物车中商品的数量
    /**
     * Current selection: null means no in-stock SKU matches. setEntity changes it only when given
     * a non-null SKU, and every tag click overwrites it.
     */
    GoodsDetail.SkuListBean skuListBean; //商品最终属性的选择的值

    /**
     * Each constructor casts the Context to Activity, so passing a non-Activity Context throws
     * ClassCastException.
     */
    public SkuDialog(Context context) {
        super(context);
        init((Activity) context);
    }

    public SkuDialog(Context context, int themeResId) {
        super(context, themeResId);
        init((Activity) context);
    }

    protected SkuDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init((Activity) context);
    }


    /**
     * Inflates the layout and looks up its views immediately, so setters work before show(). The
     * view is attached only when show() calls setContentView.
     */
    private void init(Activity context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        confirmView = View.inflate(context, R.layout.dialog_sku_info, null);
        tv_cancel = (TextView) confirmView.findViewById(R.id.tv_cancel);
        iv_goods = (ImageLoaderView) confirmView.findViewById(R.id.iv_goods);
        tvGoodsPrice = (TextView) confirmView.findViewById(R.id.tv_goods_price);
        tv_add_shop_cart = (TextView) confirmView.findViewById(R.id.tv_add_shop_cart);
        tv_shop_cart = (TextView) confirmView.findViewById(R.id.tv_shop_cart);
        tvDelPrice = (TextView) confirmView.findViewById(R.id.tv_del_price);
        tvPriceTip = (TextView) confirmView.findViewById(R.id.tv_price_tip);
        tv_limit = (TextView) confirmView.findViewById(R.id.tv_limit);
        scroll_view = (ScrollView) confirmView.findViewById(R.id.scroll_view);
        tv_goods_name = (TextView) confirmView.findViewById(R.id.tv_goods_name);
        tv_tip = (TextView) confirmView.findViewById(R.id.tv_tip);
        tv_sku_des = (TextView) confirmView.findViewById(R.id.tv_sku_des);
        add_sub_view = (AddSubView) confirmView.findViewById(R.id.add_sub_view);
        lv_sku_priperty = (ExpandableHeightListView) confirmView.findViewById(R.id.lv_sku_priperty);
        // Target size for loading the first goods image in setEntity.
        imageSize = new ImageSize(60, 60);
        badgeView = new BadgeView(this.context);
        badgeView.setTargetView(tv_shop_cart);
        // The quantity starts at 1 for each new dialog.
        add_sub_view.setNumber(1);
    }

    /**
     * The first listener handles the add button and the second handles the cart text view.
     */
    public void setAddShopCartListener(View.OnClickListener addShopCart, View.OnClickListener listener) {
        tv_add_shop_cart.setOnClickListener(addShopCart);
        tv_shop_cart.setOnClickListener(listener);
    }

    public TextView getShopCart() {
        return tv_shop_cart;
    }

    /**
     * Returns the quantity from add_sub_view. setNumber does not change it; setNumber sets the
     * badge count instead.
     */
    public int getNumber() {
        return add_sub_view.getNumber();
    }

    public void setNumber(int number) {
        badgeView.setBadgeCount(number);
    }

    /**
     * Returns without changing anything when namebeans or entity is null. The NameBean objects are
     * shared with the adapter, so tag clicks change their selectValue in place.
     */
    public void setEntity(final List<NameBean> namebeans, final GoodsDetail entity, GoodsDetail.SkuListBean skuBean) {
        if (namebeans == null || entity == null) {
            return;
        }
        if (!TextUtils.isEmpty(entity.getName())) {
            tv_goods_name.setText(entity.getName());
        }
        this.nameBeen = namebeans;
        if (entity.getImageUrls() != null && entity.getImageUrls().size() > 0) {
            String url = entity.getImageUrls().get(0);
            iv_goods.setUrl(url, imageSize, false);
        }
        if (skuBean != null) {
            skuListBean = skuBean;
        }
        // Shows the SKU price when a SKU is known, and otherwise falls back to the entity-level
        // prices.
        setSkuPrice(skuListBean, entity);
        try {
            // A discount0 of -1 hides the struck-through price and its tip. A non-numeric value is
            // only logged and leaves their visibility as it was.
            if (Double.parseDouble(entity.getDiscount0()) == -1) {
                tvDelPrice.setVisibility(View.GONE);
                tvPriceTip.setVisibility(View.GONE);
            } else {
                tvPriceTip.setVisibility(View.VISIBLE);
                tvDelPrice.setVisibility(View.VISIBLE);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Sets the paint flags outright, replacing any other flags, to draw the strike-through.
        tvDelPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        CommonAdapter<NameBean> comm = new CommonAdapter<NameBean>(context, R.layout.item_sku_property, namebeans) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, final NameBean item, int position) {
                helper.setText(R.id.tv_name, item.name);
                final TagFlowLayout tag_view = helper.getView(R.id.tag_view);
                TagAdapter<ValueBean> adapter = new TagAdapter<ValueBean>(item.valueBeen) {
                    @Override
                    public View getView(FlowLayout parent, int position, ValueBean valueBean) {
                        TextView tv = (TextView) inflater.inflate(R.layout.item_flow_property, parent, false);
                        tv.setText(valueBean.name);
                        return tv;
                    }
                };
                // Finds the index of the value already chosen for this group, matched by id, so a
                // rebound row shows it preselected. The index stays -1 when nothing is chosen or
                // no id matches.
                int selectordId = -1;
                int size = item.valueBeen.size();
                for (int i = 0; i < size; i++) {
                    if (item.selectValue != null && item.selectValue.id.equals(item.valueBeen.get(i).id)) {
                        selectordId = i;
                        break;
                    }
                }
                tag_view.setAdapter(adapter);
                if (selectordId != -1) {
                    adapter.setSelectedList(selectordId);
                }
                tag_view.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // An empty selection after the click is treated as the group being
                        // deselected, which clears its choice.
                        if (tag_view.getSelectedList().size() == 0) {
                            item.selectValue = null;
                        } else {
                            item.selectValue = item.valueBeen.get(position);
                        }
                        //获取选中的属性
                        GoodsDetail.SkuListBean skuList = getSelectSkuBean(entity.getSkuList(), namebeans);
                        // The add button is enabled only when an in-stock SKU matches. Otherwise
                        // it is disabled and shows the other label.
                        if (skuList != null) {
                            tv_add_shop_cart.setText("加入购物车");
                            tv_add_shop_cart.setEnabled(true);
                        } else {
                            tv_add_shop_cart.setEnabled(false);
                            tv_add_shop_cart.setText("商品库存不足");
                        }
                        // Stored even when null, so getSkuBean always reflects the latest click.
                        skuListBean = skuList;
                        setSkuPrice(skuList, entity);
                        if (onSelectSkuListener != null) {
                            onSelectSkuListener.onSelect(skuList, namebeans);
                        }
                        return true;
                    }
                });
            }
        };
        lv_sku_priperty.setAdapter(comm);
    }

    List<NameBean> nameBeen = new ArrayList<>();

    /**
     * Returns the first SKU whose skustring equals the built string exactly and whose stock is
     * above zero. It returns null when nothing is selected, when no string matches, or when the
     * only match has zero stock.
     */
    public GoodsDetail.SkuListBean getSelectSkuBean(List<GoodsDetail.SkuListBean> skuLists, List<NameBean> nameBeens) {
        String skuString = getSkuStringByNameBeans(nameBeens);
        if (TextUtils.isEmpty(skuString)) {
            return null;
        }
        for (GoodsDetail.SkuListBean skuListBean : skuLists) {
            if (skuListBean.getSkustring().equals(skuString) && skuListBean.getStock() > 0) {
                return skuListBean;
            }
        }
        return null;
    }

    /**
     * Collects the selected value ids in group order, skipping groups with no choice.
     */
    private String getSkuStringByNameBeans(List<NameBean> nameBeans) {
        int size = nameBeans.size();
        List<String> skuValues = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            NameBean nameBean = nameBeans.get(i);
            if (nameBean.selectValue != null) {
                skuValues.add(nameBean.selectValue.id);
            }
        }
        //将选中的属性值按降序排序后用@拼接
        Collections.sort(skuValues, new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return rhs.compareTo(lhs);
            }
        });
        // Adds a separator only between items. No selections give "", and one selection gives just
        // its id.
        StringBuilder sb = new StringBuilder();
        int skuSize = skuValues.size();
        for (int i = 0; i < skuSize; i++) {
            if (i != 0) {
                sb.append("@");
            }
            sb.append(skuValues.get(i));
        }
        return sb.toString();
    }

    /**
     * May be null when nothing matched or no SKU was ever set.
     */
    public GoodsDetail.SkuListBean getSkuBean() {
        return skuListBean;
    }

    /**
     * A null SKU shows the entity's prices and hides the description and its tip. Otherwise the
     * SKU's prices are shown, and the two description views appear only for a non-empty
     * description.
     */
    private void setSkuPrice(GoodsDetail.SkuListBean skuList, GoodsDetail entity) {
        if (skuList == null) {
            tvGoodsPrice.setText(PriceFormatUtils.formatPrice("", "", context, entity.getDiscountX() + "", 70, true));
            tvGoodsPrice.setText(PriceFormatUtils.formatPrice("", "", context, entity.getDiscountX() + "", 70, true));
            tvDelPrice.setText(PriceFormatUtils.formatPrice("", "", context, entity.getDiscount0() + "", 70, true));
            tv_sku_des.setVisibility(View.GONE);
            tv_tip.setVisibility(View.GONE);
        } else {
            tvGoodsPrice.setText(PriceFormatUtils.formatPrice("", "", context, skuList.getDiscountX() + "", 70, true));
            tvDelPrice.setText(PriceFormatUtils.formatPrice("", "", context, skuList.getDiscount0() + "", 70, true));
            if (!TextUtils.isEmpty(skuList.getSkudescription())) {
                tv_sku_des.setVisibility(View.VISIBLE);
                tv_tip.setVisibility(View.VISIBLE);
            } else {
                tv_sku_des.setVisibility(View.GONE);
                tv_tip.setVisibility(View.GONE);
            }
            // Set even when the views are hidden, so no description from an earlier SKU stays
            // behind.
            tv_sku_des.setText(skuList.getSkudescription());
        }
    }

    /**
     * Called after every tag click. skuList is null when no in-stock SKU matches the current
     * choices.
     */
    public interface OnSelectSkuListener {
        void onSelect(GoodsDetail.SkuListBean skuList, List<NameBean> nameBeens);
    }

    private OnSelectSkuListener onSelectSkuListener;

    public void setOnSelectSkuListener(OnSelectSkuListener onSelectSkuListener) {
        this.onSelectSkuListener = onSelectSkuListener;
    }

    /**
     * Guards the one-time setup in show(), so repeated show() calls only redisplay the dialog.
     */
    private boolean isInit = false;

    @Override
    public void show() {
        if (!isInit) {
            setContentView(confirmView);
            setCanceledOnTouchOutside(isCancel);
            if (getWindow() != null) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // Full screen width and two thirds of the height, anchored at the bottom; for
                // example, a 1920-pixel-tall screen gives 1280.
                lp.width = DeviceUtils.getScreenWidth(context);
                lp.height = DeviceUtils.getScreenHeight(context) * 2 / 3;
                getWindow().setAttributes(lp);
                getWindow().setGravity(Gravity.BOTTOM);
                getWindow().setWindowAnimations(R.style.dialogWindowAnim);
            }
            // Waits 500 ms, then scrolls back to the top; this happens only on the first show.
            scroll_view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scroll_view.scrollTo(0, 0);
                }
            }, 500);
            isInit = true;
        }
        super.show();
    }

    /**
     * Returns the dialog for chaining. It takes effect only when called before the first show().
     */
    public SkuDialog setCancel(boolean cancel) {
        this.isCancel = cancel;
        return this;
    }
}
