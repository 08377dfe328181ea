/*
 * Product introduction page: a banner of product images, name, slogan, prices, coin amount and the
 * selected specification, plus a specification dialog that adds the item to the shop cart.
 * onCreate reads the goods id; onCreateView binds views, wires the dialog callbacks, builds the
 * banner and requests the details. When the request succeeds, updateFragement fills the views and
 * stores detailEntity and namebeans, which the dialog callbacks and showSkuDialog later read. A
 * failed request shows the empty view instead. Several steps cast the host activity to
 * GoodsDetailActivity, so this fragment must live inside that activity.
 */
package com.brivenex.myike.modules.goods.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.commonslibrary.commons.utils.DeviceUtils;
import com.commonslibrary.commons.utils.ToastUtils;
import com.geekandroid.sdk.ExpandableHeightListView;
import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseFragment;
import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.component.LocalCacheUtils;
import com.brivenex.myike.modules.goods.activity.GoodsDetailActivity;
import com.brivenex.myike.modules.goods.domain.GoodsDetail;
import com.brivenex.myike.modules.goods.domain.NameBean;
import com.brivenex.myike.modules.goods.domain.ValueBean;
import com.brivenex.myike.modules.goods.presenter.GoodsPresenter;
import com.brivenex.myike.modules.launch.activity.LoginActivity;
import com.brivenex.myike.modules.launch.activity.MainActivity;
import com.brivenex.myike.modules.shopcart.domain.ShopCart;
import com.brivenex.myike.modules.shopcart.domain.UpdateCart;
import com.brivenex.myike.modules.shopcart.presenter.ShopCartPresenter;
import com.brivenex.myike.utils.DialogFactory;
import com.brivenex.myike.utils.PriceFormatUtils;
import com.brivenex.myike.utils.SkuDialog;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.shizhefei.view.indicator.BannerComponent;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情页：商品介绍：
 */
public class GoodFragment extends BaseFragment {

    /**
     * Argument key under which newInstance stores the goods id and onCreate reads it back.
     */
    private static final String GOODS_ID = "goodsId";
    private String goodsId = "";

    /**
     * Stays null until updateFragement runs, yet the add-to-cart and SKU-select listeners
     * dereference it, so they rely on details having loaded first.
     */
    private GoodsDetail detailEntity;

    private LayoutInflater inflate;

