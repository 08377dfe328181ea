/*
 * Lets a user reset a forgotten password with a phone number, an SMS code and a new password, all
 * through a LoginPresenter. One TextWatcher on the three inputs re-runs checkEnable after every
 * edit, so the confirm button is enabled only while no input is empty. Requesting a code starts a
 * two-minute countdown once sending succeeds. Confirming resets the password, drops the cached
 * session and moves the user to the login screen.
 */
package com.brivenex.myike.modules.launch.activity;

import android.os.Bundle;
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
import com.commonslibrary.commons.utils.ToastUtils;
import com.geekandroid.sdk.ClearEditText;
import com.geekandroid.sdk.CountDownTextView;
import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseAppCompatActivity;
import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.component.LocalCacheUtils;
import com.brivenex.myike.modules.launch.domain.Verify;
import com.brivenex.myike.modules.launch.presenter.LoginPresenter;

public class FindPasswordActivity extends BaseAppCompatActivity {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_verify_code)
    ClearEditText etVerifyCode;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_verify_code)
    CountDownTextView tvVerifyCode;
    @BindView(R.id.et_phonenumber)
    ClearEditText etPhonenumber;
    @BindView(R.id.et_new_password)
    ClearEditText etNewPassword;
    private LoginPresenter presenter;
    /**
     * One watcher instance is registered on all three inputs in onCreate, so an edit to any of
     * them re-evaluates the button.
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
        setContentView(R.layout.activity_find_password);
        ButterKnife.bind(this);

        presenter = new LoginPresenter();

        KeyBoardResizeUtils.resizeKeyBoard(this);
        tvTitle.setText("找回密码");
        tvVerifyCode.setTextafter("s可重试");
        ivTitleBack.setVisibility(View.VISIBLE);
        // Disabled at start because every input is empty; from the first edit on, checkEnable
        // controls it.
        tvConfirm.setEnabled(false);
        etNewPassword.addTextChangedListener(textWatcher);
        etPhonenumber.addTextChangedListener(textWatcher);
        etVerifyCode.addTextChangedListener(textWatcher);
    }

    public void checkEnable() {
        // Only emptiness is tested: isEmpty does not trim, so a single space in each input is
        // enough to enable the button.
        tvConfirm.setEnabled(!TextUtils.isEmpty(etNewPassword.getText().toString())
                && !TextUtils.isEmpty(etVerifyCode.getText().toString())
                && !TextUtils.isEmpty(etPhonenumber.getText().toString()));
    }

    @OnClick(R.id.tv_confirm)
    public void onClick() {
        // The keyboard is hidden before the texts are read and the request is sent.
        KeyboardUtils.hideSoftInput(this);
        final String phonenumber = etPhonenumber.getText().toString();
        String verifyCode = etVerifyCode.getText().toString();
        String newPassword = etNewPassword.getText().toString();
        presenter.doResetPassword(new ISuccess<String>() {
            @Override
            public void onSuccess(String response) {
                ToastUtils.show(FindPasswordActivity.this, "重置密码成功!");
                // After a reset, the cached token and user info are overwritten, so the login
                // screen starts signed out. finish then removes this screen from the back stack.
                LocalCacheUtils.getInstance().setToken("");
                LocalCacheUtils.getInstance().setUserInfo(null);
                startActivity(LoginActivity.class);
                finish();
            }
        }, phonenumber, verifyCode, newPassword);
    }


    @OnClick(R.id.iv_title_back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.tv_verify_code)
    public void onGetVerifyCodeClick() {
        final String phonenumber = etPhonenumber.getText().toString();
        presenter.doSendMsg(new ISuccess<Verify>() {
            @Override
            public void onSuccess(Verify response) {
                ToastUtils.show(FindPasswordActivity.this, "发送短信验证码成功");
                // The countdown starts only after the send succeeds: 120 * 1000 gives 120 000 ms,
                // a two-minute wait.
                tvVerifyCode.setMillisInFuture(120 * 1000);
                tvVerifyCode.start();
            }
        }, phonenumber);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Once stopped here, the countdown starts again only after another successful send,
        // because start is called nowhere else.
        tvVerifyCode.stop();
    }

}
