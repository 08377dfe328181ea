/*
 * Connects an OrderReshipActivity's view fields to the views in its layout and sends clicks on the
 * back icon and the right-hand title text to the activity's onClick. The constructor looks up each
 * view through the Finder and casts it to its field's type. It keeps the two clickable views in
 * private fields so unbind can detach their listeners later. unbind may succeed once only: it
 * clears the activity's fields, removes both listeners, then drops the target, so a second call
 * throws.
 */
package com.brivenex.myike.modules.order.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.geekandroid.sdk.ExpandableHeightListView;
import com.brivenex.myike.R;

public class OrderReshipActivity_ViewBinding<T extends OrderReshipActivity> implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  private View view2131755320;

  private View view2131755431;

  public OrderReshipActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The lookup is required, so a layout without this id fails here and the quoted description is
    // named in the error.
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    // Kept so unbind can remove the listener from this same view after the activity's field has
    // been cleared.
    view2131755320 = view;
    // The debouncing listener ignores a second tap that arrives before the first is done, so one
    // quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view2131755431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // havingLine is declared as a plain View, so it needs no cast to a widget type.
    target.havingLine = finder.findRequiredView(source, R.id.having_line, "field 'havingLine'");
    target.lvGoods = finder.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", ExpandableHeightListView.class);
    target.cbChangeReship = finder.findRequiredViewAsType(source, R.id.cb_change_reship, "field 'cbChangeReship'", CheckBox.class);
    target.cbChangeGoods = finder.findRequiredViewAsType(source, R.id.cb_change_goods, "field 'cbChangeGoods'", CheckBox.class);
    target.cbJustMoney = finder.findRequiredViewAsType(source, R.id.cb_just_money, "field 'cbJustMoney'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind from clearing fields that already belong to nobody.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.havingLine = null;
    target.lvGoods = null;
    target.cbChangeReship = null;
    target.cbChangeGoods = null;
    target.cbJustMoney = null;

    // Uses the stored views because the target's fields are already null at this point.
    view2131755320.setOnClickListener(null);
    view2131755320 = null;
    view2131755431.setOnClickListener(null);
    view2131755431 = null;

    // After this, any further unbind call throws.
    this.target = null;
  }
}
