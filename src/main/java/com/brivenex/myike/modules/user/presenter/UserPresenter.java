/*
 * Presenter that runs user-account requests, such as profile, phone check, addresses, help centre,
 * points, coupons, appointments, local life, categories, privileges and withdrawal, and reports
 * each result to an ISuccess callback. Every public method follows one path: showProgress(view),
 * then a request Observable from the UserModel singleton, wrapped by binToLifecycle with the same
 * view, then a subscribe with a SimpleToastSubscriber. Its onNext hides progress and hands the
 * value to view.onSuccess, and its onError reports through view.onFailed and hides progress. The
 * only state touched outside the request is the base class progress indicator and, in
 * doGetUserInfo, the LocalCacheUtils user cache.
 */
package com.brivenex.myike.modules.user.presenter;

import com.brivenex.myike.base.BasePresenter;
import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.component.LocalCacheUtils;
import com.brivenex.myike.component.SimpleToastSubscriber;
import com.brivenex.myike.modules.goods.domain.ServiceCategory;
import com.brivenex.myike.modules.goods.domain.ShopServiceCategory;
import com.brivenex.myike.modules.launch.domain.Login;
import com.brivenex.myike.modules.user.domain.AppointMentList;
import com.brivenex.myike.modules.user.domain.Consingee;
import com.brivenex.myike.modules.user.domain.ConsingeeList;
import com.brivenex.myike.modules.user.domain.ExchangeCoupon;
import com.brivenex.myike.modules.user.domain.HelperCenterList;
import com.brivenex.myike.modules.user.domain.IntegrationLogList;
import com.brivenex.myike.modules.user.domain.LifeServiceDetail;
import com.brivenex.myike.modules.user.domain.LifeServiceList;
import com.brivenex.myike.modules.user.domain.LocalLife;
import com.brivenex.myike.modules.user.domain.SocietyPrivilegeList;
import com.brivenex.myike.modules.user.domain.UserInfo;
import com.brivenex.myike.modules.user.model.UserModel;

import java.util.List;
import java.util.Map;

/**
 * Declares no fields, so no method here shares data with another through this object. The progress
 * indicator is the only common piece, and it is driven through showProgress and hideProgress
 * inherited from BasePresenter.
 */
public class UserPresenter extends BasePresenter {
    /**
     * Takes two callbacks. view gets the UserInfo on success or the error message on failure.
     * callback is used only on the failure path and is never told about a success.
     */
    public void doGetUserInfo(final ISuccess<UserInfo> view, final ISuccess<String> callback) {
        showProgress(view);
        binToLifecycle(view, UserModel.getInstance().getUserInfo()).subscribe(new SimpleToastSubscriber<UserInfo>() {
            @Override
            public void onNext(UserInfo userInfo) {
                hideProgress();
                //存储本地数据
                LocalCacheUtils.getInstance().setUserInfo(userInfo);
                // The cache write comes before the null check, so a successful response is stored
                // in LocalCacheUtils even when no view is attached. Later readers of the cache see
                // the new profile whether or not anything was shown.
                if (null != view) {
                    view.onSuccess(userInfo);
                }
            }

            // Unlike most error handlers in this class, this one does not call super.onError.
            // Whatever SimpleToastSubscriber does on error is therefore not run for this request.
            @Override
            public void onError(Throwable e) {
                if (null != view) {
                    view.onFailed(e.getMessage());
                }
                // On failure callback receives onSuccess with an empty string, not onFailed. A
                // caller using it sees that the request ended, but no data arrives through it.
                if (null != callback) {
                    callback.onSuccess("");
                }
                // hideProgress runs after both callbacks, so the indicator is still up while the
                // view and callback handle the failure.
                hideProgress();
            }
        });
    }

