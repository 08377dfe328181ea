/*
 * Hosts three wallet tabs, each backed by a fragment, in a ViewPager driven by a scrolling tab
 * indicator. onCreate builds the fragments, styles the indicator, then joins indicator and pager
 * through IndicatorViewPager with MyAdapter, which pairs tab names with fragments by position. The
 * tab to open comes from the extras key tab and is applied last, after the adapter is set.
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
import com.brivenex.myike.modules.user.fragment.IkeAccountFragment;
import com.brivenex.myike.modules.user.fragment.IkeBeanFragment;
import com.brivenex.myike.modules.user.fragment.IkeCoinFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public class MyWalletActivity extends BaseAppCompatActivity
{

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.vp_wallet)
    ViewPager vpWallet;
    @BindView(R.id.ike_indicator)
    ScrollIndicatorView ikeIndicator;

    /**
     * Same order as getTabNames: position 0 is IkeCoinFragment, 1 is IkeBeanFragment, 2 is
     * IkeAccountFragment.
     */
    private List<Fragment> mTabContents = new ArrayList<>();
    /**
     * Page shown first; stays 0 when there are no extras.
     */
    private int tab = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);

        mTabContents.add(IkeCoinFragment.newInstance());
        mTabContents.add(IkeBeanFragment.newInstance());
        mTabContents.add(IkeAccountFragment.newInstance());

        int selectColor = ContextCompat.getColor(this, R.color.C_EF5152);
        int unSelectedColor = ContextCompat.getColor(this, R.color.C_999999);

        // Tab text moves between the selected and unselected colors as the pager scrolls.
        ikeIndicator.setOnTransitionListener(new OnTransitionTextListener()
                .setColor(selectColor, unSelectedColor));
        ikeIndicator.setScrollBar(new DrawableBar(this, R.mipmap.trigle));

        // With three pages the limit is 2, so all three pages are kept alive whichever one is
        // shown.
        vpWallet.setOffscreenPageLimit(mTabContents.size() - 1);
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(ikeIndicator, vpWallet);
        indicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()
                , getTabNames(), mTabContents));
        if(getExtra() != null)
        {
            // Bundle.getInt returns 0 when the key is missing, which selects the first tab.
            tab = getExtra().getInt("tab");
        }
        vpWallet.setCurrentItem(tab);
    }

    public String[] getTabNames()
    {

        // Names line up by index with mTabContents, and their count sets the tab count in
        // MyAdapter.
        return new String[]{"爱科币", "爱豆", "现金余额"};

    }

    @OnClick(R.id.iv_title_back)
    public void onClick()
    {
        finish();
    }

    /**
     * Supplies tab views and fragments to IndicatorViewPager; getCount comes from the names array,
     * so names and fragments must stay the same length or getFragmentForPage indexes past the
     * list.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter
    {
        private String[] tabNames;
        private LayoutInflater inflater;
        private List<Fragment> fragments;

        public MyAdapter(FragmentManager fragmentManager, String[] tabs,
                         List<Fragment> fragments)
        {
            super(fragmentManager);
            this.tabNames = tabs;
            inflater = LayoutInflater.from(getApplicationContext());
            this.fragments = fragments;

        }

        @Override
        public int getCount()
        {
            return tabNames.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container)
        {
            // Reuses a recycled tab view when one is given; the root of layout_top_tab must be a
            // TextView for the cast below.
            if (convertView == null)
            {
                convertView = inflater.inflate(R.layout.layout_top_tab, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(tabNames[position]);
            DeviceUtils.dp2px(MyWalletActivity.this, 10);
            return textView;
        }

        @Override
        public Fragment getFragmentForPage(int position)
        {

            // Returns the instance built in onCreate rather than a new fragment.
            return fragments.get(position);

        }

    }
}
