/*
 * Builds the home tab: it inflates the layout, binds its views, then fills each section in turn:
 * the refresh layout, the banner carousel, the category grid, four fixed ad images, the goods grid
 * and the nearby-shop grid. Most sections start a presenter request and attach their adapter and
 * click handler only inside the success callback, so the grids stay empty until data arrives. Ads,
 * categories and banner entries of type "servicesort" all end in clickAdsListener, which routes an
 * entry by its resource id and type to a web page, a goods page, a service page or a category
 * list. The holder fields double as load markers: setGoods, setServices and setBanner request data
 * only while their list is null or empty. onResume and onPause start and stop the banner's
 * autoplay, and onResume also redraws the avatar from the local cache.
 */
package com.brivenex.myike.modules.launch.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.commonslibrary.commons.utils.DeviceUtils;
import com.geekandroid.sdk.ExpandableHeightGridView;
import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseApplication;
import com.brivenex.myike.base.BaseFragment;
import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.component.LocalCacheUtils;
import com.brivenex.myike.component.SimpleToastSubscriber;
import com.brivenex.myike.component.X5WebViewActivity;
import com.brivenex.myike.modules.category.domain.CategoryMatrix;
import com.brivenex.myike.modules.category.presenter.CategoryPresenter;
import com.brivenex.myike.modules.goods.activity.GoodsActivity;
import com.brivenex.myike.modules.goods.activity.GoodsDetailActivity;
import com.brivenex.myike.modules.goods.activity.SearchActivity;
import com.brivenex.myike.modules.goods.activity.ServiceDetailActivity;
import com.brivenex.myike.modules.goods.domain.Goods;
import com.brivenex.myike.modules.goods.presenter.GoodsPresenter;
import com.brivenex.myike.modules.launch.activity.LoginActivity;
import com.brivenex.myike.modules.launch.domain.IndexAdList;
import com.brivenex.myike.modules.launch.domain.IndexGoodsList;
import com.brivenex.myike.modules.launch.domain.IndexServiceList;
import com.brivenex.myike.modules.launch.presenter.LoginPresenter;
import com.brivenex.myike.modules.shop.activity.NearbyShopListActivity;
import com.brivenex.myike.modules.user.activity.LocalLifeActivity;
import com.brivenex.myike.modules.user.activity.UserInfoActivity;
import com.brivenex.myike.modules.user.domain.LifeService;
import com.brivenex.myike.modules.user.domain.UserInfo;
import com.brivenex.myike.modules.user.presenter.UserPresenter;
import com.brivenex.myike.utils.GlideImageLoad;
import com.brivenex.myike.view.MultiSwipeRefreshLayout;
import com.tormefen.imagerloader.ImageLoaderView;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.shizhefei.view.indicator.BannerComponent;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import qiu.niorgai.StatusBarCompat;

public class TabIndexFragment extends BaseFragment {
    @BindView(R.id.index_category)
    ExpandableHeightGridView indexCategory;
    @BindView(R.id.tv_title_right_second)
    TextView tvTitleRightSecond;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    CircleImageView tvTitleRight;
    @BindView(R.id.index_iv_privilege)
    ImageView indexIvPrivilege;
    @BindView(R.id.index_expand_privilege)
    ExpandableHeightGridView indexExpandPrivilege;
    @BindView(R.id.index_tv_privilege_more)
    LinearLayout indexTvPrivilegeMore;
    @BindView(R.id.index_iv_nearby_goods)
    ImageView indexIvNearbyGoods;
    @BindView(R.id.index_nearby_goods_more)
    LinearLayout indexNearbyGoodsMore;
    @BindView(R.id.index_expand_nearby_goods)
    ExpandableHeightGridView indexExpandNearbyGoods;
    @BindView(R.id.iv_left_big)
    ImageLoaderView ivLeftBig;
    @BindView(R.id.iv_right_big)
    ImageLoaderView ivRightBig;
    @BindView(R.id.iv_left_small)
    ImageLoaderView ivLeftSmall;
    @BindView(R.id.iv_right_small)
    ImageLoaderView ivRightSmall;
    @BindView(R.id.index_swipe_refresh)
    MultiSwipeRefreshLayout indexSwipeRefresh;
    @BindView(R.id.banner_viewPager)
    ViewPager bannerViewPager;
    @BindView(R.id.banner_indicator)
    Indicator bannerIndicator;

