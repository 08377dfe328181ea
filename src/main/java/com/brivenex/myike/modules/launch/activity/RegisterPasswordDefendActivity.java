/*
 * Second sign-up step: takes a security question and the etPassword text and enables the next
 * button only when both are non-empty, using a shared text watcher. Pressing next hides the
 * keyboard and sends both values through LoginPresenter.doRegisterDefend; on success,
 * UserInfoActivity is opened. Both the back arrow and the system back key close the screen.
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
import com.geekandroid.sdk.ClearEditText;
import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseAppCompatActivity;
import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.modules.launch.domain.PasswordDefend;
import com.brivenex.myike.modules.launch.presenter.LoginPresenter;
import com.brivenex.myike.modules.user.activity.UserInfoActivity;

public class RegisterPasswordDefendActivity extends BaseAppCompatActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_question)
    ClearEditText etQuestion;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private LoginPresenter presenter;
    /**
     * Shared by both fields; each change reruns checkEnable.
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
        setContentView(R.layout.activity_register_defend_password);
        ButterKnife.bind(this);
        ivTitleBack.setVisibility(View.VISIBLE);
        KeyBoardResizeUtils.resizeKeyBoard(this);
        presenter = new LoginPresenter();
        tvTitle.setText("设置密保");
        etPassword.addTextChangedListener(textWatcher);
        // checkEnable is not called here, so tvNext keeps the enabled state the layout gives it
        // until the first edit.
        etQuestion.addTextChangedListener(textWatcher);

    }

    /**
     * Example: with a question typed and the password still empty, next stays disabled; typing one
     * character into the password enables it.
     */
    public void checkEnable() {
        tvNext.setEnabled(!TextUtils.isEmpty(etQuestion.getText().toString())
                && !TextUtils.isEmpty(etPassword.getText().toString()));
    }

    @OnClick(R.id.iv_title_back)
    public void onBackClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick(R.id.tv_next)
    public void onNextClick() {
        KeyboardUtils.hideSoftInput(this);
        String question = etQuestion.getText().toString();
        String password = etPassword.getText().toString();
        // Values are sent as typed without trimming, and only a success callback is supplied.
        presenter.doRegisterDefend(new ISuccess<PasswordDefend>() {


            @Override
            public void onSuccess(PasswordDefend o) {
                startActivity(UserInfoActivity.class);
            }
        }, question, password);
    }

}
