/*
 * Builds a PayActivity_ViewBinding for the given PayActivity, and the returned Unbinder later
 * undoes every binding it made.
 */
package com.brivenex.myike.modules.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayActivity_ViewBinder implements ViewBinder<PayActivity> {
  @Override
  public Unbinder bind(Finder finder, PayActivity target, Object source) {
    return new PayActivity_ViewBinding<>(target, finder, source);
  }
}
