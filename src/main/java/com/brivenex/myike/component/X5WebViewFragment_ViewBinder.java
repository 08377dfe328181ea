/*
 * Lets ButterKnife bind an X5WebViewFragment by building an X5WebViewFragment_ViewBinding from the
 * target, finder and source.
 */
package com.brivenex.myike.component;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class X5WebViewFragment_ViewBinder implements ViewBinder<X5WebViewFragment> {
  @Override
  public Unbinder bind(Finder finder, X5WebViewFragment target, Object source) {
    return new X5WebViewFragment_ViewBinding<>(target, finder, source);
  }
}
