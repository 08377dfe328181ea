package com.brivenex.myike.modules.category.domain;

/**
 * Reply of sort.matrix. Only MatrixBean is built, by hand, with a name and an id.
 */
public class CategoryMatrix {

    public static class MatrixBean {
        private String id;
        private String name;

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
