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

    protected View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = onCreateView(inflater,container);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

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
        getActivity().overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_out_anim);
    }

    /**
     * 清空任务栈内容
     */
    public void startActivityClearTask(Class<?> targetActivity) {
        Intent intent = new Intent(getActivity(), targetActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_out_anim);
    }

    /**
     * 启动指定 Activity，并传递值
     */
    public void startActivity(Class<?> targetActivity, Bundle intent) {
        Intent targetIntent = new Intent(getActivity(), targetActivity);
        targetIntent.putExtras(intent);
        startActivity(targetIntent);
        getActivity().overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_out_anim);
    }

    /**
     * 有返回值路由跳转
     */
    public void startActvityForResult(Class<?> targetActivity, int requestCode) {
        startActivityForResult(new Intent(getActivity(), targetActivity), requestCode);
        getActivity().overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_out_anim);
    }

    public void startActvityForResult(Class<?> targetActivity, int requestCode, Bundle intent) {
        Intent targetIntent = new Intent(getActivity(), targetActivity);
        targetIntent.putExtras(intent);
        startActivityForResult(targetIntent, requestCode);
        getActivity().overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_out_anim);
    }

    public void setDrawablePosition(TextView textView, int resId, int id, int width, int height, int postion) {
        baseCompat.setDrawablePosition(textView, resId, id, width, height, postion);
    }

    public void setDrawableLeft(TextView textView, int resId, int width, int height) {
        baseCompat.setDrawableLeft(textView, resId, width, height);
    }

    public void setDrawableLeft(TextView textView, int resId, int width, int height, int id) {
        baseCompat.setDrawableLeft(textView, resId, width, height, id);
    }

    public void setDrawableRight(TextView textView, int resId, int width, int height) {
        baseCompat.setDrawableRight(textView, resId, width, height);
    }

    public void setDrawableRight(TextView textView, int resId, int width, int height, int id) {
        baseCompat.setDrawableRight(textView, resId, width, height, id);
    }

    public void setDrawableTop(TextView textView, int resId, int width, int height) {
        baseCompat.setDrawableTop(textView, resId, width, height);
    }

    public void setDrawableBottom(TextView textView, int resId, int width, int height) {
        baseCompat.setDrawableBottom(textView, resId, width, height);
    }

    public int convertDp(int i) {
        return baseCompat.convertDp(i);
    }

    public Bitmap getBitmap(int id, float dimension_dp, float nagative_dimension_dp) {
        return baseCompat.getBitmap(id, dimension_dp, nagative_dimension_dp);
    }
}
