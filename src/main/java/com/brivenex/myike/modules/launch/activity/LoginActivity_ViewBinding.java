/*
 * Connects LoginActivity's annotated fields to views in its layout and sends their clicks to its
 * handlers. The constructor looks up each required view and casts it to the field's type. For
 * back, login, register and find-password, it attaches a debouncing click listener that calls the
 * matching activity method. Those four views are kept in fields so that unbind can detach their
 * listeners. unbind also nulls every bound field and can run only once.
 */
package com.brivenex.myike.modules.launch.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.geekandroid.sdk.ClearEditText;
import com.brivenex.myike.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * unbind sets this to null, and a null here is how a second unbind is detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove this view's click listener; the same holds for the three fields
   * below.
   */
  private View view2131165372;

  private View view2131165596;

  private View view2131165620;

  private View view2131165578;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the view; the description text names the field
    // and method in that error.
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onBackClick'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131165372 = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap on back does not
    // call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // havingLine is declared as a plain View, so it is assigned without a cast.
    target.havingLine = finder.findRequiredView(source, R.id.having_line, "field 'havingLine'");
    target.etUserName = finder.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", ClearEditText.class);
    target.etPassword = finder.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onLoginClick'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131165596 = view;
    // Debounced like the others, so a double tap sends only one login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onRegisterClick'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view2131165620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_find_password, "field 'tvFindPassword' and method 'onFindPasswordClick'");
    target.tvFindPassword = finder.castView(view, R.id.tv_find_password, "field 'tvFindPassword'", TextView.class);
    view2131165578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindPasswordClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws at once instead of failing on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleBack = null;
    target.havingLine = null;
    target.etUserName = null;
    target.etPassword = null;
    target.tvLogin = null;
    target.tvRegister = null;
    target.tvFindPassword = null;

    // Each listener captures the activity, so detaching it stops the view from holding the
    // activity after unbind.
    view2131165372.setOnClickListener(null);
    view2131165372 = null;
    view2131165596.setOnClickListener(null);
    view2131165596 = null;
    view2131165620.setOnClickListener(null);
    view2131165620 = null;
    view2131165578.setOnClickListener(null);
    view2131165578 = null;

    this.target = null;
  }
}
