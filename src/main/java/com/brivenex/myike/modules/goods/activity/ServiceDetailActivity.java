/*
 * Shows one life-service listing, fetched by the integer id in the launching extras, and lets the
 * user book it. onCreate builds the image banner, the web view and the dialogs, then requests the
 * detail. The success callback fills the views and keeps the result in detail and the enabled
 * services in serviceBeen, which the click handlers read later. A booking needs a picked time and
 * a service type: the service id travels as the tag on tvAttr, and date and time come from
 * splitting tv_select_time's text on a space. Tapping the phone number asks for the call
 * permission first, and tapping the address offers three map choices.
 */
package com.brivenex.myike.modules.goods.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.commonslibrary.commons.utils.DeviceUtils;
import com.commonslibrary.commons.utils.PhoneUtils;
import com.commonslibrary.commons.utils.TimeUtils;
import com.commonslibrary.commons.utils.ToastUtils;
import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseAppCompatActivity;
import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.component.LocalCacheUtils;
import com.brivenex.myike.component.X5WebViewActivity;
import com.brivenex.myike.modules.launch.activity.LoginActivity;
import com.brivenex.myike.modules.user.domain.LifeServiceDetail;
import com.brivenex.myike.modules.user.presenter.UserPresenter;
import com.brivenex.myike.utils.DialogFactory;
import com.brivenex.myike.utils.OpenMapIntentUtils;
import com.brivenex.myike.utils.ShareDialog;
import com.brivenex.myike.utils.WheelDateDialog;
import com.brivenex.myike.utils.WheelItemDialog;
import com.brivenex.myike.view.webview.X5WebView;
import com.brivenex.myike.view.webview.X5WebViewHelper;
import com.shizhefei.view.indicator.BannerComponent;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The annotated view fields are filled by ButterKnife.bind in onCreate and are null before that
 * call.
 */
