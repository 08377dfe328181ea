/*
 * Builds the shopping-cart network calls as RxJava Observables on one shared instance. Each public
 * method reads the current token from LocalCacheUtils, calls one method of the RetrofitSingleton
 * API service with a fixed action string, and passes the result through three RxUtils transformers
 * in the same order: empty, error, then scheduler. ShopCartPresenter is the caller that subscribes
 * to these Observables. updateShopCart first turns the cart items into a JSON array string.
 */
package com.brivenex.myike.modules.shopcart.model;

import com.brivenex.myike.component.LocalCacheUtils;
import com.brivenex.myike.component.RetrofitSingleton;
import com.brivenex.myike.component.RxUtils;
import com.brivenex.myike.modules.shopcart.domain.ShopCart;
import com.brivenex.myike.modules.shopcart.domain.ShopCartList;
import com.brivenex.myike.modules.shopcart.domain.UpdateCart;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class ShopCartModel {

    /**
     * Private, so the only instance is the one held by SingletonHolder.
     */
    private ShopCartModel() {
    }

    public static ShopCartModel getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class is loaded only on the first getInstance call, so the instance is created
     * lazily and Java class initialization makes that creation happen once, even across threads.
     */
    private static class SingletonHolder {
        private static final ShopCartModel INSTANCE = new ShopCartModel();
    }

    /**
     * 获取购物车数据
     */
    public Observable<ShopCartList> getShopCart() {
        // The token is read on every call rather than stored in a field, so a token change between
        // calls shows up in the next request.
        String token = LocalCacheUtils.getInstance().getToken();
        return RetrofitSingleton.getInstance().getApiService()
                .mGetShopCartApi("cart.get", token)
                .compose(RxUtils.<ShopCartList>rxEmptyHelper())
                .compose(RxUtils.<ShopCartList>rxErrorHelper())
                .compose(RxUtils.<ShopCartList>rxSchedulerHelper());
    }

    /**
     * 更新购物车
     */
    public Observable<UpdateCart> updateShopCart(List<ShopCart> data) {
        // Each item becomes an object with itemId, number and checked, where number and checked
        // are sent as strings; for example, a number of 3 becomes "3".
        JSONArray jsonArray = new JSONArray();
        for (ShopCart bean : data) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("itemId", bean.getItem_id());
                jsonObject.put("number", "" + bean.getNumber());
                jsonObject.put("checked", "" + bean.getChecked());
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        String token = LocalCacheUtils.getInstance().getToken();
        // An empty list gives "[]", which is still sent as the cart.flush payload.
        String cartJson = jsonArray.toString();
        return RetrofitSingleton.getInstance().getApiService()
                .mUpdateShopCartApi("cart.flush", token, cartJson)
                .compose(RxUtils.<UpdateCart>rxEmptyHelper())
                .compose(RxUtils.<UpdateCart>rxErrorHelper())
                .compose(RxUtils.<UpdateCart>rxSchedulerHelper());
    }

    /**
     * 添加商品到购物车
     */
    public Observable<UpdateCart> addShopCart(String produceId, String number) {
        // produceId and number are forwarded as given; the presenter builds number from the item's
        // count as a string.
        String token = LocalCacheUtils.getInstance().getToken();
        return RetrofitSingleton.getInstance().getApiService()
                .mAddShopCartApi("cart.iteminsert", token, produceId, number)
                .compose(RxUtils.<UpdateCart>rxEmptyHelper())
                .compose(RxUtils.<UpdateCart>rxErrorHelper())
                .compose(RxUtils.<UpdateCart>rxSchedulerHelper());
    }

    /**
     * 获取购物车数量
     */
    public Observable<UpdateCart> countShopCart() {
        String token = LocalCacheUtils.getInstance().getToken();
        return RetrofitSingleton.getInstance().getApiService()
                .mCountShopCartApi("cart.count", token)
                .compose(RxUtils.<UpdateCart>rxEmptyHelper())
                .compose(RxUtils.<UpdateCart>rxErrorHelper())
                .compose(RxUtils.<UpdateCart>rxSchedulerHelper());
    }

}
