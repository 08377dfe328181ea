/*
 * Mutable row model for one goods line, holding display strings that default to empty and a
 * selection flag.
 */
package com.brivenex.myike.modules.order.domain;

public class ReshipGoods {

    public String imageUrl = "" ;
    public String goodsName = "" ;
    public String goodsMoney = "";
    public String goodsCount = "";
    public String goodsId = "" ;

    public boolean isChecked;
}
