/*
 * Builds the user tab. After binding its views, it shows either a logged-out placeholder or the
 * profile, balances and avatar fetched through UserPresenter. getUserInfo refreshes that header on
 * creation, on resume, when the tab becomes visible and on pull-to-refresh. A BadgeView on
 * tv_message_count shows the cart count cached in LocalCacheUtils; it is reseeded on resume and
 * zeroed when the cart row is tapped. All bound taps go to one onClick, which sends logged-out
 * users to LoginActivity for most rows. The host must be MainActivity, since the code casts to it
 * for status bar colour and tab switching.
 */
package com.brivenex.myike.modules.launch.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.geekandroid.sdk.BadgeView;
import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseFragment;
import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.component.LocalCacheUtils;
import com.brivenex.myike.component.X5WebViewActivity;
import com.brivenex.myike.modules.launch.activity.LoginActivity;
import com.brivenex.myike.modules.launch.activity.MainActivity;
import com.brivenex.myike.modules.order.activity.OrderManagerActivity;
import com.brivenex.myike.modules.shop.activity.NearbyShopListActivity;
import com.brivenex.myike.modules.user.activity.AppointMentManagerActivity;
import com.brivenex.myike.modules.user.activity.LocalLifeActivity;
import com.brivenex.myike.modules.user.activity.MyWalletActivity;
import com.brivenex.myike.modules.user.activity.ReceiveAddressActivity;
import com.brivenex.myike.modules.user.activity.SettingActivity;
import com.brivenex.myike.modules.user.activity.SocietyPrivilegeActivity;
import com.brivenex.myike.modules.user.activity.UserInfoActivity;
import com.brivenex.myike.modules.user.domain.UserInfo;
import com.brivenex.myike.modules.user.presenter.UserPresenter;
import com.brivenex.myike.view.MultiSwipeRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class TabUserFragment extends BaseFragment {

    @BindView(R.id.iv_user_image)
    CircleImageView ivUserImage;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_grade)
    TextView tvUserGrade;
    @BindView(R.id.rl_order)
    RelativeLayout rlOrder;
    @BindView(R.id.rl_shop_cart)
    RelativeLayout rlShopCart;
    @BindView(R.id.rl_receive_address)
    RelativeLayout rlReceiveAddress;
    @BindView(R.id.rl_user_info)
    RelativeLayout rlUserInfo;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.ll_my_aidou)
    LinearLayout llMyAidou;
    @BindView(R.id.ll_my_yue)
    LinearLayout llMyYue;
    @BindView(R.id.ll_my_icon)
    LinearLayout llMyIcon;
    @BindView(R.id.rl_my_appointment)
    RelativeLayout rlMyAppointment;
    @BindView(R.id.rl_my_wallet)
    RelativeLayout rlMyWallet;
    @BindView(R.id.rl_local_live)
    RelativeLayout rlLocalLive;
    @BindView(R.id.rl_customer_service)
    RelativeLayout rlCustomerService;
    @BindView(R.id.rl_nearby_shop)
    RelativeLayout rl_nearby_shop;
    @BindView(R.id.rl_society_privilege)
    RelativeLayout rl_society_privilege;
    @BindView(R.id.tv_message_count)
    TextView tv_message_count;
    @BindView(R.id.user_swipe_refresh)
    MultiSwipeRefreshLayout userSwipeRefresh;
    @BindView(R.id.ike_bean)
    TextView ikeBean;
    @BindView(R.id.ike_coin)
    TextView ikeCoin;
    @BindView(R.id.ike_money)
    TextView ikeMoney;
    /**
     * Created in onCreateView; until then getUserInfo returns before sending any request.
     */
    private UserPresenter presenter;
    /**
     * Exists only after onCreateView, which is why onResume checks it for null before updating the
     * count.
     */
    BadgeView badgeView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        final View view = inflater.inflate(R.layout.fragment_tab_user, container, false);
        // Binding has to come first, because every following line reads @BindView fields that are
        // null until this call.
        ButterKnife.bind(this, view);
        badgeView = new BadgeView(getActivity());
        badgeView.setTargetView(tv_message_count);
        // Seeds the badge from the locally cached cart count, so it shows without a network call.
        badgeView.setBadgeCount(LocalCacheUtils.getInstance().getShopCartCount());
        ivUserImage.setBorderWidth(2);
        // The presenter must exist before setRefresh and getUserInfo, since getUserInfo silently
        // skips the request when it is null.
        presenter = new UserPresenter();
        setRefresh();
        // First load of the header; onResume calls getUserInfo again right after creation, so a
        // fresh view runs it twice.
        getUserInfo();
        ((MainActivity) getActivity()).changeStatusBarColor(false);
        return view;
    }

    private void setRefresh() {
        // Colours the refresh spinner cycles through while a reload is in progress.
        userSwipeRefresh.setColorSchemeResources(
                R.color.C_EF5152,
                R.color.C_FCBD37,
                R.color.C_F0F0F1,
                R.color.C_FFFFFF);
        userSwipeRefresh.setSwipeableChildren(R.id.user_scroll);
        // Each pull reruns getUserInfo, and the spinner is stopped by its logged-out branch or by
        // either presenter callback.
        userSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getUserInfo();
            }
        });
    }


    public void getUserInfo() {
        // Logged-out state resets the whole header so no values from an earlier session stay
        // visible: grade hidden, a login prompt as the name, and all three balances set to 0.
        if (!LocalCacheUtils.getInstance().isLogin()) {
            tvUserGrade.setVisibility(View.GONE);
            tvUserName.setText("您还没有登录，请登录");
            ikeBean.setText("0");
            ikeMoney.setText("0");
            ikeCoin.setText("0");
            // The avatar goes through Glide with male_icon as its error image, so a load that
            // fails leaves the default male icon in the circle.
            Glide.with(getContext())
                    .load("1")
                    .error(R.mipmap.male_icon)
                    .centerCrop()
                    .into(ivUserImage);
            // No request is sent in this branch, so the spinner has to be stopped here or it would
            // keep spinning after a pull.
            userSwipeRefresh.setRefreshing(false);
            return;
        }
        // Guards the window before onCreateView has created the presenter.
        if (presenter == null)
            return;
        // Two callbacks: the first receives the UserInfo and fills the header, the second receives
        // a String and only stops the spinner, leaving the values already shown in place.
        presenter.doGetUserInfo(new ISuccess<UserInfo>() {
            @Override
            public void onSuccess(UserInfo responseBean) {
                // A reply that comes after the screen has gone is dropped.
                if (!isAdded()) return;
                // Grade must be made visible again because the logged-out branch hides it.
                tvUserGrade.setVisibility(View.VISIBLE);
                userSwipeRefresh.setRefreshing(false);
                // Role name plus a fixed suffix, for example a rolename of "Gold" shows "Gold会员".
                tvUserGrade.setText(responseBean.getRolename() + "会员");
                tvUserName.setText(responseBean.getNickname());
                // Each balance passes through formatMoney; ike_bean shows dou, ike_money shows
                // deposit and ike_coin shows currency.
                ikeBean.setText(formatMoney(responseBean.getDou()));
                ikeMoney.setText(formatMoney(responseBean.getDeposit()));
                ikeCoin.setText(formatMoney(responseBean.getCurrency()));
                // Only "0" (男, as UserInfoActivity saves it) picks the male fallback icon; any
                // other gender value gets the female one.
                if (responseBean.getGender()
                        .equals("0")) {
                    Glide.with(getContext())
                            .load(responseBean.getAvatar())
                            .error(R.mipmap.male_icon)
                            .centerCrop()
                            .into(ivUserImage);
                } else {
                    Glide.with(getContext())
                            .load(responseBean.getAvatar())
                            .error(R.mipmap.femal_icon)
                            .centerCrop()
                            .into(ivUserImage);
                }
            }
        }, new ISuccess<String>() {
            @Override
            public void onSuccess(String s) {
                // Only clears the refresh spinner; the name, grade, balances and avatar keep their
                // previous values.
                userSwipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Shortens large decimal amounts to whole ten-thousands. For example, "12345.67" splits into
     * "12345" and "67", the integer part has 5 digits, so the last 4 are dropped and "1w＋" is
     * returned; "123456.00" gives "12w＋".
     */
    private String formatMoney(String old) {
        // split takes a regex, so the dot is escaped; an unescaped "." would match every
        // character.
        String[] split = old.split("\\.");
        // Only strings with exactly one dot and more than 4 integer digits are shortened.
        // "1234.5", "12345" (no dot) and "1.2.3" (three parts) are all returned unchanged.
        if (split.length == 2 && split[0].length() > 4) {
            return split[0].substring(0, split[0].length() - 4) + "w＋";
        }
        return old;
    }

    @Override
    public void onResume() {
        // Each resume reloads the header and the badge, so values changed while another screen was
        // in front show on return.
        super.onResume();
        ((MainActivity) getActivity()).changeStatusBarColor(true);
        getUserInfo();
        // onResume can run before onCreateView has created the badge.
        if (badgeView == null)
            return;
        badgeView.setBadgeCount(LocalCacheUtils.getInstance().getShopCartCount());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before the view exists; getUserInfo writes to bound
        // widgets, so it runs only once the inherited view field is set.
        if (isVisibleToUser) {
            if (view != null)
                getUserInfo();
        }
    }

    /**
     * ButterKnife routes taps on these 17 ids to this one method, which tells them apart by view
     * id.
     */
    @OnClick({R.id.iv_user_image, R.id.tv_user_name, R.id.tv_user_grade, R.id.rl_order, R.id.rl_shop_cart, R.id.rl_receive_address, R.id.rl_user_info, R.id.rl_setting, R.id.ll_my_aidou, R.id.ll_my_yue,
            R.id.ll_my_icon, R.id.rl_my_appointment, R.id.rl_my_wallet, R.id.rl_local_live, R.id.rl_customer_service, R.id.rl_nearby_shop, R.id.rl_society_privilege})
    public void onClick(View view) {
        switch (view.getId()) {
            // The avatar and the rl_user_info row lead to the same place: logged-out users go to
            // login, others open UserInfoActivity with "modify" set to true.
            case R.id.iv_user_image:
                if (!LocalCacheUtils.getInstance().isLogin()) {
                    startActivity(LoginActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("modify", true);
                    startActivity(UserInfoActivity.class, bundle);
                }
                break;
            // Bound as clickable but deliberately handled as no-ops, so tapping the name or grade
            // does nothing.
            case R.id.tv_user_name:
            case R.id.tv_user_grade:
                break;
            case R.id.rl_order:
                if (!LocalCacheUtils.getInstance().isLogin()) {
                    startActivity(LoginActivity.class);
                } else
                    startActivity(OrderManagerActivity.class);
                break;
            // No login check here: the badge is zeroed and MainActivity switches to its cart tab
            // instead of starting a new screen.
            case R.id.rl_shop_cart:
                badgeView.setBadgeCount(0);
                ((MainActivity) getActivity()).changeTab(MainActivity.SHOP_CART_TAB);
                break;
            case R.id.rl_receive_address:
                if (!LocalCacheUtils.getInstance().isLogin()) {
                    startActivity(LoginActivity.class);
                } else
                    startActivity(ReceiveAddressActivity.class);
                break;
            case R.id.rl_user_info:
                if (!LocalCacheUtils.getInstance().isLogin()) {
                    startActivity(LoginActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("modify", true);
                    startActivity(UserInfoActivity.class, bundle);
                }
                break;
            case R.id.rl_setting:
                if (!LocalCacheUtils.getInstance().isLogin()) {
                    startActivity(LoginActivity.class);
                } else
                    startActivity(SettingActivity.class);
                break;
            // These three rows open MyWalletActivity with an int under "tab" (1 for ll_my_aidou, 2
            // for ll_my_yue, 0 for ll_my_icon) and, unlike rl_my_wallet, skip the login check.
            case R.id.ll_my_aidou:
                Bundle bundle = new Bundle();
                bundle.putInt("tab", 1);
                startActivity(MyWalletActivity.class, bundle);
                break;
            case R.id.ll_my_yue:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("tab", 2);
                startActivity(MyWalletActivity.class, bundle1);
                break;
            case R.id.ll_my_icon:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("tab", 0);
                startActivity(MyWalletActivity.class, bundle2);
                break;
            case R.id.rl_my_appointment:
                if (!LocalCacheUtils.getInstance().isLogin()) {
                    startActivity(LoginActivity.class);
                } else
                    startActivity(AppointMentManagerActivity.class);
                break;
            // Opens MyWalletActivity without a bundle, so no "tab" value is passed.
            case R.id.rl_my_wallet:
                if (!LocalCacheUtils.getInstance().isLogin()) {
                    startActivity(LoginActivity.class);
                } else
                    startActivity(MyWalletActivity.class);
                break;
            case R.id.rl_local_live:
                if (!LocalCacheUtils.getInstance().isLogin()) {
                    startActivity(LoginActivity.class);
                } else
                    startActivity(LocalLifeActivity.class);
                break;
            // For logged-in users, opens X5WebViewActivity with the page address under "extra" and
            // the screen title under "title".
            case R.id.rl_customer_service:
                if (!LocalCacheUtils.getInstance().isLogin()) {
                    startActivity(LoginActivity.class);
                } else {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("extra", "http://tb.53kf.com/webCompany.php?arg=YOUR_53KF_COMPANY_ID&style=1");
                    bundle3.putString("title", "客服");
                    startActivity(X5WebViewActivity.class, bundle3);
                }
                break;
            case R.id.rl_nearby_shop:
                if (!LocalCacheUtils.getInstance().isLogin()) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(NearbyShopListActivity.class);
                }
                break;
            // Like most rows, this sends logged-out users to LoginActivity instead of the target
            // screen.
            case R.id.rl_society_privilege:
                if (!LocalCacheUtils.getInstance().isLogin()) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(SocietyPrivilegeActivity.class);
                }
                break;
        }
    }

}
