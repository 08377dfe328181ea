/*
 * Adds a list of Consingee entries to BaseList's fields. The JsonAdapter annotation makes Gson
 * read and write the list field through ListTypeAdapterFactory.
 */
package com.brivenex.myike.modules.user.domain;

import com.google.gson.annotations.JsonAdapter;
import com.brivenex.myike.component.BaseList;
import com.brivenex.myike.component.ListTypeAdapterFactory;

import java.util.List;

public class ConsingeeList extends BaseList{
    @JsonAdapter(ListTypeAdapterFactory.class)
    private List<Consingee> list;

    public List<Consingee> getList() {
        return list;
    }

    public void setList(List<Consingee> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "ConsingeeList{" +
                "list=" + list +
                '}';
    }
}
