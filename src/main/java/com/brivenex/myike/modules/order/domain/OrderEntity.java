/*
 * One row of a flattened order list. type says which kind of row it is, and the builders in
 * OrderDetail and OrderList set only the matching bean field, leaving the others null. The nested
 * beans carry each row's payload as public fields.
 */
package com.brivenex.myike.modules.order.domain;

import java.util.ArrayList;
import java.util.List;

public class OrderEntity {


    /**
     * Distinct row-kind codes. OrderList uses HEADER, SUB_HEADER, ITEM and BOTTOM; OrderDetail
     * uses TOP, SUB_HEADER, ITEM, BOTTOM and FOOTER.
     */
    public static final int HEADER = 0x01;
    public static final int SUB_HEADER = 0x02;
    public static final int ITEM = 0x03;
    public static final int BOTTOM = 0x04;
    public static final int TOP = 0x05;
    public static final int MARK = 0x06;
    public static final int FOOTER = 0x07;

    /**
     * Defaults to ITEM, but both builders set it explicitly before adding each row.
     */
    public int type = ITEM;
    public HeaderBean headerBean;
    public SubHeaderBean subHeaderBean;
    public ItemBean itemBean;
    public BottomBean bottomBean;
    public TopBean topBean;
    public MarkBean markBean;
    public FooterBean footerBean;


    public static class TopBean {
        public OrderDetail.OrderBean order;


        public TopBean(OrderDetail.OrderBean order) {
            this.order = order;
        }
    }

    public static class MarkBean {



    }

    public static class HeaderBean {

        public String orderId = "";
        public String time = "";


        public HeaderBean(String orderId, String time) {
            this.orderId = orderId;
            this.time = time;
        }
    }

    public static class SubHeaderBean {

        /**
         * 1-based position of the goods group within its order, as counted by the builder.
         */
        public int sort;
        public String shipmentId = "";
        public String time = "";


        public SubHeaderBean(int sort,String shipmentId, String time) {
            this.sort=sort;
            this.shipmentId = shipmentId;
            this.time = time;
        }


    }

    public static class ItemBean {

        public OrderGoodsInfo orderGoodsInfo;


        public ItemBean(OrderGoodsInfo orderGoodsInfo) {
            this.orderGoodsInfo = orderGoodsInfo;
        }
    }

    public static class BottomBean {


        public String orderMoney = "";
        public String postage = "";
        public String orderId = "";
        /**
         * Stays an empty string with the four-argument constructor, which OrderDetail uses.
         * OrderList passes the last item's ogid through the five-argument one.
         */
        public String ogid = "";
        public List<String> nextStep = new ArrayList<>();


        public BottomBean(List<String> nextStep, String orderMoney,String orderId,String postage) {
            this.orderId = orderId;
            this.orderMoney = orderMoney;
            this.nextStep = nextStep;
            this.postage = postage;
        }

        public BottomBean(List<String> nextStep, String orderMoney,String orderId, String ogid,String postage) {
            this.orderId = orderId;
            this.orderMoney = orderMoney;
            this.nextStep = nextStep;
            this.ogid = ogid;
            this.postage = postage;
        }
    }

    public static class FooterBean{

        public String totalMoney= "";
        public String shipFee= "";
        /**
         * Receives the order's currency value from OrderDetail.
         */
        public String ikeCoin= "";
        public String payMoney= "";
        public String postage = "";

        /**
         * Money values arrive already formatted as strings, such as "15.0" from double
         * concatenation.
         */
        public FooterBean(String totalMoney, String shipFee, String ikeCoin, String payMoney,String postage) {
            this.totalMoney = totalMoney;
            this.shipFee = shipFee;
            this.ikeCoin = ikeCoin;
            this.payMoney = payMoney;
            this.postage = postage;
        }
    }
}
