/*
 * The dou account screen. It takes the header value from the cached user's dou and sends "dou" as
 * the log type; everything else comes from BaseIkeAccountFragment.
 */
package com.brivenex.myike.modules.user.fragment;

import android.os.Bundle;

import com.brivenex.myike.component.LocalCacheUtils;

public class IkeBeanFragment extends BaseIkeAccountFragment {

    public IkeBeanFragment() {
        // Required empty public constructor
    }

    public static IkeBeanFragment newInstance() {
        IkeBeanFragment fragment = new IkeBeanFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getValue() {
        // Read from LocalCacheUtils when the view is created, so the header shows the cached value
        // as of that moment.
        return LocalCacheUtils.getInstance().getUserInfo().getDou();
    }

    @Override
    public String getTop() {
        return "我的爱豆";
    }

    @Override
    public String getType() {
        return "dou";
    }

}
