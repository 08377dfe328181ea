/*
 * Holds a list of LifeService entries. Unlike ServiceList, it does not extend BaseList.
 */
package com.brivenex.myike.modules.user.domain;

import java.util.List;

public class LifeServiceList{
    private List<LifeService> list;

    public List<LifeService> getList() {
        return list;
    }

    public void setList(List<LifeService> list) {
        this.list = list;
    }
}
