/*
 * Connects FindPasswordActivity's annotated fields to views in its layout and sends their clicks
 * to its handlers. The constructor looks up each required view and casts it to the field's type.
 * For the back, verify-code and confirm views, it also attaches a debouncing click listener that
 * calls onBackClick, onGetVerifyCodeClick or onClick. Those three views are kept in fields so that
 * unbind can detach the listeners. unbind also nulls every bound field on the activity and can run
 * only once.
 */
package com.brivenex.myike.modules.launch.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.geekandroid.sdk.ClearEditText;
import com.geekandroid.sdk.CountDownTextView;
import com.brivenex.myike.R;

public class FindPasswordActivity_ViewBinding<T extends FindPasswordActivity> implements Unbinder {
  /**
   * unbind sets this to null, and a null here is how a second unbind is detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove this view's click listener; the same holds for the two fields
   * below.
   */
  private View view2131165372;

  private View view2131165648;

  private View view2131165564;

  public FindPasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the view; the description text names the field
    // and method in that error.
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onBackClick'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131165372 = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // Views without click handlers are found and cast in one step and are not kept in this object.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhonenumber = finder.findRequiredViewAsType(source, R.id.et_phonenumber, "field 'etPhonenumber'", ClearEditText.class);
    view = finder.findRequiredView(source, R.id.tv_verify_code, "field 'tvVerifyCode' and method 'onGetVerifyCodeClick'");
    target.tvVerifyCode = finder.castView(view, R.id.tv_verify_code, "field 'tvVerifyCode'", CountDownTextView.class);
    view2131165648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetVerifyCodeClick();
      }
    });
    target.etVerifyCode = finder.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", ClearEditText.class);
    target.etNewPassword = finder.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", ClearEditText.class);
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131165564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws at once instead of failing later on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleBack = null;
    target.tvTitle = null;
    target.etPhonenumber = null;
    target.tvVerifyCode = null;
    target.etVerifyCode = null;
    target.etNewPassword = null;
    target.tvConfirm = null;

    // The listeners capture the activity, so removing them stops the views from holding it.
    view2131165372.setOnClickListener(null);
    view2131165372 = null;
    view2131165648.setOnClickListener(null);
    view2131165648 = null;
    view2131165564.setOnClickListener(null);
    view2131165564 = null;

    this.target = null;
  }
}
