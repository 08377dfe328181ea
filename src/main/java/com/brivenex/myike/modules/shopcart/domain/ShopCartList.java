/*
 * Holds the cart lines of one reply together with the reply's checkAll flag.
 */
package com.brivenex.myike.modules.shopcart.domain;

import java.util.List;

public class ShopCartList {
    private List<ShopCart> list;
    private boolean checkAll;

    public List<ShopCart> getList() {
        return list;
    }

    public boolean isCheckAll() {
        return checkAll;
    }
}