    //图片路径
    private List<String> urls = new ArrayList<>();

    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_desc)
    TextView tvGoodsDesc;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_del_price)
    TextView tvDelPrice;
    @BindView(R.id.tv_ike_price)
    TextView tvIkePrice;
    @BindView(R.id.tv_price_tip)
    TextView tvPriceTip;
    @BindView(R.id.banner_viewPager)
    ViewPager bannerViewPager;

    @BindView(R.id.banner_indicator)
    Indicator bannerIndicator;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.tv_share)
    TextView tvShare;

    @BindView(R.id.ike_coin_list_view)
    ExpandableHeightListView ikeCoinListView;
    /**
     * Banner adapter created in setBanner; updateFragement calls notifyDataSetChanged on it after
     * replacing urls.
     */
    private IndicatorViewPager.IndicatorViewPagerAdapter adapter;
    private GoodsPresenter presenter;
    /**
     * Created with the fragment, unlike presenter, which is created in onCreateView.
     */
    private ShopCartPresenter shopCartPresenter = new ShopCartPresenter();
    private BannerComponent bannerComponent;
    private ImageSize imageSize;

    /**
     * sku选择
     */
    @BindView(R.id.lv_property)
    ExpandableHeightListView lv_property;

    //当前选择的商品Sku
    private GoodsDetail.SkuListBean selectSku;
    /**
     * Created once in onCreateView; showSkuDialog returns early while it is still null.
     */
    private SkuDialog skuDialog;
    /**
     * Specification names with their selected values, rebuilt from the property data and selectSku
     * in updateFragement and handed to both the list and the dialog.
     */
    List<NameBean> namebeans = new ArrayList<>();

    public GoodFragment() {

    }

    /**
     * Stores the id as a string; onCreateView parses it to an int for the details request.
     */
    public static GoodFragment newInstance(String goodsId) {
        Bundle args = new Bundle();
        args.putString(GOODS_ID, goodsId);
        GoodFragment fragment = new GoodFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_good, container, false);
        // Must run before any @BindView field is used, including inside setBanner below.
        ButterKnife.bind(this, rootView);

        inflate = LayoutInflater.from(getActivity());
        int screenWidth = DeviceUtils.getScreenWidth(getActivity());
        // Square image size based on screen width, e.g. a 1080-pixel-wide screen gives 1080 x
        // 1080.
        imageSize = new ImageSize(screenWidth, screenWidth);

        presenter = new GoodsPresenter();
        // Stays 0 if goodsId is not a valid integer, and the details request is then sent with id
        // 0.
        int goodId = 0;
        try {
            goodId = Integer.parseInt(goodsId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        //初始化规格选择对话框
        skuDialog = DialogFactory.createSku(getActivity());
        // The first listener adds the chosen item to the cart; the second goes to the cart tab.
        skuDialog.setAddShopCartListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //未登录则跳转登录
                if (!LocalCacheUtils.getInstance().isLogin()) {
                    // Adding to the cart requires a login, so the user is sent to the login screen
                    // and nothing is added.
                    startActivity(LoginActivity.class);
                    return;
                }
                String skuId = "0";
                // Goods with no property names, or with usesku "0", use sku id "0" rather than
                // asking the dialog for a chosen SKU.
                if (detailEntity.getProperty().getName().isEmpty() || detailEntity.getUsesku().equals("0")) {
                    skuId = "0";
                } else {
                    // A null bean means the dialog has no matching SKU for the current choice, so
                    // a toast is shown and nothing is sent.
                    GoodsDetail.SkuListBean bean = skuDialog.getSkuBean();
                    if (null == bean) {
                        ToastUtils.show(getActivity(), "没有找到商品，添加到购物车失败");
                        return;
                    }
                    skuId = bean.getSkuid();
                }
                //拼接商品id: skuid@id
                String item_id = skuId + "@" + detailEntity.getId();

                // The cart item id joins sku id and goods id with "@", e.g. sku "12" of goods 345
                // gives "12@345".
                final ShopCart shopCart = new ShopCart();
                shopCart.setItem_id(item_id);
                shopCart.setNumber(skuDialog.getNumber());

                shopCartPresenter.doAddShopCart(new ISuccess<UpdateCart>() {
                    @Override
                    public void onSuccess(UpdateCart data) {
                        ToastUtils.show(getActivity(), "添加购物车成功！");
                        ((GoodsDetailActivity) getActivity()).setCount(shopCart.getNumber());
                        // Writes the number just added back into the dialog and closes it, after
                        // the activity has been given the same count.
                        skuDialog.setNumber(shopCart.getNumber());
                        skuDialog.dismiss();
                    }
                }, shopCart);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goShopCart();
            }
        });

        // Called whenever the user changes the specification in the dialog, so the page below
        // shows that choice's prices.
        skuDialog.setOnSelectSkuListener(new SkuDialog.OnSelectSkuListener() {
            @Override
            public void onSelect(GoodsDetail.SkuListBean skuBean, List<NameBean> beans) {
                // Falls back to the goods-level discount and coin values; a non-null skuBean
                // overrides both.
                String discountX = detailEntity.getDiscountX() + "";
                String maxCurrencyX = detailEntity.getMaxCurrencyX() + "";
                if (null != skuBean) {
                    discountX = skuBean.getDiscountX();
                    maxCurrencyX = skuBean.getMaxCurrencyX();
                }
                //选中规格后，刷新底层界面
                updateSkuData(beans);

                tvGoodsPrice.setText(
                        PriceFormatUtils.formatPrice("", "", getActivity(), discountX + "", 70, true));
                // The coin label is hidden for values below 1, e.g. "0.5" makes it invisible and
                // "20" shows "20爱科币".
                tvIkePrice.setVisibility(Double.valueOf(maxCurrencyX) < 1 ? View.INVISIBLE : View.VISIBLE);
                tvIkePrice.setText(maxCurrencyX + "爱科币");
            }
        });
        //设置头部banner
        setBanner();

        //获取商品详情
        presenter.doGetGoodsDetail(new ISuccess<GoodsDetail>() {
            @Override
            public void onSuccess(GoodsDetail detailEntity) {
                // Any exception while filling the views is caught and printed, leaving the page as
                // it was.
                try {
                    //更新fragement的所有UI
                    updateFragement(detailEntity);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String errorInfo) {
                // A failed request replaces the content with the empty view and hides the shop
                // cart through the activity.
                showEmptyView(true);
            }
        }, goodId);

        return rootView;
    }

    /**
     * Besides being the success callback target, this is public, so it can also be called with
     * details obtained elsewhere.
     */
    public void updateFragement(GoodsDetail detailEntity) {
        showEmptyView(false);
        this.detailEntity = detailEntity;

        //头部banner
        if (null != detailEntity.getImageUrls() && !detailEntity.getImageUrls().isEmpty()) {
            // urls is replaced only when the list is non-empty; the banner adapter reads the field
            // on each call, so notifyDataSetChanged picks up the new list.
            urls = detailEntity.getImageUrls();
        }

        ((GoodsDetailActivity) getActivity()).setShareContent(detailEntity.getName(), detailEntity.getSlogan(), detailEntity.getShareUrl(), detailEntity.getCover());

        adapter.notifyDataSetChanged();

        //基本信息
        tvGoodsName.setText(detailEntity.getName());
        tvGoodsDesc.setText(detailEntity.getSlogan());
        // This only hides the label; in this method nothing sets it back to visible.
        if (Double.valueOf(detailEntity.getMaxCurrencyX()) < 1) {
            tvIkePrice.setVisibility(View.INVISIBLE);//如果没有积分
        }
        tvIkePrice.setText(detailEntity.getMaxCurrencyX() + "爱科币");
        //首先判断是有划线价格，如果有划线价格再去判断文字提示
        try {
            // A discount0 of -1 means there is no struck-through price, so both the tip and the
            // struck-through price are hidden. A value that cannot be parsed leaves their
            // visibility unchanged.
            if (Double.parseDouble(detailEntity.getDiscount0()) == -1) {
                tvPriceTip.setVisibility(View.GONE);
                tvDelPrice.setVisibility(View.GONE);
            } else {
                tvPriceTip.setVisibility(View.VISIBLE);
                tvDelPrice.setVisibility(View.VISIBLE);//线下价格
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Replaces all paint flags with strike-through plus anti-aliasing.
        tvDelPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置删除线


        // Stays "" when there is no default SKU, so the loop below then matches only a SKU whose
        // id is "".
        String skuid = "";
        if (null != detailEntity.getDefaultSku()) {
            skuid = detailEntity.getDefaultSku().getSkuid();
        }

        //单独的商品默认线上价格
        tvGoodsPrice.setText(
                PriceFormatUtils.formatPrice("", "", getActivity(), detailEntity.getDiscountX() + "", 70, true));
        //线下价格
        tvDelPrice.setText("￥" + detailEntity.getDiscount0());

        // Finds the default SKU in the list and shows its prices. If none matches, selectSku keeps
        // whatever value it already had, which is null on the first load.
        final int size = detailEntity.getSkuList().size();
        GoodsDetail.PropertyBean propertyBean = detailEntity.getProperty();
        for (int i = 0; i < size; i++) {
            if (detailEntity.getSkuList().get(i).getSkuid().equals(skuid)) {
                selectSku = detailEntity.getSkuList().get(i);

                tvGoodsPrice.setText(
                        PriceFormatUtils.formatPrice(""
                                , "", getActivity(), selectSku.getDiscountX() + ""
                                , 70, true));
                tvDelPrice.setText("￥" + selectSku.getDiscount0());
                break;
            }
        }

        //更新规格信息
        namebeans = propertyBean.convertName(selectSku);

        //如果选择了某个SKU
        if (null != selectSku) {
            //修改默认显示价格数据（价格显示成SKU价格）
            tvGoodsPrice.setText(
                    PriceFormatUtils.formatPrice("", "", getActivity(), selectSku.getDiscountX() + "", 70, true));
        }

        //更新规格显示数据
        updateSkuData(namebeans);
        //规格选择dialog
        lv_property.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Any tap on the specification row opens the SKU dialog.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showSkuDialog();
            }
        });

        //更新规格选择Dialog
        skuDialog.setEntity(namebeans, detailEntity, selectSku);

    }

    /**
     * Reads the goods id before onCreateView needs it for the details request.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            goodsId = getArguments().getString(GOODS_ID);
        }
    }

    /**
     * 显示Sku选择操作
     */
    public void showSkuDialog() {
        // Guards against a call made before onCreateView has created the dialog.
        if (null == skuDialog) {
            return;
        }

        if (!LocalCacheUtils.getInstance().isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }

        // Hands the dialog the current specification list and SKU before showing it, so it opens
        // on the latest selection.
        skuDialog.setEntity(namebeans, detailEntity, selectSku);
        skuDialog.show();
    }

    /**
     * 更新规格显示数据
     */
    private void updateSkuData(List<NameBean> skuNames) {
        //规格选择
        final List<NameBean> items = new ArrayList<>();
        // Builds a single "规格" row whose value joins the selected value names with spaces, e.g.
        // selections 红色 and XL give "红色 XL". Entries without a selected value are skipped.
        if (!(null == skuNames || skuNames.isEmpty())) {
            NameBean nameBean = new NameBean();
            nameBean.name = "规格";

            ValueBean valueBean = new ValueBean();
            StringBuilder builder = new StringBuilder();
            int length = skuNames.size();
            for (int i = 0; i < length; i++) {

                try {
                    if (!(null == skuNames.get(i) || null == skuNames.get(i).selectValue)) {
                        builder.append(skuNames.get(i).selectValue.name);
                        // No space is added after the last index, so the joined text does not end
                        // with a separator.
                        if (i != length - 1) {
                            builder.append(" ");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            valueBean.name = builder.toString();
            nameBean.selectValue = valueBean;
            items.add(nameBean);
        } else {
            // With no specification data, the row shows the prompt "请选择规格".
            NameBean nameBean = new NameBean();
            nameBean.name = "规格";

            ValueBean valueBean = new ValueBean();
            valueBean.name = "请选择规格";
            nameBean.selectValue = valueBean;
            items.add(nameBean);
        }

        // A new adapter is set on every call, replacing the rows shown before.
        lv_property.setAdapter(new CommonAdapter<NameBean>(getActivity(), R.layout.item_detail_property, items) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, NameBean item, int position) {
                // Rows without a selected value still show their name, but their value text is
                // left unset.
                if (null == item) {
                    return;
                }

                helper.setText(R.id.tv_name, item.name);

                if (null == item.selectValue) {
                    return;
                }

                helper.setText(R.id.tv_value, item.selectValue.name);

            }
        });
    }


    /**
     * 前往购物车
     */
    private void goShopCart() {
        Bundle extras = new Bundle();
        // Tab index 2 is passed to MainActivity as the "tab" extra.
        extras.putInt("tab", 2);
        startActivity(MainActivity.class, extras);

        // Closes the detail screen so that going back from the cart does not return here.
        getActivity().finish();
    }

    public void showEmptyView(boolean show) {

        try {
            // true hides the content and tells the activity to hide its shop cart; false only
            // swaps the two views back. Errors, such as a missing host activity, are caught and
            // printed.
            if (show) {
                emptyView.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
                ((GoodsDetailActivity) getActivity()).setUnVisibleShopCart();
            } else {
                emptyView.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({
            R.id.tv_share,
            R.id.rl_comment
    })
    public void onClick(View v) {
        // Both bound views route here, but only the share button has a case; a tap on the comment
        // row falls to default and does nothing.
        switch (v.getId()) {

            case R.id.tv_share://分享
                ((GoodsDetailActivity) getActivity()).showShare();
                break;
            default:
                break;
        }
    }

    /**
     * 显示提示信息
     */
    private void showIllegal(final String info) {
        ((GoodsDetailActivity) getActivity()).setIllegal(info);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null before setBanner has run; the banner auto-scrolls only while the fragment is
        // resumed.
        if (null != bannerComponent) {
            bannerComponent.startAutoPlay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != bannerComponent) {
            bannerComponent.stopAutoPlay();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 初始化banner
     */
    private void setBanner() {
        final int screenWidth = DeviceUtils.getScreenWidth(getActivity());
        ViewGroup.LayoutParams layoutParams = bannerViewPager.getLayoutParams();
        // The banner is two thirds of the screen width tall, e.g. 1080 wide gives 720.
        layoutParams.height = screenWidth * 2 / 3;

        // Uses the size of urls at this moment, so the limit comes from the list as it stands
        // before any details arrive.
        bannerViewPager.setOffscreenPageLimit(urls.size()); //预加载所有的图片
        bannerComponent = new BannerComponent(bannerIndicator, bannerViewPager, false);
        // Pages advance every 5000 ms, and each slide animates over 1000 ms.
        bannerComponent.setAutoPlayTime(5000);//自动播放时间间隔:5秒
        bannerComponent.setScrollDuration(1000);//滑动时间 1秒
        final ImageSize imageSize = new ImageSize(DeviceUtils.getScreenWidth(getActivity()),
                DeviceUtils.getScreenWidth(getActivity()) * 2 / 3);
        adapter = new IndicatorViewPager.IndicatorViewPagerAdapter() {
            @Override
            @NonNull
            public View getViewForTab(int position, @Nullable View convertView, @NonNull ViewGroup container) {
                // A passed-in convertView is reused; otherwise a new indicator item is inflated.
                if (convertView == null) {
                    convertView = inflate.inflate(R.layout.index_indicator, container, false);
                }

                return convertView;
            }

            @Override
            @NonNull
            public View getViewForPage(int position, @Nullable View convertView, @NonNull ViewGroup container) {
                if (convertView == null) {
                    convertView = inflate.inflate(R.layout.index_banner, container, false);
                }

                // The cast requires the root of index_banner to be an ImageView.
                ImageView imageView = (ImageView) convertView;


                // Glide loads the image at the same position in urls, so the page count and the
                // url list must stay in step.
                Glide.with(getActivity())
                        .load(urls.get(position))
                        .into(imageView);
                return convertView;
            }

            @Override
            public int getCount() {
                return urls.size();
            }
        };

        // Auto-play starts right away; onPause and onResume later stop and restart it.
        bannerComponent.setAdapter(adapter);
        bannerComponent.startAutoPlay();
    }
}
