/*
 * Wires a ServiceDetailActivity to its layout with Butter Knife. The constructor looks up each
 * required view in the source through the Finder, casts it to the field's type and stores it on
 * the target. For eight of those views it also installs a debouncing click listener that forwards
 * to one of the activity's handler methods, and keeps the view in a field of its own so unbind can
 * detach the listener later. The constructor must run before the activity reads any bound field,
 * and unbind may run only once: it clears every field it set, then drops the target.
 */
package com.brivenex.myike.modules.goods.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brivenex.myike.R;
import com.shizhefei.view.indicator.Indicator;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * target is held only from construction until unbind. The bound T may be ServiceDetailActivity or
 * any subclass of it.
 */
public class ServiceDetailActivity_ViewBinding<T extends ServiceDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Clickable views are kept apart from the target's fields because unbind nulls those fields
     * first and still needs these references to remove the listeners.
     */
    private View view2131165372;

    private View view2131165638;

    private View view2131165631;

    private View view2131165463;

    private View view2131165464;

    private View view2131165615;

    private View view2131165545;

    private View view2131165551;

    public ServiceDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the source, and the description string
        // names the field and method, so the failure says which binding broke. The raw View is
        // kept because the listener is attached to it after the cast.
        view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
        target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        view2131165372 = view;
        // The anonymous listener captures target, so the view keeps the activity reachable until
        // unbind detaches it. DebouncingOnClickListener drops repeat clicks that arrive before it
        // re-enables itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a handler use findRequiredViewAsType, which finds and casts in one call
        // and so needs no stored View.
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
        target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        view2131165638 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // havingLine is bound as a plain View, so no cast is done.
        target.havingLine = finder.findRequiredView(source, R.id.having_line, "field 'havingLine'");
        target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
        view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onShareClick'");
        target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        view2131165631 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClick(p0);
            }
        });
        target.tvAppointment = finder.findRequiredViewAsType(source, R.id.tv_appointment, "field 'tvAppointment'", TextView.class);
        view = finder.findRequiredView(source, R.id.rl_appointment, "field 'rlAppointment' and method 'onSelectTime'");
        target.rlAppointment = finder.castView(view, R.id.rl_appointment, "field 'rlAppointment'", RelativeLayout.class);
        view2131165463 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectTime(p0);
            }
        });
        target.tvAttr = finder.findRequiredViewAsType(source, R.id.tv_attr, "field 'tvAttr'", TextView.class);
        view = finder.findRequiredView(source, R.id.rl_attr, "field 'rlAttr' and method 'onServiceClick'");
        target.rlAttr = finder.castView(view, R.id.rl_attr, "field 'rlAttr'", RelativeLayout.class);
        view2131165464 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onServiceClick(p0);
            }
        });
        target.ivContact = finder.findRequiredViewAsType(source, R.id.iv_contact, "field 'ivContact'", CircleImageView.class);
        target.tvName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvName'", TextView.class);
        // The phone and address views share the onCallAndJumpMap handler, and each call passes the
        // clicked view as its argument.
        view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber' and method 'onCallAndJumpMap'");
        target.tvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
        view2131165615 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCallAndJumpMap(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onCallAndJumpMap'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view2131165545 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCallAndJumpMap(p0);
            }
        });
        target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        view = finder.findRequiredView(source, R.id.tv_appointment_right_now, "field 'tvAppointmentRightNow' and method 'onAppointMent'");
        target.tvAppointmentRightNow = finder.castView(view, R.id.tv_appointment_right_now, "field 'tvAppointmentRightNow'", TextView.class);
        view2131165551 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAppointMent(p0);
            }
        });
        target.bannerViewPager = finder.findRequiredViewAsType(source, R.id.banner_viewPager, "field 'bannerViewPager'", ViewPager.class);
        target.bannerIndicator = finder.findRequiredViewAsType(source, R.id.banner_indicator, "field 'bannerIndicator'", Indicator.class);
        target.tvServiceName = finder.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
        target.tvServiceDesc = finder.findRequiredViewAsType(source, R.id.tv_service_desc, "field 'tvServiceDesc'", TextView.class);
        target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.llProperty = finder.findRequiredViewAsType(source, R.id.item_sku_property, "field 'llProperty'", LinearLayout.class);
        target.tagView = finder.findRequiredViewAsType(source, R.id.tag_view, "field 'tagView'", TagFlowLayout.class);
        // tvPropertyName is found by R.id.tv_name, which is a different id from the tv_user_name
        // used for tvName above.
        target.tvPropertyName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvPropertyName'", TextView.class);
        target.tv_select_time = finder.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tv_select_time'", TextView.class);
        target.iv_arrow = finder.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
        target.ll_web_view = finder.findRequiredViewAsType(source, R.id.ll_web_view, "field 'll_web_view'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copying the field to a local means the null check and all the clears use a single read
        // of it.
        T target = this.target;
        // A second call finds target null and throws, so unbind must be called exactly once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target's fields drops its references to the views, which can then be
        // reclaimed with the layout even if the activity object lives on.
        target.ivTitleBack = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
        target.havingLine = null;
        target.emptyView = null;
        target.tvShare = null;
        target.tvAppointment = null;
        target.rlAppointment = null;
        target.tvAttr = null;
        target.rlAttr = null;
        target.ivContact = null;
        target.tvName = null;
        target.tvPhoneNumber = null;
        target.tvAddress = null;
        target.scrollView = null;
        target.tvAppointmentRightNow = null;
        target.bannerViewPager = null;
        target.bannerIndicator = null;
        target.tvServiceName = null;
        target.tvServiceDesc = null;
        target.tvType = null;
        target.llProperty = null;
        target.tagView = null;
        target.tvPropertyName = null;
        target.tv_select_time = null;
        target.iv_arrow = null;
        target.ll_web_view = null;

        // Removing each listener breaks the link from the view back to target that the anonymous
        // listener holds. The stored view reference is then cleared as well.
        view2131165372.setOnClickListener(null);
        view2131165372 = null;
        view2131165638.setOnClickListener(null);
        view2131165638 = null;
        view2131165631.setOnClickListener(null);
        view2131165631 = null;
        view2131165463.setOnClickListener(null);
        view2131165463 = null;
        view2131165464.setOnClickListener(null);
        view2131165464 = null;
        view2131165615.setOnClickListener(null);
        view2131165615 = null;
        view2131165545.setOnClickListener(null);
        view2131165545 = null;
        view2131165551.setOnClickListener(null);
        view2131165551 = null;

        // This is cleared last, and it is what makes a later unbind throw.
        this.target = null;
    }
}
