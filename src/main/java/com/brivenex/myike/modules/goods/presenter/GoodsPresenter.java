/*
 * Loads goods data for screens through one shared pattern: each public method shows progress on
 * the given view, asks the GoodsModel singleton for an observable, passes it with the view through
 * binToLifecycle, and subscribes a SimpleToastSubscriber. On a result, progress is hidden and the
 * view's onSuccess receives the response. On an error, the view's onFailed receives the exception
 * message and progress is hidden. All six methods tolerate a null view by skipping only the calls
 * on it, and no state is kept between calls.
 */
package com.brivenex.myike.modules.goods.presenter;

import com.brivenex.myike.base.BasePresenter;
import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.component.SimpleToastSubscriber;
import com.brivenex.myike.modules.category.domain.PropertyBean;
import com.brivenex.myike.modules.goods.domain.GoodsDescription;
import com.brivenex.myike.modules.goods.domain.GoodsDetail;
import com.brivenex.myike.modules.goods.domain.GoodsList;
import com.brivenex.myike.modules.goods.model.GoodsModel;
import com.brivenex.myike.modules.launch.domain.IndexGoodsList;
import com.brivenex.myike.modules.launch.domain.IndexServiceList;

public class GoodsPresenter extends BasePresenter {

    /**
     * 获取商品列表
     *
     * @param view     ISuccess
     * @param cid          cid
     * @param page         page
     * @param size         size
     * @param keyword      keyword
     * @param propertyIds  propertyIds
     * @param sortType     0默认，1销量DESC，2新品DESC，3级别DESC
     * @param priceStatus  0不按价格，1价格升序，2价格降序
     * @param dropdownType 0未选，1按爱科币，2按价格
     */
    public void doGetGoodsList(final ISuccess<GoodsList> view, int cid, int page, int size, String keyword, String propertyIds, int sortType, int priceStatus, int dropdownType) {
        // Progress is shown before the request so that both callbacks below can hide it. The
        // arguments go to the model unchanged; per the notes above, sortType 1 with priceStatus 0
        // asks for sales order with no price order.
        showProgress(view);
        binToLifecycle(view, GoodsModel.getInstance().getGoodsList(cid, page, size, keyword, propertyIds, sortType, priceStatus, dropdownType)).subscribe(new SimpleToastSubscriber<GoodsList>() {
            @Override
            public void onNext(GoodsList response) {
                // Progress is hidden before the null check, so the indicator is cleared even when
                // no view is attached.
                hideProgress();
                if (view != null)
                    view.onSuccess(response);
            }

            @Override
            public void onError(Throwable exception) {
                // The base subscriber sees the error first. The view then gets only the
                // exception's message text, which is null for exceptions built without a message.
                super.onError(exception);
                if (view != null)
                    view.onFailed(exception.getMessage());
                hideProgress();
            }
        });
    }

    /**
     * 获取商品描述
     *
     * @param view    ISuccess
     * @param goodsID goodsID
     */
    public void doGetGoodsDescription(final ISuccess<GoodsDescription> view, int goodsID) {
        // Same flow as the list request, except that the error path below does not pass the
        // exception to the base subscriber's onError.
        showProgress(view);
        binToLifecycle(view, GoodsModel.getInstance().getGoodsDescription(goodsID)).subscribe(new SimpleToastSubscriber<GoodsDescription>() {
            @Override
            public void onNext(GoodsDescription response) {
                hideProgress();
                if (view != null)
                    view.onSuccess(response);
            }

            @Override
            public void onError(Throwable exception) {
                if (view != null)
                    view.onFailed(exception.getMessage());
                hideProgress();
            }
        });
    }

    /**
     * 获取商品详情
     *
     * @param view    ISuccess
     * @param goodsID goodsID
     */
    public void doGetGoodsDetail(final ISuccess<GoodsDetail> view, int goodsID) {
        // Same flow as the description request, with an extra null check on the response in
        // onNext.
        showProgress(view);
        binToLifecycle(view, GoodsModel.getInstance().getGoodsDetail(goodsID)).subscribe(new SimpleToastSubscriber<GoodsDetail>() {
            @Override
            public void onNext(GoodsDetail response) {
                hideProgress();
                if (view != null) {
                    // A null response is turned into a failure, so onSuccess here never receives
                    // null; the other methods pass on whatever arrives.
                    if (response != null)
                        view.onSuccess(response);
                    else
                        view.onFailed("");
                }
            }

            @Override
            public void onError(Throwable exception) {
                if (view != null)
                    view.onFailed(exception.getMessage());
                hideProgress();
            }
        });
    }

    /**
     * 获取首页商品列表
     *
     * @param view ISuccess
     */
    public void doGetIndexGoodsList(final ISuccess<IndexGoodsList> view) {
        // Takes no query arguments, so every call asks the model for the same home-page goods
        // list.
        showProgress(view);
        binToLifecycle(view, GoodsModel.getInstance().getIndexGoodsList()).subscribe(new SimpleToastSubscriber<IndexGoodsList>() {
            @Override
            public void onNext(IndexGoodsList response) {
                hideProgress();
                if (view != null)
                    view.onSuccess(response);
            }

            @Override
            public void onError(Throwable exception) {
                super.onError(exception);
                if (view != null)
                    view.onFailed(exception.getMessage());
                hideProgress();
            }
        });
    }

    /**
     * 获取首页服务设施列表
     *
     * @param view ISuccess
     */
    public void doGetIndexServiceList(final ISuccess<IndexServiceList> view) {
        // Like the home goods list, this request has no parameters and is handled the same way.
        showProgress(view);
        binToLifecycle(view, GoodsModel.getInstance().getIndexServiceList()).subscribe(new SimpleToastSubscriber<IndexServiceList>() {
            @Override
            public void onNext(IndexServiceList response) {
                hideProgress();
                if (view != null)
                    view.onSuccess(response);
            }

            @Override
            public void onError(Throwable exception) {
                super.onError(exception);
                if (view != null)
                    view.onFailed(exception.getMessage());
                hideProgress();
            }
        });
    }

    /**
     * 获取属性列表
     *
     * @param view     ISuccess
     * @param category category
     */
    public void doGetPropertyList(final ISuccess<PropertyBean> view, String category) {
        // The category string goes to the model as given; no empty or null check is made here.
        showProgress(view);
        binToLifecycle(view, GoodsModel.getInstance().getPropertyList(category)).subscribe(new SimpleToastSubscriber<PropertyBean>() {
            @Override
            public void onNext(PropertyBean response) {
                hideProgress();
                if (view != null)
                    view.onSuccess(response);
            }

            @Override
            public void onError(Throwable exception) {
                super.onError(exception);
                if (view != null)
                    view.onFailed(exception.getMessage());
                hideProgress();
            }
        });
    }
}
