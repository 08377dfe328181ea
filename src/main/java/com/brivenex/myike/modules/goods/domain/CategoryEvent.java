/*
 * Holds one category id, set at construction and publicly mutable.
 */
package com.brivenex.myike.modules.goods.domain;

public class CategoryEvent {
    public String id;

    public CategoryEvent(String id) {
        this.id = id;
    }
}
