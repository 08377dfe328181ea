/*
 * Builds the order screen as five BaseOrderFragment pages, one per status key, and hands them to
 * BaseViewPagerActivity along with matching tab names and a title.
 */
package com.brivenex.myike.modules.order.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.brivenex.myike.modules.order.fragment.BaseOrderFragment;
import com.brivenex.myike.modules.user.activity.BaseViewPagerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单管理页
 */
public class OrderManagerActivity extends BaseViewPagerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fragments are set before super.onCreate runs. Each fragment's index must match the
        // tab name at the same index in getTabNames; for example, index 1 is pendingPayment under
        // 待付款.
        List<Fragment> list = new ArrayList<>();
        list.add(BaseOrderFragment.newInstance("all"));
        list.add(BaseOrderFragment.newInstance("pendingPayment"));
        list.add(BaseOrderFragment.newInstance("receiptGoods"));
        list.add(BaseOrderFragment.newInstance("complete"));
        list.add(BaseOrderFragment.newInstance("cancel"));
        setViewPagerFragment(list);
        super.onCreate(savedInstanceState);
    }

    @Override
    public String[] getTabNames() {
        return new String[]{"全部", "待付款", "待收货", "已完成", "已取消"};
    }

    @Override
    public String getTitleName() {
        return "我的订单";
    }
}
