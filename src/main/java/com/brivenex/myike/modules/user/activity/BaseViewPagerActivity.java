/*
 * Provides a titled screen with a scrolling tab bar above a ViewPager of fragments. A subclass
 * passes its fragments to setViewPagerFragment before calling super.onCreate, and overrides
 * getTitleName and getTabNames. onCreate then binds the views, colors the tabs, and hands the
 * names and fragments to MyAdapter through an IndicatorViewPager. The tab count comes from the
 * names, so the fragment list needs at least as many entries. The back arrow finishes the
 * activity.
 */
package com.brivenex.myike.modules.user.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.commonslibrary.commons.utils.DeviceUtils;
import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseAppCompatActivity;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public class BaseViewPagerActivity extends BaseAppCompatActivity {

    @BindView(R.id.tab_indicator)
    ScrollIndicatorView tabIndicator;
    @BindView(R.id.tab_viewPager)
    ViewPager tabViewPager;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private IndicatorViewPager indicatorViewPager;

    /**
     * Starts empty. setViewPagerFragment replaces the reference rather than copying, so the
     * adapter reads the caller's own list.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_appoint_ment);
        ButterKnife.bind(this);
        tvTitle.setText(getTitleName());
        ivTitleBack.setVisibility(View.VISIBLE);
        int selectColor = ContextCompat.getColor(this, R.color.C_EF5152);
        int unSelectColor = ContextCompat.getColor(this, R.color.C_999999);
        // selectColor is used for both the selected tab text and the sliding bar under it; other
        // tabs use unSelectColor.
        tabIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor));
        tabIndicator.setScrollBar(new ColorBar(this, selectColor, 8));
        // Keeps every page alive off screen, so each tab's fragment is created once. With an empty
        // list the limit is 0, which ViewPager raises to its minimum of 1.
        tabViewPager.setOffscreenPageLimit(fragments.size());
        indicatorViewPager = new IndicatorViewPager(tabIndicator, tabViewPager);
        indicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager(), getTabNames(), fragments));
    }

    /**
     * The defaults give an empty title and no tabs; subclasses override both.
     */
    public String getTitleName() {
        return "";
    }

    public String[] getTabNames() {
        return new String[0];
    }

    public void setViewPagerFragment(List<Fragment> data){
        this.fragments = data;
    }

    /**
     * Reads tabs and pages from the values given at construction; the names array sets the page
     * count.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private String[] tabNames;
        private LayoutInflater inflater;
        private List<Fragment> fragments;

        public MyAdapter(FragmentManager fragmentManager, String[] tabNames, List<Fragment> fragments) {
            super(fragmentManager);
            this.tabNames = tabNames;
            inflater = LayoutInflater.from(getApplicationContext());
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return tabNames.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                // Inflated only when there is no view to reuse. The layout root must be a
                // TextView, as the cast below assumes.
                convertView = inflater.inflate(R.layout.layout_top_tab, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(tabNames[position]);
            // Adds 10 dp of horizontal padding, converted to pixels for the current screen
            // density.
            int padding = DeviceUtils.dp2px(BaseViewPagerActivity.this, 10);
            textView.setPadding(padding, 0, padding, 0);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Throws IndexOutOfBoundsException if there are fewer fragments than tab names.
            return fragments.get(position);
        }
    }

    @OnClick(R.id.iv_title_back)
    public void onClick() {
        finish();
    }

}
