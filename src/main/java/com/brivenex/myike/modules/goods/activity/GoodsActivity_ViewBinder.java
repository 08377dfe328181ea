/*
 * Lets ButterKnife bind GoodsActivity by building a GoodsActivity_ViewBinding over the given
 * target, finder and source and returning it as the Unbinder.
 */
package com.brivenex.myike.modules.goods.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsActivity_ViewBinder implements ViewBinder<GoodsActivity> {

    @Override
    public Unbinder bind(Finder finder, GoodsActivity target, Object source) {
        return new GoodsActivity_ViewBinding<>(target, finder, source);
    }

}
