/*
 * Plain holder for one order: its number, its time as a string, and its goods grouped in a map
 * from string keys to OrderFactory groups.
 */
package com.brivenex.myike.modules.order.domain;

import com.google.gson.internal.LinkedTreeMap;

public class Order {
    /**
     * OrderDetail and OrderList iterate this map in its own order to emit one sub-header and item
     * rows per group.
     */
    private LinkedTreeMap<String,OrderFactory> data;
    private String time;
    private String ordernumber;

    public String getTime() {
        return time;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public LinkedTreeMap<String, OrderFactory> getData() {
        return data;
    }

    public void setData(LinkedTreeMap<String, OrderFactory> data) {
        this.data = data;
    }
}
