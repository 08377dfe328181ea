package com.brivenex.myike.modules.user.domain;

import java.util.List;

/**
 * One page of member activities (社区特权).
 */
public class SocietyPrivilegeList {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * id is the activity's id, as activity.detail takes it.
     */
    public static class ListBean {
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
