package com.brivenex.myike.component;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle.components.support.RxDialogFragment;
import com.trello.rxlifecycle.components.support.RxFragment;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Steps every server call goes through: rxEmptyHelper, then rxErrorHelper, then rxSchedulerHelper.
 */
public class RxUtils {

    private static final String SUCCESS = "200";

    /**
     * A missing reply becomes an EmptyException; a reply passes on as it is.
     */
    public static <T> Observable.Transformer<Response<T>, Response<T>> rxEmptyHelper() {
        return observable -> observable.flatMap(response -> response == null
                ? Observable.<Response<T>>error(new EmptyException("服务器没有返回数据", ""))
                : Observable.just(response));
    }

    /**
     * Code "200" emits the payload (which may be null); any other code is an EmptyException that
     * carries the server's message and code.
     */
    public static <T> Observable.Transformer<Response<T>, T> rxErrorHelper() {
        return observable -> observable.flatMap(response -> SUCCESS.equals(response.getCode())
                ? Observable.just(response.getData())
                : Observable.<T>error(new EmptyException(response.getMessage(), response.getCode())));
    }

    /**
     * Works on an io thread, delivers on the main thread.
     */
    public static <T> Observable.Transformer<T, T> rxSchedulerHelper() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Ends the stream with the lifecycle of an Rx activity or fragment; anything else passes through.
     */
    public static <T> Observable.Transformer<T, T> binToLifecycle(Object lifecycle) {
        return observable -> {
            if (lifecycle instanceof RxAppCompatActivity) {
                return observable.compose(((RxAppCompatActivity) lifecycle).<T>bindToLifecycle());
            } else if (lifecycle instanceof RxFragment) {
                return observable.compose(((RxFragment) lifecycle).<T>bindToLifecycle());
            } else if (lifecycle instanceof RxFragmentActivity) {
                return observable.compose(((RxFragmentActivity) lifecycle).<T>bindToLifecycle());
            } else if (lifecycle instanceof RxDialogFragment) {
                return observable.compose(((RxDialogFragment) lifecycle).<T>bindToLifecycle());
            }
            return observable;
        };
    }
}
