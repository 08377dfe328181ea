/*
 * Builds the app's server requests as RxJava Observables. Each request method gets the API service
 * from RetrofitSingleton and passes a dotted method name such as "login.login" as the first
 * argument. Calls that need the signed-in user also add the token that LocalCacheUtils returns at
 * the moment the method runs. Every returned Observable has the same three RxUtils transformers
 * composed in the order empty, error, scheduler. The class keeps no fields of its own, and its
 * single instance comes from getInstance.
 */
package com.brivenex.myike.modules.user.model;

import com.brivenex.myike.component.LocalCacheUtils;
import com.brivenex.myike.component.RetrofitSingleton;
import com.brivenex.myike.component.RxUtils;
import com.brivenex.myike.modules.goods.domain.ServiceCategory;
import com.brivenex.myike.modules.goods.domain.ShopServiceCategory;
import com.brivenex.myike.modules.launch.domain.IndexAdList;
import com.brivenex.myike.modules.launch.domain.Login;
import com.brivenex.myike.modules.launch.domain.PasswordDefend;
import com.brivenex.myike.modules.launch.domain.Verify;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class UserModel {
    /**
     * 此Model实现单例模式
     */
    private UserModel() {
    }

    /**
     * 获取此Model单例
     *
     * @return 此Model单例
     */
    public static UserModel getInstance() {
        // The JVM initialises the holder class on the first call here, so the instance is created
        // lazily and only once.
        return SingletonHolder.INSTANCE;
    }

    /**
     * 登陆方法
     *
     * @param username 用户名
     * @param password 密码
     * @return 各种回调
     */
    public Observable<Login> login(String username, String password) {
        // Every request in this class applies the three compose calls in this order: the empty
        // helper, then the error helper, then the scheduler helper. New methods should keep the
        // same chain so that all responses reach subscribers through the same handling.
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mLoginApi("login.login", username, password)
                .compose(RxUtils.<Login>rxEmptyHelper())
                .compose(RxUtils.<Login>rxErrorHelper())
                .compose(RxUtils.<Login>rxSchedulerHelper());
    }

    /**
     * 发送验证信息的方法
     *
     * @param phone 手机号码
     * @return 各种回调
     */
    public Observable<Verify> sendMessage(String phone) {
        // Sends only the method name and phone number, with no token.
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mSendMsgApi("verification.sendcaptcha", phone)
                .compose(RxUtils.<Verify>rxEmptyHelper())
                .compose(RxUtils.<Verify>rxErrorHelper())
                .compose(RxUtils.<Verify>rxSchedulerHelper());
    }

    /**
     * 获取协议
     *
     * @return 各种回调
     */
    public Observable<String> getProtocol() {
        // Sends nothing besides the method name; getProtocal builds the identical request.
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mProtocolApi("login.protocol")
                .compose(RxUtils.<String>rxEmptyHelper())
                .compose(RxUtils.<String>rxErrorHelper())
                .compose(RxUtils.<String>rxSchedulerHelper());
    }

    /**
     * 验证手机号
     *
     * @param phone 手机号
     * @param code  验证码
     * @return 各种回调
     */
    public Observable<String> verifyPhoneNumber(String phone, String code) {
        // Uses the same "login.reg" method name as register, but through mVerifyPhoneApi and with
        // only the phone and code.
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mVerifyPhoneApi("login.reg", phone, code)
                .compose(RxUtils.<String>rxEmptyHelper())
                .compose(RxUtils.<String>rxErrorHelper())
                .compose(RxUtils.<String>rxSchedulerHelper());
    }

    /**
     * 重设密码
     */
    public Observable<String> resetPassword(String phone, String code, String newPwd) {
        // The phone, code and new password are sent in that order, with no token attached.
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mResetPasswordApi("login.resetpwd", phone, code, newPwd)
                .compose(RxUtils.<String>rxEmptyHelper())
                .compose(RxUtils.<String>rxErrorHelper())
                .compose(RxUtils.<String>rxSchedulerHelper());
    }

    /**
     * 注册
     *
     * @param phoneNum         手机
     * @param captcha          验证码
     * @param pwd              密码
     * @param recommendedOwner 推荐人
     * @return 回调
     */
    public Observable<Login> register(String phoneNum, String captcha, String pwd, String recommendedOwner) {
        // Emits the same Login type as login, so a caller can handle a successful registration the
        // same way it handles a sign-in.
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mRegisterApi("login.reg", phoneNum, captcha, pwd, recommendedOwner)
                .compose(RxUtils.<Login>rxEmptyHelper())
                .compose(RxUtils.<Login>rxErrorHelper())
                .compose(RxUtils.<Login>rxSchedulerHelper());
    }

    /**
     * 简单实现RequestBody
     * 对于最终的无法处理的body(参数）, 建议使用RequestBody(其中有很多实现, 或者自己去实现)
     */
    public RequestBody toRequestBody(String value) {
        // OkHttp encodes the string as UTF-8 here because the text/plain media type names no
        // charset.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * 上传用户头像
     *
     * @param photo 头像转码后的字符串
     * @return 各种回调
     */
    public Observable<String> uploadUserImage(String photo) {
        // The token is read when this method runs, not when the Observable is subscribed, so an
        // Observable built before sign-in keeps the token that was cached at that time.
        String token = LocalCacheUtils.getInstance().getToken();
        // photo must be bare base64 JPEG data, because the data-URI prefix is added here; a string
        // that already has the prefix would be sent with it twice.
        String img = "data:image/jpeg;base64," + photo;
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mUploadserImageApi("member.modavatar", img, token)
                .compose(RxUtils.<String>rxEmptyHelper())
                .compose(RxUtils.<String>rxErrorHelper())
                .compose(RxUtils.<String>rxSchedulerHelper());
    }

    /**
     * 获取用户信息
     *
     * @return 各种回调
     */
    public Observable<UserInfo> getUserInfo() {
        String token = LocalCacheUtils.getInstance().getToken();
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mUserInfoApi("member.getmyinfo", token)
                .compose(RxUtils.<UserInfo>rxEmptyHelper())
                .compose(RxUtils.<UserInfo>rxErrorHelper())
                .compose(RxUtils.<UserInfo>rxSchedulerHelper());
    }

    /**
     * 保存用户修改
     *
     * @param paramsMap 参数map
     * @return 各种回调
     */
    public Observable<Login> saveUserInfo(Map<String, Object> paramsMap) {
        // The caller's map is changed in place: "token" and "v" (the method name) are put into it,
        // replacing any values already there. The map must therefore be mutable and non-null, or
        // the put calls throw.
        paramsMap.put("token", LocalCacheUtils.getInstance().getToken());
        paramsMap.put("v", "member.modmyinfo");
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mUpdateUserApi(paramsMap)
                .compose(RxUtils.<Login>rxEmptyHelper())
                .compose(RxUtils.<Login>rxErrorHelper())
                .compose(RxUtils.<Login>rxSchedulerHelper());
    }

    /**
     * 注册安全问题
     */
    public Observable<PasswordDefend> registerDefend(String problem, String problemAnswer) {
        // The question and its answer are sent as given, together with the current token.
        String token = LocalCacheUtils.getInstance().getToken();
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mRegisterDefendApi("member.modmyquestion", problem, problemAnswer, token)
                .compose(RxUtils.<PasswordDefend>rxEmptyHelper())
                .compose(RxUtils.<PasswordDefend>rxErrorHelper())
                .compose(RxUtils.<PasswordDefend>rxSchedulerHelper());
    }

    /**
     * 获取协议
     *
     * @return 各种回调
     */
    public Observable<String> getProtocal() {
        // Same request and chain as getProtocol.
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mProtocolApi("login.protocol")
                .compose(RxUtils.<String>rxEmptyHelper())
                .compose(RxUtils.<String>rxErrorHelper())
                .compose(RxUtils.<String>rxSchedulerHelper());
    }

    /**
     * 获取RxJava的观察者
     *
     * @return 观察者
     */
    public Observable<IndexAdList> getCarousel() {
        // getCarousel and getRecommendGoods share mCarouselApi and the IndexAdList result; only
        // the method name differs, "ad.listcarousel" here and "ad.listpicture" there.
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mCarouselApi("ad.listcarousel")
                .compose(RxUtils.<IndexAdList>rxEmptyHelper())
                .compose(RxUtils.<IndexAdList>rxErrorHelper())
                .compose(RxUtils.<IndexAdList>rxSchedulerHelper());
    }

    /**
     * 获取RxJava的观察者
     *
     * @return 观察者
     */
    public Observable<IndexAdList> getRecommendGoods() {
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mCarouselApi("ad.listpicture")
                .compose(RxUtils.<IndexAdList>rxEmptyHelper())
                .compose(RxUtils.<IndexAdList>rxErrorHelper())
                .compose(RxUtils.<IndexAdList>rxSchedulerHelper());
    }

    /**
     * 用户设置收货地址
     *
     * @param params 填写收货信息
     * @return 各种回调
     */
    public Observable<String> saveReceiveAddress(Map<String, Object> params) {
        // Adds the token to the caller's map in place. The method name travels as a separate
        // argument, not as a map entry as in saveUserInfo.
        params.put("token", LocalCacheUtils.getInstance().getToken());
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mSaveConsigneeApi("consignee.moddetail", params)
                .compose(RxUtils.<String>rxEmptyHelper())
                .compose(RxUtils.<String>rxErrorHelper())
                .compose(RxUtils.<String>rxSchedulerHelper());
    }

    /**
     * 添加收货地址
     *
     * @param params 收货信息
     * @return 各种回调
     */
    public Observable<String> addReceiveAddress(Map<String, Object> params) {
        // Uses the same API method and map handling as saveReceiveAddress; only the method name
        // "consignee.add" differs.
        params.put("token", LocalCacheUtils.getInstance().getToken());
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mSaveConsigneeApi("consignee.add", params)
                .compose(RxUtils.<String>rxEmptyHelper())
                .compose(RxUtils.<String>rxErrorHelper())
                .compose(RxUtils.<String>rxSchedulerHelper());
    }

    /**
     * 获取收货地址列表
     */
    public Observable<ConsingeeList> getReceiveAddress() {
        // getConsigneeList builds exactly the same request and returns the same type.
        String token = LocalCacheUtils.getInstance().getToken();
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mConsigneeListApi("consignee.list", token)
                .compose(RxUtils.<ConsingeeList>rxEmptyHelper())
                .compose(RxUtils.<ConsingeeList>rxErrorHelper())
                .compose(RxUtils.<ConsingeeList>rxSchedulerHelper());
    }

    /**
     * 设置默认收货地址
     *
     * @param consigneeId 收货地址id
     * @param defaultFlag 默认标记
     * @return 各种回调
     */
    public Observable<String> setDefaultReceiveAddress(String consigneeId, String defaultFlag) {
        // defaultFlag is forwarded as the string given, and no value check happens here.
        String token = LocalCacheUtils.getInstance().getToken();
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mModdefaultApi("consignee.moddefault", consigneeId, defaultFlag, token)
                .compose(RxUtils.<String>rxEmptyHelper())
                .compose(RxUtils.<String>rxErrorHelper())
                .compose(RxUtils.<String>rxSchedulerHelper());
    }

    /**
     * 删除收货地址
     *
     * @param consigneeId 收货地址id
     * @return 各种回调
     */
    public Observable<String> delReceiveAddress(String consigneeId) {
        // Sends the consignee id and the token; the Observable emits the server's reply as a
        // String.
        String token = LocalCacheUtils.getInstance().getToken();
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mConsigneeDelApi("consignee.del", consigneeId, token)
                .compose(RxUtils.<String>rxEmptyHelper())
                .compose(RxUtils.<String>rxErrorHelper())
                .compose(RxUtils.<String>rxSchedulerHelper());
    }

    /**
     * 获取收货地址详情
     *
     * @param consigneeId consigneeId
     * @return 各种回调
     */
    public Observable<Consingee> getReceiveAddressDetail(String consigneeId) {
        String token = LocalCacheUtils.getInstance().getToken();
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mConsigneeDetailApi("consignee.detail", consigneeId, token)
                .compose(RxUtils.<Consingee>rxEmptyHelper())
                .compose(RxUtils.<Consingee>rxErrorHelper())
                .compose(RxUtils.<Consingee>rxSchedulerHelper());
    }

    /**
     * 获取帮助中心list
     *
     * @return 回调
     */
    public Observable<HelperCenterList> getHelperList() {
        // Needs no token, so it can be called before sign-in as far as this code is concerned.
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mHelperListApi("helpcenter.list")
                .compose(RxUtils.<HelperCenterList>rxEmptyHelper())
                .compose(RxUtils.<HelperCenterList>rxErrorHelper())
                .compose(RxUtils.<HelperCenterList>rxSchedulerHelper());
    }

    /**
     * 点击list之后获取帮助中心某一条的内容
     *
     * @param helperId 帮助中心id
     * @return 回调
     */
    public Observable<String> getHelperDetail(int helperId) {
        // The id is sent as an int, with no token.
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mHelperDetailApi("helpcenter.detail", helperId)
                .compose(RxUtils.<String>rxEmptyHelper())
                .compose(RxUtils.<String>rxErrorHelper())
                .compose(RxUtils.<String>rxSchedulerHelper());
    }

    /**
     * 获取收货地址列表
     *
     * @return 各种回调
     */
    public Observable<ConsingeeList> getConsigneeList() {
        String token = LocalCacheUtils.getInstance().getToken();
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mConsigneeListApi("consignee.list", token)
                .compose(RxUtils.<ConsingeeList>rxEmptyHelper())
                .compose(RxUtils.<ConsingeeList>rxErrorHelper())
                .compose(RxUtils.<ConsingeeList>rxSchedulerHelper());
    }

    /**
     * 获取附近生活服务
     *
     * @param page    页数
     * @param keyword 关键字
     * @return 回调
     */
    public Observable<LifeServiceList> getLifeServiceList(String keyword, int page) {
        // The API takes page before keyword, which is the reverse of this method's parameter
        // order.
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mLifeServiceListApi("shop.listnearest", page, keyword)
                .compose(RxUtils.<LifeServiceList>rxEmptyHelper())
                .compose(RxUtils.<LifeServiceList>rxErrorHelper())
                .compose(RxUtils.<LifeServiceList>rxSchedulerHelper());
    }

    /**
     * 点击一个全部生活服务可以进入某一个生活服务分类
     *
     * @param shopId 商家id
     * @return 回调
     */
    public Observable<ServiceList> getLifeServiceList(int shopId) {
        // This overload is chosen by its single int parameter. Unlike the keyword-and-page
        // version, it calls mServiceListApi with "lifeservice.list" and emits a ServiceList.
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mServiceListApi("lifeservice.list", shopId)
                .compose(RxUtils.<ServiceList>rxEmptyHelper())
                .compose(RxUtils.<ServiceList>rxErrorHelper())
                .compose(RxUtils.<ServiceList>rxSchedulerHelper());
    }

    /**
     * 获取生活服务详情
     *
     * @param lifeServiceId 生活服务id
     * @return 回调
     */
    public Observable<LifeServiceDetail> getLifeServiceDetail(int lifeServiceId) {
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mLifeServiceDetailApi("lifeservice.detail", lifeServiceId)
                .compose(RxUtils.<LifeServiceDetail>rxEmptyHelper())
                .compose(RxUtils.<LifeServiceDetail>rxErrorHelper())
                .compose(RxUtils.<LifeServiceDetail>rxSchedulerHelper());
    }

    /**
     * 获取服务列表
     *
     * @return 回调
     */
    public Observable<ServiceCategory> getServiceCategory() {
        // Neither this call nor getShopServiceCategory sends a token.
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mServiceCategoryListApi("service.list")
                .compose(RxUtils.<ServiceCategory>rxEmptyHelper())
                .compose(RxUtils.<ServiceCategory>rxErrorHelper())
                .compose(RxUtils.<ServiceCategory>rxSchedulerHelper());
    }

    /**
     * 获取商家服务分类
     *
     * @return 回调
     */
    public Observable<ShopServiceCategory> getShopServiceCategory() {
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mShopServiceCategoryListApi("sort.listservice")
                .compose(RxUtils.<ShopServiceCategory>rxEmptyHelper())
                .compose(RxUtils.<ShopServiceCategory>rxErrorHelper())
                .compose(RxUtils.<ShopServiceCategory>rxSchedulerHelper());
    }

    /**
     * 获取积分明细列表
     *
     * @param type     类型
     * @param pageSize 每页数量
     * @param page     页数
     * @return 各种回调
     */
    public Observable<IntegrationLogList> getIntegrationLogList(String type, int pageSize, int page) {
        // The API receives page, then pageSize, then type, then token, which reverses this
        // method's first three parameters. For example, getIntegrationLogList("all", 10, 2) sends
        // page 2, pageSize 10 and type "all".
        String token = LocalCacheUtils.getInstance().getToken();
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mGetIntegrationLogListApi("integration.getloglist", page, pageSize, type, token)
                .compose(RxUtils.<IntegrationLogList>rxEmptyHelper())
                .compose(RxUtils.<IntegrationLogList>rxErrorHelper())
                .compose(RxUtils.<IntegrationLogList>rxSchedulerHelper());
    }

    /**
     * 兑换优惠卷
     *
     * @param couponCode 优惠卷兑换码
     * @return 回调
     */
    public Observable<ExchangeCoupon> getChangeCoupon(String couponCode) {
        // The coupon code is sent unchanged, followed by the token.
        String token = LocalCacheUtils.getInstance().getToken();
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mCouponExchangeApi("coupon.exchange", couponCode, token)
                .compose(RxUtils.<ExchangeCoupon>rxEmptyHelper())
                .compose(RxUtils.<ExchangeCoupon>rxErrorHelper())
                .compose(RxUtils.<ExchangeCoupon>rxSchedulerHelper());
    }

    /**
     * 获取预约列表
     *
     * @param reStatus 预约状态
     * @return 回调
     */
    public Observable<AppointMentList> getAppointMentList(String reStatus) {
        // The reStatus string is passed through unchanged to filter the list, with the token last.
        String token = LocalCacheUtils.getInstance().getToken();
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mAppointMentListApi("reservation.list", reStatus, token)
                .compose(RxUtils.<AppointMentList>rxEmptyHelper())
                .compose(RxUtils.<AppointMentList>rxErrorHelper())
                .compose(RxUtils.<AppointMentList>rxSchedulerHelper());
    }

    /**
     * 添加预约
     *
     * @param appointDate    预约日期
     * @param appointTimePie 预约时间段
     * @param shopId         商家id
     * @param serviceId      服务id
     * @return 回调
     */
    public Observable<String> addAppointMent(String appointDate, String appointTimePie, int shopId, int serviceId) {
        // shopId and serviceId go first in the API call, ahead of the date and time slot, even
        // though they are the last parameters of this method.
        String token = LocalCacheUtils.getInstance().getToken();
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mAddAppointMentApi("reservation.addservice", shopId, serviceId, appointDate, appointTimePie, token)
                .compose(RxUtils.<String>rxEmptyHelper())
                .compose(RxUtils.<String>rxErrorHelper())
                .compose(RxUtils.<String>rxSchedulerHelper());
    }


    /**
     * 修改本地化生活ID
     *
     * @param localLifeId 生活ID
     * @return 回调
     */
    public Observable<String> modeLocalLife(int localLifeId) {
        // The id is sent as an int together with the current token.
        String token = LocalCacheUtils.getInstance().getToken();
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mModeLocalLifeApi("locallife.mod", localLifeId, token)
                .compose(RxUtils.<String>rxEmptyHelper())
                .compose(RxUtils.<String>rxErrorHelper())
                .compose(RxUtils.<String>rxSchedulerHelper());
    }

    /**
     * 获取本地化生活列表
     *
     * @return 回调
     */
    public Observable<List<LocalLife>> getLocalLifeList() {
        // The result type here is a bare List of LocalLife rather than a wrapper object, so the
        // three RxUtils helpers are typed with that list.
        String token = LocalCacheUtils.getInstance().getToken();
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mLocalLifeListApi("locallife.list",token)
                .compose(RxUtils.<List<LocalLife>>rxEmptyHelper())
                .compose(RxUtils.<List<LocalLife>>rxErrorHelper())
                .compose(RxUtils.<List<LocalLife>>rxSchedulerHelper());
    }

    /**
     * 获取活动列表
     *
     * @param page     页数
     * @param pageSize 每页数量
     * @return 回调
     */
    public Observable<SocietyPrivilegeList> getSocietyPrivilegeList(int page, int pageSize) {
        // Here the token comes before page and pageSize, whereas getIntegrationLogList passes it
        // last.
        String token = LocalCacheUtils.getInstance().getToken();
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mSocietyPrivilegeListApi("activity.list", token, page, pageSize)
                .compose(RxUtils.<SocietyPrivilegeList>rxEmptyHelper())
                .compose(RxUtils.<SocietyPrivilegeList>rxErrorHelper())
                .compose(RxUtils.<SocietyPrivilegeList>rxSchedulerHelper());
    }

    /**
     * 获取活动详情
     *
     * @param activityId 活动id
     * @return 回调
     */
    public Observable<String> getActivityDetail(int activityId) {
        LocalCacheUtils.getInstance().getToken();
        // Only the method name and activity id are sent to the API.
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mSocietyPrivilegeDetailApi("activity.detail", activityId)
                .compose(RxUtils.<String>rxEmptyHelper())
                .compose(RxUtils.<String>rxErrorHelper())
                .compose(RxUtils.<String>rxSchedulerHelper());
    }

    /**
     * 提现
     *
     * @param withDrawType   提现类型
     * @param withDrawCount  提现账户
     * @param withDrawName   提现姓名
     * @param withDrawAmount 提现金数
     * @return 回调
     */
    public Observable<String> getWithdraw(String withDrawType, String withDrawCount, String withDrawName, double withDrawAmount) {
        // The amount is passed through as a double, with the token last; this method does no
        // rounding or range check.
        String token = LocalCacheUtils.getInstance().getToken();
        return RetrofitSingleton
                .getInstance()
                .getApiService()
                .mWithdrawApi("withdrawals.withdraw", withDrawType, withDrawCount, withDrawName, withDrawAmount, token)
                .compose(RxUtils.<String>rxEmptyHelper())
                .compose(RxUtils.<String>rxErrorHelper())
                .compose(RxUtils.<String>rxSchedulerHelper());
    }

    /**
     * Holds the single UserModel. The JVM initialises this class on first access, and only
     * getInstance accesses it.
     */
    private static class SingletonHolder {
        private static final UserModel INSTANCE = new UserModel();
    }
}
