package com.brivenex.myike.modules.order.domain;

import java.util.List;

/**
 * One goods line of an order. goods_sumprice and goods_postage hold decimals as text. status is
 * the line's state ("order", "payment", "delivery", "receipt", ...) and next_status the states it
 * may move to.
 */
public class OrderGoodsInfo {
    private String ogid;
    private String goods_name;
    private String image;
    private String goods_sumprice;
    private String goods_postage;
    private String number;
    private String status;
    private List<String> next_status;

    public String getOgid() {
        return ogid;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getImage() {
        return image;
    }

    public String getGoods_sumprice() {
        return goods_sumprice;
    }

    public String getGoods_postage() {
        return goods_postage;
    }

    public String getNumber() {
        return number;
    }

    public String getStatus() {
        return status;
    }

    public List<String> getNext_status() {
        return next_status;
    }
}
