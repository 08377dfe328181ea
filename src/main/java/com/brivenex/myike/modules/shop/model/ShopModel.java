package com.brivenex.myike.modules.shop.model;

import com.brivenex.myike.component.RetrofitSingleton;
import com.brivenex.myike.component.RxUtils;
import com.brivenex.myike.modules.shop.domain.NearbyShop;

import rx.Observable;

public class ShopModel {

    /**
     * Holder idiom: INSTANCE is built on the first getInstance() call, and class initialisation
     * makes that thread-safe.
     */
    private static class SingletonHolder {
        private static final ShopModel INSTANCE = new ShopModel();
    }

    private ShopModel() {
    }

    public static ShopModel getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * A sortId of 0, a lat or lng of exactly 0.0 and a type of -1 mean "not set" and are sent as
     * null. Other values are sent as text, e.g. sortId 3 becomes "3" and lat 31.2 becomes "31.2".
     */
    public Observable<NearbyShop> getShopList(int page, int per_pagenum, int sortId,
                                              String keyword, double lat, double lng, int type) {
        // The helpers apply in order: the empty check, then error mapping, then scheduling.
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mNearbyShopListApi("shop.listnearest",
                        page,
                        per_pagenum,
                        sortId == 0 ? null : sortId + "",
                        keyword,
                        lat == 0.0 ? null : lat + "",
                        lng == 0.0 ? null : lng + "",
                        type == -1 ? null : type + "")
                .compose(RxUtils.<NearbyShop>rxEmptyHelper())
                .compose(RxUtils.<NearbyShop>rxErrorHelper())
                .compose(RxUtils.<NearbyShop>rxSchedulerHelper());
    }
}
