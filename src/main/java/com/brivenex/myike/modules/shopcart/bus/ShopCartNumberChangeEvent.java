package com.brivenex.myike.modules.shopcart.bus;

/**
 * Posted when a cart line's check or quantity changes; isCheck is the line's checked state.
 */
public class ShopCartNumberChangeEvent {
    public boolean isCheck;

    public ShopCartNumberChangeEvent(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
