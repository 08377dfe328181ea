/*
 * Wraps the order endpoints of the shared Retrofit API service as Observables: list, detail,
 * operation and logistics tracking. Each method reads the cached token at the moment it is called
 * and passes it, with a fixed method name such as "order.list", to the API. It then applies the
 * same three RxUtils transformers in the same order: empty, error, scheduler. A single instance is
 * reached through getInstance and holds no state of its own.
 */
package com.brivenex.myike.modules.order.model;

import com.google.gson.internal.LinkedTreeMap;
import com.brivenex.myike.component.LocalCacheUtils;
import com.brivenex.myike.component.RetrofitSingleton;
import com.brivenex.myike.component.RxUtils;
import com.brivenex.myike.modules.order.domain.Logistics;
import com.brivenex.myike.modules.order.domain.OrderDetail;
import com.brivenex.myike.modules.order.domain.OrderList;

import rx.Observable;

public class OrderModel {

    /**
     * The holder class, and so the instance, is created by the JVM the first time this is called.
     */
    public static OrderModel getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Page number and size go to the API as strings, so pageNo 2 and pageSize 10 are sent as "2"
     * and "10".
     */
    public Observable<OrderList> getOrderList(String keyStatus, int pageNo, int pageSize){
        String token = LocalCacheUtils.getInstance().getToken();
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mOrderListApi("order.list", keyStatus, token, pageNo + "", pageSize + "")
                .compose(RxUtils.rxEmptyHelper())
                .compose(RxUtils.rxErrorHelper())
                .compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<OrderDetail> getOrderDetail(String orderCode){
        String token = LocalCacheUtils.getInstance().getToken();
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mOrderDetailApi("order.detail", orderCode, token)
                .compose(RxUtils.rxEmptyHelper())
                .compose(RxUtils.rxErrorHelper())
                .compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * keyOperation is forwarded unchanged as the operation to perform on the order, and the reply
     * is typed only as Object.
     */
    public Observable<Object> operateOrder(String keyOrderCode, String keyOperation){
        String token = LocalCacheUtils.getInstance().getToken();
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mOperateOrderApi("order.oper", keyOrderCode, token, keyOperation)
                .compose(RxUtils.rxEmptyHelper())
                .compose(RxUtils.rxErrorHelper())
                .compose(RxUtils.rxSchedulerHelper());
    }

    // 物流追踪
     public Observable<LinkedTreeMap<String, Logistics>> orderTracking(String keyOrderCode){
         String token = LocalCacheUtils.getInstance().getToken();
         return RetrofitSingleton
                 .getInstance()
                 .getApiService()
                 .mOrderTrackingApi("order.tracking", keyOrderCode, token)
                 .compose(RxUtils.rxEmptyHelper())
                 .compose(RxUtils.rxErrorHelper())
                 .compose(RxUtils.rxSchedulerHelper());
     }


    private static class SingletonHolder{
        private static final OrderModel INSTANCE = new OrderModel();
    }
}
