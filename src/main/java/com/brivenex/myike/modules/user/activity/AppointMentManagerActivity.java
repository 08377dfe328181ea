/*
 * Lists the user's appointments in three tabs: all, doing and over. Each tab is a
 * BaseAppointMentFragment for that filter, shown through the tab screen built by
 * BaseViewPagerActivity.
 */
package com.brivenex.myike.modules.user.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.brivenex.myike.modules.user.fragment.BaseAppointMentFragment;

import java.util.ArrayList;
import java.util.List;

public class AppointMentManagerActivity extends BaseViewPagerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(BaseAppointMentFragment.newInstance("all"));
        fragments.add(BaseAppointMentFragment.newInstance("doing"));
        fragments.add(BaseAppointMentFragment.newInstance("over"));
        setViewPagerFragment(fragments);
        // super.onCreate must come after setViewPagerFragment, because the base onCreate builds
        // the pager from the fragment list. Called first, it would see an empty list.
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getTitleName() {
        return "我的预约";
    }

    @Override
    public String[] getTabNames() {
        // These three names match, by index, the fragments added in onCreate.
        return new String[]{"全部", "预约中", "已过期"};
    }
}
