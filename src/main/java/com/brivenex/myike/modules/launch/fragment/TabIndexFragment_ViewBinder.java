/*
 * Lets ButterKnife bind a TabIndexFragment: bind returns a new TabIndexFragment_ViewBinding for
 * the target, finder and source, typed as its Unbinder.
 */
package com.brivenex.myike.modules.launch.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabIndexFragment_ViewBinder implements ViewBinder<TabIndexFragment> {
  @Override
  public Unbinder bind(Finder finder, TabIndexFragment target, Object source) {
    return new TabIndexFragment_ViewBinding<>(target, finder, source);
  }
}
