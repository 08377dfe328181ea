/*
 * Shows one help entry as HTML in the web view of X5WebViewFragment. newInstance parses the id
 * string into an int argument and onCreate reads it back. load then asks UserPresenter for that
 * entry's HTML and passes the result to loadHtml.
 */
package com.brivenex.myike.modules.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.component.X5WebViewFragment;
import com.brivenex.myike.modules.user.presenter.UserPresenter;

public class HelperCenterFragment extends X5WebViewFragment {

    private static final String ID_PARAM = "ID";
    int id = 0;


    public static HelperCenterFragment newInstance(String param1) {
        int val = 0;
        // A string that is not a number is logged and leaves val at 0. For example, "12" becomes
        // 12 and "abc" becomes 0, so a request is still made for id 0.
        try {
            val=Integer.parseInt(param1);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        Bundle args = new Bundle();
        HelperCenterFragment fragment = new HelperCenterFragment();
        args.putInt(ID_PARAM, val);
        fragment.setArguments(args);
        return fragment;
    }

    public HelperCenterFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, id keeps its default of 0.
        if (getArguments() != null) {
            id = getArguments().getInt(ID_PARAM);
        }
    }

    @Override
    public void load() {
        new UserPresenter().doGetHelperDetail(new ISuccess<String>() {
            @Override
            public void onSuccess(String data) {
                loadHtml(data);
            }
        }, id);

    }
}
