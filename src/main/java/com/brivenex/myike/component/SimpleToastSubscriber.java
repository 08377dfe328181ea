package com.brivenex.myike.component;

import android.text.TextUtils;

import com.brivenex.myike.base.BaseApplication;
import com.commonslibrary.commons.utils.ToastUtils;

import java.io.IOException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * A subscriber that shows an error as a toast: the server's message, or a fixed text when the
 * server could not be reached.
 */
public abstract class SimpleToastSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        String message = e instanceof IOException || e instanceof HttpException
                ? "网络连接失败,请稍后重试" : e.getMessage();
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(BaseApplication.getMContext(), message);
        }
    }
}
