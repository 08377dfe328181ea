/*
 * Shows a goods item's description as HTML in the web view fragment, fetched by the numeric id
 * passed to newInstance.
 */
package com.brivenex.myike.modules.goods.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.component.X5WebViewFragment;
import com.brivenex.myike.modules.goods.domain.GoodsDescription;
import com.brivenex.myike.modules.goods.presenter.GoodsPresenter;

public class SettingFragment extends X5WebViewFragment {

    private static final String ID_PARAM = "ID";

    int id = 0;

    /**
     * A non-numeric id is logged and stored as 0, so "12" stores 12 and "abc" stores 0.
     */
    public static SettingFragment newInstance(String id) {
        int idInt = 0;
        try {
            idInt = Integer.parseInt(id);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        args.putInt(ID_PARAM, idInt);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, id keeps its default of 0.
        if (getArguments() != null) {
            id = getArguments().getInt(ID_PARAM);
        }
    }

    /**
     * Fetches the description for id and passes its detail HTML to loadHtml; only the success path
     * is handled here.
     */
    @Override
    public void load() {
        new GoodsPresenter().doGetGoodsDescription(new ISuccess<GoodsDescription>() {

            @Override
            public void onSuccess(GoodsDescription response) {
                loadHtml(response.getDetail());
            }
        }, id);
    }
}
