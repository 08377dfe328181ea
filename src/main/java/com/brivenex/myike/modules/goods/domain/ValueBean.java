/*
 * One selectable property value: its id, display name and description.
 */
package com.brivenex.myike.modules.goods.domain;

public class ValueBean {
    public String id;
    public String name;
    public String desc;
    public String sort;
}
