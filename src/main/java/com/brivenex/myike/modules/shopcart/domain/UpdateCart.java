package com.brivenex.myike.modules.shopcart.domain;

/**
 * Cart totals after a change: number counts the checked items, sumprice is their total.
 */
public class UpdateCart {
    private CountBean count;

    public CountBean getCount() {
        return count;
    }

    public static class CountBean {
        private int number;
        private String sumprice;

        public int getNumber() {
            return number;
        }

        public String getSumprice() {
            return sumprice;
        }
    }
}
