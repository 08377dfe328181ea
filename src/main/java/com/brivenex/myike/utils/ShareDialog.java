/*
 * Shows a dialog anchored to the bottom of the screen that offers four share targets. Each target
 * dismisses the dialog and sends the stored title, text, link and image through a Umeng
 * ShareAction. Every constructor sets up views and click listeners in init, while the content view
 * and window size are applied lazily on the first show. setShareContent should be called before a
 * target is tapped, because the listeners read the fields at click time. Share results come back
 * to umShareListener as toasts, and the host Activity must forward onActivityResult here so
 * UMShareAPI can finish the share.
 */
package com.brivenex.myike.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.commonslibrary.commons.utils.DeviceUtils;
import com.commonslibrary.commons.utils.KeyboardUtils;
import com.commonslibrary.commons.utils.LogUtils;
import com.brivenex.myike.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;

/*
 * 继承Dialog的样式弹框
 */

public class ShareDialog extends Dialog {

    public TextView tv_cancel;
    private View confirmView;
    private LinearLayout ll_wxcycle;
    private LinearLayout ll_wechat;
    private LinearLayout ll_qq;
    private LinearLayout ll_sina;
    /**
     * Read only on the first show(), so a later change has no effect once the dialog has been
     * displayed.
     */
    private boolean isCancel = true;
    private Activity context;
    /**
     * Reports the share outcome as a short toast on the owning Activity; on error it also logs the
     * throwable's message when one is present.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtils.i("platform" + platform);
            Toast.makeText(context, platform + " 分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context, " 分享失败", Toast.LENGTH_SHORT).show();
            if (t != null) {
                LogUtils.i("throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context, " 分享取消", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Becomes true after the first show(), so the content view and window attributes are applied
     * only once.
     */
    private boolean isInit = false;
    /**
     * These stay empty until setShareContent runs, so a tap before then shares empty strings.
     */
    private String title = "";
    private String text = "";
    private String targetUrl = "";
    private String imageUrl = "";

    /**
     * Each constructor casts context to Activity, so passing any other kind of Context throws
     * ClassCastException.
     */
    public ShareDialog(Context context) {
        super(context);
        init((Activity) context);
    }

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        init((Activity) context);
    }

    protected ShareDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init((Activity) context);
    }

    /**
     * Uses the passed context rather than the stored Activity, and closes the soft keyboard after
     * the share SDK handles the result.
     */
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        /** attention to this below ,must add this**/
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
        Log.d("result", "onActivityResult");
        KeyboardUtils.closeSoftKeyboard(context);
    }

    /**
     * 设置分享内容
     */
    public void setShareContent(String title, String text, String targetUrl, String imageUrl) {
        // Values are only stored; the click listeners read them at tap time, so new content
        // applies to the next tap.
        this.title = title;
        this.text = text;
        this.targetUrl = targetUrl;
        this.imageUrl = imageUrl;
    }

    /**
     * The views must be looked up before setNagetive runs, because it attaches a listener to
     * tv_cancel.
     */
    private void init(final Activity context) {
        this.context = context;
        confirmView = View.inflate(context, R.layout.dialog_share, null);
        tv_cancel = (TextView) confirmView.findViewById(R.id.tv_cancel);
        ll_wxcycle = (LinearLayout) confirmView.findViewById(R.id.ll_wxcycle);
        ll_wechat = (LinearLayout) confirmView.findViewById(R.id.ll_wechat);
        ll_qq = (LinearLayout) confirmView.findViewById(R.id.ll_qq);
        ll_sina = (LinearLayout) confirmView.findViewById(R.id.ll_sina);
        //默认点击取消按钮取消弹框
        setNagetive(null);
        // Each listener dismisses first and then builds a fresh ShareAction, so every tap sends
        // its own request using the current fields.
        ll_wxcycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                new ShareAction(ShareDialog.this.context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withText(text)
                        .withTitle(title)
                        .withTargetUrl(targetUrl)
                        .withMedia(new UMImage(ShareDialog.this.context, imageUrl))
                        .setCallback(umShareListener).share();
            }
        });
        ll_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                new ShareAction(ShareDialog.this.context).setPlatform(SHARE_MEDIA.WEIXIN).withText(text)
                        .withTitle(title)
                        .withTargetUrl(targetUrl)
                        .withMedia(new UMImage(context, imageUrl))
                        .setCallback(umShareListener).share();
            }
        });
        ll_qq.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                new ShareAction(ShareDialog.this.context).setPlatform(SHARE_MEDIA.QQ).withText(text)
                        .withTitle(title)
                        .withTargetUrl(targetUrl)
                        .withMedia(new UMImage(context, imageUrl))
                        .setCallback(umShareListener).share();
            }
        });
        ll_sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                new ShareAction(context).setPlatform(SHARE_MEDIA.SINA).withText(text)
                        .withTitle(title)
                        .withTargetUrl(targetUrl)
                        .withMedia(new UMImage(context, imageUrl))
                        .setCallback(umShareListener).share();
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void show() {
        // First display only: the content view, the outside-touch rule and the window layout are
        // applied here rather than in init.
        if (!isInit) {
            setContentView(confirmView);
            setCanceledOnTouchOutside(isCancel);
            if (getWindow() != null) {
                WindowManager.LayoutParams lp = getWindow()
                        .getAttributes();
                lp.width = DeviceUtils.getScreenWidth(context);
                // Width is the full screen width and height is five sixths of it; for example,
                // 1080 wide gives 900 tall.
                lp.height = DeviceUtils.getScreenWidth(context) * 5 / 6;
                getWindow().setAttributes(lp);
                getWindow().setGravity(Gravity.BOTTOM);
                getWindow().setWindowAnimations(R.style.dialogWindowAnim);
            }
            isInit = true;
        }
        super.show();
    }

    /**
     * Replaces the cancel handler. The given callback, if any, runs before the dialog dismisses;
     * with null, a tap just dismisses. Returns this for chaining.
     */
    public ShareDialog setNagetive(final View.OnClickListener onclick) {
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclick != null) onclick.onClick(v);
                dismiss();
            }
        });
        return this;
    }


    /**
     * 设置点击dialog弹框外是否消失
     */
    public ShareDialog setCancel(boolean isCancel) {
        // Affects only a dialog not yet shown, because show applies isCancel just once.
        this.isCancel = isCancel;
        return this;
    }
}
