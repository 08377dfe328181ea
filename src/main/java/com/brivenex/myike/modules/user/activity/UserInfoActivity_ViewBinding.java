/*
 * Wires UserInfoActivity to its layout: each field's view is looked up as required and cast to the
 * field's type, and seven of them get click listeners that call the matching handler. The
 * clickable views are also kept here so unbind can detach their listeners after clearing every
 * field on the activity. A null target marks the binding as already released.
 */
package com.brivenex.myike.modules.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.geekandroid.sdk.ClearEditText;
import com.brivenex.myike.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * Cleared by unbind, after which a second unbind throws.
   */
  protected T target;

  /**
   * These fields keep the clickable views separately, because unbind clears the activity's fields
   * before it removes the listeners.
   */
  private View view2131165372;

  private View view2131165637;

  private View view2131165638;

  private View view2131165376;

  private View view2131165630;

  private View view2131165557;

  private View view2131165564;

  public UserInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method when the layout lacks the
    // view, and castView then checks that it is an ImageView.
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onBackClick'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131165372 = view;
    // DebouncingOnClickListener ignores clicks that arrive before a previous debounced click has
    // been handled, so a double tap runs onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // Views without a click handler are looked up and cast in a single step.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_title_left_second, "field 'tvTitleLeftSecond' and method 'onCancelClick'");
    target.tvTitleLeftSecond = finder.castView(view, R.id.tv_title_left_second, "field 'tvTitleLeftSecond'", TextView.class);
    view2131165637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    // This listener drives both the skip and the edit/save toggle through onJump.
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onJump'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view2131165638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJump();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_user_photo, "field 'ivUserPhoto' and method 'onUserPhotoClick'");
    target.ivUserPhoto = finder.castView(view, R.id.iv_user_photo, "field 'ivUserPhoto'", CircleImageView.class);
    view2131165376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserPhotoClick();
      }
    });
    target.etNickName = finder.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", ClearEditText.class);
    target.etUserName = finder.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", ClearEditText.class);
    target.etPhoneNumber = finder.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", ClearEditText.class);
    target.etEmail = finder.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", ClearEditText.class);
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onChangeSexClick'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view2131165630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeSexClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onBirthDayClick'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view2131165557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthDayClick();
      }
    });
    // The confirm click runs the same save path that toggleEdit calls.
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onConfirmClick'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131165564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the views.
    target.ivTitleBack = null;
    target.tvTitle = null;
    target.tvTitleLeftSecond = null;
    target.tvTitleRight = null;
    target.ivUserPhoto = null;
    target.etNickName = null;
    target.etUserName = null;
    target.etPhoneNumber = null;
    target.etEmail = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvConfirm = null;

    // Listeners are detached through the stored views, and then those references are dropped too.
    view2131165372.setOnClickListener(null);
    view2131165372 = null;
    view2131165637.setOnClickListener(null);
    view2131165637 = null;
    view2131165638.setOnClickListener(null);
    view2131165638 = null;
    view2131165376.setOnClickListener(null);
    view2131165376 = null;
    view2131165630.setOnClickListener(null);
    view2131165630 = null;
    view2131165557.setOnClickListener(null);
    view2131165557 = null;
    view2131165564.setOnClickListener(null);
    view2131165564 = null;

    // The null target marks this binding as released.
    this.target = null;
  }
}
