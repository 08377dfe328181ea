/*
 * Drives order screens by subscribing to OrderModel observables and reporting back through an
 * ISuccess callback. Each method shows progress for the view, binds the model's observable to the
 * view through binToLifecycle, may map the reply into the shape the screen needs, and subscribes
 * with a SimpleToastSubscriber. On success, progress is hidden before onSuccess is called. On
 * error, onFailed gets the exception message before progress is hidden. Every callback checks the
 * view for null, so a null view still runs the request but gets no result.
 */
package com.brivenex.myike.modules.order.presenter;

import com.google.gson.internal.LinkedTreeMap;
import com.brivenex.myike.base.BasePresenter;
import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.component.SimpleToastSubscriber;
import com.brivenex.myike.modules.order.domain.Logistics;
import com.brivenex.myike.modules.order.domain.OrderDetail;
import com.brivenex.myike.modules.order.domain.OrderEntity;
import com.brivenex.myike.modules.order.domain.OrderList;
import com.brivenex.myike.modules.order.model.OrderModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.functions.Func1;

public class OrderPresenter extends BasePresenter {

    // 拉取数据格式管道化，传到调用方
    public void doGetOrderList(final ISuccess<List<OrderEntity>> view, String keyState, int pageNo, int pageSize){
        // Progress is shown before the request is bound, and both onNext and onError below hide it
        // again.
        showProgress(view);
        binToLifecycle(view, OrderModel.getInstance().getOrderList(keyState, pageNo, pageSize))
                .map(new Func1<OrderList, List<OrderEntity>>() {
                    @Override
                    public List<OrderEntity> call(OrderList orderList) {
                        // OrderList builds the flat entity list from its own getList() items. The
                        // conversion runs inside map, so an exception thrown here arrives at
                        // onError.
                        return orderList.generateOrderEntity(orderList.getList());
                    }
                })
                .subscribe(new SimpleToastSubscriber<List<OrderEntity>>() {

                    @Override
                    public void onNext(List<OrderEntity> orderEntityList) {
                        hideProgress();
                        if (view != null) view.onSuccess(orderEntityList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the detail methods, this handler does not call super.onError, so
                        // the SimpleToastSubscriber's own error handling is skipped here.
                        if (view != null) view.onFailed(e.getMessage());
                        hideProgress();
                    }
                });
    }

    // 订单详情
    public void doGetOrderDetail(final ISuccess<List<OrderEntity>> view, String orderCode) {
        showProgress(view);
        binToLifecycle(view, OrderModel.getInstance().getOrderDetail(orderCode))
                .map(new Func1<OrderDetail, List<OrderEntity>>() {
                    @Override
                    public List<OrderEntity> call(OrderDetail orderDetail) {
                        // The detail object converts itself: it is passed as its own argument to
                        // generateOrderEntity.
                        return orderDetail.generateOrderEntity(orderDetail);
                    }
                })
                .subscribe(new SimpleToastSubscriber<List<OrderEntity>>() {
                    @Override
                    public void onNext(List<OrderEntity> orderEntityList) {
                        hideProgress();
                        if (view != null) view.onSuccess(orderEntityList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs the SimpleToastSubscriber's own error handling before notifying the
                        // view.
                        super.onError(e);

                        if (view != null) view.onFailed(e.getMessage());
                        hideProgress();
                    }
                });
    }

    /**
     * @param view
     * @param orderCode 保留 orderDetail 原始数据格式
     */
    public void doGetOrderDetailOrigin(final ISuccess<OrderDetail> view, String orderCode){
        showProgress(view);
        // Same request as doGetOrderDetail but with no map step, so the view receives the
        // OrderDetail exactly as the model emitted it.
        binToLifecycle(view, OrderModel.getInstance().getOrderDetail(orderCode))
                .subscribe(new SimpleToastSubscriber<OrderDetail>() {
                    @Override
                    public void onNext(OrderDetail orderDetail) {
                        hideProgress();
                        if (view != null) view.onSuccess(orderDetail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) view.onFailed(e.getMessage());
                        hideProgress();
                    }
                });
    }


    /**
     * oper is passed through to OrderModel.operateOrder as the operation key, and whatever object
     * the API returns is handed to the view untouched.
     */
    public void doOperationOrder(final ISuccess<Object> view, String orderCode, String oper){
        showProgress(view);
        binToLifecycle(view, OrderModel.getInstance().operateOrder(orderCode, oper))
                .subscribe(new SimpleToastSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        hideProgress();
                        if (view != null) view.onSuccess(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) view.onFailed(e.getMessage());
                        hideProgress();
                    }
                });
    }

