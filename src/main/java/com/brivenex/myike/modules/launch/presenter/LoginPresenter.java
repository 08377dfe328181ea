/*
 * Checks user input for login, SMS code, password reset, registration and security-question setup,
 * then runs the matching UserModel singleton request and passes its result to an ISuccess view.
 * Every request method follows the same order: showProgress with the view, wrap the UserModel
 * observable with binToLifecycle for that view, then subscribe with a SimpleToastSubscriber. On a
 * value it hides progress and calls onSuccess; on an error it runs the base error handling, calls
 * onFailed with the throwable's message, and then hides progress. A failed check shows a toast
 * through the application context and returns before any progress or request starts, so the view
 * gets no callback in that case.
 */
package com.brivenex.myike.modules.launch.presenter;

import android.text.TextUtils;

import com.commonslibrary.commons.utils.ToastUtils;
import com.commonslibrary.commons.utils.ValidatorUtils;
import com.brivenex.myike.base.BaseApplication;
import com.brivenex.myike.base.BasePresenter;
import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.component.SimpleToastSubscriber;
import com.brivenex.myike.modules.launch.domain.IndexAdList;
import com.brivenex.myike.modules.launch.domain.Login;
import com.brivenex.myike.modules.launch.domain.PasswordDefend;
import com.brivenex.myike.modules.launch.domain.Verify;
import com.brivenex.myike.modules.user.model.UserModel;

import java.util.Map;

public class LoginPresenter extends BasePresenter {

    /**
     * Emptiness is checked before format, so an empty mobile stops at the first toast even when
     * the password is also empty, and only a non-empty mobile reaches isPhoneNumberSimple.
     * TextUtils.isEmpty treats null and "" alike, so a null field gets the same message as a blank
     * one.
     */
    public void doLogin(final ISuccess<Login> view, String mobile, String password) {
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(BaseApplication.getMContext(), "手机号不能为空!");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(BaseApplication.getMContext(), "密码不能为空!");
            return;
        }
        if (!ValidatorUtils.isPhoneNumberSimple(mobile)) {
            ToastUtils.show(BaseApplication.getMContext(), "手机号输入不合法,请重新输入!");
            return;
        }
        // Progress starts only after every check passes, so each early return above leaves nothing
        // to hide.
        showProgress(view);
        // The view may be null here; both callbacks below check it before use but still hide
        // progress either way.
        binToLifecycle(view, UserModel.getInstance().login(mobile, password)).subscribe(new SimpleToastSubscriber<Login>() {
            @Override
            public void onNext(Login login) {
                // Progress is hidden first, then the Login value is handed unchanged to onSuccess.
                hideProgress();
                if (view != null) {
                    view.onSuccess(login);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base subscriber's handling runs before the view is told; e.getMessage() can
                // be null for an exception built without a message, and the view receives it as
                // is.
                super.onError(e);
                if (view != null) {
                    view.onFailed(e.getMessage());
                }
                hideProgress();
            }
        });

    }

