package com.brivenex.myike.modules.goods.domain;

/**
 * One goods row of a list. discount0 is the struck-through original price, -1 when there is none;
 * discountX is the member price; rebate is the discount shown as "8.5折"; types "0" shows the type
 * label; showDiscount says whether a signed-in user sees the discount row.
 */
public class Goods {
    private String id;
    public String name;
    public String slogan;
    public String image_url;
    public String types;
    public double rebate;
    private double discount0;
    private double discountX;
    private boolean showDiscount;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getImage_url() {
        return image_url;
    }

    public double getDiscount0() {
        return discount0;
    }

    public double getDiscountX() {
        return discountX;
    }

    public boolean isShowDiscount() {
        return showDiscount;
    }
}
