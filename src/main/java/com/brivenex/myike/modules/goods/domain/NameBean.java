/*
 * Pairs a property with its value options and chosen value. getIdString gives "id:selectedId", for
 * example "1:12", or "1:0" when nothing is selected.
 */
package com.brivenex.myike.modules.goods.domain;

import java.util.List;

public class NameBean {
    public String id;
    public String name;
    public String desc;
    public String sort;
    public List<ValueBean> valueBeen;
    public ValueBean selectValue;

    public String getIdString(){
        String selectId = selectValue != null ? selectValue.id : "0";
        return id + ":" + selectId;
    }
}