    /**
     * Only the mobile is checked, empty first and then format, before the Verify request is sent.
     */
    public void doSendMsg(final ISuccess<Verify> view, String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(BaseApplication.getMContext(), "手机号不能为空!");
            return;
        }
        if (!ValidatorUtils.isPhoneNumberSimple(mobile)) {
            ToastUtils.show(BaseApplication.getMContext(), "手机号输入不合法,请重新输入!");
            return;
        }
        showProgress(view);
        binToLifecycle(view, UserModel.getInstance().sendMessage(mobile)).subscribe(new SimpleToastSubscriber<Verify>() {
            @Override
            public void onNext(Verify verify) {
                hideProgress();
                if (view != null) {
                    view.onSuccess(verify);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view != null) {
                    view.onFailed(e.getMessage());
                }
                hideProgress();
            }
        });

    }

    /**
     * The phone number arrives as userName. The empty checks run for userName, code and password
     * in that order before the format check, so a malformed number with an empty code reports the
     * empty code first.
     */
    public void doResetPassword(final ISuccess<String> view, String userName, String code, String password) {
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.show(BaseApplication.getMContext(), "手机号不能为空!");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(BaseApplication.getMContext(), "验证码不能为空!");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(BaseApplication.getMContext(), "密码不能为空!");
            return;
        }
        if (!ValidatorUtils.isPhoneNumberSimple(userName)) {
            ToastUtils.show(BaseApplication.getMContext(), "手机号输入不合法,请重新输入!");
            return;
        }
        showProgress(view);
        binToLifecycle(view, UserModel.getInstance().resetPassword(userName, code, password)).subscribe(new SimpleToastSubscriber<String>() {
            @Override
            public void onNext(String s) {
                hideProgress();
                if (view != null) view.onSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view != null) {
                    view.onFailed(e.getMessage());
                }
                hideProgress();
            }
        });

    }

    /**
     * Checked like doResetPassword, but inviteCode goes to register with no check at all, so it
     * may be empty or null.
     */
    public void doRegister(final ISuccess<Login> view, String mobile, String code, String password, String inviteCode) {
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(BaseApplication.getMContext(), "手机号不能为空!");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(BaseApplication.getMContext(), "验证码不能为空!");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(BaseApplication.getMContext(), "密码不能为空!");
            return;
        }
        if (!ValidatorUtils.isPhoneNumberSimple(mobile)) {
            ToastUtils.show(BaseApplication.getMContext(), "手机号输入不合法,请重新输入!");
            return;
        }

        showProgress(view);
        binToLifecycle(view, UserModel.getInstance().register(mobile, code, password, inviteCode)).subscribe(new SimpleToastSubscriber<Login>() {
            @Override
            public void onNext(Login login) {
                hideProgress();
                if (view != null) {
                    view.onSuccess(login);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view != null) {
                    view.onFailed(e.getMessage());
                }
                hideProgress();
            }
        });
    }

    /**
     * The map is sent with no checks. Progress shows a saving-user-info message instead of the
     * default, and the returned Login goes to onSuccess.
     */
    public void doSaveUserInfo(final ISuccess<Login> view, Map<String, Object> map) {
        showProgress(view, "正在保存用户信息...");
        binToLifecycle(view, UserModel.getInstance().saveUserInfo(map)).subscribe(new SimpleToastSubscriber<Login>() {
            @Override
            public void onNext(Login login) {
                hideProgress();
                if (view != null) {
                    view.onSuccess(login);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view != null) {
                    view.onFailed(e.getMessage());
                }
                hideProgress();
            }
        });
    }

    /**
     * The path is passed to uploadUserImage unchecked, and the emitted String, named imgUrl here,
     * goes straight to onSuccess.
     */
    public void doUploadUserImage(final ISuccess<String> view, String path) {
        showProgress(view);
        binToLifecycle(view, UserModel.getInstance().uploadUserImage(path)).subscribe(new SimpleToastSubscriber<String>() {
            @Override
            public void onNext(String imgUrl) {
                hideProgress();
                if (view != null) {
                    view.onSuccess(imgUrl);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view != null) {
                    view.onFailed(e.getMessage());
                }
                hideProgress();
            }
        });
    }

    /**
     * Needs a non-empty question and then a non-empty answer; no phone check applies here.
     */
    public void doRegisterDefend(final ISuccess<PasswordDefend> view, String question, String answer) {
        if (TextUtils.isEmpty(question)) {
            ToastUtils.show(BaseApplication.getMContext(), "密保问题不能为空!");
            return;
        }
        if (TextUtils.isEmpty(answer)) {
            ToastUtils.show(BaseApplication.getMContext(), "密保密码不能为空!");
            return;
        }
        showProgress(view);
        binToLifecycle(view, UserModel.getInstance().registerDefend(question, answer)).subscribe(new SimpleToastSubscriber<PasswordDefend>() {
            @Override
            public void onNext(PasswordDefend passwordDefend) {
                hideProgress();
                if (view != null) {
                    view.onSuccess(passwordDefend);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view != null) {
                    view.onFailed(e.getMessage());
                }
                hideProgress();
            }
        });

    }

    /**
     * Takes no input and runs no checks; the String from getProtocal is passed to the view.
     */
    public void doGetProtocal(final ISuccess<String> view) {
        showProgress(view);
        binToLifecycle(view, UserModel.getInstance().getProtocal()).subscribe(new SimpleToastSubscriber<String>() {
            @Override
            public void onNext(String s) {
                hideProgress();
                if (view != null) {
                    view.onSuccess(s);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view != null) {
                    view.onFailed(e.getMessage());
                }
                hideProgress();
            }
        });
    }

    /**
     * Emits an IndexAdList just as doGetRecommendGoods does; the two differ only in which
     * UserModel call supplies the list.
     */
    public void doGetCarousel(final ISuccess<IndexAdList> view) {
        showProgress(view);
        binToLifecycle(view, UserModel.getInstance().getCarousel()).subscribe(new SimpleToastSubscriber<IndexAdList>() {
            @Override
            public void onNext(IndexAdList indexAdList) {
                hideProgress();
                if (view != null) {
                    view.onSuccess(indexAdList);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view != null) {
                    view.onFailed(e.getMessage());
                }
                hideProgress();
            }
        });
    }

    /**
     * Same callback flow as doGetCarousel, with the list taken from getRecommendGoods.
     */
    public void doGetRecommendGoods(final ISuccess<IndexAdList> view) {
        showProgress(view);
        binToLifecycle(view, UserModel.getInstance().getRecommendGoods()).subscribe(new SimpleToastSubscriber<IndexAdList>() {
            @Override
            public void onNext(IndexAdList indexAdList) {
                hideProgress();
                if (view != null) {
                    view.onSuccess(indexAdList);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view != null) {
                    view.onFailed(e.getMessage());
                }
                hideProgress();
            }
        });
    }
}
