/*
 * Base Fragment that inflates its root view once, keeps it across view re-creation, and adds
 * shared navigation and drawable helpers. The framework's onCreateView asks the subclass's
 * two-argument onCreateView only while the cached view is null, then detaches that view from any
 * old parent and returns it. Every navigation helper starts an Activity and then applies the app's
 * enter and exit animations. The drawable, dp and bitmap helpers forward to a BaseCompat built in
 * onCreate, so they need onCreate to have run first.
 */
package com.brivenex.myike.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivenex.myike.R;
import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * 封装常用方法
 */
public abstract class BaseFragment extends RxFragment {

    private BaseCompat baseCompat;

    /**
     * Cached root view that outlives onDestroyView, so the layout is inflated once per fragment
     * instance rather than on every view re-creation.
     */
    protected View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = onCreateView(inflater,container);
        }
        // On a later pass the cached view can still be attached to the previous container; a View
        // may have only one parent and adding it again throws IllegalStateException, so it is
        // removed first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    /**
     * Subclasses inflate and return the root view here; it is called again only if it returned
     * null.
     */
    public abstract View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCompat = new BaseCompat(getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 启动指定 Activity
     */
    public void startActivity(Class<?> targetActivity) {
        startActivity(new Intent(getActivity(), targetActivity));
        // overridePendingTransition has to come right after startActivity for both animations to
        // apply to this transition.
        getActivity().overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_out_anim);
    }

    /**
     * 清空任务栈内容
     */
    public void startActivityClearTask(Class<?> targetActivity) {
        Intent intent = new Intent(getActivity(), targetActivity);
        // NEW_TASK together with CLEAR_TASK empties the target's task before starting it, so the
        // target becomes the root and Back does not return to the old screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_out_anim);
    }

    /**
     * 启动指定 Activity，并传递值
     */
    public void startActivity(Class<?> targetActivity, Bundle extras) {
        Intent targetIntent = new Intent(getActivity(), targetActivity);
        targetIntent.putExtras(extras);
        startActivity(targetIntent);
        getActivity().overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_out_anim);
    }

    /**
     * 有返回值路由跳转
     */
    public void startActvityForResult(Class<?> targetActivity, int requestCode) {
        // Calling the fragment's own startActivityForResult routes the result to this fragment's
        // onActivityResult with the same requestCode.
        startActivityForResult(new Intent(getActivity(), targetActivity), requestCode);
        getActivity().overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_out_anim);
    }

    public void startActvityForResult(Class<?> targetActivity, int requestCode, Bundle extras) {
        Intent targetIntent = new Intent(getActivity(), targetActivity);
        targetIntent.putExtras(extras);
        startActivityForResult(targetIntent, requestCode);
        getActivity().overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_out_anim);
    }

    public void setDrawablePosition(TextView textView, int resId, int padding, int width, int height, int position) {
        baseCompat.setDrawablePosition(textView, resId, padding, width, height, position);
    }

    public void setDrawableLeft(TextView textView, int resId, int padding, int size) {
        baseCompat.setDrawableLeft(textView, resId, padding, size);
    }

    public void setDrawableLeft(TextView textView, int resId, int padding, int width, int height) {
        baseCompat.setDrawableLeft(textView, resId, padding, width, height);
    }

    public void setDrawableRight(TextView textView, int resId, int padding, int size) {
        baseCompat.setDrawableRight(textView, resId, padding, size);
    }

    public void setDrawableRight(TextView textView, int resId, int padding, int width, int height) {
        baseCompat.setDrawableRight(textView, resId, padding, width, height);
    }

    public void setDrawableTop(TextView textView, int resId, int padding, int size) {
        baseCompat.setDrawableTop(textView, resId, padding, size);
    }

    public void setDrawableBottom(TextView textView, int resId, int padding, int size) {
        baseCompat.setDrawableBottom(textView, resId, padding, size);
    }

    public int convertDp(int value) {
        return baseCompat.convertDp(value);
    }

    public Bitmap getBitmap(int id, float dimension_dp, float nagative_dimension_dp) {
        return baseCompat.getBitmap(id, dimension_dp, nagative_dimension_dp);
    }
}
