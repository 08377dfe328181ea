/*
 * Signs a user in with a user name and password through a LoginPresenter and stores the returned
 * token in LocalCacheUtils. One TextWatcher keeps the login button enabled only while both inputs
 * have text. An isMain extra read in onCreate decides whether a successful login also opens
 * MainActivity; in both cases the screen closes. The register and find-password links open those
 * screens on top of this one.
 */
package com.brivenex.myike.modules.launch.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.commonslibrary.commons.utils.KeyBoardResizeUtils;
import com.commonslibrary.commons.utils.KeyboardUtils;
import com.geekandroid.sdk.ClearEditText;
import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseAppCompatActivity;
import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.component.LocalCacheUtils;
import com.brivenex.myike.modules.launch.domain.Login;
import com.brivenex.myike.modules.launch.presenter.LoginPresenter;
import com.umeng.analytics.MobclickAgent;

import qiu.niorgai.StatusBarCompat;

public class LoginActivity extends BaseAppCompatActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.having_line)
    View havingLine;
    @BindView(R.id.et_user_name)
    ClearEditText etUserName;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_find_password)
    TextView tvFindPassword;
    LoginPresenter presenter;
    /**
     * True only when the launch extras carry isMain set to true. It decides whether a successful
     * login opens MainActivity or just returns to the screen that opened login.
     */
    private boolean isToMain = false;
    /**
     * 监听着
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            checkEnable();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initPresenter();
        initTitleBar();
        addListener();
    }

    private void addListener() {
        KeyBoardResizeUtils.resizeKeyBoard(this);
        // Starts disabled since both inputs are empty; the watcher enables it once both have text.
        tvLogin.setEnabled(false);
        etUserName.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Placed in onStart so the color is applied again each time the screen becomes visible,
        // for example after returning from register or find-password.
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.C_FFFFFF));
    }

    public void checkEnable() {
        // isEmpty does not trim, so whitespace alone counts as filled.
        tvLogin.setEnabled(!TextUtils.isEmpty(etUserName.getText().toString())
                && !TextUtils.isEmpty(etPassword.getText().toString()));
    }

    private void initPresenter() {
        presenter = new LoginPresenter();
        // getExtra() is null-checked first, so a launch without extras leaves isToMain false.
        isToMain = getExtra() != null && getExtra().getBoolean("isMain");
    }

    private void initTitleBar() {
        ivTitleBack.setVisibility(View.VISIBLE);
        havingLine.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_title_back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.tv_login)
    public void onLoginClick() {
        KeyboardUtils.hideSoftInput(this);
        final String userName = etUserName.getText().toString();
        String password = etPassword.getText().toString();

        presenter.doLogin(new ISuccess<Login>() {
            @Override
            public void onSuccess(Login response) {
                // The typed user name, not a value from the response, is reported to MobclickAgent
                // as the signed-in profile.
                MobclickAgent.onProfileSignIn(userName);
                // The token from the response is cached before the screen closes.
                LocalCacheUtils.getInstance().setToken(response.getToken());
                if (isToMain) {
                    startActivity(MainActivity.class);
                }
                // finish runs on both branches, so without isMain the user lands back on the
                // screen that opened login.
                finish();
            }
        }, userName, password);
    }

    @OnClick(R.id.tv_register)
    public void onRegisterClick() {
        startActivity(RegisterActivity.class);
    }

    @OnClick(R.id.tv_find_password)
    public void onFindPasswordClick() {
        startActivity(FindPasswordActivity.class);
    }
}
