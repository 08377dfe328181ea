/*
 * Builds a PayResultActivity_ViewBinding for the given PayResultActivity, and the returned
 * Unbinder undoes every binding it made.
 */
package com.brivenex.myike.modules.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayResultActivity_ViewBinder implements ViewBinder<PayResultActivity> {
  @Override
  public Unbinder bind(Finder finder, PayResultActivity target, Object source) {
    return new PayResultActivity_ViewBinding<>(target, finder, source);
  }
}
