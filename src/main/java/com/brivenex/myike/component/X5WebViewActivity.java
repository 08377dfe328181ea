package com.brivenex.myike.component;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrara.sdk.pay.impl.CenterPayType;
import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseAppCompatActivity;
import com.brivenex.myike.modules.user.fragment.HelperCenterFragment;

/**
 * Web page screen. Extras: "extra" the URL to load (or, with "type" 1, the id of a help entry),
 * "title" the title bar text (no title: the page has its own header and no title bar is shown).
 */
public class X5WebViewActivity extends BaseAppCompatActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.having_line)
    View havingLine;
    @BindView(R.id.ll_web_view_title)
    LinearLayout llWebViewTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x5_web_view);
        ButterKnife.bind(this);

        String title = getExtraString("title");
        String extra = getExtraString("extra");
        int type = getExtra() == null ? 0 : getExtra().getInt("type");

        if (TextUtils.isEmpty(title)) {
            llWebViewTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            ivTitleBack.setVisibility(View.VISIBLE);
            havingLine.setVisibility(View.VISIBLE);
        }

        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            Fragment fragment = type == 1 ? HelperCenterFragment.newInstance(extra) : UrlFragment.newInstance(extra);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_web_view, fragment).commit();
        }
    }

    /**
     * Payments are started from the activity (CenterFastPay, Bestpay), so their results arrive here
     * and go on to the page's fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CenterPayType.REQUEST_CODE || requestCode == 1000) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_web_view);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @OnClick(R.id.iv_title_back)
    void onClick() {
        finish();
    }

    /**
     * The web page fragment loading the URL of its "extra" argument.
     */
    public static class UrlFragment extends X5WebViewFragment {

        private static final String URL_PARAM = "extra";

        public static UrlFragment newInstance(String url) {
            Bundle args = new Bundle();
            args.putString(URL_PARAM, url);
            UrlFragment fragment = new UrlFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void load() {
            loadUrl(getArguments().getString(URL_PARAM));
        }
    }
}
