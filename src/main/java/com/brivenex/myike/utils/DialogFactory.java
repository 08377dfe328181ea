package com.brivenex.myike.utils;

import android.app.Activity;

import com.brivenex.myike.R;

import java.util.ArrayList;

/**
 * Every factory passes the Activity and the R.style.dialog theme. The returned dialog is not shown
 * yet, so the caller configures it and calls show().
 */
public class DialogFactory {

    /**
     * createConfirm : 创建一个基本的自定义对话框
     *
     * @param activity
     * @return
     */
    public static ConfirmDialog createConfirm(Activity activity) {
        return new ConfirmDialog(activity, R.style.dialog);
    }
    
    /**
     * createIkeConfirm : 加爱客金币
     *
     * @param activity
     * @return
     */
    public static IkeCoinDialog createIkeConfirm(Activity activity) {
        return new IkeCoinDialog(activity, R.style.dialog);
    }

    /**
     *  分享dialog
     * @param activity
     * @return
     */
    public static ShareDialog createShare(Activity activity){
        return new ShareDialog(activity, R.style.dialog);
    }

    /**
     *  sku dialog
     * @param activity
     * @return
     */
    public static SkuDialog createSku(Activity activity){
        return new SkuDialog(activity, R.style.dialog);
    }


    /**
     * createDate : 生成日期滚轮选择对话框
     *
     * @param activity
     * @return
     */
    public static WheelDateDialog createDate(Activity activity)
    {
        return new WheelDateDialog(activity, R.style.dialog);
    }

    /**
     * createAddress : 生成地址滚轮选择对话框
     *
     * @param activity
     * @return
     */
    public static WheelAddressDialog createAddress(Activity activity)
    {
        return new WheelAddressDialog(activity, R.style.dialog);
    }

    /**
     * createUnMerge : 生成 UnMergeDialog
     *
     * @param activity
     * @return
     */
    public static UnMergeDialog createUnMerge(Activity activity)
    {
        return new UnMergeDialog(activity, R.style.dialog);
    }

    /**
     * createRoad : 生成 WheelRoadDialog
     *
     * @param activity
     * @return
     */
    public static WheelRoadDialog createRoad(Activity activity)
    {
        return new WheelRoadDialog(activity, R.style.dialog);
    }

    /**
     * createSex : 生成性别滚轮选择对话框
     *
     * @param activity
     * @return
     */
    public static WheelItemDialog createSex(Activity activity)
    {
        // Double-brace initialization: an anonymous ArrayList subclass filled in its instance
        // initializer. Inside a static method it holds no outer instance.
        return new WheelItemDialog(activity, R.style.dialog).setDefaultSelectIndex(1).setItemList(new ArrayList<String>(){{
            add("男");
            add("女");
        }});
    }

    /**
     * createItem : 生成空列表的滚轮选择对话框
     *
     * @param activity
     * @return
     */
    public static WheelItemDialog createItem(Activity activity)
    {
        // Same chain as createSex, but the item list starts empty.
        return new WheelItemDialog(activity, R.style.dialog).setDefaultSelectIndex(1).setItemList(new ArrayList<String>(){{
        }});
    }
    /**
     * createPhoto : 生成图片滚轮选择对话框
     *
     * @param activity
     * @return
     */
    public static WheelItemDialog createPhoto(Activity activity) {
        // Default index 0 here, against 1 in createSex and createItem.
        return new WheelItemDialog(activity, R.style.dialog).setDefaultSelectIndex(0).setItemList(new ArrayList<String>(){{
            add("拍照");
            add("相册");
        }});
    }
}
