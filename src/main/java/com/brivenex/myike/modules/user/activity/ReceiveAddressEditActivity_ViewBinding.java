/*
 * Binds ReceiveAddressEditActivity's form views by id and wires four debounced click listeners.
 * The back arrow calls onClick(), while save, area and road all call onClick(View) with the
 * clicked view, whose id the activity switches on. The constructor must complete before the
 * activity reads its fields, and unbind clears the fields and listeners, and may run only once.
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

public class ReceiveAddressEditActivity_ViewBinding<T extends ReceiveAddressEditActivity> implements Unbinder {
  protected T target;

  /**
   * These four views hold click listeners and are kept so unbind can detach them.
   */
  private View view2131165372;

  private View view2131165638;

  private View view2131165552;

  private View view2131165623;

  public ReceiveAddressEditActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131165372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Save, area and road share one handler, and passing p0 lets it tell them apart by id.
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view2131165638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain lookups: these views get no listener here, so nothing needs detaching for them later.
    target.etUserName = finder.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", ClearEditText.class);
    target.etPhoneNumber = finder.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", ClearEditText.class);
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onClick'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    view2131165552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_road, "field 'tvRoad' and method 'onClick'");
    target.tvRoad = finder.castView(view, R.id.tv_road, "field 'tvRoad'", TextView.class);
    view2131165623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPostCode = finder.findRequiredViewAsType(source, R.id.et_post_code, "field 'etPostCode'", ClearEditText.class);
    target.etDetailAddress = finder.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.etUserName = null;
    target.etPhoneNumber = null;
    target.tvArea = null;
    target.tvRoad = null;
    target.etPostCode = null;
    target.etDetailAddress = null;

    // Each listener is cleared before its reference is dropped, so the views stop calling into the
    // activity after unbind.
    view2131165372.setOnClickListener(null);
    view2131165372 = null;
    view2131165638.setOnClickListener(null);
    view2131165638 = null;
    view2131165552.setOnClickListener(null);
    view2131165552 = null;
    view2131165623.setOnClickListener(null);
    view2131165623 = null;

    this.target = null;
  }
}
