/*
 * Base activity for the app's screens. onCreate builds a BaseCompat helper and passes the launch
 * intent to MobLink, and onResume and onPause report to Umeng analytics. The startActivity helpers
 * build an explicit intent, optionally with extras, and play the same enter and exit animation.
 * The drawable helpers pass their design-pixel sizes on to BaseCompat.
 */
package com.brivenex.myike.base;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.brivenex.myike.R;
import com.mob.moblink.MobLink;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 封装常用方法，与 BaseFragment 相同
 */
public abstract class BaseAppCompatActivity extends RxAppCompatActivity {

    /**
     * Created in onCreate, so the drawable helpers must not be called before super.onCreate has
     * run.
     */
    private BaseCompat baseCompat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCompat = new BaseCompat(this);
        // Hands an opening link's scene to the SceneListener registered by BaseApplication.
        MobLink.updateNewIntent(getIntent(), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent.onResume and onPause are paired for each activity so analytics can tell
        // when a screen is in front; a subclass that overrides these must still call super.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * The intent's extras, or null when there are none.
     */
    public Bundle getExtra() {
        return getIntent().getExtras();
    }

    /**
     * The string extra under key, or null when it or the extras are missing.
     */
    public String getExtraString(String key) {
        Bundle extras = getExtra();
        return extras == null ? null : extras.getString(key);
    }

    /**
     * 启动指定 Activity
     */
    public void startActivity(Class<?> targetActivity) {
        startActivity(new Intent(this, targetActivity));
        // Called right after the launch so this transition replaces the default one for it.
        overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_out_anim);
    }

    /**
     * 启动指定 Activity，并传递值
     */
    public void startActivity(Class<?> targetActivity, Bundle extras) {
        Intent intent = new Intent(this, targetActivity);
        intent.putExtras(extras);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_out_anim);
    }

    /**
     * 有返回值路由跳转
     */
    public void startActivityForResult(Class<?> targetActivity, int requestCode) {
        // The requestCode comes back in this activity's onActivityResult, which X5WebViewActivity
        // uses to route payment results.
        startActivityForResult(new Intent(this, targetActivity), requestCode);
        overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_out_anim);
    }

    public void startActivityForResult(Class<?> targetActivity, int requestCode, Bundle extras) {
        Intent intent = new Intent(this, targetActivity);
        intent.putExtras(extras);
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_out_anim);
    }

    public void setDrawableLeft(TextView textView, int resId, int padding, int size) {
        // size is used for both width and height, in 3x design pixels, so 60 gives a 20 dp square;
        // padding is converted the same way.
        baseCompat.setDrawableLeft(textView, resId, padding, size);
    }

    public void setDrawableLeft(TextView textView, int resId, int padding, int width, int height) {
        // Width and height are converted separately: 48 by 30 becomes 16 by 10 dp.
        baseCompat.setDrawableLeft(textView, resId, padding, width, height);
    }

    public void setDrawableRight(TextView textView, int resId, int padding, int size) {
        baseCompat.setDrawableRight(textView, resId, padding, size);
    }

    public void setDrawableRight(TextView textView, int resId, int padding, int width, int height) {
        baseCompat.setDrawableRight(textView, resId, padding, width, height);
    }

    public void setDrawableTop(TextView textView, int resId, int padding, int size) {
        // The icon sits above the text, and the other three sides are cleared.
        baseCompat.setDrawableTop(textView, resId, padding, size);
    }
}
