package com.brivenex.myike.component;

import android.util.Log;

import rx.Subscriber;

/**
 * A subscriber that only needs onNext; errors are logged.
 */
public abstract class SimpleSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("SimpleSubscriber", "onError", e);
    }
}
