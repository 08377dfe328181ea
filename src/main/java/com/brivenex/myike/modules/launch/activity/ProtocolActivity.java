/*
 * Shows the registration agreement. onCreate binds the views, sets the title and fetches the
 * agreement HTML through LoginPresenter, then renders it into the content TextView when the
 * request succeeds. The back arrow only finishes the activity.
 */
package com.brivenex.myike.modules.launch.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseAppCompatActivity;
import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.modules.launch.presenter.LoginPresenter;

public class ProtocolActivity extends BaseAppCompatActivity {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_agree_content)
    TextView tvAgreeContent;
    private LoginPresenter presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agree);
        ButterKnife.bind(this);
        tvTitle.setText("注册协议");
        ivTitleBack.setVisibility(View.VISIBLE);
        presenter = new LoginPresenter() ;
        // Only a success callback is supplied, so the text is set only when the request succeeds.
        presenter.doGetProtocal(new ISuccess<String>() {
            @Override
            public void onSuccess(String html) {
                // Html.fromHtml turns the markup into styled text, so tags are rendered rather
                // than shown literally.
                tvAgreeContent.setText(Html.fromHtml(html));

            }
        });

    }

    @OnClick(R.id.iv_title_back)
    public void onClick() {
        finish();
    }
}
