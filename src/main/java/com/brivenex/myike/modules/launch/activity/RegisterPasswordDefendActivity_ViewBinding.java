/*
 * Looks up the five views RegisterPasswordDefendActivity uses and assigns them to its fields.
 * Clicks on the back arrow go to onBackClick and clicks on the next button go to onNextClick. The
 * two clickable views are held privately, so unbind can detach their listeners after clearing the
 * target fields, and a second unbind throws.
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

public class RegisterPasswordDefendActivity_ViewBinding<T extends RegisterPasswordDefendActivity> implements Unbinder {
  protected T target;

  private View view2131165372;

  private View view2131165604;

  public RegisterPasswordDefendActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onBackClick'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131165372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etQuestion = finder.findRequiredViewAsType(source, R.id.et_question, "field 'etQuestion'", ClearEditText.class);
    target.etPassword = finder.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
    // The next button uses a debouncing listener, so rapid repeat taps are dropped instead of each
    // calling onNextClick.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onNextClick'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131165604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleBack = null;
    target.tvTitle = null;
    target.etQuestion = null;
    target.etPassword = null;
    target.tvNext = null;

    // Cleared through the saved views, because the target fields are already null at this point.
    view2131165372.setOnClickListener(null);
    view2131165372 = null;
    view2131165604.setOnClickListener(null);
    view2131165604 = null;

    this.target = null;
  }
}
