/*
 * Holds one page of appointments: a list of AppointMent entries plus a PagesBean of paging values.
 * Both are filled through setters, and BaseAppointMentFragment reads only getList.
 */
package com.brivenex.myike.modules.user.domain;

import java.util.List;

public class AppointMentList {

    private PagesBean pages;
    /**
     * BaseAppointMentFragment reads this list twice: once to choose between its empty text and its
     * list, and once to fill its adapter.
     */
    private List<AppointMent> list;

    public PagesBean getPages() {
        return pages;
    }

    public void setPages(PagesBean pages) {
        this.pages = pages;
    }

    public List<AppointMent> getList() {
        return list;
    }

    public void setList(List<AppointMent> list) {
        this.list = list;
    }

    /**
     * A plain holder for five int paging values and totle, which is kept as a String rather than
     * an int. It has no logic of its own.
     */
    public static class PagesBean {

        private int page;
        private int last;
        private int displayline;
        private int pre;
        private int next;
        private String totle;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getLast() {
            return last;
        }

        public void setLast(int last) {
            this.last = last;
        }

        public int getDisplayline() {
            return displayline;
        }

        public void setDisplayline(int displayline) {
            this.displayline = displayline;
        }

        public int getPre() {
            return pre;
        }

        public void setPre(int pre) {
            this.pre = pre;
        }

        public int getNext() {
            return next;
        }

        public void setNext(int next) {
            this.next = next;
        }

        public String getTotle() {
            return totle;
        }

        public void setTotle(String totle) {
            this.totle = totle;
        }
    }
}
