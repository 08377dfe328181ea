/*
 * Connects GoodFragment to its view binding by creating a GoodFragment_ViewBinding for the given
 * source.
 */
package com.brivenex.myike.modules.goods.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodFragment_ViewBinder implements ViewBinder<GoodFragment> {
  @Override
  public Unbinder bind(Finder finder, GoodFragment target, Object source) {
    return new GoodFragment_ViewBinding<>(target, finder, source);
  }
}
