/*
 * Shows a product's HTML detail in the web view supplied by X5WebViewFragment, or an empty-goods
 * layout when no HTML was passed in. newInstance stores the HTML in the arguments, onCreate reads
 * it back, onCreateViewLazy prepares the empty layout and load picks one of the two displays.
 */
package com.brivenex.myike.modules.goods.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.brivenex.myike.R;
import com.brivenex.myike.component.X5WebViewFragment;

/**
 * 商品详情页：商品详情
 * 若html为空，则显示空布局
 */
public class GoodDetailFragment extends X5WebViewFragment {

    private static final String HTML_PARAM = "html";

    /**
     * Starts as "" and is replaced in onCreate; getString can yield null when the key is absent,
     * which load also treats as empty.
     */
    String html = "";

    private LayoutInflater inflater;
    private View view;
    public static GoodDetailFragment newInstance(String html) {
        Bundle args = new Bundle();
        GoodDetailFragment fragment = new GoodDetailFragment();
        args.putString(HTML_PARAM, html);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            html = getArguments().getString(HTML_PARAM);
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        if(null == inflater){
            inflater = LayoutInflater.from(getActivity());
        }
        // Inflated with no parent so the view can later be added to llGoodDetail by load.
        view = inflater.inflate(R.layout.layout_empty_goods, null);
    }

    @Override
    public void load() {
        // load relies on view having been inflated in onCreateViewLazy first; any failure while
        // swapping views is caught and only printed.
        if(TextUtils.isEmpty(html)){//非空判断
            try{
                // Clearing the container first means repeated calls leave a single empty layout
                // rather than stacking copies.
                llGoodDetail.removeAllViews();
                view.setVisibility(View.VISIBLE);
                llGoodDetail.addView(view);

            }catch (Exception e){
                e.printStackTrace();
            }

        }else {
            loadHtml(html);
        }
    }

}
