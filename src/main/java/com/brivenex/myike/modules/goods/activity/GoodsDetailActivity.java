/*
 * Shows one product as tabbed pages, with a share dialog, a cart badge and an add-to-cart action.
 * onCreate reads the product id from the extras and starts two requests, one for the detail and
 * one for the cart count. The detail callback calls initFragment, which builds the tab list in
 * mTabContents and hands it to MyAdapter for the indicator and pager. mTabContents is also read by
 * onActivityResult, which forwards results to every tab, and by addShopCart, which reaches into
 * the first tab. Without extras the activity finishes at once, and the dialog, badge and presenter
 * fields are never set.
 */
package com.brivenex.myike.modules.goods.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.commonslibrary.commons.utils.DeviceUtils;
import com.geekandroid.sdk.BadgeView;
import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseAppCompatActivity;
import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.component.X5WebViewActivity;
import com.brivenex.myike.modules.goods.domain.GoodsDetail;
import com.brivenex.myike.modules.goods.fragment.GoodDetailFragment;
import com.brivenex.myike.modules.goods.fragment.GoodFragment;
import com.brivenex.myike.modules.goods.presenter.GoodsPresenter;
import com.brivenex.myike.modules.launch.activity.MainActivity;
import com.brivenex.myike.modules.shopcart.domain.UpdateCart;
import com.brivenex.myike.modules.shopcart.presenter.ShopCartPresenter;
import com.brivenex.myike.utils.DialogFactory;
import com.brivenex.myike.utils.ShareDialog;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseAppCompatActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.goods_indicator)
    ScrollIndicatorView goodsIndicator;
    @BindView(R.id.iv_title_right)
    TextView ivTitleRight;
    @BindView(R.id.vp_good_detail)
    ViewPager vpGoodDetail;
    @BindView(R.id.tv_add_shop_cart)
    TextView tvAddShopCart;
    @BindView(R.id.tv_shop_cart)
    TextView tvShopCart;
    @BindView(R.id.rl_shop_cart)
    RelativeLayout rl_shop_cart;
    /**
     * Badge drawn over the cart text view; it is created in onCreate and updated only by setCount.
     */
    BadgeView badgeView;
    private IndicatorViewPager indicatorViewPager;

    /**
     * Pages in tab order; once initFragment has run, index 0 is the GoodFragment, and the list
     * stays empty until the detail request answers.
     */
    private List<Fragment> mTabContents = new ArrayList<>();

    // 当前商品ID;
    private String goods;

    private ShareDialog shareDialog;

    private GoodsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so the window is accelerated before its
        // views exist; Build.VERSION.SDK is a string, and a parse failure is caught so the screen
        // still opens without the flag.
        try {
            if(Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, since the badge and the listener below use bound views.
        if (getExtra() != null) {
            goods = getExtraString("goodsId");
            badgeView = new BadgeView(this);
            badgeView.setTargetView(tvShopCart);
            shareDialog = DialogFactory.createShare(this);
            setDrawableRight(ivTitleRight, R.mipmap.dot_more, 10, 60);
            // ButterKnife.bind already gave this view a listener that routes to onClick; setting a
            // new one here replaces it, so a tap on the right title opens the customer-service web
            // page instead of reaching onClick.
            ivTitleRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "爱科客服");
                    bundle.putString("extra", "http://tb.53kf.com/webCompany.php?arg=COMPANY_ID&style=1");
                    startActivity(X5WebViewActivity.class, bundle);
                }
            });
            presenter = new GoodsPresenter();

            // A missing or non-numeric id leaves 0, and the request is still sent with it.
            int goodsId = 0;
            try {
                goodsId = Integer.parseInt(goods);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            presenter.doGetGoodsDetail(new ISuccess<GoodsDetail>() {
                @Override
                public void onSuccess(GoodsDetail response) {
                    initFragment(response);
                }

                @Override
                public void onFailed(String message) {
                    // Passing null makes initFragment return early, so a failed request leaves the
                    // pager with no tabs and addShopCart does nothing.
                    initFragment(null);
                }
            }, goodsId);
            setCount(0);
        } else {
            finish();
        }
    }

    /**
     * The suffix is joined with "&", so url should already hold a query string; for example
     * "...?id=7" becomes "...?id=7&share=1". It needs the shareDialog created in onCreate.
     */
    public void setShareContent(String shareTitle, String shareContent, String url,
                                String sharePhoto) {
        shareDialog.setShareContent(shareTitle, shareContent, url + "&share=1", sharePhoto);
    }

    public void showShare() {
        shareDialog.show();
    }



    /**
     * Tabs follow a fixed order: the product tab always comes first, then the detail, comment and
     * third-party comment tabs, each only when its text is non-empty. Titles and fragments are
     * appended in step so their indices match, which MyAdapter relies on. Each call appends to
     * mTabContents without clearing it.
     */
    public void initFragment(GoodsDetail detail) {
        if (detail == null) return;
        List<String> mTabTitle = new ArrayList<>();
        mTabTitle.add("商品");
        mTabContents.add(GoodFragment.newInstance(goods));
        if (!TextUtils.isEmpty(detail.getDetail())) {
            mTabContents.add(GoodDetailFragment.newInstance(detail.getDetail()));
            mTabTitle.add("详情");
        }
        if (!TextUtils.isEmpty(detail.getIkecomment())) {
            mTabContents.add(GoodDetailFragment.newInstance(detail.getIkecomment()));
            mTabTitle.add("Ike评述");
        }
        if (!TextUtils.isEmpty(detail.getThreecomment())) {
            mTabContents.add(GoodDetailFragment.newInstance(detail.getThreecomment()));
            mTabTitle.add("三方评述");
        }
        int selectedColor = ContextCompat.getColor(this, R.color.C_EF5152);
        int unSelectedColor = ContextCompat.getColor(this, R.color.C_999999);
        goodsIndicator.setOnTransitionListener(
                new OnTransitionTextListener().setColor(selectedColor, unSelectedColor));
        goodsIndicator.setScrollBar(new ColorBar(this, selectedColor, 8));
        // Keeps every page alive; with four tabs the limit is 3, so switching tabs never recreates
        // a fragment.
        vpGoodDetail.setOffscreenPageLimit(mTabContents.size() - 1);
        goodsIndicator.setSplitAuto(false);
        indicatorViewPager = new IndicatorViewPager(goodsIndicator, vpGoodDetail);
        indicatorViewPager.setAdapter(
                new MyAdapter(getSupportFragmentManager(), mTabTitle.toArray(new String[mTabTitle.size()]),mTabContents));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every tab gets the result before the share dialog, so a page started from a fragment
        // gets its answer; shareDialog is set only when onCreate found extras.
        for (Fragment fragment : mTabContents) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        shareDialog.onActivityResult(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.tv_add_shop_cart)
    public void addShopCart(View view) {
        // Guards against taps that come before the detail response has built the tabs; the first
        // tab holds the sku picker.
        if (mTabContents != null && !mTabContents.isEmpty() && mTabContents.get(0) instanceof GoodFragment ) {
            ((GoodFragment)mTabContents.get(0)).showSkuDialog();
        }
    }

    @OnClick(R.id.tv_shop_cart)
    public void goShopCart(View view) {
        Bundle bundle = new Bundle();
        // Opens the main screen on tab index 2 and closes this one, so back does not return here.
        bundle.putInt("tab", 2);
        startActivity(MainActivity.class, bundle);
        finish();
    }

    @OnClick({R.id.iv_title_back, R.id.iv_title_right})
    public void onClick(View view) {
        // Only the back button is handled here; binding also routes the right title view to this
        // method, but onCreate replaces that listener.
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }


    /**
     * Asks the cart service for the current count and puts its number on the badge; it needs
     * badgeView, so it must run after onCreate has created it.
     */
    public void setCount(int count) {
        ShopCartPresenter presenter = new ShopCartPresenter();
        presenter.doCountShopCart(new ISuccess<UpdateCart>() {
            @Override
            public void onSuccess(UpdateCart response) {
                UpdateCart.CountBean countBean = response.getCount();
                int numbers = countBean.getNumber();
                badgeView.setBadgeCount(numbers);
            }
        });
    }

    public void setUnVisibleShopCart() {
        rl_shop_cart.setVisibility(View.GONE);
    }

    /**
     * Disables add-to-cart and shows the given text on that button in place of its label.
     */
    public void setIllegal(String illegal) {
        tvAddShopCart.setEnabled(false);
        tvAddShopCart.setText(illegal);
    }

    /**
     * The tab count comes from tabNames and the pages come from fragments; initFragment builds
     * both lists in parallel, so position n names and shows the same tab.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private String[] tabNames;
        private LayoutInflater inflater;
        private List<Fragment> fragments;

        public MyAdapter(FragmentManager fragmentManager, String[] tabNames,
                         List<Fragment> fragments) {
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
            // Reuses the recycled tab view when one is passed in and inflates only otherwise; the
            // padding is reset to 10dp on each side every time.
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = (TextView) inflater.inflate(R.layout.layout_top_tab, container, false);
            }
            textView.setText(tabNames[position]);
            final int p10 = DeviceUtils.dp2px(GoodsDetailActivity.this, 10);
            textView.setPadding(p10, 0, p10, 0);
            return textView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return fragments.get(position);
        }
    }
}
