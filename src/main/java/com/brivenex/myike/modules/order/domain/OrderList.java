/*
 * Holds a map of orders and flattens such a map into OrderEntity rows. generateOrderEntity works
 * only on its argument, not on the list field. It copies the map into one ordered by plain string
 * comparison of keys. For each order it then emits a HEADER, optional SUB_HEADER rows, ITEM rows
 * and one BOTTOM row carrying that order's totals.
 */
package com.brivenex.myike.modules.order.domain;

import com.commonslibrary.commons.utils.ArithUtils;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class OrderList extends Order {


    private LinkedTreeMap<String, Order> list;

    public LinkedTreeMap<String, Order> getList() {
        return list;
    }

    public void setList(LinkedTreeMap<String, Order> list) {
        this.list = list;
    }
    public List<OrderEntity> generateOrderEntity(LinkedTreeMap<String, Order> items) {

        // String.compareTo sorts keys lexicographically, so "10" comes before "9". The copy fixes
        // the output order whatever the incoming map's order is.
        LinkedTreeMap<String,Order> map = new LinkedTreeMap<String,Order>(new Comparator<String>() {
            @Override
            public int compare(String arg0, String arg1) {
                return arg0.compareTo(arg1);
            }
        });
        map.putAll(items);

        List<OrderEntity> entities = new ArrayList<>();

        for(Map.Entry<String, Order> entry:map.entrySet()){
            OrderEntity temp = new OrderEntity();
            temp.type = OrderEntity.HEADER;
            temp.headerBean = new OrderEntity.HeaderBean(entry.getValue().getOrdernumber(),entry.getValue().getTime());
            entities.add(temp);

            // Totals, ogid and next_status start fresh for each order.
            double total = 0.00;
            double postage =0.0;
            String ogid = "";
            List<String> next_status = new ArrayList<>();
            int i = 1;
            for(Map.Entry<String,OrderFactory> item : entry.getValue().getData().entrySet()){
                String key = item.getKey();
                OrderFactory factory = item.getValue();
                    // A group gets a sub-header only when it holds two or more items. Single-item
                    // groups show their item directly, and i counts only the groups that have a
                    // header.
                    if(factory.getInfo().size()>1){
                        temp = new OrderEntity();
                        temp.type = OrderEntity.SUB_HEADER;
                        temp.subHeaderBean = new OrderEntity.SubHeaderBean(i,factory.getShipment(),factory.getTime());
                        entities.add(temp);
                        i++;
                    }
                for(int j=0 ; j < factory.getInfo().size() ;j++){
                    total = ArithUtils.add(Double.parseDouble(factory.getInfo().get(j).getGoods_sumprice()),total);
                 postage=ArithUtils.add(Double.parseDouble(factory.getInfo().get(j).getGoods_postage()),postage);
                 next_status =factory.getInfo().get(j).getNext_status();
                    temp = new OrderEntity();
                    temp.type = OrderEntity.ITEM;
                    temp.itemBean = new OrderEntity.ItemBean(factory.getInfo().get(j));
                    entities.add(temp);
                    // ogid and next_status are overwritten for each item, so BOTTOM gets those of
                    // the order's last item, or "" and an empty list when the order has none.
                    ogid= factory.getInfo().get(j).getOgid();
                }

            }
            temp = new OrderEntity();
            temp.type = OrderEntity.BOTTOM;

            // The map key, not the order number, becomes the BOTTOM row's orderId.
            temp.bottomBean = new OrderEntity.BottomBean( next_status,total+"",entry.getKey(),ogid,postage+"");
            entities.add(temp);
        }

        return  entities;
    }
}
