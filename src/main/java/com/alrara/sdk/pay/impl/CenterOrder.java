/*
 * Holds one order's details with getters and setters: partner, order id, amount, subject, body,
 * notify URL, creating IP and creation time. It moves them between components as a Parcelable.
 */
package com.alrara.sdk.pay.impl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述: 支付订单
 */
class CenterOrder implements Parcelable {

    /* 渠道商ID*/
    public String partnerId = "";
    /* 订单号*/
    public String orderId = "";
    /*购买金额*/
    public double amount = 0.00;
    /* 商品名称*/
    public String subject = "";
    /* 商品详细描述*/
    public String body = "";
    /*通知地址*/
    public String notifyUrl = "";
    /*订单创建IP地址*/
    public String ipAddress = "";
    /*订单创建时间*/
    public long time = 0;

    /**
     * Leaves ipAddress as the empty string and time at 0. Neither constructor sets time, and no
     * setter exists for it.
     */
    public CenterOrder(String partnerId, String orderId, double amount, String subject, String body, String notifyUrl) {
        this.partnerId = partnerId;
        this.orderId = orderId;
        this.amount = amount;
        this.subject = subject;
        this.body = body;
        this.notifyUrl = notifyUrl;
    }

    /**
     * Same as the six-argument constructor, but also sets ipAddress.
     */
    public CenterOrder(String partnerId, String orderId, double amount, String subject, String body, String notifyUrl, String ipAddress) {
        this.partnerId = partnerId;
        this.orderId = orderId;
        this.amount = amount;
        this.subject = subject;
        this.body = body;
        this.notifyUrl = notifyUrl;
        this.ipAddress = ipAddress;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }


    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }


    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eight values in a fixed order: partnerId, orderId, amount as a double, subject, body,
     * notifyUrl, ipAddress, then time as a long. The Parcel constructor must read them in exactly
     * this order and with the same types, or every later field is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.partnerId);
        dest.writeString(this.orderId);
        dest.writeDouble(this.amount);
        dest.writeString(this.subject);
        dest.writeString(this.body);
        dest.writeString(this.notifyUrl);
        dest.writeString(this.ipAddress);
        dest.writeLong(this.time);
    }

    public static final Parcelable.Creator<CenterOrder> CREATOR = new Parcelable.Creator<CenterOrder>() {
        public CenterOrder createFromParcel(Parcel source) {
            return new CenterOrder(source);
        }

        public CenterOrder[] newArray(int size) {
            return new CenterOrder[size];
        }
    };

    /**
     * Mirrors writeToParcel. A string written as null reads back as null, so a field set to null
     * before writing does not return to its empty-string default.
     */
    protected CenterOrder(Parcel in) {
        this.partnerId = in.readString();
        this.orderId = in.readString();
        this.amount = in.readDouble();
        this.subject = in.readString();
        this.body = in.readString();
        this.notifyUrl = in.readString();
        this.ipAddress = in.readString();
        this.time = in.readLong();
    }
}
