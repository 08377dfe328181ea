/*
 * Read-only record of one appointment: the site and service names, the appointment time as
 * ready-made text, and the shop in a nested ShopDetailBean. Nothing in the class assigns a field,
 * so every value comes from whatever fills the fields directly, and a field that is left alone
 * reads back as null.
 */
package com.brivenex.myike.modules.user.domain;

/**
 * One appointment with the shop it is made at.
 */
public class AppointMent {
    private String site_id_name;
    private String service_id_name;
    private String appoint_time_string;
    private ShopDetailBean shop_detail;

    public String getSite_id_name() {
        return site_id_name;
    }

    public String getService_id_name() {
        return service_id_name;
    }

    public String getAppoint_time_string() {
        return appoint_time_string;
    }

    public ShopDetailBean getShop_detail() {
        return shop_detail;
    }

    public static class ShopDetailBean {
        private String address;
        private String contact;
        private String tel;
        private String image_url;

        public String getAddress() {
            return address;
        }

        public String getContact() {
            return contact;
        }

        public String getTel() {
            return tel;
        }

        public String getImage_url() {
            return image_url;
        }
    }
}
