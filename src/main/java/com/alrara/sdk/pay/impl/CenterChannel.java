/*
 * Carries the chosen payment type and a flag between activities as a Parcelable. CenterFastPay
 * puts it into the launch intent, and CenterPayActivity reads it back.
 */
package com.alrara.sdk.pay.impl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述: 通道
 */
class CenterChannel implements Parcelable {

    public CenterPayType payType; //支付方式
    public int flag; //类型

    public CenterChannel(CenterPayType payType, int flag) {
        this.payType = payType;
        this.flag = flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The type travels as its ordinal, with -1 standing for null, so the order of constants in
        // CenterPayType must be the same on both ends.
        dest.writeInt(this.payType == null ? -1 : this.payType.ordinal());
        dest.writeInt(this.flag);
    }

    public static final Parcelable.Creator<CenterChannel> CREATOR = new Parcelable.Creator<CenterChannel>() {
        @Override
        public CenterChannel createFromParcel(Parcel source) {
            return new CenterChannel(source);
        }

        @Override
        public CenterChannel[] newArray(int size) {
            return new CenterChannel[size];
        }
    };

    protected CenterChannel(Parcel in) {
        int tmpPayType = in.readInt();
        // Reads follow the write order, type first and then flag.
        this.payType = tmpPayType == -1 ? null : CenterPayType.values()[tmpPayType];
        this.flag = in.readInt();
    }
}