    /**
     * Supplies the goods grid and the nearby-shop grid, while loginPresenter supplies the four ad
     * images and the banner.
     */
    private GoodsPresenter presenter;
    private LoginPresenter loginPresenter;
    /**
     * Each holder starts with no list, so the first call to the matching set* method sees it as
     * empty and sends its request.
     */
    IndexGoodsList indexExpandPrivilegeList = new IndexGoodsList();
    IndexServiceList indexNearByServiceList = new IndexServiceList();
    IndexGoodsList indexNearByGoodsList = new IndexGoodsList();
    IndexAdList indexAdList = new IndexAdList();
    /**
     * Handed to each grid adapter through setImageLoad, so all grid cells load their images
     * through this one loader.
     */
    private GlideImageLoad glide;
    /**
     * Used by the banner adapter to inflate its tab and page views, so it must be set before
     * setBanner runs.
     */
    private LayoutInflater inflate;
    /**
     * Stays null until setBanner creates it, which is why onResume and onPause check it before
     * starting or stopping autoplay.
     */
    BannerComponent bannerComponent;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_tab_index, container, false);
        // Binding must come first, because every set* call below reads bound views.
        ButterKnife.bind(this, view);

        setDrawableRight(tvTitleRightSecond, R.mipmap.search_small_icon_light, 10, 70);
        // Both presenters must exist before the set* calls, since setRecommendGoods, setBanner,
        // setGoods and setServices call them right away.
        presenter = new GoodsPresenter();
        loginPresenter = new LoginPresenter();
        inflate = LayoutInflater.from(getContext());
        glide = new GlideImageLoad();

        // setRefresh only configures the layout; each later call sends a request or subscribes, so
        // when replies come back does not depend on the order of these calls.
        setRefresh();
        setBanner();
        setCategory();
        setRecommendGoods();
        setGoods();
        setServices();

        return view;
    }


    /**
     * Called from onResume just after setUserHeadImage, so the cached avatar appears at once and
     * is drawn again when this request succeeds.
     */
    private void getUserInfo() {
        // On success the avatar is redrawn from LocalCacheUtils, not from the response argument,
        // unless the screen has gone by then. Failures are ignored.
        new UserPresenter().doGetUserInfo(new ISuccess<UserInfo>() {
            @Override
            public void onSuccess(UserInfo response) {
                if (isAdded()) setUserHeadImage();
            }
        }, new ISuccess<String>() {
            @Override
            public void onSuccess(String response) {
            }
        });
    }

    /**
     * String.valueOf turns a missing avatar into the text "null", so Glide always gets a string,
     * and the personal_center icon is drawn whenever the load fails.
     */
    private void setUserHeadImage() {
        Glide.with(getContext()).load(String.valueOf(LocalCacheUtils.getInstance().getUserInfo().getAvatar()))
                .error(R.mipmap.personal_center)
                .centerCrop()
                .into(tvTitleRight);
    }

    /**
     * Fills four fixed image slots from the first four list entries, one entry per slot. With only
     * three entries, the first three slots are set, get(3) throws, the catch below takes it, and
     * ivRightSmall keeps no image or listener.
     */
    private void setRecommendGoods() {
        loginPresenter.doGetRecommendGoods(new ISuccess<IndexAdList>() {
            @Override
            public void onSuccess(final IndexAdList entity) {
                try
                {
                    // Widths are fractions of the screen width; on a 1080 px screen the big left
                    // slot gets 432x172, the right big slot 648x86, and each small slot 324x86.
                    // The 172 height is two 86-high rows, so the left image spans both rows.
                    ImageSize bigSize = new ImageSize(DeviceUtils.getScreenWidth(getActivity()) * 2 / 5, 172);
                    ivLeftBig.setUrl(entity.getList().get(0).getImage_url(), bigSize, false);
                    // The listener keeps the entity, so a click routes the entry that sits at
                    // index 0 of that list when the click happens.
                    ivLeftBig.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickAdsListener(entity.getList().get(0));
                        }
                    });
                    ImageSize specialSize = new ImageSize(DeviceUtils.getScreenWidth(getActivity()) * 3 / 5, 86);
                    ivRightBig.setUrl(entity.getList().get(1).getImage_url(), specialSize, false);
                    ivRightBig.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickAdsListener(entity.getList().get(1));
                        }
                    });
                    ImageSize smallSize = new ImageSize(DeviceUtils.getScreenWidth(getActivity()) * 3 / 10, 86);
                    ivLeftSmall.setUrl(entity.getList().get(2).getImage_url(), smallSize, false);
                    ivLeftSmall.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickAdsListener(entity.getList().get(2));
                        }
                    });
                    ImageSize smallSize2 = new ImageSize(DeviceUtils.getScreenWidth(getActivity()) * 3 / 10, 86);
                    ivRightSmall.setUrl(entity.getList().get(3).getImage_url(), smallSize2, false);
                    ivRightSmall.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickAdsListener(entity.getList().get(3));
                        }
                    });
                } catch (Exception e)
                {
                    // A null entity or list ends up here as well, and a failure simply leaves the
                    // slots that are not yet filled blank.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Routes one ad entry. An empty id or "0" opens its url in X5WebViewActivity with its name as
     * title. Otherwise an empty type or "goods" opens goods detail, "shop" opens service detail,
     * and "goodssort" or "servicesort" open the matching list with second=true. Any other type
     * opens nothing. For example, id "12" with type "shop" opens ServiceDetailActivity with id 12.
     */
    private void clickAdsListener(IndexAdList.ListBean info) {
        // isEmpty runs first, so equals is never called on a null id.
        if (TextUtils.isEmpty(info.getResource_id()) || info.getResource_id().equals("0")) {
            // 打开网页
            String url = info.getUrl();
            Bundle bundle = new Bundle();
            bundle.putString("extra", url);
            bundle.putString("title", info.getName());
            startActivity(X5WebViewActivity.class, bundle);
        } else {
            // 打开页面
            if (TextUtils.isEmpty(info.getResource_type()) || info.getResource_type().equals("goods")) {
                // 商品
                Bundle bundle = new Bundle();
                // The goods id is passed on as a string without parsing, so this route needs no
                // numeric id.
                bundle.putString("goodsId", info.getResource_id());
                startActivity(GoodsDetailActivity.class, bundle);
            } else if (info.getResource_type().equals("shop")) {
                // 服务
                try {
                    // Parsing comes before the Bundle is built, so an id such as "abc" throws here
                    // and no page opens.
                    int id = Integer.parseInt(info.getResource_id());
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", id);
                    startActivity(ServiceDetailActivity.class, bundle);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else if (info.getResource_type().equals("goodssort")) {
                // 商品分类列表
                try {
                    int id = Integer.parseInt(info.getResource_id());
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", id);
                    // Both sort routes set the "second" flag together with the parsed id.
                    bundle.putBoolean("second", true);
                    startActivity(GoodsActivity.class, bundle);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else if (info.getResource_type().equals("servicesort")) {
                // 服务分类列表
                try {
                    int id = Integer.parseInt(info.getResource_id());
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", id);
                    bundle.putBoolean("second", true);
                    startActivity(LocalLifeActivity.class, bundle);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * Loads the goods grid once: the placeholder list is set before the request, and a success
     * replaces it with the server list. The same list backs both the adapter and the click
     * handler, so position n in the grid is always entry n.
     */
    private void setGoods() {
        if (indexExpandPrivilegeList.getList() == null || indexExpandPrivilegeList.getList().isEmpty()) {
            indexExpandPrivilegeList.setList(new ArrayList<Goods>());
            presenter.doGetIndexGoodsList(new ISuccess<IndexGoodsList>() {
                @Override
                public void onSuccess(final IndexGoodsList entity) {
                    // A null reply or a reply with no list leaves the grid with no adapter and the
                    // holder at its empty placeholder.
                    if (entity == null || entity.getList() == null) return;
                    indexExpandPrivilegeList.setList(entity.getList());
                    indexExpandPrivilege.setAdapter(new CommonAdapter<Goods>(getContext(), R.layout.item_index_goods, entity.getList()) {
                        @Override
                        public void onUpdate(BaseAdapterHelper helper, Goods item, int position) {
                            // -1.0 means the item has no original price; INVISIBLE keeps the row's
                            // space, so cells with and without that row stay the same height.
                            if (item.getDiscount0() == -1.0) { //没有划线值
                                helper.getView(R.id.ll_origin).setVisibility(View.INVISIBLE);
                            } else {
                                helper.getView(R.id.ll_origin).setVisibility(View.VISIBLE);
                            }

                            // Read again for each cell from the cache, so the grade label follows
                            // the current user without reloading the grid.
                            String rolename = LocalCacheUtils.getInstance().getUserInfo().getRolename();
                            // Double.toString keeps one decimal place, so a rebate of 8.5 shows
                            // "8.5折" and 8 shows "8.0折".
                            String discount = Double.toString(item.rebate) + "折";


                            // tv_types shows only when types equals the string "0".
                            helper.setVisible(R.id.tv_types, item.types.equals("0"));
                            // Logged-out users never see the discount row; for logged-in users,
                            // the item's isShowDiscount decides.
                            if (!LocalCacheUtils.getInstance().isLogin()) {
                                helper.setVisible(R.id.ll_discount, false);
                            } else {
                                helper.setVisible(R.id.ll_discount, item.isShowDiscount());
                            }

                            // The base price text is set even when its row is invisible, so that
                            // row shows current text once it becomes visible again.
                            helper.setImageLoad(glide)
                                    .setText(R.id.tv_goods_name, item.name)
                                    .setText(R.id.tv_goods_price, "¥" + item.getDiscountX())
                                    .setText(R.id.tv_goods_baseprice, "¥" + item.getDiscount0())
                                    .setText(R.id.tv_goods_slogan, item.slogan)
                                    .setText(R.id.tv_discount, discount)
                                    .setText(R.id.tv_grade, rolename)
                                    .setImageUrl(R.id.iv_goods, item.image_url);
                            TextView tvGoodsBasePrice = helper.getView(R.id.tv_goods_baseprice);
                            tvGoodsBasePrice.getPaint().setAntiAlias(true); //抗锯齿
                            // setFlags replaces all of the paint's flags, so the paint ends up
                            // with exactly strike-through and anti-alias, whatever it held before.
                            // This runs on each bind because cells are reused.
                            tvGoodsBasePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                        }
                    });
                    indexExpandPrivilege.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Goods goods = entity.getList().get(position);
                            Bundle bundle = new Bundle();
                            bundle.putString("goodsId", goods.getId());
                            startActivity(GoodsDetailActivity.class, bundle);
                        }
                    });
                }
            });


        }


    }

    /**
     * 附近商品: the shops of index.listshop, loaded as setGoods loads its grid. A cell opens the
     * shop's detail.
     */
    private void setServices() {
        // Same load-once guard as setGoods: the placeholder marks the list as started, and a reply
        // that is null or has no list leaves the grid empty.
        if (indexNearByServiceList.getList() == null || indexNearByServiceList.getList().isEmpty()) {
            indexNearByServiceList.setList(new ArrayList<LifeService>());
            presenter.doGetIndexServiceList(new ISuccess<IndexServiceList>() {
                @Override
                public void onSuccess(final IndexServiceList entity) {
                    if (entity == null || entity.getList() == null) return;
                    indexNearByServiceList.setList(entity.getList());
                    indexExpandNearbyGoods.setAdapter(new CommonAdapter<LifeService>(getContext(), R.layout.item_index_service, entity.getList()) {
                        @Override
                        public void onUpdate(BaseAdapterHelper helper, LifeService item, int position) {
                            helper.setText(R.id.tv_service_name, item.getName())
                                    .setImageLoad(glide)
                                    .setImageUrl(R.id.iv_service, item.getImage_url());
                        }
                    });
                    indexExpandNearbyGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            try {
                                Bundle bundle = new Bundle();
                                // Shop ids arrive as strings; a non-numeric id is caught below and
                                // the click opens nothing.
                                bundle.putInt("id", Integer.parseInt(entity.getList().get(position).getId()));
                                startActivity(ServiceDetailActivity.class, bundle);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Returns a new bean with only name and id set; every other field keeps its default.
     */
    public CategoryMatrix.MatrixBean createBean(String name, String id) {
        CategoryMatrix.MatrixBean bean = new CategoryMatrix.MatrixBean();
        bean.setName(name);
        bean.setId(id);

        return bean;
    }


    private void setCategory() {
        //商品分类
        CategoryPresenter categoryPresenter = new CategoryPresenter();
        // Categories come through a subscription rather than an ISuccess callback; each onNext
        // replaces both the grid adapter and the click handler.
        categoryPresenter.getListSort(this).subscribe(new SimpleToastSubscriber<IndexAdList>() {
            @Override
            public void onNext(final IndexAdList indexAdList) {
                // The indexAdList parameter hides the banner field of the same name, so inside
                // this callback the name means the category list, not the banner data.
                indexCategory.setAdapter(new CommonAdapter<IndexAdList.ListBean>(getContext(), R.layout.item_index_category, indexAdList.getList()) {
                    @Override
                    public void onUpdate(BaseAdapterHelper helper, IndexAdList.ListBean item, int position) {
                        helper.setText(R.id.tv_category, item.getName())
                                .setImageLoad(glide)
                                .setImageUrl(R.id.iv_category, item.getImage_url());
                    }
                });


                indexCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Names are matched in order: the exact name "周边门店" first, then any name
                        // containing "通讯服务", and every other entry goes to clickAdsListener.
                        String categoryName = indexAdList.getList().get(position).getName();
                        if (categoryName.equals("周边门店")) {
                            startActivity(NearbyShopListActivity.class);
                        } else if (categoryName.contains("通讯服务")) {
                            if (!LocalCacheUtils.getInstance().isLogin()) {
                                // A logged-out user is sent to login and the web page is not
                                // opened.
                                startActivity(LoginActivity.class);
                                return;
                            } else {
                                // The session token is added to the query, so with token "abc" the
                                // URL ends in "...communication.contract&token=abc".
                                String url = BaseApplication.HOST + "?m=api&v=communication.contract&token=" + LocalCacheUtils.getInstance().getToken();
                                Bundle bundle = new Bundle();
                                bundle.putString("extra", url);
                                bundle.putString("title", "通讯服务");
                                startActivity(X5WebViewActivity.class, bundle);
                            }
                        } else {
                            clickAdsListener(indexAdList.getList().get(position));
                        }
                    }
                });
            }
        });


    }

    /**
     * The layout is disabled below, so pulling does not refresh; if it were enabled, the listener
     * would only hide the spinner after 2000 ms and reload nothing.
     */
    private void setRefresh() {
        indexSwipeRefresh.setColorSchemeResources(R.color.C_EF5152, R.color.C_FCBD37, R.color.C_F0F0F1, R.color.C_FFFFFF);
        indexSwipeRefresh.setEnabled(false);
        indexSwipeRefresh.setSwipeableChildren(R.id.index_scroll);
        indexSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A Handler made on the UI thread posts the Runnable back to that thread, so
                // setRefreshing runs on the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        indexSwipeRefresh.setRefreshing(false);
                    }
                }, 2000);
            }
        });
    }

    /**
     * Builds the carousel once. The adapter reads the indexAdList field on every call, so it shows
     * 0 pages while the placeholder is empty and shows the server list after the field is replaced
     * and notifyDataSetChanged runs.
     */
    private void setBanner() {
        // 轮播图
        if (indexAdList.getList() == null || indexAdList.getList().isEmpty()) {
            indexAdList.setList(new ArrayList<IndexAdList.ListBean>());
            // ViewPager keeps up to 4 pages alive on each side of the current page, so nearby
            // banners are not rebuilt as they scroll past.
            bannerViewPager.setOffscreenPageLimit(4);
            bannerComponent = new BannerComponent(bannerIndicator, bannerViewPager, false);

            // 自动播放并设置时间5秒
            bannerComponent.setAutoPlayTime(5000);
            // 设置滚动时间
            bannerComponent.setScrollDuration(1000);
            final ImageSize imageSize = new ImageSize(DeviceUtils.getScreenWidth(getActivity()), 183);
            final IndicatorViewPager.IndicatorViewPagerAdapter adapter = new IndicatorViewPager.IndicatorViewPagerAdapter() {
                @Override
                public int getCount() {
                    // The field can be replaced by a null reply, so count falls back to 0 rather
                    // than throwing.
                    return indexAdList == null || indexAdList.getList() == null ? 0 : indexAdList.getList().size();//设置轮播页数
                }

                @Override
                public View getViewForTab(int position, View convertView, ViewGroup container) {
                    if (convertView == null) {
                        // Indicator views are inflated once and reused with no data bound, so each
                        // one only marks a position.
                        convertView = inflate.inflate(R.layout.index_indicator, container, false);
                    }


                    return convertView;
                }


                @Override
                public View getViewForPage(final int position, View convertView, ViewGroup container) {
                    if (convertView == null) {
                        convertView = inflate.inflate(R.layout.index_banner, container, false);
                    }

                    // The image and the click handler are set only when the banner layout's root
                    // is an ImageView; otherwise the page is returned blank.
                    if (convertView instanceof ImageView) {
                        ImageView imageView = (ImageView) convertView;

                        Glide.with(getActivity())
                                .load(indexAdList.getList().get(position).getImage_url())
                                .centerCrop()
                                .into(imageView);
                        // position is final and the list is read again on click, so the entry
                        // routed is whatever the current list holds at that index.
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Image-link entries open as web pages, and the rest are routed by
                                // resource_type; a "servicesort" entry is routed as the ad lists route it.
                                if (indexAdList.getList().get(position).isImageUrl()) {
                                    //图片链接
                                    String url = indexAdList.getList().get(position).getUrl();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("extra", url);
                                    bundle.putString("title", indexAdList.getList().get(position).getName());
                                    startActivity(X5WebViewActivity.class, bundle);
                                } else if (TextUtils.isEmpty(indexAdList.getList().get(position).getResource_type()) ||
                                        indexAdList.getList().get(position).getResource_type().equals("goods")) {
                                    // 商品
                                    Bundle bundle = new Bundle();
                                    // As in clickAdsListener, the goods id is passed on as a
                                    // string without parsing.
                                    bundle.putString("goodsId", indexAdList.getList().get(position).getResource_id());
                                    startActivity(GoodsDetailActivity.class, bundle);
                                } else if (indexAdList.getList().get(position).getResource_type().equals("shop")) {
                                    // 服务
                                    try {
                                        int id = Integer.parseInt(indexAdList.getList().get(position).getResource_id());
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("id", id);
                                        startActivity(ServiceDetailActivity.class, bundle);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                } else if (indexAdList.getList().get(position).getResource_type().equals("goodssort")) {
                                    // 商品分类列表
                                    try {
                                        int id = Integer.parseInt(indexAdList.getList().get(position).getResource_id());
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("id", id);
                                        bundle.putBoolean("second", true);
                                        startActivity(GoodsActivity.class, bundle);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                } else if (indexAdList.getList().get(position).getResource_type().equals("servicesort")) {
                                    clickAdsListener(indexAdList.getList().get(position));
                                }
                            }
                        });
                    }

                    return convertView;
                }
            };

            // Notifying here while the count is 0 lets the component start with no pages before
            // any data exists.
            adapter.notifyDataSetChanged();
            bannerComponent.setAdapter(adapter);

            // 开始自动轮播
            bannerComponent.startAutoPlay();

            // Sent only after the adapter is attached, so the reply can refresh the pages that are
            // already showing.
            loginPresenter.doGetCarousel(new ISuccess<IndexAdList>() {
                @Override
                public void onSuccess(IndexAdList response) {
                    // The reply object replaces the placeholder, so a later call to setBanner
                    // checks this list.
                    indexAdList = response;
                    adapter.notifyDataSetChanged();
                }
            });


        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar is made translucent on each resume, since other screens may change it
        // while this fragment is paused.
        StatusBarCompat.translucentStatusBar(getActivity());
        if (bannerComponent != null) {
            // Paired with stopAutoPlay in onPause, so the carousel scrolls only while this
            // fragment is resumed.
            bannerComponent.startAutoPlay(); //开启自动轮播
        }
        // 更新用户头像
        setUserHeadImage();
        getUserInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a pause that comes before setBanner has created the component.
        if (bannerComponent != null) {
            bannerComponent.stopAutoPlay(); //关闭自动轮播
        }

    }

    @OnClick({R.id.tv_title_right, R.id.tv_title_right_second, R.id.index_iv_privilege, R.id.index_tv_privilege_more, R.id.index_iv_nearby_goods, R.id.index_nearby_goods_more})
    public void onClick(View view) {
        // index_iv_privilege and index_iv_nearby_goods are bound to this handler but match no
        // case, so a tap on them does nothing.
        switch (view.getId()) {
            case R.id.index_nearby_goods_more:
                // 附近商品更多
                startActivity(GoodsActivity.class);
                break;
            case R.id.index_tv_privilege_more:
                // 优惠信息更多
                startActivity(GoodsActivity.class);
                break;
            case R.id.tv_title_right:
                // A logged-out user goes to login; otherwise UserInfoActivity opens with modify
                // set to true.
                if (!LocalCacheUtils.getInstance().isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // 个人信息
                Bundle bundle = new Bundle();
                bundle.putBoolean("modify", true);// 修改信息
                startActivity(UserInfoActivity.class, bundle);
                break;
            case R.id.tv_title_right_second:
                // 搜索
                startActivity(SearchActivity.class);
                break;
        }
    }

}
