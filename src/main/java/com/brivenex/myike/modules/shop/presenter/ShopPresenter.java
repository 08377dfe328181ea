/*
 * Fetches one page of nearby shops through ShopModel and reports the outcome to the callbacks
 * supplied by the caller. A progress indicator is shown before the request and hidden on either
 * result. The request Observable is passed through binToLifecycle together with view before it is
 * subscribed.
 */
package com.brivenex.myike.modules.shop.presenter;

import com.brivenex.myike.base.BasePresenter;
import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.component.SimpleToastSubscriber;
import com.brivenex.myike.modules.shop.domain.NearbyShop;
import com.brivenex.myike.modules.shop.model.ShopModel;

public class ShopPresenter extends BasePresenter {

    public void doGetNearbyShopList(final ISuccess<NearbyShop> view,
                                    final ISuccess<String> error,
                                    int page, int pageSize, final int sortId,
                                    final String keyword, final double lat, final double lng,
                                    final int type) {

        showProgress(view);
        binToLifecycle(view, ShopModel.getInstance().getShopList(page, pageSize, sortId, keyword, lat, lng, type))
                .subscribe(new SimpleToastSubscriber<NearbyShop>() {

                    @Override
                    public void onNext(NearbyShop shop) {
                        // Progress is hidden before the view gets the data, even when view is
                        // null.
                        ShopPresenter.this.hideProgress();
                        if (view != null)
                            view.onSuccess(shop);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onFailed(e.getMessage());
                        }
                        if (error != null) {
                            // error only receives an empty string as a signal; the failure message
                            // itself goes to view.onFailed.
                            error.onSuccess("");
                        }
                        ShopPresenter.this.hideProgress();
                    }
                });
    }

}
