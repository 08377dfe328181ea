/*
 * Popup holding two radio options that reports the choice as 0 or 1 through an optional listener.
 * The constructor inflates the content, sets size, focus, outside dismissal and a transparent
 * background, gives both buttons a left drawable and wires the group's change callback.
 * showOnAnchor then places the window through the superclass and slides the content down into
 * position. A separate circular reveal helper works out its centre from the anchor's position on
 * screen.
 */
package com.brivenex.myike.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseCompat;
import com.labo.kaji.relativepopupwindow.RelativePopupWindow;

/**
 * 功能：自定义下拉弹出框
 * 具体实现：选择RelativePopupWindow实现，可以在目标view的任何方向显示popupwindow
 * 细节：显示时带有纵向平移动画；
 * 写法:
 * 1.逻辑层的实现
 *   a.设置内容视图、宽、高、焦点（可以触摸的）、outsideTouchable（点击外部弹窗消失）、背景颜色
 *   b.findviewById
 *   c.设置drawableleft和radiogroup的选中事件
 * 2.展示窗体：在anchor的指定位置展示，监听：选中回调
 */

public class DropDownPop extends RelativePopupWindow {

    RadioGroup rg_drop;
    RadioButton rb_ike;
    RadioButton rb_price;
    /**
     * May be null; the check-change handler skips the callback until one is set.
     */
    private OnSelectListener onSelectListener;
    //int:0-ike;1-price
    int type=0;

    public DropDownPop(Context context) {
        //0.设置内容视图及其他展示样式
        //a.设置内容视图
        View view= LayoutInflater.from(context).inflate(R.layout.layout_drop_down,null);
        setContentView(view);//内容视图
        //b.设置宽度、高度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //c.设置外部可触摸
        setFocusable(true);//这个很重要
        setOutsideTouchable(true);
        //d.设置背景颜色-透明-使背景区域也可以响应事件
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // On Lollipop and later the window's own animation style is cleared, leaving the slide in
        // showOnAnchor as the visible entry effect.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            setAnimationStyle(0);
        }

        //1.FINDVIEWBYID-注意使视图对象必须有一个view
        rb_ike=(RadioButton)view.findViewById(R.id.rb_ike);
        rb_price=(RadioButton)view.findViewById(R.id.rb_price);
        rg_drop=(RadioGroup)view.findViewById(R.id.rg_drop);
        //a.内部图标
        BaseCompat baseCompat=new BaseCompat(context);
        // Both buttons get the same selector as their left drawable; the two numbers are passed to
        // BaseCompat unchanged.
        baseCompat.setDrawableLeft(rb_ike,R.drawable.checkbox_circle_selector,10,60);
        baseCompat.setDrawableLeft(rb_price,R.drawable.checkbox_circle_selector,10,60);
        //b.监听事件
        rg_drop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than rb_ike counts as the price option, so rb_price gives type 1;
                // type keeps the last choice and starts at 0.
                if(checkedId==R.id.rb_ike){
                    type=0;
                }else{
                    type=1;
                }
                if(onSelectListener!=null){
                    onSelectListener.onSelect(type);
                }
            }
        });
    }

    //自定义popupwindow里面按钮的点击事件监口
    public interface OnSelectListener{
        void onSelect(int type);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }



    //2.在指定的位置显示弹窗，并从上方平移进入
    @Override
    public void showOnAnchor(@NonNull View anchor, int vertPos, int horizPos, int x, int y) {
        super.showOnAnchor(anchor, vertPos, horizPos, x, y);
        // Runs after the superclass has shown the window, moving the content from 100 pixels above
        // its resting place back to 0 over 300 ms and slowing toward the end.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(getContentView(), "translationY", -100, 0);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void circularReveal(@NonNull final View anchor) {
        final View contentView = getContentView();
        // Posted so that screen positions and measurements are read after the content view has
        // been laid out.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                final int centerX;
                final int centerY;
                final int containerLeft;
                final int containerTop;
                {
                    final int[] containerLocation = new int[2];
                    contentView.getLocationOnScreen(containerLocation);
                    containerLeft = containerLocation[0];
                    containerTop = containerLocation[1];
                }
                {
                    final int[] anchorLocation = new int[2];
                    //获取view在屏幕中的位置
                    anchor.getLocationOnScreen(anchorLocation);
                    // Converts the anchor's centre into the content view's coordinates: an anchor
                    // at screen x 150 with width 100 and content left at 100 gives 150 - 100 + 50
                    // = 100.
                    centerX = anchorLocation[0] - containerLeft + anchor.getWidth() / 2;
                    centerY = anchorLocation[1] - containerTop + anchor.getHeight() / 2;
                }
                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                //get the hypotenuse so the radius is from one corner to the other
                final float radius = (float) Math.hypot(
                        Math.max(centerX, contentView.getMeasuredWidth() - centerX),
                        Math.max(centerY, contentView.getMeasuredHeight() - centerY));
                // With content measured 400 by 200 and centre (100, 50), the radius is hypot(300,
                // 150), about 335, which is the distance to the farthest corner, so the circle
                // grows from 0 until it covers the whole view in 500 ms.
                final Animator animator = ViewAnimationUtils.createCircularReveal(contentView, centerX, centerY, 0, radius);
                animator.setDuration(500);
                animator.start();
            }
        });
    }
}
