/*
 * Runs a search screen with a text box and two tabs, goods and life services, each backed by a
 * fragment kept in `fragments`. The keyboard search key, the search button and `doSearch` all
 * follow one path: hide the keyboard, show the tabs, then call `doSearch` on the fragment of the
 * current tab. The intent extras "name", "id" and "service" can prefill the keyword, set the id
 * returned by `getSid` and move the pager. `getKeyword` and `getSid` expose the current text and
 * that id.
 */
package com.brivenex.myike.modules.goods.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.commonslibrary.commons.utils.DeviceUtils;
import com.commonslibrary.commons.utils.KeyboardUtils;
import com.commonslibrary.commons.utils.ToastUtils;
import com.geekandroid.sdk.ClearEditText;
import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseAppCompatActivity;
import com.brivenex.myike.modules.goods.fragment.SearchGoodsFragment;
import com.brivenex.myike.modules.goods.fragment.SearchLifeServiceFragment;
import com.brivenex.myike.utils.KeyBoardLeakUtils;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class SearchActivity extends BaseAppCompatActivity {
    /**
     * These view fields are filled by `ButterKnife.bind` in `onCreate`, so they stay null until
     * that call.
     */
    @BindView(R.id.iv_title_back) ImageView ivTitleBack;
    @BindView(R.id.et_input) ClearEditText etInput;
    @BindView(R.id.tv_search) TextView tvSearch;
    @BindView(R.id.tv_title_right) TextView tvTitleRight;
    @BindView(R.id.empty_view) TextView empty_view;
    @BindView(R.id.tab_indicator) ScrollIndicatorView tabIndicator;
    @BindView(R.id.tab_viewPager) ViewPager tabViewPager;
    private IndicatorViewPager indicatorViewPager;
    private String name = "";
    /**
     * `sid` stays 0 when the "id" extra is missing or is not numeric.
     */
    private int sid = 0;
    private boolean service = false;
    /**
     * List order must match `getTabNames`, because `getData` and the adapter index this list by
     * pager position.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        if (getExtra() != null) {
            name = getExtraString("name");
            try {
                // `parseInt` throws `NumberFormatException` for null or for text such as "abc", so
                // either case leaves `sid` at 0.
                sid = Integer.parseInt(getExtraString("id"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            service = getExtra().getBoolean("service");
        }
        if (!TextUtils.isEmpty(name))
            etInput.setText(name);
        setDrawableLeft(tvSearch, R.mipmap.search_small_icon, 10, 60);
        tvTitleRight.setText("取消");
        // The keyboard shows a search key; onEditorAction checks for the same action.
        etInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden on every editor action, before the action id is checked.
                KeyboardUtils.hideSoftKeyboard(SearchActivity.this, etInput);
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Input made only of spaces counts as empty; the user gets a toast and no
                    // search runs.
                    if (TextUtils.isEmpty(etInput.getText().toString().trim())) {
                        ToastUtils.show(SearchActivity.this, "请输入商品名");
                        return false;
                    }
                    doSearch();
                    return true;
                }

                return false;
            }
        });

        fragments.add(SearchGoodsFragment.newInstance());
        fragments.add(SearchLifeServiceFragment.newInstance());
        //设置顶部tab的颜色
        int select = ContextCompat.getColor(this, R.color.C_EF5152);
        int unSelect = ContextCompat.getColor(this, R.color.C_999999);
        tabIndicator.setOnTransitionListener(
                new OnTransitionTextListener().setColor(select, unSelect)
        );
        //设置滚动的颜色、高度
        tabIndicator.setScrollBar(new ColorBar(this, select, 8));
        //缓存和destroy控制
        tabViewPager.setOffscreenPageLimit(fragments.size());
        // `IndicatorViewPager` ties the tab strip to the pager, so a tap on a tab and a swipe move
        // together.
        indicatorViewPager = new IndicatorViewPager(tabIndicator, tabViewPager);
        indicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager(), getTabNames(), fragments));
        if (service) {
            tabViewPager.setCurrentItem(2);
        }
    }

    /**
     * When `isEmpty` is true the tabs and pager are hidden and `empty_view` is shown; false does
     * the reverse. `doSearch` passes false so results become visible.
     */
    private void setEmptyView(boolean isEmpty) {
        if (isEmpty) {
            tabIndicator.setVisibility(View.GONE);
            tabViewPager.setVisibility(View.GONE);
            empty_view.setVisibility(View.VISIBLE);
        } else {
            tabIndicator.setVisibility(View.VISIBLE);
            tabViewPager.setVisibility(View.VISIBLE);
            empty_view.setVisibility(View.GONE);
        }
    }

    public String[] getTabNames() {
        return new String[]{"特权商品", "生活服务"};
    }

    /**
     * Dispatches on the current pager position. Any fragment that is not a `SearchGoodsFragment`
     * is cast to `SearchLifeServiceFragment`, so the list must hold only these two types.
     */
    public void getData() {
        int currentPosition = tabViewPager.getCurrentItem();
        Fragment fragment = fragments.get(currentPosition);
        if (fragment instanceof SearchGoodsFragment) {
            ((SearchGoodsFragment) fragment).doSearch();
        } else {
            ((SearchLifeServiceFragment) fragment).doSearch();
        }
    }

    /**
     * Order: reveal the tabs, hide the keyboard, then ask the current fragment to search.
     */
    public void doSearch() {
        setEmptyView(false);
        KeyboardUtils.hideSoftInput(this);
        getData();
    }


    @OnClick({R.id.iv_title_back, R.id.tv_search,
            R.id.tv_title_right})
    public void onClick(View view) {
        // Back and cancel both hide the keyboard before finishing.
        switch (view.getId()) {
            case R.id.iv_title_back:
                KeyboardUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.tv_title_right:
                KeyboardUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.tv_search:
                doSearch();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after `super.onDestroy` so the input method manager is released only once the
        // activity is torn down.
        KeyBoardLeakUtils.fixInputMethodManagerLeak(this);
    }

    /**
     * Returns the raw text without trimming, unlike the empty check in the editor listener.
     */
    public String getKeyword() {
        return etInput.getText().toString();
    }

    public int getSid() {
        return sid;
    }

    /**
     * The tab count comes from `tabNames`, so `tabNames` and `fragments` must have the same length
     * or `getFragmentForPage` goes out of range.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private LayoutInflater inflater;
        private String[] tabNames;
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
            // Reuses `convertView` when the indicator passes one, and inflates a new tab view only
            // when it is null.
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = (TextView) inflater.inflate(R.layout.layout_top_tab, container, false);
            }
            textView.setText(tabNames[position]);
            // The horizontal padding is 10 dp, converted to pixels for the device density on every
            // call.
            int size = DeviceUtils.dp2px(SearchActivity.this, 10);
            textView.setPadding(size, 0, size, 0);
            return textView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return fragments.get(position);
        }


    }
}
