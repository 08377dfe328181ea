/*
 * Builds a BaseIkeAccountFragment_ViewBinding when ButterKnife's ViewBinder interface is asked to
 * bind a BaseIkeAccountFragment with a given source.
 */
package com.brivenex.myike.modules.user.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseIkeAccountFragment_ViewBinder implements ViewBinder<BaseIkeAccountFragment> {
  @Override
  public Unbinder bind(Finder finder, BaseIkeAccountFragment target, Object source) {
    return new BaseIkeAccountFragment_ViewBinding<>(target, finder, source);
  }
}
