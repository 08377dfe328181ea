/*
 * Detail record of one shop, split into three nested parts: the shop itself, its contact, and its
 * service description with the bookable services. Every field is text or a list and is only read
 * here. Nothing in the class assigns them, so an absent part or field reads back as null.
 */
package com.brivenex.myike.modules.user.domain;

import java.util.List;

/**
 * Detail of one shop (shangjia), its contact person and the services it takes appointments for.
 */
public class LifeServiceDetail {
    private ShangjiaBean shangjia;
    private ContactBean contact;
    private ServiceBean service;

    public ShangjiaBean getShangjia() {
        return shangjia;
    }

    public ContactBean getContact() {
        return contact;
    }

    public ServiceBean getService() {
        return service;
    }

    /**
     * id holds an int as text, latitude and longitude decimals as text; type "0" shows the type
     * label; shareUrl already carries a query string.
     */
    public static class ShangjiaBean {
        private String id;
        private String name;
        private String description;
        /**
         * Because the query string is already there, any further parameter has to be joined with
         * "&" rather than "?".
         */
        private String shareUrl;
        private String cover;
        /**
         * Separate from cover, which is a single image; this list is null when nothing fills it.
         */
        private List<String> imageUrls;
        private String type;
        /**
         * Double.parseDouble throws on null, empty or non-numeric text, so a missing position has
         * to be checked before these are parsed.
         */
        private String latitude;
        private String longitude;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getCover() {
            return cover;
        }

        public List<String> getImageUrls() {
            return imageUrls;
        }

        public String getType() {
            return type;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }

    /**
     * The shop's contact person: name, address, phone, and a picture URL in pic_url, unlike the
     * image_url naming used elsewhere.
     */
    public static class ContactBean {
        private String contact;
        private String address;
        private String tel;
        private String pic_url;

        public String getContact() {
            return contact;
        }

        public String getAddress() {
            return address;
        }

        public String getTel() {
            return tel;
        }

        public String getPic_url() {
            return pic_url;
        }
    }

    /**
     * description is HTML; services are the bookable services, enable "1" marking those on offer.
     */
    public static class ServiceBean {
        private String description;
        private List<ServicesBean> services;

        public String getDescription() {
            return description;
        }

        public List<ServicesBean> getServices() {
            return services;
        }

        public static class ServicesBean {
            private String id;
            private String name;
            private String enable;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getEnable() {
                return enable;
            }
        }
    }
}
