package com.geekandroid.sdk.uiframework;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tabs over fragments. The activity's layout holds a container with the id
 * {@code @android:id/tabcontent} for the fragments and a LinearLayout with the id
 * {@code @android:id/tabs} that receives the tab indicators, one equal share each. As a fragment
 * tab host does, a tab's fragment is added the first time the tab is selected, detached (its view
 * destroyed, the fragment kept) when another tab is chosen and attached again when it is chosen
 * again, so each choice runs the tab's pause and resume; the selected indicator is marked selected.
 */
public class TabManager {
    private final FragmentActivity activity;
    private final ViewGroup tabs;
    private final List<Class<? extends Fragment>> classes = new ArrayList<>();
    private final List<String> tags = new ArrayList<>();
    private int currentTab = -1;

    public static class Build {
        public TabManager build(FragmentActivity activity) {
            return new TabManager(activity);
        }
    }

    private TabManager(FragmentActivity activity) {
        this.activity = activity;
        this.tabs = (ViewGroup) activity.findViewById(android.R.id.tabs);
    }

    public void addTab(Class<? extends Fragment> fragmentClass, String tag, View indicator) {
        final int index = classes.size();
        classes.add(fragmentClass);
        tags.add(tag);
        tabs.addView(indicator, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        indicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentTab(index);
            }
        });
    }

    public void setCurrentTab(int index) {
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < classes.size(); i++) {
            Fragment fragment = manager.findFragmentByTag(tags.get(i));
            if (i != index && fragment != null && !fragment.isDetached()) {
                transaction.detach(fragment);
            }
            tabs.getChildAt(i).setSelected(i == index);
        }
        // The tab left is detached before the tab chosen is attached, so its pause runs first.
        Fragment chosen = manager.findFragmentByTag(tags.get(index));
        if (chosen == null) {
            transaction.add(android.R.id.tabcontent, Fragment.instantiate(activity, classes.get(index).getName()), tags.get(index));
        } else if (chosen.isDetached()) {
            transaction.attach(chosen);
        }
        transaction.commitNowAllowingStateLoss();
        currentTab = index;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public Fragment getCurrentFragment() {
        return currentTab < 0 ? null : getTableFragment(currentTab);
    }

    /** The tab's fragment, or null while the tab has never been shown. */
    public Fragment getTableFragment(int index) {
        return activity.getSupportFragmentManager().findFragmentByTag(tags.get(index));
    }

    /** The bar holding the indicators: one child per tab. */
    public ViewGroup getTabHost() {
        return tabs;
    }
}