public class ServiceDetailActivity extends BaseAppCompatActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.banner_viewPager)
    ViewPager bannerViewPager;
    @BindView(R.id.banner_indicator)
    Indicator bannerIndicator;
    @BindView(R.id.iv_contact)
    CircleImageView ivContact;
    @BindView(R.id.tv_user_name)
    TextView tvName;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_service_name)
    TextView tvServiceName;
    @BindView(R.id.tv_service_desc)
    TextView tvServiceDesc;
    @BindView(R.id.item_sku_property)
    LinearLayout llProperty;
    @BindView(R.id.tv_name)
    TextView tvPropertyName;
    @BindView(R.id.tv_attr)
    TextView tvAttr;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.tag_view)
    TagFlowLayout tagView;
    @BindView(R.id.rl_attr)
    RelativeLayout rlAttr;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.having_line)
    View havingLine;
    @BindView(R.id.tv_appointment_right_now)
    TextView tvAppointmentRightNow;
    @BindView(R.id.rl_appointment)
    RelativeLayout rlAppointment;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_select_time)
    TextView tv_select_time;
    @BindView(R.id.tv_appointment)
    TextView tvAppointment;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.ll_web_view)
    LinearLayout ll_web_view;
    /**
     * Created by helper.set in onCreate inside ll_web_view; onSuccess loads the service
     * description into it.
     */
    protected X5WebView webView;

    /**
     * Holds the web view's lifecycle; onDestroy releases it through destory.
     */
    X5WebViewHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_detail);
        ButterKnife.bind(this);
        // The banner adapter uses this inflater to create its tab and page views, so it must be
        // set before setBanner runs.
        inflate = LayoutInflater.from(this);
        presenter = new UserPresenter();
        shareDialog = DialogFactory.createShare(this);
        // Without extras, id keeps its default of 0 and the detail request is sent with 0.
        if (getIntent() != null && getIntent().getExtras() != null) {
            id = getExtra().getInt("id");
        }
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("服务详情");
        setDrawableRight(tvTitleRight, R.mipmap.dot_more, 10, 60);
        setDrawableLeft(tvAddress, R.mipmap.location_icon, 10, 60);
        setDrawableLeft(tvPhoneNumber, R.mipmap.telephone_icon, 10, 60);
        setBanner();
        // onSuccess uses adapter from setBanner above, and webView and wheelServiceDialog created
        // below. So setBanner must stay first, and the result is expected to arrive after onCreate
        // returns.
        getData();
        llProperty.setVisibility(View.GONE);
        helper = new X5WebViewHelper();
        webView = helper.set(this, ll_web_view);
        // Both dialogs must exist before the detail callback runs, because onSuccess fills
        // wheelServiceDialog's item list.
        wheelServiceDialog = DialogFactory.createItem(this);
        dateDialog = DialogFactory.createDate(this);
        // On confirm, the chosen name is shown and the first enabled service with that name
        // supplies the id stored as tvAttr's tag. With duplicate names, the first one wins. If no
        // name matches, the tag keeps its earlier value, null at first, and onAppointMent then
        // falls back to service_id 0.
        wheelServiceDialog.setPositive(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvAttr.setText(wheelServiceDialog.getItemValue());
                int size = serviceBeen.size();
                for (int i = 0; i < size; i++) {
                    if (serviceBeen.get(i).getName().equals(wheelServiceDialog.getItemValue())) {
                        tvAttr.setTag(serviceBeen.get(i).getId());
                        break;
                    }
                }
            }
        });

        dateDialog.setPositive(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the time part of the current clock string is kept, taken after its first
                // space, so that string must contain a space. For example, a picked date D and a
                // current string "X T" give the text "D T", which onAppointMent splits back into
                // date and time.
                String[] serverDate = TimeUtils.getCurTimeString().split(" ");
                String date = tv_select_time.getText().toString();
                String time = serverDate[1];
                tv_select_time.setText(dateDialog.getSelectDateString() + " " + time);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-play runs only while the screen is in the foreground, and onPause stops it again.
        if (bannerComponent != null)
            bannerComponent.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerComponent != null)
            bannerComponent.stopAutoPlay();
    }

    /**
     * Created in onCreate, and onSuccess sets its title, text, link and cover. onActivityResult
     * forwards results to it so share flows that return through an activity result can finish.
     */
    private ShareDialog shareDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (shareDialog != null)
            shareDialog.onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * Starts empty, so the banner shows no pages until onSuccess replaces the list and notifies
     * the adapter.
     */
    private List<String> urls = new ArrayList<>();
    private BannerComponent bannerComponent;
    private IndicatorViewPager.IndicatorViewPagerAdapter adapter;
    private LayoutInflater inflate;
    private UserPresenter presenter;
    private int id = 0;

    private void setBanner() {
        // The banner height is two thirds of the screen width, using integer math: 1080 px wide
        // gives 1080 * 2 / 3 = 720 px.
        bannerViewPager.getLayoutParams().height = DeviceUtils.getScreenWidth(this) * 2 / 3;
        bannerViewPager.setOffscreenPageLimit(urls.size());
        bannerComponent = new BannerComponent(bannerIndicator, bannerViewPager, false);
        bannerComponent.setAutoPlayTime(5000);
        bannerComponent.setScrollDuration(1000);

        adapter = new IndicatorViewPager.IndicatorViewPagerAdapter() {
            @Override
            public View getViewForTab(int position, View convertView, ViewGroup container) {
                // Tab views carry no per-position data, so a recycled view is returned unchanged.
                if (convertView == null)
                    convertView = inflate.inflate(R.layout.index_indicator, container, false);
                return convertView;
            }

            @Override
            public View getViewForPage(int position, View convertView, ViewGroup container) {
                if (convertView == null) {
                    convertView = inflate.inflate(R.layout.index_banner, container, false);
                }
                // The root of index_banner must be an ImageView for this cast to work. Each page
                // loads the URL at its position from the current urls field.
                ImageView imageView = (ImageView) convertView;
                Glide.with(ServiceDetailActivity.this).load(urls.get(position)).crossFade().
                        into(imageView);
                return convertView;
            }

            @Override
            public int getCount() {
                // Reads the field on every call, so the new list assigned in onSuccess is picked
                // up after notifyDataSetChanged.
                return urls.size();
            }
        };
        bannerComponent.setAdapter(adapter);
        bannerComponent.startAutoPlay();
    }

    /**
     * Stays null until onSuccess runs; the map picker and the booking both read it.
     */
    private LifeServiceDetail detail;

    /**
     * 获取数据
     */
    public void getData() {
        // Everything on screen except the static title is filled in this callback, using the id
        // from the extras.
        presenter.doGetLifeServiceDetail(new ISuccess<LifeServiceDetail>() {

            @Override
            public void onSuccess(LifeServiceDetail result) {
                String description = result.getShangjia().getDescription();
                // The share text falls back to the listing name when the description is null or
                // empty.
                String content = TextUtils.isEmpty(description) ? result.getShangjia().getName() : description;
                // The flag is appended with "&", so the share URL is expected to already have a
                // query string.
                shareDialog.setShareContent(result.getShangjia().getName(), content, result.getShangjia().getShareUrl() + "&share=1", result.getShangjia().getCover());

                tvName.setText(result.getContact().getContact());
                tvAddress.setText(result.getContact().getAddress());
                tvPhoneNumber.setText(result.getContact().getTel());
                Glide.with(ServiceDetailActivity.this).load(result.getContact().getPic_url()).
                        crossFade().placeholder(R.mipmap.contact_icon).centerCrop().into(ivContact);

                detail = result;
                // The list reference is replaced, not copied into, and the adapter reads the
                // field, so notifying is enough to show the new images.
                urls = result.getShangjia().getImageUrls();
                adapter.notifyDataSetChanged();
                tvServiceName.setText(result.getShangjia().getName());
                tvServiceDesc.setText(result.getShangjia().getDescription());

                // A type of "0" shows the tvType label; any other value hides it.
                if (result.getShangjia().getType().equals("0")) {
                    tvType.setVisibility(View.VISIBLE);
                } else {
                    tvType.setVisibility(View.GONE);
                }
                tvPropertyName.setText("服务类型");
                List<LifeServiceDetail.ServiceBean.ServicesBean> services = result.getService().getServices();
                // Clearing first keeps a repeated callback from piling up entries. Names are added
                // in the same order as serviceBeen, so a wheel entry's name matches the service at
                // the same index.
                serviceBeen.clear();
                List<String> list = new ArrayList<String>();
                for (int i = 0; i < services.size(); i++) {
                    // Only services whose enable flag is "1" can be chosen.
                    if (services.get(i).getEnable().equals("1")) {
                        serviceBeen.add(services.get(i));
                        list.add(services.get(i).getName());
                    }
                }
                wheelServiceDialog.setItemList(list);

                String serviceDescription = result.getService().getDescription();
                // The description is wrapped in a full HTML page and handed over as UTF-8 text.
                webView.loadData(getHtmlData(serviceDescription), "text/html;charset=utf-8", "utf-8");
            }
        }, id);
    }

    /**
     * The page fits the device width and turns off zoom, and its style caps images at the page
     * width. bodyHTML is inserted as is; a null body becomes the text "null" through string
     * concatenation.
     */
    private String getHtmlData(String bodyHTML) {
        return "<html><head><meta name=\"viewport\"" +
                        " content=\"width=device-width, initial-scale=1.0, " +
                        "user-scalable=no\"> " +
                        "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                        "</head><body>" +
                        bodyHTML +
                        "</body></html>";
    }

    @Override
    public void onDestroy() {
        // The web view is released before the superclass teardown runs.
        if (helper != null)
            helper.destory();
        super.onDestroy();
    }


    private WheelItemDialog wheelServiceDialog;
    private WheelDateDialog dateDialog;
    /**
     * Filled by onSuccess with the enabled services, in the same order as the names in
     * wheelServiceDialog.
     */
    List<LifeServiceDetail.ServiceBean.ServicesBean> serviceBeen = new ArrayList<>();

    @OnClick({R.id.iv_title_back, R.id.tv_title_right})
    public void onClick(View view) {
        // Back closes the screen. The right title button opens a customer-service web page in
        // X5WebViewActivity, passing its title and URL as extras.
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_title_right:
                Bundle bundle = new Bundle();
                bundle.putString("title","星河客服");
                bundle.putString("extra", "http://tb.53kf.com/webCompany.php?arg=YOUR_COMPANY_ID&style=1");
                startActivity(X5WebViewActivity.class, bundle);

                break;
        }
    }

    @OnClick({R.id.tv_address, R.id.tv_phone_number})
    public void onCallAndJumpMap(final View view) {
        // The activity is captured so the permission callback can place the call or show a toast.
        final ServiceDetailActivity activity = this;
        switch (view.getId()) {
            case R.id.tv_phone_number:
                // The call is placed only after CALL_PHONE is granted; a refusal shows a toast
                // pointing to the settings.
                RxPermissions.getInstance(activity)
                        .request(Manifest.permission.CALL_PHONE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                // Dials the number exactly as shown in the tapped view.
                                PhoneUtils.call(activity, ((TextView) view).getText().toString());
                            } else {
                                ToastUtils.show(activity, "请在设置中拨打电话权限");
                            }
                        });
                break;
            case R.id.tv_address:
                // A new picker is built on each tap with three labels. The positive handler
                // compares the chosen label with mapList: the first label uses openBaiduMap, the
                // second openGaoDeMap, and anything else openGoogleMap.
                final WheelItemDialog wheelItemDialog = new WheelItemDialog(this, R.style.dialog);
                final List<String> mapList = new ArrayList<>();
                mapList.add("百度地图");
                mapList.add("高德地图");
                mapList.add("谷歌地图");
                wheelItemDialog.setItemList(mapList);
                wheelItemDialog.setPositive(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Coordinates are stored as strings. Any exception, such as an
                            // unparsable value or detail still being null, is caught and only
                            // printed, so no map opens.
                            double latitude = Double.parseDouble(detail.getShangjia().getLatitude());
                            double longitude = Double.parseDouble(detail.getShangjia().getLongitude());
                            String addr = detail.getShangjia().getName();
                            if (wheelItemDialog.getItemValue().equals(mapList.get(0))) {
                                OpenMapIntentUtils.openBaiduMap(ServiceDetailActivity.this, latitude, longitude, addr);
                            } else if (wheelItemDialog.getItemValue().equals(mapList.get(1))) {
                                OpenMapIntentUtils.openGaoDeMap(ServiceDetailActivity.this, latitude, longitude, addr);
                            } else {
                                // The openGoogleMap path takes a BDLocation that carries the
                                // listing name as its address string.
                                BDLocation currentLoc = new BDLocation();
                                currentLoc.setAddrStr(addr);
                                currentLoc.setLongitude(longitude);
                                currentLoc.setLatitude(latitude);
                                OpenMapIntentUtils.openGoogleMap(ServiceDetailActivity.this, currentLoc);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                wheelItemDialog.show();
                break;

        }
    }

    @OnClick(R.id.tv_share)
    public void onShareClick(View view) {
        // The share content comes from onSuccess.
        shareDialog.show();
    }

    @OnClick(R.id.tv_attr)
    public void onServiceClick(View view) {
        // The options come from onSuccess; until then the picker has no list set by this class.
        wheelServiceDialog.show();
    }

    @OnClick(R.id.tv_select_time)
    public void onSelectTime(View view) {
        dateDialog.show();
    }

    @OnClick(R.id.tv_appointment)
    public void onAppointMent(View view) {
        // The time is checked first, then the service type, so only the first missing field is
        // reported.
        if (TextUtils.isEmpty(tv_select_time.getText().toString())) {
            ToastUtils.show(this, "请选择预约时间");
            return;
        }
        if (TextUtils.isEmpty(tvAttr.getText().toString())) {
            ToastUtils.show(this, "请选择服务类型！");
            return;
        }

        // The text must be "date time" with a space, as the date dialog writes it; without a
        // space, select[1] throws.
        String[] select = tv_select_time.getText().toString().split(" ");

        String date = select[0];
        String time = select[1];
        int gw_id = 0;
        try {
            // A non-numeric listing id is printed and leaves gw_id at 0.
            gw_id = Integer.parseInt(detail.getShangjia().getId());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        int service_id = 0;
        try {
            // A null or non-numeric tag leaves service_id at 0.
            service_id = Integer.parseInt(tvAttr.getTag().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Login is checked only after the ids are parsed. A guest goes to the login screen while
        // this screen stays open underneath.
        if (!LocalCacheUtils.getInstance().isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }

        // On success, the user gets a confirmation toast and the screen closes.
        presenter.doAddAppointMent(new ISuccess<String>() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.show(ServiceDetailActivity.this, "预约成功！");
                finish();
            }
        }, date, time, gw_id, service_id);

    }
}
