/*
 * Butter Knife binding for MyWalletActivity: the constructor finds the back arrow, pager and
 * indicator by id, fills the activity's fields and routes back-arrow clicks to onClick; unbind
 * clears them once.
 */
package com.brivenex.myike.modules.user.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brivenex.myike.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener set on the back arrow.
   */
  private View view2131165372;

  public MyWalletActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131165372 = view;
    // Rapid repeat clicks are dropped, so one burst calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.vpWallet = finder.findRequiredViewAsType(source, R.id.vp_wallet, "field 'vpWallet'", ViewPager.class);
    target.ikeIndicator = finder.findRequiredViewAsType(source, R.id.ike_indicator, "field 'ikeIndicator'", ScrollIndicatorView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleBack = null;
    target.vpWallet = null;
    target.ikeIndicator = null;

    view2131165372.setOnClickListener(null);
    view2131165372 = null;

    this.target = null;
  }
}
