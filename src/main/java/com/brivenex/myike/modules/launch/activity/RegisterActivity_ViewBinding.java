/*
 * Resolves RegisterActivity's ten bound views from the source and wires four click targets: the
 * back arrow to doBackClick, the code and next buttons both to onClick, and the agreement text to
 * onAgreeClick. Each clickable view is also stored in a private field, so unbind can clear its
 * listener after nulling the target's fields. unbind may run only once, and the target reference
 * is dropped last.
 */
package com.brivenex.myike.modules.launch.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.geekandroid.sdk.ClearEditText;
import com.geekandroid.sdk.CountDownTextView;
import com.brivenex.myike.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  private View view2131165372;

  private View view2131165648;

  private View view2131165604;

  private View view2131165547;

  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'doBackClick'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131165372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBackClick();
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhonenumber = finder.findRequiredViewAsType(source, R.id.et_phonenumber, "field 'etPhonenumber'", ClearEditText.class);
    // findRequiredView followed by castView is used where a view needs both a field and a
    // listener; views that only fill a field use findRequiredViewAsType.
    view = finder.findRequiredView(source, R.id.tv_verify_code, "field 'tvVerifyCode' and method 'onClick'");
    target.tvVerifyCode = finder.castView(view, R.id.tv_verify_code, "field 'tvVerifyCode'", CountDownTextView.class);
    view2131165648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onClick switch on the view id, because this button and the next button
        // share that one method.
        target.onClick(p0);
      }
    });
    target.etVerifyCode = finder.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", ClearEditText.class);
    target.etPassword = finder.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131165604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only bound here; its checked-change listener is attached in RegisterActivity.onCreate.
    target.cbAgree = finder.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onAgreeClick'");
    target.tvAgree = finder.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view2131165547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreeClick();
      }
    });
    target.etYq = finder.findRequiredViewAsType(source, R.id.et_yq, "field 'etYq'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated call throws, since every field below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleBack = null;
    target.tvTitle = null;
    target.etPhonenumber = null;
    target.tvVerifyCode = null;
    target.etVerifyCode = null;
    target.etPassword = null;
    target.tvNext = null;
    target.cbAgree = null;
    target.tvAgree = null;
    target.etYq = null;

    // Listeners are removed through the saved views rather than the target fields, which were
    // already cleared above.
    view2131165372.setOnClickListener(null);
    view2131165372 = null;
    view2131165648.setOnClickListener(null);
    view2131165648 = null;
    view2131165604.setOnClickListener(null);
    view2131165604 = null;
    view2131165547.setOnClickListener(null);
    view2131165547 = null;

    this.target = null;
  }
}
