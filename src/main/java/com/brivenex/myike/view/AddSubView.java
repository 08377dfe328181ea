/*
 * Counter widget that inflates a layout with minus and plus images around a number text, keeps the
 * count in a field and copies it into that text on every change. Button clicks adjust the count
 * and then notify the optional listener, while setNumber changes it silently.
 */
package com.brivenex.myike.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivenex.myike.R;

/**思路：
 * 1.布局：自定义view-使用包含+/-按钮和中间文本框的线性布局；
 * 2.如何使用？
 *   a.需要从父布局中传入数量，展示初始数量；
 */
public class AddSubView extends LinearLayout {
    /**
     * Starts at 0 and is shown as 0, a value the minus button itself never produces.
     */
    private int number=0;

    private TextView tvNumber;
    private onNumberChangeListener onNumberChangeListener;

    public AddSubView(Context context) {
        super(context);
        init(context);
    }

    public AddSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddSubView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Each constructor calls this, so tvNumber is assigned before setNumber can run; calling it
     * again would inflate a second copy of the layout into this view.
     */
    public void init(final Context context){
         //从xml中加载布局
        LayoutInflater.from(context).inflate(R.layout.view_add_sub, this, true);//attachToRoot=true,加载后的布局添加到当前LinearLayout中
        //获取控件
        ImageView ivSub= (ImageView)findViewById(R.id.iv_sub);
        tvNumber= (TextView)findViewById(R.id.tv_number);
        ImageView ivAdd=(ImageView)findViewById(R.id.iv_add);
        //设置默认值
        tvNumber.setText(number+"");
        //设置点击事件
        ivSub.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                number--;
                // Clamps at 1: from the initial 0 one press gives -1, which is raised to 1, so
                // minus raises the count that once.
                if(number<1){
                    number=1;
                }
                setNumber(number);
                if(onNumberChangeListener!=null){
                    onNumberChangeListener.onChange(number);
                }
            }
        });
        ivAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper bound is applied.
                number++;
                setNumber(number);
                if(onNumberChangeListener!=null){
                    onNumberChangeListener.onChange(number);
                }
            }
        });
    }

    public int getNumber() {
        return number;
    }

    /**
     * Takes any value without clamping and does not notify the listener; only the two click
     * handlers do.
     */
    public void setNumber(int number) {
        this.number = number;
        tvNumber.setText(number+"");
    }

    //定义接口-供外部调用
    public interface onNumberChangeListener{//回调接口
        public void onChange(int newNumber);
    }

    public void setOnNumberChangeListener(onNumberChangeListener listener){
        this.onNumberChangeListener=listener;
    }

    @Override
    public boolean isInEditMode() {//解决:AndroidStudio可视化界面中引用自定义层报错"not instantiate the custom view"
        return true;
    }
}
