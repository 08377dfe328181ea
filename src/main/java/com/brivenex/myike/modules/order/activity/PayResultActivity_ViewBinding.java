/*
 * Connects PayResultActivity's ten view fields to views in its layout and forwards clicks on the
 * back icon, back-to-index, more and check-order views to the activity's onClick. The constructor
 * does a required lookup for each id and casts the view to its field's type. For each of the four
 * clickable views it keeps the view in a private field and attaches a debouncing listener. unbind
 * runs once: it nulls the fields, detaches the four listeners through the stored views, then
 * clears the target so a second call throws.
 */
package com.brivenex.myike.modules.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brivenex.myike.R;

public class PayResultActivity_ViewBinding<T extends PayResultActivity> implements Unbinder {
  /**
   * Non-null until unbind, and its null state is what the guard in unbind checks.
   */
  protected T target;

  private View view2131755320;

  private View view2131755580;

  private View view2131755717;

  private View view2131755635;

  public PayResultActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A layout lacking this id fails the required lookup, and the quoted text names the field and
    // method.
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    // Kept so unbind can remove this view's listener after the field is nulled.
    view2131755320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.havingLine = finder.findRequiredView(source, R.id.having_line, "field 'havingLine'");
    target.tvOrderStatus = finder.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderMoney = finder.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvOrderNumber = finder.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderReceiverInfo = finder.findRequiredViewAsType(source, R.id.tv_order_receiver_info, "field 'tvOrderReceiverInfo'", TextView.class);
    // The three action buttons are wired the same way, each forwarding its view to onClick, which
    // chooses by id.
    view = finder.findRequiredView(source, R.id.tv_back_index, "field 'tvBackIndex' and method 'onClick'");
    target.tvBackIndex = finder.castView(view, R.id.tv_back_index, "field 'tvBackIndex'", TextView.class);
    view2131755580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    view2131755717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check_order, "field 'tvCheckOrder' and method 'onClick'");
    target.tvCheckOrder = finder.castView(view, R.id.tv_check_order, "field 'tvCheckOrder'", TextView.class);
    view2131755635 = view;
    // Debouncing lets a quick double tap open OrderManagerActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Prevents a second unbind from working on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleBack = null;
    target.tvTitle = null;
    target.havingLine = null;
    target.tvOrderStatus = null;
    target.tvOrderMoney = null;
    target.tvOrderNumber = null;
    target.tvOrderReceiverInfo = null;
    target.tvBackIndex = null;
    target.tvMore = null;
    target.tvCheckOrder = null;

    // These stored views are used because the target's fields were cleared just above.
    view2131755320.setOnClickListener(null);
    view2131755320 = null;
    view2131755580.setOnClickListener(null);
    view2131755580 = null;
    view2131755717.setOnClickListener(null);
    view2131755717 = null;
    view2131755635.setOnClickListener(null);
    view2131755635 = null;

    // Any later unbind call now throws.
    this.target = null;
  }
}
