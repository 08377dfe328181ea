package com.tencent.mm.sdk.modelbase;

/** Stand-in for the WeChat SDK: the WeChat app's answer to a request. */
public abstract class BaseResp {
    public int errCode;
    public String errStr;
}
