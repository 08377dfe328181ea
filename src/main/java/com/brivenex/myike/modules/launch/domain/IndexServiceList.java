package com.brivenex.myike.modules.launch.domain;

import com.brivenex.myike.modules.user.domain.LifeService;

import java.util.List;

/**
 * Reply of index.listshop: the shops of the home page's 附近商品 grid.
 */
public class IndexServiceList {
    private List<LifeService> list;

    public List<LifeService> getList() {
        return list;
    }

    public void setList(List<LifeService> list) {
        this.list = list;
    }
}
