/*
 * Retrofit service whose methods all target the same /?m=api path, so calls differ only in their
 * parameters, v among them for most. Most endpoints pass arguments as URL query parameters; login,
 * register and password reset send the password as a form field in the request body instead, and
 * avatar upload exists as both a multipart and a form-encoded variant. Each method returns an
 * RxJava Observable of Response wrapping the expected payload, and a request goes out only when
 * that Observable is subscribed, once per subscription.
 */
package com.brivenex.myike.component;

import com.google.gson.internal.LinkedTreeMap;
import com.brivenex.myike.modules.category.domain.CategoryList;
import com.brivenex.myike.modules.category.domain.CategoryMatrix;
import com.brivenex.myike.modules.category.domain.CategorySort;
import com.brivenex.myike.modules.category.domain.KeywordList;
import com.brivenex.myike.modules.category.domain.PropertyBean;
import com.brivenex.myike.modules.goods.domain.GoodsDescription;
import com.brivenex.myike.modules.goods.domain.GoodsDetail;
import com.brivenex.myike.modules.goods.domain.GoodsList;
import com.brivenex.myike.modules.goods.domain.ServiceCategory;
import com.brivenex.myike.modules.goods.domain.ShopServiceCategory;
import com.brivenex.myike.modules.launch.domain.IndexAdList;
import com.brivenex.myike.modules.launch.domain.IndexGoodsList;
import com.brivenex.myike.modules.launch.domain.IndexServiceList;
import com.brivenex.myike.modules.launch.domain.Login;
import com.brivenex.myike.modules.launch.domain.PasswordDefend;
import com.brivenex.myike.modules.launch.domain.Verify;
import com.brivenex.myike.modules.order.domain.Logistics;
import com.brivenex.myike.modules.order.domain.OrderDetail;
import com.brivenex.myike.modules.order.domain.OrderList;
import com.brivenex.myike.modules.shop.domain.NearbyShop;
import com.brivenex.myike.modules.shopcart.domain.ShopCartList;
import com.brivenex.myike.modules.shopcart.domain.UpdateCart;
import com.brivenex.myike.modules.user.domain.AppointMentList;
import com.brivenex.myike.modules.user.domain.Consingee;
import com.brivenex.myike.modules.user.domain.ConsingeeList;
import com.brivenex.myike.modules.user.domain.ExchangeCoupon;
import com.brivenex.myike.modules.user.domain.HelperCenterList;
import com.brivenex.myike.modules.user.domain.IntegrationLogList;
import com.brivenex.myike.modules.user.domain.LifeServiceDetail;
import com.brivenex.myike.modules.user.domain.LifeServiceList;
import com.brivenex.myike.modules.user.domain.LocalLife;
import com.brivenex.myike.modules.user.domain.ServiceList;
import com.brivenex.myike.modules.user.domain.SocietyPrivilegeList;
import com.brivenex.myike.modules.user.domain.UserInfo;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ApiInterface {

    // 获取首页广告
    @GET("/?m=api")
    Observable<Response<IndexAdList>> mCarouselApi(@Query("v") String version);

    // 获取首页商店
    @GET("/?m=api")
    Observable<Response<IndexServiceList>> mIndexListShopApi(@Query("v") String version);

    // 获取首页服务分类
    @GET("/?m=api")
    Observable<Response<CategorySort>> mGetSortApi(@Query("v") String version);

    // 获取首页商品列表
    @GET("/?m=api")
    Observable<Response<IndexGoodsList>> mIndexListGoodsApi(@Query("v") String version);

    // 获取首页 分类
    @GET("/?m=api")
    Observable<Response<IndexAdList>> mListSortApi(@Query("v") String version);

    // 获取商品详情
    @GET("/?m=api")
    Observable<Response<GoodsDetail>> mGoodsDetailApi(@Query("v") String version, @Query("id") int id, @Query("token") String token);

    // 获取商品图文详情
    @GET("/?m=api")
    Observable<Response<GoodsDescription>> mGoodsDescriptionApi(@Query("v") String version, @Query("id") int id);

    // 获取服务分类
    @GET("/?m=api")
    Observable<Response<ServiceCategory>> mServiceCategoryListApi(@Query("v") String version);

    // 获取门店分类
    @GET("/?m=api")
    Observable<Response<ShopServiceCategory>> mShopServiceCategoryListApi(@Query("v") String version);

    // 列表查询
    @GET("/?m=api")
    Observable<Response<GoodsList>> mGoodsListApi(@Query("v") String version, @Query("token") String token, @Query("sid") int sid, @Query("p") int p, @Query("number") int number, @Query("keyword") String keyword, @Query("pro") String pro,
                                                @Query("sort") int sort, @Query("price_status") int price_status, @Query("dropdown_type") int dropdown_type);

    // 获取物业商圈分类
    @GET("/?m=api")
    Observable<Response<CategoryList>> mCategoryListApi(@Query("v") String version, @Query("pid") int pid);

    // 帮助中心 详情
    @GET("/?m=api")
    Observable<Response<String>> mHelperDetailApi(@Query("v") String version, @Query("id") int id);

    // 获取列表属性
    @GET("/?m=api")
    Observable<Response<PropertyBean>> mGetProperyApi(@Query("v") String version, @Query("id") String id);

    // 关键字查询列表
    @GET("/?m=api")
    Observable<Response<KeywordList>> mKeywordsApi(@Query("v") String version, @Query("sid") int sid, @Query("p") int p);

    // 帮助中心列表
    @GET("/?m=api")
    Observable<Response<HelperCenterList>> mHelperListApi(@Query("v") String version);

    // 获取商品分类
    @GET("/?m=api")
    Observable<Response<CategoryMatrix>> mCategoryMatrixApi(@Query("v") String version, @Query("depth") int depth);

    // 生活服务 列表
    @GET("/?m=api")
    Observable<Response<ServiceList>> mServiceListApi(@Query("v") String version, @Query("p") int p);

    // 获取周边门店列表
    @GET("/?m=api")
    Observable<Response<NearbyShop>> mNearbyShopListApi(@Query("v") String version, @Query("p") int p, @Query("number") int number, @Query("sort_id") String sort_id, @Query("keyword") String keyword,
                                                        @Query("latitude") String latitude, @Query("longitude") String longitude, @Query("type") String type);

    // 获取预约列表
    @GET("/?m=api")
    Observable<Response<AppointMentList>> mAppointMentListApi(@Query("v") String version, @Query("type") String type, @Query("token") String token);

    // 创建预约
    @GET("/?m=api")
    Observable<Response<String>> mAddAppointMentApi(@Query("v") String version, @Query("shop_id") int shop_id, @Query("service_id") int service_id,
                                                    @Query("date") String date, @Query("time") String time, @Query("token") String token);

    // 社区特权 列表
    @GET("/?m=api")
    Observable<Response<SocietyPrivilegeList>> mSocietyPrivilegeListApi(@Query("v") String version, @Query("token") String token, @Query("p") int p, @Query("number") int number);

    // 社区特权 详情
    @GET("/?m=api")
    Observable<Response<String>> mSocietyPrivilegeDetailApi(@Query("v") String version, @Query("id") int id);

    // 本地生活 店铺列表
    @GET("/?m=api")
    Observable<Response<List<LocalLife>>> mLocalLifeListApi(@Query("v") String version, @Query("token") String token);

    // 本地生活 取消启用
    @GET("/?m=api")
    Observable<Response<String>> mModeLocalLifeApi(@Query("v") String version, @Query("id") int id, @Query("token") String token);

    // 生活服务 个人查询
    @GET("/?m=api")
    Observable<Response<LifeServiceList>> mLifeServiceListApi(@Query("v") String version, @Query("p") int p, @Query("keyword") String keyword);

    // 生活服务 查询详情
    @GET("/?m=api")
    Observable<Response<LifeServiceDetail>> mLifeServiceDetailApi(@Query("v") String version, @Query("id") int id);

    // 认证手机号码
    @GET("/?m=api")
    Observable<Response<String>> mVerifyPhoneApi(@Query("v") String version, @Query("mobile") String mobile, @Query("verifyCode") String verifyCode);

    // 获取用户协议
    @GET("/?m=api")
    Observable<Response<String>> mProtocolApi(@Query("v") String version);

    // 获取验证码
    @GET("/?m=api")
    Observable<Response<Verify>> mSendMsgApi(@Query("v") String version, @Query("mobile") String mobile);

    // 登陆
    @FormUrlEncoded
    @POST("/?m=api")
    Observable<Response<Login>> mLoginApi(@Query("v") String version, @Query("mobile") String mobile, @Field("password") String password);

    // 注册
    @FormUrlEncoded
    @POST("/?m=api")
    Observable<Response<Login>> mRegisterApi(@Query("v") String version, @Query("mobile") String mobile, @Query("code") String code, @Field("password") String password, @Query("distributor") String distributor);

    // 忘记密码
    @FormUrlEncoded
    @POST("/?m=api")
    Observable<Response<String>> mResetPasswordApi(@Query("v") String version, @Query("mobile") String mobile, @Query("code") String code, @Field("password") String password);

    // 防忘记密码问题
    @GET("/?m=api")
    Observable<Response<PasswordDefend>> mRegisterDefendApi(@Query("v") String version, @Query("question") String question, @Query("answer") String answer, @Query("token") String token);

    // 获取地址列表
    @GET("/?m=api")
    Observable<Response<ConsingeeList>> mConsigneeListApi(@Query("v") String version, @Query("token") String token);

    // 增加或修改地址
    @GET("/?m=api")
    Observable<Response<String>> mSaveConsigneeApi(@Query("v") String version, @QueryMap Map<String, Object> options);

    // 获取地址详情
    @GET("/?m=api")
    Observable<Response<Consingee>> mConsigneeDetailApi(@Query("v") String version, @Query("id") String id, @Query("token") String token);

    // 删除地址
    @GET("/?m=api")
    Observable<Response<String>> mConsigneeDelApi(@Query("v") String version, @Query("id") String id, @Query("token") String token);

    // 设置默认地址
    @GET("/?m=api")
    Observable<Response<String>> mModdefaultApi(@Query("v") String version, @Query("id") String id, @Query("isdefault") String isdefault, @Query("token") String token);

    // 增加购物车
    @GET("/?m=api")
    Observable<Response<UpdateCart>> mAddShopCartApi(@Query("v") String version, @Query("token") String token,@Query("itemId") String itemId, @Query("number") String number);

    // 更新购物车
    @GET("/?m=api")
    Observable<Response<UpdateCart>> mUpdateShopCartApi(@Query("v") String version, @Query("token") String token,@Query("cartJSON") String cartJson);

    // 计算购物车
    @GET("/?m=api")
    Observable<Response<UpdateCart>> mCountShopCartApi(@Query("v") String version, @Query("token") String token);

    // 通过购物车获取列表
    @GET("/?m=api")
    Observable<Response<ShopCartList>> mGetShopCartApi(@Query("v") String version, @Query("token") String token);

    // 获取积分列表
    @GET("/?m=api")
    Observable<Response<IntegrationLogList>> mGetIntegrationLogListApi(@Query("v") String version, @Query("p") int p,@Query("number") int number, @Query("type") String type, @Query("token") String token);

    // 上传头像
    @Multipart
    @POST("/?m=api")
    Observable<Response<String>> mUploadserImageApi(@PartMap Map<String, RequestBody> params);

    // 上传头像
    @FormUrlEncoded
    @POST("/?m=api")
    Observable<Response<String>> mUploadserImageApi(@Field("v") String version, @Field("avatar") String avatar, @Field("token") String token);

    // 修改个人信息
    @GET("/?m=api")
    Observable<Response<Login>> mUpdateUserApi(@QueryMap Map<String, Object> options);

    // 获取用户信息
    @GET("/?m=api")
    Observable<Response<UserInfo>> mUserInfoApi(@Query("v") String version, @Query("token") String token);

    // 根据代金劵码 兑换代金券
    @GET("/?m=api")
    Observable<Response<ExchangeCoupon>> mCouponExchangeApi(@Query("v") String version, @Query("code") String code, @Query("token") String token);

    // 获取订单列表
    @GET("/?m=api")
    Observable<Response<OrderList>> mOrderListApi(@Query("v") String version, @Query("type") String type, @Query("token") String token, @Query("p") String p, @Query("number") String number);

    // 获取订单详情
    @GET("/?m=api")
    Observable<Response<OrderDetail>> mOrderDetailApi(@Query("v") String version, @Query("id") String id, @Query("token") String token);

    // 订单物流跟踪
    @GET("/?m=api")
    Observable<Response<LinkedTreeMap<String, Logistics>>> mOrderTrackingApi(@Query("v") String version, @Query("id") String id, @Query("token") String token);

    // 关闭 取消订单 确认收货
    @GET("/?m=api")
    Observable<Response<Object>> mOperateOrderApi(@Query("v") String version, @Query("id") String id, @Query("token") String token, @Query("oper") String oper);

    // 申请提现
    @GET("/?m=api")
    Observable<Response<String>> mWithdrawApi(@Query("v") String version, @Query("banckCard") String banckCard, @Query("banckCard2") String banckCard2, @Query("name") String name,
                                              @Query("money") double money, @Query("token") String token);
}
