package com.brivenex.myike.modules.launch.domain;

import java.util.List;

/**
 * Ads of the home page: banner, picture blocks and category entries.
 */
public class IndexAdList {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * resource_type is "goods" (or empty), "shop", "goodssort" or "servicesort"; resource_id is the
     * id of that goods, shop or category. imageUrl marks a banner entry that opens url as a page.
     */
    public static class ListBean {
        private String name;
        private String image_url;
        private String url;
        private String resource_id;
        private String resource_type;
        private boolean imageUrl;

        public String getName() {
            return name;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getUrl() {
            return url;
        }

        public String getResource_id() {
            return resource_id;
        }

        public String getResource_type() {
            return resource_type;
        }

        public boolean isImageUrl() {
            return imageUrl;
        }
    }
}
