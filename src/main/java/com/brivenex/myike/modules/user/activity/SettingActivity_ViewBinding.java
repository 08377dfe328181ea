/*
 * Fills SettingActivity's view fields and sends clicks on the back arrow, help-center row and exit
 * button to its onClick(View). The constructor finds each view in source through the Finder. The
 * three clickable views are also kept in private fields so unbind() can detach their listeners
 * later. unbind() nulls the target's fields and clears target, so a second call throws instead of
 * touching released views.
 */
package com.brivenex.myike.modules.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brivenex.myike.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View ivTitleBackClick;

  private View rlHelpCenterClick;

  private View tvExitClick;

  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup throws with this description if the id is missing from the layout. One
    // lookup serves both the field and its click listener.
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackClick = view;
    // The clicked view is forwarded so onClick can switch on its id. The debouncing listener drops
    // a repeat click that arrives before the previous one has been released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_help_center, "field 'rlHelpCenter' and method 'onClick'");
    target.rlHelpCenter = finder.castView(view, R.id.rl_help_center, "field 'rlHelpCenter'", RelativeLayout.class);
    rlHelpCenterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onClick'");
    target.tvExit = finder.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    tvExitClick = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleBack = null;
    target.tvTitle = null;
    target.rlHelpCenter = null;
    target.tvExit = null;

    // Listeners are detached so the views no longer hold the anonymous listeners, which reference
    // the activity.
    ivTitleBackClick.setOnClickListener(null);
    ivTitleBackClick = null;
    rlHelpCenterClick.setOnClickListener(null);
    rlHelpCenterClick = null;
    tvExitClick.setOnClickListener(null);
    tvExitClick = null;

    this.target = null;
  }
}
