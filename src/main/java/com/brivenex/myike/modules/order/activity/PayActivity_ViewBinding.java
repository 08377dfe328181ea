/*
 * Connects a PayActivity's annotated fields to views in its layout and forwards clicks on the back
 * icon, the three payment rows and the confirm text to the activity's onClick. The constructor
 * does a required lookup for each id and casts the view to its field's type. For the five
 * clickable views it also stores the view in a private field and attaches a debouncing listener.
 * unbind reverses all of this once: it nulls the twelve fields, detaches the five listeners
 * through the stored views, then clears the target so a repeat call throws.
 */
package com.brivenex.myike.modules.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brivenex.myike.R;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterward marks the bindings as cleared.
   */
  protected T target;

  private View view2131755320;

  private View view2131755384;

  private View view2131755385;

  private View view2131755564;

  private View view2131755372;

  public PayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing id fails this required lookup, and the quoted text names the field and method in
    // the error.
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    // Stored so unbind can detach this listener even after ivTitleBack itself has been nulled.
    view2131755320 = view;
    // Debouncing swallows a rapid second tap, so the back action runs once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.havingLine = finder.findRequiredView(source, R.id.having_line, "field 'havingLine'");
    target.tvOrderStatus = finder.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.orderMoney = finder.findRequiredViewAsType(source, R.id.order_money, "field 'orderMoney'", TextView.class);
    target.orderNumber = finder.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.orderReceiverInfo = finder.findRequiredViewAsType(source, R.id.order_receiver_info, "field 'orderReceiverInfo'", TextView.class);
    // Each payment row gets its own listener, but all of them call the same onClick, which
    // switches on the view id.
    view = finder.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onClick'");
    target.llWechat = finder.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    view2131755384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ali, "field 'llAli' and method 'onClick'");
    target.llAli = finder.castView(view, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
    view2131755385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bank, "field 'llBank' and method 'onClick'");
    target.llBank = finder.castView(view, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    view2131755564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llOnline is bound with a typed lookup and gets no listener, so taps on it never reach
    // onClick.
    target.llOnline = finder.findRequiredViewAsType(source, R.id.ll_online, "field 'llOnline'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131755372 = view;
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
    // Without this check a second unbind would go on to fail on the already-nulled stored views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleBack = null;
    target.tvTitle = null;
    target.havingLine = null;
    target.tvOrderStatus = null;
    target.orderMoney = null;
    target.orderNumber = null;
    target.orderReceiverInfo = null;
    target.llWechat = null;
    target.llAli = null;
    target.llBank = null;
    target.llOnline = null;
    target.tvConfirm = null;

    // The stored views are used here because the target's fields were nulled just above.
    view2131755320.setOnClickListener(null);
    view2131755320 = null;
    view2131755384.setOnClickListener(null);
    view2131755384 = null;
    view2131755385.setOnClickListener(null);
    view2131755385 = null;
    view2131755564.setOnClickListener(null);
    view2131755564 = null;
    view2131755372.setOnClickListener(null);
    view2131755372 = null;

    // From here on, any further unbind call throws.
    this.target = null;
  }
}
