package com.brivenex.myike.modules.shop.domain;

import com.brivenex.myike.modules.user.domain.LifeService;

import java.util.List;

/**
 * One page of nearby shops.
 */
public class NearbyShop {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A nearby shop: the same row as a life service.
     */
    public static class ListBean extends LifeService {
    }
}
