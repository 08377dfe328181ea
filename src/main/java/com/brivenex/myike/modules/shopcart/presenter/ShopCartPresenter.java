/*
 * Connects cart screens to ShopCartModel. Each do* method shows progress for the given view, wraps
 * the model's Observable with binToLifecycle for that view, and subscribes with a
 * SimpleToastSubscriber. A result goes to view.onSuccess and an error's message goes to
 * view.onFailed, each behind a null check on view. hideProgress is called on both paths. The four
 * methods have the same shape and differ only in the model call and the result type.
 */
package com.brivenex.myike.modules.shopcart.presenter;

import com.brivenex.myike.base.BasePresenter;
import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.component.SimpleToastSubscriber;
import com.brivenex.myike.modules.shopcart.domain.ShopCart;
import com.brivenex.myike.modules.shopcart.domain.ShopCartList;
import com.brivenex.myike.modules.shopcart.domain.UpdateCart;
import com.brivenex.myike.modules.shopcart.model.ShopCartModel;

import java.util.List;

public class ShopCartPresenter extends BasePresenter {

    /**
     * 获取购物车数据
     */
    public void doGetShopCart(final ISuccess<ShopCartList> view) {
        // showProgress runs before the request is built, so the indicator is shown for the whole
        // call.
        showProgress(view);
        binToLifecycle(view, ShopCartModel.getInstance().getShopCart())
                .subscribe(new SimpleToastSubscriber<ShopCartList>() {
                    // Progress is hidden before the view is told, so the view's callback runs with
                    // the indicator already gone.
                    @Override
                    public void onNext(ShopCartList shopCartList) {
                        hideProgress();
                        if (view != null)
                            view.onSuccess(shopCartList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first, and then the view gets only the message
                        // text. Here hideProgress comes last, while in onNext it comes first.
                        super.onError(e);
                        if (view != null)
                            view.onFailed(e.getMessage());
                        hideProgress();
                    }
                });
    }

    /**
     * 更新购物车数据
     */
    public void doUpdateShopCart(final ISuccess<UpdateCart> view, List<ShopCart> data) {
        showProgress(view);
        // The list is passed to the model unchanged; the model turns it into the JSON cart
        // payload.
        binToLifecycle(view, ShopCartModel.getInstance().updateShopCart(data))
                .subscribe(new SimpleToastSubscriber<UpdateCart>() {
                    @Override
                    public void onNext(UpdateCart updateCart) {
                        hideProgress();
                        if (view != null)
                            view.onSuccess(updateCart);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null)
                            view.onFailed(e.getMessage());
                        hideProgress();
                    }
                });
    }

    /**
     * 添加购物车
     */
    public void doAddShopCart(final ISuccess<UpdateCart> view, ShopCart data) {
        showProgress(view);
        // data must be non-null, because its item id and number are read here. The number is
        // turned into a string before the model call; for example, 2 becomes "2".
        binToLifecycle(view, ShopCartModel.getInstance().addShopCart
                (data.getItem_id(), "" + data.getNumber()))
                .subscribe(new SimpleToastSubscriber<UpdateCart>() {
                    @Override
                    public void onNext(UpdateCart updateCart) {
                        hideProgress();
                        if (view != null)
                            view.onSuccess(updateCart);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null)
                            view.onFailed(e.getMessage());
                        hideProgress();
                    }
                });
    }

    /**
     * 获取购物车数量
     */
    public void doCountShopCart(final ISuccess<UpdateCart> view) {
        showProgress(view);
        // Follows the same flow as the other calls; the cart count comes back as an UpdateCart.
        binToLifecycle(view, ShopCartModel.getInstance().countShopCart())
                .subscribe(new SimpleToastSubscriber<UpdateCart>() {
                    @Override
                    public void onNext(UpdateCart updateCart) {
                        hideProgress();
                        if (view != null)
                            view.onSuccess(updateCart);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null)
                            view.onFailed(e.getMessage());
                        hideProgress();
                    }
                });
    }
}
