/*
 * Pairs an order summary with its grouped goods and flattens them into a list of typed OrderEntity
 * rows. generateOrderEntity reads the OrderDetail passed in, not this instance. It emits one TOP
 * row, then for each goods group a numbered SUB_HEADER followed by that group's ITEM rows, then
 * one BOTTOM and one FOOTER row. Money sums are built with ArithUtils.add over parsed strings and
 * turned back into strings for the beans.
 */
package com.brivenex.myike.modules.order.domain;

import com.commonslibrary.commons.utils.ArithUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderDetail {

    private OrderBean order;
    private Order orderGoods;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public Order getOrderGoods() {
        return orderGoods;
    }

    public void setOrderGoods(Order orderGoods) {
        this.orderGoods = orderGoods;
    }

    /**
     * Requires the order, orderGoods and its data map to be non-null. Every goods info must carry
     * numeric goods_sumprice and goods_postage strings, because a parse failure there throws out
     * of the method.
     */
    public List<OrderEntity> generateOrderEntity(OrderDetail orderDetail){
        List<OrderEntity> entities = new ArrayList<>();

        OrderEntity temp = new OrderEntity();
        temp.type = OrderEntity.TOP;
        temp.topBean = new OrderEntity.TopBean(orderDetail.getOrder());
        entities.add(temp);

        // Running sums across all groups. next_status ends as the list from the last item read, or
        // an empty list when there are no items.
        double total = 0.00;
        List<String> next_status = new ArrayList<>();
        double postage =0.0;
        int i = 1;
        for(Map.Entry<String,OrderFactory> item : orderDetail.getOrderGoods().getData().entrySet()){
            String key = item.getKey();
            OrderFactory factory = item.getValue();

             temp = new OrderEntity();
             temp.type = OrderEntity.SUB_HEADER;
             // Groups are numbered 1, 2, 3 in the map's iteration order, and every group gets a
             // sub-header, even one with a single item.
             temp.subHeaderBean = new OrderEntity.SubHeaderBean(i,factory.getShipment(),factory.getTime());
             entities.add(temp);
             i++;
            List<OrderGoodsInfo> infos = factory.getInfo();
            for(int j=0 ; j < infos.size() ;j++){
                // Example: items priced "10.5" and "4.5" give a total of 15.0, which string
                // concatenation later writes as "15.0".
                total = ArithUtils.add(Double.parseDouble(infos.get(j).getGoods_sumprice()),total);
                postage=ArithUtils.add(Double.parseDouble(infos.get(j).getGoods_postage()),postage);
                next_status =infos.get(j).getNext_status();
                temp = new OrderEntity();
                temp.type = OrderEntity.ITEM;
                temp.itemBean = new OrderEntity.ItemBean(infos.get(j));
                entities.add(temp);
            }
        }

        temp = new OrderEntity();
        temp.type = OrderEntity.BOTTOM;

        temp.bottomBean = new OrderEntity.BottomBean( next_status,total+"",orderDetail.getOrder().getId(),postage+"");
        entities.add(temp);


        temp = new OrderEntity();
        temp.type = OrderEntity.FOOTER;
        String currency = orderDetail.getOrder().getCurrency();
        // Stays the price when price or currency is not numeric; the exception is only printed.
        String payMoney = orderDetail.getOrder().getPrice();
        try {
             payMoney = ArithUtils.sub(Double.parseDouble(orderDetail.getOrder().getPrice()) , Double.parseDouble(currency))+"";
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // shipFee is fixed at "0.0" and the currency value goes into the ikeCoin slot. With price
        // "20" and currency "5", payMoney is "15.0".
        temp.footerBean = new OrderEntity.FooterBean(total+"","0.0",currency,payMoney,postage+"");
        entities.add(temp);

        return  entities;
    }

    /**
     * Order-level fields kept as plain strings; price and currency are parsed as numbers only when
     * the footer is built.
     */
    public static class OrderBean{
        private String id;
        private String price;
        private String currency;
        private String name;
        private String address;
        private String phone;
        private String zip;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getZip() {
            return zip;
        }

        public void setZip(String zip) {
            this.zip = zip;
        }
    }

}
