/*
 * ButterKnife binder entry point. It creates a BaseOrderFragment_ViewBinding, which looks up the
 * fragment's views and is returned as the Unbinder that later clears them.
 */
package com.brivenex.myike.modules.order.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseOrderFragment_ViewBinder implements ViewBinder<BaseOrderFragment> {
  @Override public Unbinder bind(Finder finder, BaseOrderFragment target, Object source) {
    return new BaseOrderFragment_ViewBinding<>(target, finder, source);
  }
}
