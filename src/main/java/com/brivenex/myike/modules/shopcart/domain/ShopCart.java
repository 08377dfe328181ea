/*
 * Carries one cart line as read from a reply. Only item_id, number and checked have setters, so
 * only those can change after parsing. Prices in discount0 and discountX, and the checked flag,
 * are text, so any counting or summing must parse them first.
 */
package com.brivenex.myike.modules.shopcart.domain;

/**
 * One cart line. item_id is "skuId@goodsId"; checked is "1" or "0"; independent marks goods that
 * cannot be paid together with others, toThePoint goods marked "到点".
 */
public class ShopCart {
    private String item_id;
    private String goods_id;
    private int number;
    /**
     * Compared as text: "1" means checked and "0" unchecked, as the class comment says; setChecked
     * stores any other value as given.
     */
    private String checked;
    private String name;
    private String slogan;
    private String image_url;
    private String discount0;
    private String discountX;
    private boolean independent;
    private boolean toThePoint;

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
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

    public String getDiscount0() {
        return discount0;
    }

    public String getDiscountX() {
        return discountX;
    }

    public boolean isIndependent() {
        return independent;
    }

    public boolean isToThePoint() {
        return toThePoint;
    }
}
