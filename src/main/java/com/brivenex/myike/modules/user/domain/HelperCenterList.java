/*
 * Two-level list of help articles, each entry just an id and a title. Both lists and every field
 * are filled from outside the class, and anything left unfilled reads back as null, so callers
 * must check before iterating.
 */
package com.brivenex.myike.modules.user.domain;

import java.util.List;

/**
 * Help articles: the top entries in list, and groups of further entries in childlist.
 */
public class HelperCenterList {
    private List<ListEntity> list;
    private List<List<ChildlistEntity>> childlist;

    public List<ListEntity> getList() {
        return list;
    }

    public List<List<ChildlistEntity>> getChildlist() {
        return childlist;
    }

    public static class ListEntity {
        private String id;
        private String title;

        public ListEntity() {
        }

        /**
         * The only way to set id and title from code; ChildlistEntity has no such constructor.
         */
        public ListEntity(String id, String title) {
            this.id = id;
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class ChildlistEntity {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
