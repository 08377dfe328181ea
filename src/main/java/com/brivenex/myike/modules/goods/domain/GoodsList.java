/*
 * Holds one page of goods rows as Goods.
 */
package com.brivenex.myike.modules.goods.domain;

import java.util.List;

public class GoodsList {
    private List<Goods> list;

    public List<Goods> getList() {
        return list;
    }
}
