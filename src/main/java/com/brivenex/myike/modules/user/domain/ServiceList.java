/*
 * Holds the same kind of LifeService list as LifeServiceList, but also inherits BaseList's fields.
 */
package com.brivenex.myike.modules.user.domain;

import com.brivenex.myike.component.BaseList;

import java.util.List;

public class ServiceList extends BaseList{
    private List<LifeService> list;

    public List<LifeService> getList() {
        return list;
    }

    public void setList(List<LifeService> list) {
        this.list = list;
    }
}
