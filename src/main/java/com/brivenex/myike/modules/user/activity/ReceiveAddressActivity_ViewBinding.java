/*
 * Binds ReceiveAddressActivity's views by id and routes title-bar clicks through debouncing
 * listeners: the back arrow goes to onClick and the right-hand add text goes to onAddClick. The
 * constructor fills the target's fields; unbind reverses that and may run only once.
 */
package com.brivenex.myike.modules.user.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brivenex.myike.R;

public class ReceiveAddressActivity_ViewBinding<T extends ReceiveAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the back-arrow listener.
   */
  private View view2131165372;

  /**
   * Held so unbind can detach the add listener.
   */
  private View view2131165638;

  public ReceiveAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks this id, and the message names the field and
    // method involved.
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131165372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rcReceiveAddress = finder.findRequiredViewAsType(source, R.id.rc_receive_address, "field 'rcReceiveAddress'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onAddClick'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view2131165638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleBack = null;
    target.tvTitle = null;
    target.rcReceiveAddress = null;
    target.swipeLayout = null;
    target.tvTitleRight = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    view2131165372.setOnClickListener(null);
    view2131165372 = null;
    view2131165638.setOnClickListener(null);
    view2131165638 = null;

    this.target = null;
  }
}
