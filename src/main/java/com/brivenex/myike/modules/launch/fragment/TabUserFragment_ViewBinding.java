/*
 * Binds TabUserFragment's widgets and undoes that binding. The constructor looks up each id
 * through the Finder and stores the typed view in the fragment's field. For the 17 ids that are
 * clickable it also keeps the view in a private field and sets a listener that forwards to the
 * fragment's onClick. The other five views are only looked up and stored. unbind reverses all of
 * this: it nulls the fragment's fields, removes the listeners, clears the kept views and drops the
 * target, so a second call throws.
 */
package com.brivenex.myike.modules.launch.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brivenex.myike.R;
import com.brivenex.myike.view.MultiSwipeRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class TabUserFragment_ViewBinding<T extends TabUserFragment> implements Unbinder {
	/**
	 * Held so unbind can reach the fragment's fields; set to null by unbind, which is how a
	 * repeated unbind is detected.
	 */
	protected T target;

	/**
	 * This and each following View field keeps one clickable view so unbind can remove its
	 * listener without looking it up again.
	 */
	private View view2131165374;

	private View view2131165646;

	private View view2131165645;

	private View view2131165473;

	private View view2131165476;

	private View view2131165474;

	private View view2131165479;

	private View view2131165475;

	private View view2131165390;

	private View view2131165392;

	private View view2131165391;

	private View view2131165470;

	private View view2131165471;

	private View view2131165468;

	private View view2131165466;

	private View view2131165472;

	private View view2131165477;

	public TabUserFragment_ViewBinding(final T target, Finder finder, Object source) {
		this.target = target;
		// Reused for each clickable lookup before that view is stored in its own field.
		View view;
		// findRequiredView fails when the id is absent from the source, and the description string
		// names the field and method in that error.
		view = finder.findRequiredView(source, R.id.iv_user_image, "field 'ivUserImage' and method 'onClick'");
		// castView checks the found view against the field's type, and the same view then serves
		// as both the field value and the click source.
		target.ivUserImage = finder.castView(view, R.id.iv_user_image, "field 'ivUserImage'", CircleImageView.class);
		view2131165374 = view;
		// ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables
		// itself through a post to the main thread, so a rapid double tap reaches onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Every listener calls the same target.onClick, which picks the action by
				// v.getId().
				target.onClick(v);
			}
		});
		// Gets a listener like the other rows even though the fragment's onClick does nothing for
		// this id.
		view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onClick'");
		target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
		view2131165646 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_user_grade, "field 'tvUserGrade' and method 'onClick'");
		target.tvUserGrade = finder.castView(view, R.id.tv_user_grade, "field 'tvUserGrade'", TextView.class);
		view2131165645 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_order, "field 'rlOrder' and method 'onClick'");
		target.rlOrder = finder.castView(view, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
		view2131165473 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// The cart row follows the same pattern; its click zeroes the fragment's badge and
		// switches the main tab.
		view = finder.findRequiredView(source, R.id.rl_shop_cart, "field 'rlShopCart' and method 'onClick'");
		target.rlShopCart = finder.castView(view, R.id.rl_shop_cart, "field 'rlShopCart'", RelativeLayout.class);
		view2131165476 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_receive_address, "field 'rlReceiveAddress' and method 'onClick'");
		target.rlReceiveAddress = finder.castView(view, R.id.rl_receive_address, "field 'rlReceiveAddress'", RelativeLayout.class);
		view2131165474 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_user_info, "field 'rlUserInfo' and method 'onClick'");
		target.rlUserInfo = finder.castView(view, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
		view2131165479 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onClick'");
		target.rlSetting = finder.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
		view2131165475 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// The three wallet-shortcut rows are bound as LinearLayouts, unlike the RelativeLayout
		// rows around them.
		view = finder.findRequiredView(source, R.id.ll_my_aidou, "field 'llMyAidou' and method 'onClick'");
		target.llMyAidou = finder.castView(view, R.id.ll_my_aidou, "field 'llMyAidou'", LinearLayout.class);
		view2131165390 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_my_yue, "field 'llMyYue' and method 'onClick'");
		target.llMyYue = finder.castView(view, R.id.ll_my_yue, "field 'llMyYue'", LinearLayout.class);
		view2131165392 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_my_icon, "field 'llMyIcon' and method 'onClick'");
		target.llMyIcon = finder.castView(view, R.id.ll_my_icon, "field 'llMyIcon'", LinearLayout.class);
		view2131165391 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_my_appointment, "field 'rlMyAppointment' and method 'onClick'");
		target.rlMyAppointment = finder.castView(view, R.id.rl_my_appointment, "field 'rlMyAppointment'", RelativeLayout.class);
		view2131165470 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_my_wallet, "field 'rlMyWallet' and method 'onClick'");
		target.rlMyWallet = finder.castView(view, R.id.rl_my_wallet, "field 'rlMyWallet'", RelativeLayout.class);
		view2131165471 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_local_live, "field 'rlLocalLive' and method 'onClick'");
		target.rlLocalLive = finder.castView(view, R.id.rl_local_live, "field 'rlLocalLive'", RelativeLayout.class);
		view2131165468 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_customer_service, "field 'rlCustomerService' and method 'onClick'");
		target.rlCustomerService = finder.castView(view, R.id.rl_customer_service, "field 'rlCustomerService'", RelativeLayout.class);
		view2131165466 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// The field keeps its underscore name, and the description string repeats that name
		// exactly.
		view = finder.findRequiredView(source, R.id.rl_nearby_shop, "field 'rl_nearby_shop' and method 'onClick'");
		target.rl_nearby_shop = finder.castView(view, R.id.rl_nearby_shop, "field 'rl_nearby_shop'", RelativeLayout.class);
		view2131165472 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// Last of the clickable views; after it come the views that get no listener.
		view = finder.findRequiredView(source, R.id.rl_society_privilege, "field 'rl_society_privilege' and method 'onClick'");
		target.rl_society_privilege = finder.castView(view, R.id.rl_society_privilege, "field 'rl_society_privilege'", RelativeLayout.class);
		view2131165477 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// These five only need their fields filled: findRequiredViewAsType finds and casts in one
		// call, and no View is kept because unbind has no listener to remove.
		target.tv_message_count = finder.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tv_message_count'", TextView.class);
		target.userSwipeRefresh = finder.findRequiredViewAsType(source, R.id.user_swipe_refresh, "field 'userSwipeRefresh'", MultiSwipeRefreshLayout.class);
		target.ikeBean = finder.findRequiredViewAsType(source, R.id.ike_bean, "field 'ikeBean'", TextView.class);
		target.ikeCoin = finder.findRequiredViewAsType(source, R.id.ike_coin, "field 'ikeCoin'", TextView.class);
		target.ikeMoney = finder.findRequiredViewAsType(source, R.id.ike_money, "field 'ikeMoney'", TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind, or one after the target was dropped, fails here rather than touching
		// nulled fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// All 22 fragment fields are nulled, covering the 17 clickable views and the 5 plain ones,
		// so the fragment keeps no reference to the old view tree.
		target.ivUserImage = null;
		target.tvUserName = null;
		target.tvUserGrade = null;
		target.rlOrder = null;
		target.rlShopCart = null;
		target.rlReceiveAddress = null;
		target.rlUserInfo = null;
		target.rlSetting = null;
		target.llMyAidou = null;
		target.llMyYue = null;
		target.llMyIcon = null;
		target.rlMyAppointment = null;
		target.rlMyWallet = null;
		target.rlLocalLive = null;
		target.rlCustomerService = null;
		target.rl_nearby_shop = null;
		target.rl_society_privilege = null;
		target.tv_message_count = null;
		target.userSwipeRefresh = null;
		target.ikeBean = null;
		target.ikeCoin = null;
		target.ikeMoney = null;

		// Each listener is removed before its view reference is dropped, so the old views no
		// longer call into the fragment.
		view2131165374.setOnClickListener(null);
		view2131165374 = null;
		view2131165646.setOnClickListener(null);
		view2131165646 = null;
		view2131165645.setOnClickListener(null);
		view2131165645 = null;
		view2131165473.setOnClickListener(null);
		view2131165473 = null;
		view2131165476.setOnClickListener(null);
		view2131165476 = null;
		view2131165474.setOnClickListener(null);
		view2131165474 = null;
		view2131165479.setOnClickListener(null);
		view2131165479 = null;
		view2131165475.setOnClickListener(null);
		view2131165475 = null;
		view2131165390.setOnClickListener(null);
		view2131165390 = null;
		view2131165392.setOnClickListener(null);
		view2131165392 = null;
		view2131165391.setOnClickListener(null);
		view2131165391 = null;
		view2131165470.setOnClickListener(null);
		view2131165470 = null;
		view2131165471.setOnClickListener(null);
		view2131165471 = null;
		view2131165468.setOnClickListener(null);
		view2131165468 = null;
		view2131165466.setOnClickListener(null);
		view2131165466 = null;
		view2131165472.setOnClickListener(null);
		view2131165472 = null;
		view2131165477.setOnClickListener(null);
		view2131165477 = null;

		// Clearing the target last makes any later unbind call hit the guard above.
		this.target = null;
	}
}
