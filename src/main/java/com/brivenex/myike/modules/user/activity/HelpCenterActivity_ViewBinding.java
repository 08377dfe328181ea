/*
 * Fills HelpCenterActivity's bound view fields by id from the source, and wires the back arrow's
 * click to target.onClick. unbind clears the fields, removes the listener and drops the target, so
 * a second unbind throws IllegalStateException.
 */
package com.brivenex.myike.modules.user.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brivenex.myike.R;

public class HelpCenterActivity_ViewBinding<T extends HelpCenterActivity> implements Unbinder {
  protected T target;

  private View ivTitleBackView;

  public HelpCenterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The back arrow is looked up once and used for both the field and the click handler. A
    // missing view or a wrong type fails with the field named.
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    // Kept so that unbind can remove the click listener.
    ivTitleBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rcHelpCenter = finder.findRequiredViewAsType(source, R.id.rc_help_center, "field 'rcHelpCenter'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end, which makes this check catch a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleBack = null;
    target.tvTitle = null;
    target.rcHelpCenter = null;

    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;

    this.target = null;
  }
}
