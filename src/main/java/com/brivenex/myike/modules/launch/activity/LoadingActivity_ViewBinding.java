/*
 * Binds LoadingActivity's timer tip TextView by its id when constructed. unbind sets that field
 * and the held target to null, and a second unbind throws IllegalStateException.
 */
package com.brivenex.myike.modules.launch.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brivenex.myike.R;

public class LoadingActivity_ViewBinding<T extends LoadingActivity> implements Unbinder {
  protected T target;

  public LoadingActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTimerTip = finder.findRequiredViewAsType(source, R.id.tv_timer_tip, "field 'tvTimerTip'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTimerTip = null;

    this.target = null;
  }
}
