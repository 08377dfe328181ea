/*
 * Hands the fragment to TabCategoryFragment_ViewBinding, whose constructor does the view lookups
 * and click wiring and which serves as the Unbinder.
 */
package com.brivenex.myike.modules.launch.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabCategoryFragment_ViewBinder implements ViewBinder<TabCategoryFragment> {
  @Override public Unbinder bind(Finder finder, TabCategoryFragment target, Object source) {
    return new TabCategoryFragment_ViewBinding<>(target, finder, source);
  }
}
