/*
 * Base for presenters that ties RxJava Observables to the lifecycle of RxLifecycle screens, reads
 * map options as strings, and shows one shared ProgressDialog. The progress and activity fields
 * hold that dialog and the Activity it was built for; each showProgress overload resolves an
 * Activity and ends in showProgress(Activity, String), and hideProgress dismisses the dialog.
 */
package com.brivenex.myike.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle.components.support.RxDialogFragment;
import com.trello.rxlifecycle.components.support.RxFragment;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;

import java.util.Map;

import rx.Observable;

/**
 * 采用RxJava + RxLifecycle管理网络请求的生命周期
 */
public class BasePresenter {

    private ProgressDialog progress;
    private Activity activity;

    /**
     * Picks the RxLifecycle base type by instanceof and composes its bindToLifecycle transformer,
     * so the stream stops at the screen's matching teardown event; any other type gets the
     * Observable back unchanged.
     */
    protected <T> Observable<T> binToLifecycle(Object rxTrance, Observable<T> response) {
        if (rxTrance instanceof RxAppCompatActivity) {
            response = response.compose(((RxAppCompatActivity) rxTrance).<T>bindToLifecycle());
        } else if (rxTrance instanceof RxFragment) {
            response = response.compose(((RxFragment) rxTrance).<T>bindToLifecycle());
        } else if (rxTrance instanceof RxFragmentActivity) {
            response = response.compose(((RxFragmentActivity) rxTrance).<T>bindToLifecycle());
        } else if (rxTrance instanceof RxDialogFragment) {
            response = response.compose(((RxDialogFragment) rxTrance).<T>bindToLifecycle());
        }
        return response;
    }

    public String optionValue(String optionName, Map<String, Object> options) {
        if (options != null && !options.isEmpty()) {
            Object value = options.get(optionName);
            // Null and empty-string values both give ""; other values use String.valueOf, so an
            // Integer 5 gives "5".
            return value == null || TextUtils.isEmpty(String.valueOf(value)) ? "" : String.valueOf(value);
        } else {
            return "";
        }
    }

    public void showProgress(Activity context, String message) {
        if (context == null) return;
        // A new dialog is built when none exists or a different Activity is passed, since a dialog
        // belongs to the window of the Activity that created it.
        if (progress == null || activity != context) {
            activity = context;
            progress = new ProgressDialog(context);
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setIndeterminate(false);
            progress.setCancelable(true);
        }
        progress.setMessage(message);
        progress.show();
    }

    public void showProgress(Activity context) {
        showProgress(context, "正在加载...");
    }

    public void showProgress(Fragment fragment) {
        if (fragment != null) {
            showProgress(fragment.getActivity(), "正在加载...");
        }
    }

    /**
     * Objects that are neither Activity nor Fragment are ignored; a Fragment without an Activity
     * passes null, which the null check in showProgress(Activity, String) drops.
     */
    public void showProgress(Object context) {
        if (context instanceof Activity) {
            showProgress((Activity) context, "正在加载...");
        } else if (context instanceof Fragment) {
            showProgress(((Fragment) context).getActivity(), "正在加载...");
        }
    }

    public void showProgress(Object context, String message) {
        if (context instanceof Activity) {
            showProgress((Activity) context, message);
        } else if (context instanceof Fragment) {
            showProgress(((Fragment) context).getActivity(), message);
        }
    }

    public void hideProgress() {
        if (progress != null) {
            progress.dismiss();
        }
    }

}
