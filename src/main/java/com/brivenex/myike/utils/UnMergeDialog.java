/*
 * A centered confirmation dialog with a tip text, a horizontal row of cart goods (image, name and
 * price) and cancel and confirm buttons. Each button runs an optional callback and then dismisses
 * the dialog. All setters return the dialog so calls can be chained. Views exist from
 * construction, and the content view and window size are applied once, on the first show().
 */
package com.brivenex.myike.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.commonslibrary.commons.utils.DeviceUtils;
import com.brivenex.myike.R;
import com.brivenex.myike.modules.shopcart.domain.ShopCart;

import java.util.ArrayList;
import java.util.List;

public class UnMergeDialog extends Dialog {

    public TextView tv_cancel;
    public TextView tv_confirm;
    public TextView tips;
    public RecyclerView rc_goods;
    private View confirmView;
    private boolean isCancel = true;
    private Context context;
    private List<ShopCart> shopCarts = new ArrayList<>();
    /**
     * One loader instance is shared by every row's image.
     */
    private GlideImageLoad imageLoad = new GlideImageLoad();

    public UnMergeDialog(Context context) {
        super(context);
        init(context);
    }

    public UnMergeDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected UnMergeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * Inflates the layout, sets up a horizontal list for the goods row and installs default button
     * handlers.
     */
    private void init(Context context) {
        this.context = context;
        confirmView = View.inflate(context, R.layout.dialog_merge_order, null);
        tv_cancel = (TextView) confirmView.findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) confirmView.findViewById(R.id.tv_confirm);
        tips = (TextView) confirmView.findViewById(R.id.tips);
        rc_goods = (RecyclerView) confirmView.findViewById(R.id.rc_goods);
        LinearLayoutManager ll = new LinearLayoutManager(this.context);
        ll.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_goods.setLayoutManager(ll);
        // Tells the RecyclerView its own size does not depend on adapter content changes.
        rc_goods.setHasFixedSize(true);
        rc_goods.setItemAnimator(new DefaultItemAnimator());
        // The defaults make both buttons dismiss the dialog even if no callback is ever supplied.
        setPositive(null);
        setNagetive(null);
    }

    public UnMergeDialog setTipsText(String tipsText) {
        tips.setText(tipsText);
        return this;
    }

    /**
     * Each call builds a new adapter over the given list and replaces the previous one. Each row
     * shows the image URL, the name, and discount0 prefixed with a currency sign.
     */
    public UnMergeDialog setShopCarts(List<ShopCart> shopCarts) {
        CommonRecyclerAdapter<ShopCart> adapter = new CommonRecyclerAdapter<ShopCart>(context, R.layout.item_umerge_goods, shopCarts) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, ShopCart item, int position) {
                helper.setImageLoad(imageLoad).setImageUrl(R.id.iv_goods, item.getImage_url())
                        .setText(R.id.tv_goods_name, item.getName())
                        .setText(R.id.tv_goods_price, "￥" + item.getDiscount0());
            }
        };
        rc_goods.setAdapter(adapter);
        return this;
    }

    private boolean isInit = false;

    @Override
    public void show() {
        // Runs only once; after that, changes to isCancel are not applied.
        if (!isInit) {
            setContentView(confirmView);
            setCanceledOnTouchOutside(isCancel);
            if (getWindow() != null) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // 90 percent of the screen width, for example 972 on a 1080-pixel-wide screen; the
                // height is left as the window sets it.
                lp.width = DeviceUtils.getScreenWidth(context) * 9 / 10;
                getWindow().setAttributes(lp);
                getWindow().setGravity(Gravity.CENTER);
                getWindow().setWindowAnimations(R.style.dialogWindowAnim);
            }
            isInit = true;
        }
        super.show();
    }

    /**
     * The callback runs before dismiss(). A later call replaces the earlier listener, including
     * the default one.
     */
    public UnMergeDialog setNagetive(final View.OnClickListener onclick) {
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclick != null) {
                    onclick.onClick(v);
                }
                dismiss();
            }
        });
        return this;
    }

    /**
     * Works the same way as setNagetive, but for the confirm button.
     */
    public UnMergeDialog setPositive(final View.OnClickListener onclick) {
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclick != null) {
                    onclick.onClick(v);
                }
                dismiss();
            }
        });
        return this;
    }


    /**
     * Takes effect only if called before the first show().
     */
    public UnMergeDialog setCancel(boolean cancel) {
        this.isCancel = cancel;
        return this;
    }
}
