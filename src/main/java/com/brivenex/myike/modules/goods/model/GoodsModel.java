/*
 * Builds the goods and home-page requests as RxJava Observables from the shared Retrofit API
 * service. Each method sends an action name such as "goods.list" with its parameters. It then
 * composes the same three RxUtils transformers in the same order: empty handling, error handling,
 * then scheduling. The list and detail requests also send the token read from LocalCacheUtils each
 * time the method is called. GoodsModel is a singleton reached through getInstance and keeps no
 * fields of its own.
 */
package com.brivenex.myike.modules.goods.model;

import com.brivenex.myike.component.LocalCacheUtils;
import com.brivenex.myike.component.RetrofitSingleton;
import com.brivenex.myike.component.RxUtils;
import com.brivenex.myike.modules.category.domain.PropertyBean;
import com.brivenex.myike.modules.goods.domain.GoodsDescription;
import com.brivenex.myike.modules.goods.domain.GoodsDetail;
import com.brivenex.myike.modules.goods.domain.GoodsList;
import com.brivenex.myike.modules.launch.domain.IndexGoodsList;
import com.brivenex.myike.modules.launch.domain.IndexServiceList;

import rx.Observable;

public class GoodsModel {
    /**
     * Private, so the holder's instance is the only one.
     */
    private GoodsModel() {

    }

    /**
     * 使用SingletonHolder的方式实现单例模式
     */
    private static class SingletonHolder {
        /**
         * The JVM creates this on the first getInstance call, when the nested class is
         * initialized, and class initialization is thread-safe.
         */
        private static final GoodsModel INSTANCE = new GoodsModel();
    }

    public static GoodsModel getInstance() {
        return GoodsModel.SingletonHolder.INSTANCE;
    }

    /**
     * Sends no token; the id goes with the "goods.html" action.
     */
    public Observable<GoodsDescription> getGoodsDescription(int id) {
        return RetrofitSingleton.getInstance()
                .getApiService()
                .mGoodsDescriptionApi("goods.html", id)
                .compose(RxUtils.<GoodsDescription>rxEmptyHelper())
                .compose(RxUtils.<GoodsDescription>rxErrorHelper())
                .compose(RxUtils.<GoodsDescription>rxSchedulerHelper());
    }

    /**
     * Passes the category, paging, keyword, property and sort arguments through unchanged, in this
     * order.
     */
    public Observable<GoodsList> getGoodsList(int cid, int page, int size, String keyword, String propertyIds, int sortType, int priceStatus, int dropdownType) {
        // The token is read fresh on each call and is not kept in the model.
        String token = LocalCacheUtils.getInstance().getToken();
        return RetrofitSingleton.getInstance()
                .getApiService()
                .mGoodsListApi("goods.list", token, cid, page, size, keyword, propertyIds, sortType, priceStatus, dropdownType)
                .compose(RxUtils.<GoodsList>rxEmptyHelper())
                .compose(RxUtils.<GoodsList>rxErrorHelper())
                .compose(RxUtils.<GoodsList>rxSchedulerHelper());
    }

    public Observable<GoodsDetail> getGoodsDetail(int id) {
        String token = LocalCacheUtils.getInstance().getToken();
        return RetrofitSingleton.getInstance()
                .getApiService()
                .mGoodsDetailApi("goods.detail", id, token)
                .compose(RxUtils.<GoodsDetail>rxEmptyHelper())
                .compose(RxUtils.<GoodsDetail>rxErrorHelper())
                .compose(RxUtils.<GoodsDetail>rxSchedulerHelper());
    }

    /**
     * The two home-page lists take no parameters besides their action names.
     */
    public Observable<IndexGoodsList> getIndexGoodsList() {
        return RetrofitSingleton.getInstance()
                .getApiService()
                .mIndexListGoodsApi("index.listgoods")
                .compose(RxUtils.<IndexGoodsList>rxEmptyHelper())
                .compose(RxUtils.<IndexGoodsList>rxErrorHelper())
                .compose(RxUtils.<IndexGoodsList>rxSchedulerHelper());
    }

    public Observable<IndexServiceList> getIndexServiceList() {
        return RetrofitSingleton.getInstance()
                .getApiService()
                .mIndexListShopApi("index.listshop")
                .compose(RxUtils.<IndexServiceList>rxEmptyHelper())
                .compose(RxUtils.<IndexServiceList>rxErrorHelper())
                .compose(RxUtils.<IndexServiceList>rxSchedulerHelper());
    }

    /**
     * The sort id is a String here and is passed as it is with the "sort.getproperty" action.
     */
    public Observable<PropertyBean> getPropertyList(String sortid) {
        return RetrofitSingleton.getInstance()
                .getApiService()
                .mGetProperyApi("sort.getproperty", sortid)
                .compose(RxUtils.<PropertyBean>rxEmptyHelper())
                .compose(RxUtils.<PropertyBean>rxErrorHelper())
                .compose(RxUtils.<PropertyBean>rxSchedulerHelper());
    }
}
