/*
 * Singleton over a private SharedPreferences file that holds the login token, the user profile as
 * Gson JSON and the cart count. Login state is simply whether a non-empty token is stored.
 */
package com.brivenex.myike.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.brivenex.myike.base.BaseApplication;
import com.brivenex.myike.modules.user.domain.UserInfo;
import com.google.gson.Gson;

/**
 * The login token, the user's profile and the cart count, kept in SharedPreferences so they
 * outlive the process.
 */
public class LocalCacheUtils {

    private static final String PREFERENCES = "local_cache";
    private static final String TOKEN = "token";
    private static final String USER_INFO = "user_info";
    private static final String SHOP_CART_COUNT = "shop_cart_count";

    private static final LocalCacheUtils INSTANCE = new LocalCacheUtils();

    private final Gson gson = new Gson();

    public static LocalCacheUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up on each call through the application context, so BaseApplication.onCreate must
     * have run first.
     */
    private SharedPreferences preferences() {
        return BaseApplication.getMContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public String getToken() {
        // Returns "" when no token has been set, so isLogin reads false.
        return preferences().getString(TOKEN, "");
    }

    public void setToken(String token) {
        preferences().edit().putString(TOKEN, token).apply();
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * The cached profile, or an empty UserInfo when none is cached.
     */
    public UserInfo getUserInfo() {
        // With nothing stored, fromJson gets null and returns null, which becomes an empty
        // UserInfo so callers need no null check.
        UserInfo userInfo = gson.fromJson(preferences().getString(USER_INFO, null), UserInfo.class);
        return userInfo == null ? new UserInfo() : userInfo;
    }

    /**
     * null forgets the cached profile.
     */
    public void setUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            // apply writes to disk in the background, while later reads in this process see the
            // change at once.
            preferences().edit().remove(USER_INFO).apply();
        } else {
            preferences().edit().putString(USER_INFO, gson.toJson(userInfo)).apply();
        }
    }

    public int getShopCartCount() {
        return preferences().getInt(SHOP_CART_COUNT, 0);
    }

    public void setShopCartCount(int count) {
        preferences().edit().putInt(SHOP_CART_COUNT, count).apply();
    }
}
