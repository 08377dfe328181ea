package com.brivenex.myike.modules.order.domain;

import java.util.List;

/**
 * One shipment (包裹) of an order: its waybill number, its time and its goods lines.
 */
public class OrderFactory {
    private String shipment;
    private String time;
    private List<OrderGoodsInfo> info;

    public String getShipment() {
        return shipment;
    }

    public String getTime() {
        return time;
    }

    public List<OrderGoodsInfo> getInfo() {
        return info;
    }
}
