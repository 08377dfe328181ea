package com.brivenex.myike.wxapi;

import android.app.Activity;

/**
 * 用于微信支付成功之后的回调 必须在包名下的 wxapi 下并且命名为
 * WXPayEntryActivity，否则无法回调，切记是继承Activity而非AppCompat Activity<br>
 * 回调之前必须保证已经在UMWXHandler,WXPay两者之一中注册 appid 否则无法回调
 * 
 */
public class WXPayEntryActivity extends Activity {


}
