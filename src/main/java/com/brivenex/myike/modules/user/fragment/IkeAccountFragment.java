/*
 * The deposit account screen. It takes the header value from the cached user's deposit and sends
 * "deposit" as the log type; everything else comes from BaseIkeAccountFragment.
 */
package com.brivenex.myike.modules.user.fragment;

import android.os.Bundle;

import com.brivenex.myike.component.LocalCacheUtils;

public class IkeAccountFragment extends BaseIkeAccountFragment {
    public IkeAccountFragment() {
        // Required empty public constructor
    }

    public static IkeAccountFragment newInstance() {
        IkeAccountFragment fragment = new IkeAccountFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public String getValue() {
        // Read from LocalCacheUtils when the view is created, so the header shows the cached value
        // as of that moment.
        return LocalCacheUtils.getInstance().getUserInfo().getDeposit();
    }

    @Override
    public String getTop() {
        return "现金余额";
    }

    @Override
    public String getType() {
        return "deposit";
    }

}
