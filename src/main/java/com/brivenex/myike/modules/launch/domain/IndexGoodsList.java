/*
 * Holds the goods list of a home-page reply as Goods rows, replaceable through setList.
 */
package com.brivenex.myike.modules.launch.domain;

import com.brivenex.myike.modules.goods.domain.Goods;

import java.util.List;

public class IndexGoodsList {
    private List<Goods> list;

    public List<Goods> getList() {
        return list;
    }

    public void setList(List<Goods> list) {
        this.list = list;
    }
}