    // 物流追踪
    public void doOrderTracking(final ISuccess<List<Logistics.DataEntity.OrderEntity.StepsEntity.StepEntity>> view, String orderCode){
        showProgress(view);
        binToLifecycle(view, OrderModel.getInstance().orderTracking(orderCode))
                .map(new Func1<LinkedTreeMap<String, Logistics>, List<Logistics.DataEntity.OrderEntity.StepsEntity.StepEntity>>() {
                    @Override
                    public List<Logistics.DataEntity.OrderEntity.StepsEntity.StepEntity> call(LinkedTreeMap<String, Logistics> stringLogisticsLinkedTreeMap) {
                        // 遍历每组数据，将物流步骤倒序并补充订单信息
                        Iterator<Map.Entry<String, Logistics>> iterator = stringLogisticsLinkedTreeMap.entrySet().iterator();
                        // Steps from all map entries collect into one flat list, one entry's group
                        // after another in the map's iteration order.
                        List<Logistics.DataEntity.OrderEntity.StepsEntity.StepEntity> stepEntityList = new ArrayList<>();
                        while (iterator.hasNext()){
                            Map.Entry<String, Logistics> next = iterator.next();
                            Logistics logistics = next.getValue();
                            Logistics.DataEntity.OrderEntity order = logistics.getData().getOrder();
                            // size holds the last index, not the count: with three steps it is 2,
                            // and the loop visits indices 2, 1, 0, so each group comes out
                            // reversed.
                            int size = order.getSteps().getStep().size() - 1;
                            for (int i = size; i >= 0; i--) {
                                // Within each group, the first step emitted (highest index) is
                                // flagged head and index 0 is flagged bottom. A single-step group
                                // has size 0, so its only step is both head and bottom. An empty
                                // group gives size -1 and adds nothing.
                                order.getSteps().getStep().get(i).isHead = (i == size);
                                order.getSteps().getStep().get(i).isBottom = (i == 0);
                                // Order-level fields are copied onto each step object in place, so
                                // every row carries the mail number, order number, status, remark,
                                // signer and status time. The same step objects from the response
                                // are then added to the result.
                                order.getSteps().getStep().get(i).mailNo = order.getMailNo();
                                order.getSteps().getStep().get(i).orderNo = order.getOrderNo();
                                order.getSteps().getStep().get(i).orderStatus = order.getOrderStatus();
                                order.getSteps().getStep().get(i).remark = order.getRemark();
                                order.getSteps().getStep().get(i).signinPer = order.getSigninPer();
                                order.getSteps().getStep().get(i).statusTime = order.getStatusTime();

                                stepEntityList.add(order.getSteps().getStep().get(i));
                            }
                        }
                        return stepEntityList;
                    }
                })
                .subscribe(new SimpleToastSubscriber<List<Logistics.DataEntity.OrderEntity.StepsEntity.StepEntity>>() {
                    @Override
                    public void onNext(List<Logistics.DataEntity.OrderEntity.StepsEntity.StepEntity> stepEntityList) {
                        hideProgress();
                        if (view != null) view.onSuccess(stepEntityList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) view.onFailed(e.getMessage());
                        hideProgress();
                    }
                });
    }
}
