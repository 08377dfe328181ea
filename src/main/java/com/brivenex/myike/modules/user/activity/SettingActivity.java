/*
 * Shows a settings screen whose back arrow, help-center row and exit button all go through one
 * click handler. Exit logs the user out by clearing the locally cached token and user info, then
 * opens the login screen and closes this one.
 */
package com.brivenex.myike.modules.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseAppCompatActivity;
import com.brivenex.myike.component.LocalCacheUtils;
import com.brivenex.myike.modules.launch.activity.LoginActivity;

public class SettingActivity extends BaseAppCompatActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.rl_help_center)
    RelativeLayout rlHelpCenter;
    @BindView(R.id.tv_exit)
    TextView tvExit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must follow setContentView so the ids exist in the inflated layout; before it,
        // tvTitle and ivTitleBack are still null.
        ButterKnife.bind(this);
        tvTitle.setText("设置");
        ivTitleBack.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_title_back, R.id.rl_help_center, R.id.tv_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_help_center:
                startActivity(HelpCenterActivity.class);
                break;
            case R.id.tv_exit:
                // The token is reset to an empty string and the user info to null before
                // LoginActivity starts. finish() afterwards keeps this screen from staying open
                // behind the login screen.
                LocalCacheUtils.getInstance().setToken("");
                LocalCacheUtils.getInstance().setUserInfo(null);

                Bundle bundle = new Bundle();
                bundle.putBoolean("isMain",true);
                startActivity(LoginActivity.class, bundle);
                finish();
                break;
        }
    }
}
