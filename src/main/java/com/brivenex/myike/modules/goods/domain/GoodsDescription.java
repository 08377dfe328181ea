package com.brivenex.myike.modules.goods.domain;

/**
 * The HTML description of one goods item.
 */
public class GoodsDescription {
    private String detail;

    public String getDetail() {
        return detail;
    }
}
