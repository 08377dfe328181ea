/*
 * Builds an IkeCoinFragment_ViewBinding when ButterKnife's ViewBinder interface is asked to bind
 * an IkeCoinFragment with a given source.
 */
package com.brivenex.myike.modules.user.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IkeCoinFragment_ViewBinder implements ViewBinder<IkeCoinFragment> {
  @Override
  public Unbinder bind(Finder finder, IkeCoinFragment target, Object source) {
    return new IkeCoinFragment_ViewBinding<>(target, finder, source);
  }
}
