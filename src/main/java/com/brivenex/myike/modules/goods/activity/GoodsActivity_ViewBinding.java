/*
 * Fills the view fields of a GoodsActivity from its layout and later clears them. The constructor
 * finds each view by id in source through the Finder, casts it and stores it on the target. For
 * the six clickable views it also attaches a DebouncingOnClickListener that calls onClick,
 * onClickPrice or onClickDropDown, and keeps those views in private fields so unbind can remove
 * their listeners. unbind nulls all nineteen target fields and detaches the listeners, and it may
 * run only once per binding.
 */
package com.brivenex.myike.modules.goods.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.geekandroid.sdk.ClearEditText;
import com.brivenex.myike.R;

public class GoodsActivity_ViewBinding<T extends GoodsActivity> implements Unbinder {

    /**
     * Set in the constructor and cleared at the end of unbind; null marks a binding that has
     * already been undone.
     */
    protected T target;

    /**
     * The clickable views, kept so unbind can take their listeners off even after the target's
     * fields are nulled.
     */
    private View ivTitleBackView;
    private View tvSearchView;
    private View tvTitleRightView;
    private View tvPriceView;
    private View tvPriceValueView;
    private View tvDropDownView;

    public GoodsActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and the description string
        // names the field and method in that error.
        view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
        target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        ivTitleBackView = view;
        // Clicks pass through DebouncingOnClickListener, which filters rapid repeat clicks, before
        // reaching the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });

        // Views without a click handler are found and cast in one step, with no listener and no
        // private copy.
        target.etInput = finder.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", ClearEditText.class);

        view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
        target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        tvTitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });

        target.tvSale = finder.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", RadioButton.class);
        target.tvNew = finder.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", RadioButton.class);
        target.tvGrade = finder.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", RadioButton.class);

        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onClickPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
        tvPriceView = view;
        // tvPrice and tvPriceValue both call onClickPrice, so a tap on either advances the price
        // order once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClickPrice(source);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_price_value, "field 'tvPriceValue' and method 'onClickPrice'");
        target.tvPriceValue = finder.castView(view, R.id.tv_price_value, "field 'tvPriceValue'", TextView.class);
        tvPriceValueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClickPrice(source);
            }
        });

        target.rgSort = finder.findRequiredViewAsType(source, R.id.rg_sort, "field 'rgSort'", RadioGroup.class);

        view = finder.findRequiredView(source, R.id.tv_drop_down, "field 'tvDropDown' and method 'onClickDropDown'");
        target.tvDropDown = finder.castView(view, R.id.tv_drop_down, "field 'tvDropDown'", TextView.class);
        tvDropDownView = view;
        // The drop-down label calls onClickDropDown, which only toggles the panel.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClickDropDown(source);
            }
        });

        target.ll_sort = finder.findRequiredViewAsType(source, R.id.ll_sort, "field 'll_sort'", LinearLayout.class);
        target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
        target.rc_list = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
        target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.rbIke = finder.findRequiredViewAsType(source, R.id.rb_ike, "field 'rbIke'", RadioButton.class);
        target.rbPrice = finder.findRequiredViewAsType(source, R.id.rb_price, "field 'rbPrice'", RadioButton.class);
        target.rgDrop = finder.findRequiredViewAsType(source, R.id.rg_drop, "field 'rgDrop'", RadioGroup.class);
        target.dropDownView = finder.findRequiredViewAsType(source, R.id.ll_select_layout, "field 'dropDownView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws, because the last step below clears it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, every bound field on the activity is null, so code that touches them after
        // unbind fails with a NullPointerException.
        target.ivTitleBack = null;
        target.etInput = null;
        target.tvSearch = null;
        target.tvTitleRight = null;
        target.tvSale = null;
        target.tvNew = null;
        target.tvGrade = null;
        target.tvPrice = null;
        target.tvPriceValue = null;
        target.rgSort = null;
        target.tvDropDown = null;
        target.ll_sort = null;
        target.emptyView = null;
        target.rc_list = null;
        target.swipeLayout = null;
        target.rbIke = null;
        target.rbPrice = null;
        target.rgDrop = null;
        target.dropDownView = null;

        // Listeners are removed through the saved views rather than the target fields, which are
        // already null at this point.
        ivTitleBackView.setOnClickListener(null);
        ivTitleBackView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        tvTitleRightView.setOnClickListener(null);
        tvTitleRightView = null;
        tvPriceView.setOnClickListener(null);
        tvPriceView = null;
        tvPriceValueView.setOnClickListener(null);
        tvPriceValueView = null;
        tvDropDownView.setOnClickListener(null);
        tvDropDownView = null;

        this.target = null;
    }


}
