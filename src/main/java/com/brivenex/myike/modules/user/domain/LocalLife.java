/*
 * Read-only record of one store in the local-life list: contact details, the names of its
 * services, and its activities with cover images. Apart from isDefault, the fields are only read
 * here and are null when nothing fills them.
 */
package com.brivenex.myike.modules.user.domain;

import java.util.List;

/**
 * One local-life store with its services and current activities. isDefault is set on the client
 * from the member's store_id.
 */
public class LocalLife {
    private String id;
    private String name;
    private String address;
    private String contact;
    private String tel;
    private String image_url;
    private List<ServiceBean> service;
    private List<ActivityBean> activity;
    /**
     * Public, with no getter, and false until a caller sets it.
     */
    public boolean isDefault;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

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

    public List<ServiceBean> getService() {
        return service;
    }

    public List<ActivityBean> getActivity() {
        return activity;
    }

    /**
     * Holds only the service name, unlike the id-bearing services of LifeServiceDetail.
     */
    public static class ServiceBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class ActivityBean {
        private String id;
        private String title;
        private String cover;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }
    }
}
