package com.brivenex.myike.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

/**
 * 直接继承UMWXHandler之后仅仅作为分享的回调接口，
 * 如果需要和微信再次通讯，可以直接在当前类中实现，
 * 实现方法即实现IWXAPIEventHandler接口即可，该接口由UMWXHandler维护
 * 
 */
public class WXEntryActivity extends WXCallbackActivity {

}
