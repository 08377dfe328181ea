/*
 * Collects a phone number, an SMS verification code, a password and the etYq text for sign-up.
 * Each edit in the three watched fields, and each toggle of the agreement checkbox, reruns
 * checkEnable, which keeps the next button disabled until all four conditions hold. The code
 * button asks LoginPresenter to send a message and starts a 120-second countdown on success. The
 * next button registers, stores the returned token and opens the security-question screen.
 * onResume fills etYq from MoblinkEntity.getDisId when that value is non-empty, and onPause stops
 * the countdown.
 */
package com.brivenex.myike.modules.launch.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.brivenex.myike.base.MoblinkEntity;
import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.component.LocalCacheUtils;
import com.brivenex.myike.modules.launch.domain.Login;
import com.brivenex.myike.modules.launch.domain.Verify;
import com.brivenex.myike.modules.launch.presenter.LoginPresenter;

public class RegisterActivity extends BaseAppCompatActivity {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phonenumber)
    ClearEditText etPhonenumber;
    @BindView(R.id.tv_verify_code)
    CountDownTextView tvVerifyCode;
    @BindView(R.id.et_verify_code)
    ClearEditText etVerifyCode;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.et_yq)
    ClearEditText etYq;
    LoginPresenter presenter;

    /**
     * A single watcher is shared by three fields, and only onTextChanged acts, so validity is
     * recomputed on every keystroke or clear.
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
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        presenter = new LoginPresenter();
        // Starts disabled because the fields begin empty and no watcher has fired yet.
        tvNext.setEnabled(false);
        KeyBoardResizeUtils.resizeKeyBoard(this);
        tvTitle.setText("注册");
        tvVerifyCode.setTextafter("s可重试");
        ivTitleBack.setVisibility(View.VISIBLE);
        tvNext.setEnabled(false);

        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkEnable();
            }
        });
        // Only these three fields are watched; etYq is left out, so the next button never depends
        // on it.
        etPassword.addTextChangedListener(textWatcher);
        etPhonenumber.addTextChangedListener(textWatcher);
        etVerifyCode.addTextChangedListener(textWatcher);
    }

    /**
     * Example: with phone, password and code filled but the agreement unchecked, the result is
     * false; ticking the box then enables the button. Whitespace-only text counts as filled,
     * because TextUtils.isEmpty checks only for null or zero length.
     */
    public void checkEnable() {
        tvNext.setEnabled(!TextUtils.isEmpty(etPhonenumber.getText().toString())
                && !TextUtils.isEmpty(etPassword.getText().toString())
                && !TextUtils.isEmpty(etVerifyCode.getText().toString())
                && cbAgree.isChecked()
        );

    }


    @OnClick(R.id.iv_title_back)
    public void doBackClick() {
        finish();
    }

    @OnClick({R.id.tv_verify_code, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_verify_code:
                // The phone is sent exactly as typed; nothing here checks that it is empty or
                // well-formed.
                String phone = etPhonenumber.getText().toString();
                presenter.doSendMsg(new ISuccess<Verify>() {
                    @Override
                    public void onSuccess(Verify verify) {
                        ToastUtils.show(RegisterActivity.this, "发送验证码成功!");

                        // The countdown is armed only after the send succeeds; 120000 ms gives a
                        // 120-second wait.
                        tvVerifyCode.setMillisInFuture(120000);
                        tvVerifyCode.start();
                    }
                }, phone);
                break;
            case R.id.tv_next:
                // All four fields are read at press time; etYq may be empty and is passed anyway.
                KeyboardUtils.hideSoftInput(this);
                String phone1 = etPhonenumber.getText().toString();
                String password = etPassword.getText().toString();
                String code = etVerifyCode.getText().toString();
                String yq = etYq.getText().toString();
                presenter.doRegister(new ISuccess<Login>() {
                    @Override
                    public void onSuccess(Login o) {
                        // Saves the returned token in LocalCacheUtils before moving on to the
                        // security-question step.
                        LocalCacheUtils.getInstance().setToken(o.getToken());
                        startActivity(RegisterPasswordDefendActivity.class);
                    }
                }, phone1, code, password, yq);
                break;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Stops the countdown whenever the screen leaves the foreground; nothing restarts it on
        // resume.
        tvVerifyCode.stop();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so a value that arrives while the screen is in the background is
        // picked up; an empty value leaves whatever the user typed untouched.
        String moblink=MoblinkEntity.getDisId();
        Log.e("bm", "onResume: "+moblink);
       if(!TextUtils.isEmpty(moblink)){
           etYq.setText(moblink);
       }

    }

    @OnClick(R.id.tv_agree)
    public void onAgreeClick() {
        // Opens the agreement text; the checkbox state is not changed by this.
        startActivity(ProtocolActivity.class);
    }
}
