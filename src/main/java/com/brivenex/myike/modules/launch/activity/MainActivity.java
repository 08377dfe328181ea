/*
 * Hosts the app's four bottom tabs through a TabManager and hands activity-level events to
 * whichever tab fragment is current. onCreate must register the tabs before any setCurrentTab
 * call, because the starting index comes from the launch extras or later from onNewIntent, and
 * that index picks a tab in registration order. lastColor remembers the status-bar colour resource
 * last applied, so repeated requests skip redundant calls, and onStart clears it. Back presses
 * pass through a two-press check before the process is terminated.
 */
package com.brivenex.myike.modules.launch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.commonslibrary.commons.utils.ToastUtils;
import com.geekandroid.sdk.uiframework.TabManager;
import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseAppCompatActivity;
import com.brivenex.myike.component.DoubleClickExit;
import com.brivenex.myike.modules.launch.fragment.TabCategoryFragment;
import com.brivenex.myike.modules.launch.fragment.TabIndexFragment;
import com.brivenex.myike.modules.launch.fragment.TabShopCartFragment;
import com.brivenex.myike.modules.launch.fragment.TabUserFragment;
import com.umeng.analytics.MobclickAgent;

import qiu.niorgai.StatusBarCompat;

public class MainActivity extends BaseAppCompatActivity {
    /**
     * Created in onCreate; changeTab, onNewIntent, onActivityResult and onResume all dereference
     * it, so none of them may run before onCreate.
     */
    private TabManager manager;
    private LayoutInflater inflater;
    /**
     * These indices follow the order of the addTab calls in onCreate: 0 home, 1 category, 2 cart,
     * 3 user.
     */
    public static final int INDEX_TAB = 0;
    public static final int CATEGORY_TAB = 1;
    public static final int SHOP_CART_TAB = 2;
    public static final int MINE_TAB = 3;
    /**
     * -1 matches neither colour id compared in changeStatusBarColor, so the first call after a
     * reset always applies its colour.
     */
    private int lastColor = -1;
    private int tab=INDEX_TAB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        manager = new TabManager.Build().build(this);
        manager.addTab(TabIndexFragment.class, "首页", getItemIndicator("首页", R.drawable.tab_index_selector));
        manager.addTab(TabCategoryFragment.class, "分类", getItemIndicator("分类", R.drawable.tab_classification_selector));
        manager.addTab(TabShopCartFragment.class, "购物车", getItemIndicator("购物车", R.drawable.tab_shoppingcart_selector));
        manager.addTab(TabUserFragment.class, "我", getItemIndicator("我", R.drawable.tab_user_selector));
        // getExtra comes from the base class; if extras exist but have no "tab" key, Bundle.getInt
        // returns 0 and the home tab opens.
        if (getExtra()!=null){
            tab=getExtra().getInt("tab");

        }
        // Without extras, tab keeps its initial INDEX_TAB value.
        manager.setCurrentTab(tab);

    }

    public void changeTab(int tab){
        // Negative indices, and indices above the tab host's child count, return early and leave
        // the current tab unchanged.
        if (tab < 0 || tab > manager.getTabHost().getChildCount()) return;
        manager.setCurrentTab(tab);


    }

    @Override
    protected void onStart() {
        super.onStart();
        // After this reset, the next changeStatusBarColor call sets the bar again even if it asks
        // for the colour already recorded.
        lastColor = -1;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A re-delivered intent switches tabs without recreating the activity; a bundle lacking
        // "tab" yields 0, the home tab.
        if (intent != null && intent.getExtras() != null) {
            tab = intent.getExtras().getInt("tab");
            manager.setCurrentTab(tab);
        }
    }

    /**
     * Resource ids are compared, not resolved colours. For example, two calls with true apply red
     * once, and a following call with false switches to white.
     */
    public void changeStatusBarColor(boolean isRed) {
        if (isRed) {
            if (lastColor == R.color.C_EF5152) return;
            lastColor = R.color.C_EF5152;
            StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.C_EF5152));
        } else {
            if (lastColor == R.color.C_FFFFFF) return;
            lastColor = R.color.C_FFFFFF;
            StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.C_FFFFFF));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the visible tab's fragment, so a request started from that tab
        // gets its answer there.
        if(manager.getCurrentFragment() != null)
            manager.getCurrentFragment().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Inflates a new tab view on every call and creates the shared inflater lazily;
     * setDrawableTop, from the base class, places the selector icon above the label using the
     * arguments 10 and 70.
     */
    public View getItemIndicator(String label, int drawTopImage) {
        if (inflater == null) inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.item_main_tab, null);
        TextView tvTable = (TextView) view.findViewById(R.id.item_main_tab_view);
        tvTable.setText(label);
        setDrawableTop(tvTable, drawTopImage, 10, 70);
        return view;
    }

    /**
     *连续点击两次退出APP
     */
    @Override
    public void onBackPressed() {
        // The first press only shows a toast asking for a second press. When DoubleClickExit.check
        // accepts the press, the analytics agent is told of the shutdown, the activity finishes
        // and the process is killed.
        if (DoubleClickExit.check()){
            // 应用内配置
            MobclickAgent.onKillProcess(this);
            finish();
            // 退出程序
            android.os.Process.killProcess(android.os.Process.myPid());
        }else {
            ToastUtils.show(this,"再按一次退出应用");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Resumes the current tab's fragment explicitly; any exception raised here is
            // swallowed and onResume simply ends.
            if (manager.getTableFragment(manager.getCurrentTab()) != null) {
                manager.getTableFragment(manager.getCurrentTab()).onResume();
            }
        } catch (Exception e) {
            return;
        }
    }




}
