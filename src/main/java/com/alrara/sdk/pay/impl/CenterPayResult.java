/*
 * Carries a payment's outcome as a code, a message and a result text, and can be written to a
 * Parcel so one instance can be put in a Bundle or Intent and rebuilt on the other side by
 * CREATOR.
 */
package com.alrara.sdk.pay.impl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述: 支付结果. Codes: 9000 paid, 8000 pending, 6001 cancelled, 4000 failed, 5000 client missing.
 */
public class CenterPayResult implements Parcelable {

    private String code;
    private String message;
    private String resultInfo;

    public CenterPayResult() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the contents.
        return 0;
    }

    /**
     * The write order here, code then message then resultInfo, must match the order CREATOR reads
     * them back; changing one side without the other swaps the fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(message);
        dest.writeString(resultInfo);
    }

    public static final Parcelable.Creator<CenterPayResult> CREATOR = new Parcelable.Creator<CenterPayResult>() {
        @Override
        public CenterPayResult createFromParcel(Parcel source) {
            CenterPayResult result = new CenterPayResult();
            result.code = source.readString();
            result.message = source.readString();
            result.resultInfo = source.readString();
            return result;
        }

        @Override
        public CenterPayResult[] newArray(int size) {
            return new CenterPayResult[size];
        }
    };
}
