/*
 * Adds a list of IntegrationLog entries to BaseList. BaseIkeAccountFragment reads this list to
 * fill its adapter and to decide when paging ends.
 */
package com.brivenex.myike.modules.user.domain;

import com.brivenex.myike.component.BaseList;

import java.util.List;

public class IntegrationLogList extends BaseList{
    private List<IntegrationLog> list;

    public List<IntegrationLog> getList() {
        return list;
    }

    public void setList(List<IntegrationLog> list) {
        this.list = list;
    }
}
