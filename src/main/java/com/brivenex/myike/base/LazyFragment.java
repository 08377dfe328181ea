package com.brivenex.myike.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Builds its content the first time it is visible: at once when it is not in a view pager, on
 * the first setUserVisibleHint(true) when it is. onFragmentStartLazy runs each time it is started
 * and visible after that.
 */
public class LazyFragment extends BaseFragment {

    protected View contentView;

    private FrameLayout layout;
    private LayoutInflater inflater;
    private Bundle savedInstanceState;
    private boolean isInit = false;
    private boolean isStart = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        this.inflater = inflater;
        layout = new FrameLayout(inflater.getContext());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (getUserVisibleHint()) {
            init();
        }
        return layout;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !isInit && layout != null) {
            init();
        }
        if (isInit && isResumed()) {
            if (isVisibleToUser) {
                startLazy();
            } else {
                isStart = false;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isInit && getUserVisibleHint()) {
            startLazy();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isStart = false;
    }

    private void init() {
        isInit = true;
        onCreateViewLazy(savedInstanceState);
    }

    private void startLazy() {
        if (!isStart) {
            isStart = true;
            onFragmentStartLazy();
        }
    }

    /**
     * Runs once, when the fragment is first visible; subclasses call setContentView here.
     */
    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    /**
     * Runs after onCreateViewLazy each time the fragment is started and visible.
     */
    protected void onFragmentStartLazy() {
    }

    protected void setContentView(int layoutResId) {
        layout.removeAllViews();
        contentView = inflater.inflate(layoutResId, layout, false);
        layout.addView(contentView);
    }

    public View getContentView() {
        return contentView;
    }

    public Context getApplicationContext() {
        return getActivity().getApplicationContext();
    }
}