    /**
     * Fetches the protocol as a plain String and forwards it unchanged; unlike doGetUserInfo,
     * nothing is cached.
     */
    public void doGetProtocol(final ISuccess<String> view) {
        showProgress(view);
        binToLifecycle(view,UserModel.getInstance().getProtocol()).subscribe(new SimpleToastSubscriber<String>() {
            @Override
            public void onNext(String s) {
                // hideProgress comes first, so the indicator is already gone when onSuccess runs.
                // Every onNext in this class repeats this order.
                hideProgress();
                if (null != view) {
                    view.onSuccess(s);
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs before the view's onFailed, so the base subscriber sees the
                // exception first. The same three steps, the super call, onFailed with
                // e.getMessage() and hideProgress, repeat in most methods below.
                super.onError(e);
                if (null != view) {
                    // Throwable.getMessage() returns null for exceptions created without a
                    // message, so onFailed may receive null here and in every handler that
                    // forwards e.getMessage().
                    view.onFailed(e.getMessage());
                }
                hideProgress();
            }
        });
    }

    /**
     * 验证手机号
     *
     * @param view        视图
     * @param phone       手机号
     * @param phoneCode   验证码
     */
    public void doVerifyPhoneNumber(final ISuccess<String> view, String phone, String phoneCode) {
        // phone and phoneCode are forwarded as given. This presenter does no format or emptiness
        // check, so an empty code still produces a request.
        showProgress(view);
        binToLifecycle(view, UserModel.getInstance().verifyPhoneNumber(phone, phoneCode)).subscribe(new SimpleToastSubscriber<String>() {
            @Override
            public void onNext(String msg) {
                hideProgress();
                if (null != view) {
                    view.onSuccess(msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (null != view) {
                    view.onFailed(e.getMessage());
                }
                hideProgress();
            }
        });
    }

    /**
     * The result type is Login, not UserInfo, and LocalCacheUtils is not updated here. The cached
     * profile written by doGetUserInfo stays unchanged until that method succeeds again.
     */
    public void doSaveUserInfo(final ISuccess<Login> view, Map<String, Object> params) {
        showProgress(view);
        binToLifecycle(view, UserModel.getInstance().saveUserInfo(params)).subscribe(new SimpleToastSubscriber<Login>() {
            @Override
            public void onNext(Login login) {
                hideProgress();
                if (null != view) {
                    view.onSuccess(login);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (null != view) {
                    view.onFailed(e.getMessage());
                }
                hideProgress();
            }
        });
    }

    /**
     * Sets defaultFlag as the default mark of the receive address consigneeId; the view gets the
     * returned string on success.
     */
    public void doSetDefaultReceiveAddress(final ISuccess<String> view, String consigneeId, String defaultFlag) {
        showProgress(view);
        // consigneeId and defaultFlag reach the model in the same order they arrive in this
        // method.
        binToLifecycle(view,UserModel.getInstance().setDefaultReceiveAddress(consigneeId, defaultFlag))
                .subscribe(new SimpleToastSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        hideProgress();
                        if (null != view) {
                            view.onSuccess(s);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (null != view) {
                            view.onFailed(e.getMessage());
                        }
                        hideProgress();
                    }
                });
    }

    /**
     * id is forwarded untouched, and on success the view receives the model's string.
     */
    public void doDelReceiveAddress(final ISuccess<String> view, String id) {
        showProgress(view);
        binToLifecycle(view,UserModel.getInstance().delReceiveAddress(id)).subscribe(new SimpleToastSubscriber<String>() {
            @Override
            public void onNext(String s) {
                hideProgress();
                if (null != view) {
                    view.onSuccess(s);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (null != view) {
                    view.onFailed(e.getMessage());
                }
                hideProgress();
            }
        });
    }

    public void doGetReceiveAddressDetail(final ISuccess<Consingee> view, String id) {
        showProgress(view);
        // Loads one Consingee by id. The error path is the standard one: super.onError, then
        // onFailed with the message, then hideProgress.
        binToLifecycle(view,UserModel.getInstance().getReceiveAddressDetail(id)).subscribe(new SimpleToastSubscriber<Consingee>() {
            @Override
            public void onNext(Consingee consingee) {
                hideProgress();
                if (null != view) {
                    view.onSuccess(consingee);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (null != view) {
                    view.onFailed(e.getMessage());
                }
                hideProgress();
            }
        });
    }

    /**
     * 生活服务首页列表
     *
     * @param view
     * @param type
     * @param current
     */
    public void doGetLifeService(final ISuccess<LifeServiceList> view, String type, int current) {
        // Uses the same model call as doGetLifeServiceList, with type in the place of the keyword,
        // and current as the page passed through unchanged.
        showProgress(view);
        binToLifecycle(view, UserModel.getInstance().getLifeServiceList(type,current)).subscribe(new SimpleToastSubscriber<LifeServiceList>() {
            @Override
            public void onNext(LifeServiceList lifeServiceList) {
                hideProgress();
                if (null != view) {
                    view.onSuccess(lifeServiceList);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (null != view) {
                    view.onFailed(e.getMessage());
                }
                hideProgress();
            }
        });
    }

    /**
     * 服务人员列表-----首页商铺列表
     *
     * @param view
     * @param current
     */
    public void doGetLifeServiceList(final ISuccess<LifeServiceList> view, int current, final String keyword) {
        // This method takes current before keyword, while the model call takes keyword first. It
        // calls the same model method as doGetLifeService.
        showProgress(view);
        binToLifecycle(view, UserModel.getInstance().getLifeServiceList(keyword, current)).subscribe(new SimpleToastSubscriber<LifeServiceList>() {
            @Override
            public void onNext(LifeServiceList list) {
                hideProgress();
                if (null != view) {
                    view.onSuccess(list);
                }
            }

            // No super.onError here, although doGetLifeService uses the same model call. The two
            // methods' error paths differ only in that step.
            @Override
            public void onError(Throwable e) {
                if (null != view) {
                    view.onFailed(e.getMessage());
                }
                hideProgress();
            }
        });
    }

    /**
     * 服务人员详情
     *
     * @param view
     * @param id
     */
    public void doGetLifeServiceDetail(final ISuccess<LifeServiceDetail> view, int id) {
        showProgress(view);
        // id is an int here, while several other methods take ids as String. It is passed to
        // getLifeServiceDetail without conversion.
        binToLifecycle(view,UserModel.getInstance().getLifeServiceDetail(id)).subscribe(new SimpleToastSubscriber<LifeServiceDetail>() {
            @Override
            public void onNext(LifeServiceDetail lifeServiceDetail) {
                hideProgress();
                if (null != view) {
                    view.onSuccess(lifeServiceDetail);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (null != view) {
                    view.onFailed(e.getMessage());
                }
                hideProgress();
            }
        });
    }


    /**
     * 修改收货地址
     *
     * @param view   视图
     * @param params 参数
     */
    public void doSaveReceiveAddress(final ISuccess<String> view, Map<String, Object> params) {
        showProgress(view);
        // The params map is handed on as is. This presenter neither reads nor adds keys, so the
        // caller must put every field of the request in the map.
        binToLifecycle(view,UserModel.getInstance().saveReceiveAddress(params)).subscribe(new SimpleToastSubscriber<String>() {
            @Override
            public void onNext(String s) {
                hideProgress();
                if (null != view) {
                    view.onSuccess(s);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (null != view) {
                    view.onFailed(e.getMessage());
                }
                hideProgress();
            }
        });
    }

    /**
     * 创建收货地址
     *
     * @param view   视图
     * @param params 参数
     */
    public void doAddReceiveAddress(final ISuccess<String> view, Map<String, Object> params) {
        showProgress(view);
        // Same structure as doSaveReceiveAddress, and it differs only in calling
        // addReceiveAddress. The view gets the model's string on success.
        binToLifecycle(view,UserModel.getInstance().addReceiveAddress(params)).subscribe(new SimpleToastSubscriber<String>() {
            @Override
            public void onNext(String s) {
                hideProgress();
                if (null != view) {
                    view.onSuccess(s);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (null != view) {
                    view.onFailed(e.getMessage());
                }
                hideProgress();
            }
        });
    }


    /**
     * 收货地址列表
     *
     * @param view
     */
    public void doGetReceiveAddressList(final ISuccess<ConsingeeList> view) {
        showProgress(view);
        // Calls getReceiveAddress, while doGetConsigneeList calls getConsigneeList. Both deliver a
        // ConsingeeList to the view through the same success and error steps.
        binToLifecycle(view, UserModel.getInstance().getReceiveAddress()).subscribe(new SimpleToastSubscriber<ConsingeeList>() {
            @Override
            public void onNext(ConsingeeList consingeeList) {
                hideProgress();
                if (null != view) {
                    view.onSuccess(consingeeList);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (null != view) {
                    view.onFailed(e.getMessage());
                }
                hideProgress();
            }
        });
    }

    /**
     * 帮助中心列表数据
     *
     * @param view
     */
    public void doGetHelperList(final ISuccess<HelperCenterList> view) {
        showProgress(view);
        // Requests the help centre list with no arguments and forwards the HelperCenterList
        // unchanged.
        binToLifecycle(view,UserModel.getInstance().getHelperList()).subscribe(new SimpleToastSubscriber<HelperCenterList>() {
            @Override
            public void onNext(HelperCenterList helperCenterList) {
                hideProgress();
                if (null != view) {
                    view.onSuccess(helperCenterList);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (null != view) {
                    view.onFailed(e.getMessage());
                }
                hideProgress();
            }
        });
    }

    /**
     * 帮助中心详情
     *
     * @param view
     * @param id
     */
    public void doGetHelperDetail(final ISuccess<String> view, int id) {
        showProgress(view);
        // The detail arrives as a single String, not a domain object, and is passed to onSuccess
        // as is.
        binToLifecycle(view,UserModel.getInstance().getHelperDetail(id)).subscribe(new SimpleToastSubscriber<String>() {
            @Override
            public void onNext(String s) {
                hideProgress();
                if (null != view) {
                    view.onSuccess(s);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (null != view) {
                    view.onFailed(e.getMessage());
                }
                hideProgress();
            }
        });
    }

    /**
     * 收货地址列表
     *
     * @param view
     */
    public void doGetConsigneeList(final ISuccess<ConsingeeList> view) {
        showProgress(view);
        // A separate model call from doGetReceiveAddressList but the same view type. A screen can
        // use either method with the same ISuccess<ConsingeeList> implementation.
        binToLifecycle(view,UserModel.getInstance().getConsigneeList()).subscribe(new SimpleToastSubscriber<ConsingeeList>() {
            @Override
            public void onNext(ConsingeeList consingeeList) {
                hideProgress();
                if (null != view) {
                    view.onSuccess(consingeeList);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (null != view) {
                    view.onFailed(e.getMessage());
                }
                hideProgress();
            }
        });
    }

    /**
     * Callers pass page before pageSize, but the model call takes pageSize before page, so the two
     * ints swap places when forwarded; keep this in mind when editing either signature.
     */
    public void doGetIntegrationLogList(final ISuccess<IntegrationLogList> view, String type, int page, int pageSize) {
        showProgress(view);
        // For example, page 2 with pageSize 20 reaches the model as getIntegrationLogList(type,
        // 20, 2).
        binToLifecycle(view, UserModel.getInstance().getIntegrationLogList(type, pageSize, page)).subscribe(new SimpleToastSubscriber<IntegrationLogList>() {
            @Override
            public void onNext(IntegrationLogList integrationLogList) {
                hideProgress();
                if (null != view) {
                    view.onSuccess(integrationLogList);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (null != view) {
                    view.onFailed(e.getMessage());
                }
                hideProgress();
            }
        });
    }

    /**
     * Requests an exchange coupon for couponCode, passed to the model as the string it was
     * given.
     */
    public void doGetChangeCoupon(final ISuccess<ExchangeCoupon> view, String couponCode) {
        showProgress(view);
        // couponCode goes to getChangeCoupon without trimming or checks; the view receives the
        // ExchangeCoupon result.
        binToLifecycle(view,UserModel.getInstance().getChangeCoupon(couponCode)).subscribe(new SimpleToastSubscriber<ExchangeCoupon>() {
            @Override
            public void onNext(ExchangeCoupon exchangeCoupon) {
                hideProgress();
                if (null != view) {
                    view.onSuccess(exchangeCoupon);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (null != view) {
                    // The view gets an empty string in onFailed instead of e.getMessage(), so it
                    // cannot show the exception text. The same holds for the next four methods.
                    view.onFailed("");
                }
                hideProgress();
            }
        });
    }

    /**
     * Loads the appointment list with status reStatus.
     */
    public void doGetAppointMentList(final ISuccess<AppointMentList> view, String reStatus) {
        showProgress(view);
        // reStatus is forwarded as the only argument; this presenter gives it no default and does
        // not check it.
        binToLifecycle(view, UserModel.getInstance().getAppointMentList(reStatus)).subscribe(new SimpleToastSubscriber<AppointMentList>() {
            @Override
            public void onNext(AppointMentList appointMentList) {
                hideProgress();
                if (null != view) {
                    view.onSuccess(appointMentList);
                }
            }

            // This handler neither calls super.onError nor passes the exception message. Apart
            // from whatever the view does with the empty string, nothing here reacts to the
            // failure.
            @Override
            public void onError(Throwable e) {
                if (null != view) {
                    view.onFailed("");
                }
                hideProgress();
            }
        });
    }

    /**
     * 增加预约
     *
     * @param view
     * @param startTime
     * @param storeId
     * @param serviceId
     */
    public void doAddAppointMent(final ISuccess<String> view, String date, String startTime, int storeId, int serviceId) {
        // date is not in the javadoc above. It is the first argument passed to the model, before
        // startTime, storeId and serviceId.
        showProgress(view);
        binToLifecycle(view, UserModel.getInstance().addAppointMent(date, startTime, storeId, serviceId)).subscribe(new SimpleToastSubscriber<String>() {
            @Override
            public void onNext(String msg) {
                hideProgress();
                if (null != view) {
                    view.onSuccess(msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError still runs here, unlike in doGetAppointMentList, but the view
                // again receives only an empty string.
                super.onError(e);
                if (null != view) {
                    view.onFailed("");
                }
                hideProgress();
            }
        });
    }

    /**
     * 本地生活列表
     * @param view 视图
     */
    public void doGetLocalLifeList(final ISuccess<List<LocalLife>> view) {
        showProgress(view);
        // The view receives the model's List<LocalLife> object itself, not a copy. Changes the
        // view makes to it act on that same list.
        binToLifecycle(view, UserModel.getInstance().getLocalLifeList()).subscribe(new SimpleToastSubscriber<List<LocalLife>>() {
            @Override
            public void onNext(List<LocalLife> localLives) {
                hideProgress();
                if (null != view) {
                    view.onSuccess(localLives);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (null != view) {
                    view.onFailed("");
                }
                hideProgress();
            }
        });
    }

    /**
     * 开启/关闭分享
     * @param view 视图
     * @param localLifeId localLifeId
     */
    public void doModeLocalLife(final ISuccess<String> view, int localLifeId) {
        // localLifeId is handed straight to the model; this presenter does not check its value.
        showProgress(view);
        binToLifecycle(view, UserModel.getInstance().modeLocalLife(localLifeId)).subscribe(new SimpleToastSubscriber<String>() {
            @Override
            public void onNext(String s) {
                hideProgress();
                if (null != view) {
                    view.onSuccess(s);
                }
            }

            @Override
            public void onError(Throwable e) {
                // As in the other local life methods, super.onError is called but the view is told
                // of the failure with an empty string.
                super.onError(e);
                if (null != view) {
                    view.onFailed("");
                }
                hideProgress();
            }
        });
    }

    /*服务范畴（废弃）*/
    @Deprecated
    public void doGetServiceCategory(final ISuccess<ServiceCategory> view){
        // Marked @Deprecated, so callers get a compiler warning, but the request still runs
        // through the same progress, lifecycle and callback steps as the others.
        showProgress(view);
        binToLifecycle(view, UserModel.getInstance().getServiceCategory()).subscribe(new SimpleToastSubscriber<ServiceCategory>() {
            @Override
            public void onNext(ServiceCategory serviceCategory) {
                hideProgress();
                if (null != view) {
                    view.onSuccess(serviceCategory);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (null != view) {
                    view.onFailed(e.getMessage());
                }
                hideProgress();
            }
        });
    }

    /**
     * 获取服务人员分类列表
     * @param view  view
     * */
    public void doGetShopServiceCategory(final ISuccess<ShopServiceCategory> view){
        showProgress(view);
        // Calls getShopServiceCategory and delivers a ShopServiceCategory, a separate model call
        // and result type from the deprecated doGetServiceCategory.
        binToLifecycle(view, UserModel.getInstance().getShopServiceCategory()).subscribe(new SimpleToastSubscriber<ShopServiceCategory>() {
            @Override
            public void onNext(ShopServiceCategory shopServiceCategory) {
                hideProgress();
                if (null != view) {
                    view.onSuccess(shopServiceCategory);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (null != view) {
                    view.onFailed(e.getMessage());
                }
                hideProgress();
            }
        });
    }

    /**
     * 获取社交特权数据
     * @param view  view
     * @param page  页数
     * @param pageSize  每页数量
     * */
    public void doGetSocietyPrivilege(final ISuccess<SocietyPrivilegeList> view, int page, int pageSize){
        showProgress(view);
        // page and pageSize reach the model in the order they arrive, unlike
        // doGetIntegrationLogList, which swaps them. Page 3 with pageSize 10 is sent as (3, 10).
        binToLifecycle(view, UserModel.getInstance().getSocietyPrivilegeList(page, pageSize)).subscribe(new SimpleToastSubscriber<SocietyPrivilegeList>() {
            @Override
            public void onNext(SocietyPrivilegeList societyPrivilegeList) {
                hideProgress();
                if (null != view) {
                    view.onSuccess(societyPrivilegeList);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (null != view) {
                    view.onFailed(e.getMessage());
                }
                hideProgress();
            }
        });
    }

    /**
     * 获取社交特权活动详情
     * @param view      view
     * @param id        活动id
     * */
    public void doGetActiviyDetail(final ISuccess<String> view, int id){
        showProgress(view);
        // The method name spells Activiy, but it calls getActivityDetail. The activity detail
        // arrives as a String and is forwarded unchanged.
        binToLifecycle(view, UserModel.getInstance().getActivityDetail(id)).subscribe(new SimpleToastSubscriber<String>() {
            @Override
            public void onNext(String s) {
                hideProgress();
                if (null != view) {
                    view.onSuccess(s);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (null != view) {
                    view.onFailed(e.getMessage());
                }
                hideProgress();
            }
        });
    }

    /**
     * 提现
     * @param view          view
     * @param alipayNo      支付宝账号
     * @param alipayName    支付宝姓名
     * @param zipid         邮编
     * @param integrals     提现积分
     * */
    public void doWithdraw(final ISuccess<String> view, String alipayNo, String alipayName,String zipid,double integrals){
        showProgress(view);
        // The presenter method is doWithdraw, but the model call is getWithdraw. alipayNo,
        // alipayName, zipid and integrals keep their order, and integrals passes through as a
        // double with no rounding here.
        binToLifecycle(view, UserModel.getInstance().getWithdraw(alipayNo,alipayName,zipid,integrals)).subscribe(new SimpleToastSubscriber<String>() {
            @Override
            public void onNext(String s) {
                hideProgress();
                if (null != view) {
                    view.onSuccess(s);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The standard error path: super.onError, then onFailed with the exception
                // message, then hideProgress. The view still needs its own message if getMessage()
                // is null.
                super.onError(e);
                if (null != view) {
                    view.onFailed(e.getMessage());
                }
                hideProgress();
            }
        });
    }

}
