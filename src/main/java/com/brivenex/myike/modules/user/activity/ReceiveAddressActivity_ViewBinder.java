/*
 * Hands ButterKnife a ReceiveAddressActivity_ViewBinding for the target, and that constructor does
 * all the view lookups and listener wiring.
 */
package com.brivenex.myike.modules.user.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceiveAddressActivity_ViewBinder
    implements ViewBinder<ReceiveAddressActivity> {
  @Override
  public Unbinder bind(Finder finder, ReceiveAddressActivity target, Object source) {
    return new ReceiveAddressActivity_ViewBinding<>(target, finder, source);
  }
}
