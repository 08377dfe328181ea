/*
 * Hands ButterKnife a ReceiveAddressEditActivity_ViewBinding for the target, whose constructor
 * looks up every view and wires the four click listeners.
 */
package com.brivenex.myike.modules.user.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceiveAddressEditActivity_ViewBinder
    implements ViewBinder<ReceiveAddressEditActivity> {
  @Override
  public Unbinder bind(Finder finder, ReceiveAddressEditActivity target, Object source) {
    return new ReceiveAddressEditActivity_ViewBinding<>(target, finder, source);
  }
}
