/*
 * Starts a single payment by launching CenterPayActivity for a result. A caller fills the Builder
 * with either the WeChat Pay fields or the Alipay order string, enables exactly one of wxpay and
 * alipay, and calls build. build validates the fields and copies them into a SerializableMap,
 * together with a CenterChannel for the chosen type. startPay then checks the global app key and
 * the activity, and starts the payment screen with the map, the channel and an isFast flag. The
 * outcome arrives in the caller's onActivityResult under CenterPayType.REQUEST_CODE.
 */
package com.alrara.sdk.pay.impl;

import android.app.Activity;
import android.content.Intent;

import com.alrara.sdk.pay.utils.PayNullObject;

/**
 * 描述: 快速支付
 */
public class CenterFastPay {
    private final SerializableMap extra;
    private final Activity activity;

    private final CenterChannel channel;

    private CenterFastPay(Activity activity, CenterChannel channel, SerializableMap extra) {
        this.extra = extra;
        this.activity = activity;
        this.channel = channel;
    }

    /**
     * 参数确认
     */
    private boolean checkPay() {
        // A missing app key or channel is a setup error and throws. A null or finishing activity
        // only makes this return false, so startPay then does nothing.
        if (PayNullObject.check(CenterPayParameters.APPKey)) {
            throw new IllegalStateException("********** CenterFastPay: appkey is null **********");
        } else if (channel == null) {
            throw new IllegalStateException("********** CenterFastPay: payment channel are all closed **********");
        } else if (this.activity == null || this.activity.isFinishing()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 开始支付
     */
    public void startPay() {
        if (checkPay()) {
            pay();
        }
    }

    /**
     * Collects the fields for both channels; each setter passes its value through
     * PayNullObject.checkResult and returns the builder for chaining. The WeChat strings and
     * orderInfo start as empty strings, while out_trade_no, seller_id and total_fee start as null.
     */
    public static final class Builder {

        private Activity activity;
        private boolean isWXpay = false;
        private boolean isAlipay = false;
        private String appId = "";
        private String partnerId = "";
        private String prepayId = "";
        private String packageValue = "";
        private String nonceStr = "";
        private String timeStamp = "";
        private String sign = "";
        private String out_trade_no;//商家自己唯一订单号
        private String seller_id; //商家卖家支付宝id
        private String total_fee;//总金额
        private String orderInfo = "";//支付宝，订单签名
        private SerializableMap extra = new SerializableMap();

        public Builder(Activity activity) {
            this.activity = activity;

        }

        public Builder appId(String appId) {
            this.appId = PayNullObject.checkResult(appId);
            return this;
        }

        public Builder partnerId(String partnerId) {
            this.partnerId = PayNullObject.checkResult(partnerId);
            return this;
        }

        public Builder prepayId(String prepayId) {
            this.prepayId = PayNullObject.checkResult(prepayId);
            return this;
        }

        public Builder packageValue(String packageValue) {
            this.packageValue = PayNullObject.checkResult(packageValue);
            return this;
        }

        public Builder nonceStr(String nonceStr) {
            this.nonceStr = PayNullObject.checkResult(nonceStr);
            return this;
        }

        public Builder timeStamp(String timeStamp) {
            this.timeStamp = PayNullObject.checkResult(timeStamp);
            return this;
        }

        public Builder sign(String sign) {
            this.sign = PayNullObject.checkResult(sign);
            return this;
        }

        public Builder out_trade_no(String out_trade_no) {
            this.out_trade_no = PayNullObject.checkResult(out_trade_no);
            return this;
        }

        public Builder seller_id(String seller_id) {
            this.seller_id = PayNullObject.checkResult(seller_id);
            return this;
        }

        public Builder total_fee(String total_fee) {
            this.total_fee = PayNullObject.checkResult(total_fee);
            return this;
        }

        public Builder orderInfo(String orderInfo) {
            this.orderInfo = PayNullObject.checkResult(orderInfo);
            return this;
        }

        /**
         * Enabling WeChat Pay while Alipay is on throws, but passing false never throws. Example:
         * alipay(true).wxpay(true) throws, while alipay(true).alipay(false).wxpay(true) succeeds.
         */
        public Builder wxpay(boolean wxpay) {
            check(false, isAlipay, wxpay);
            this.isWXpay = wxpay;
            return this;
        }

        public Builder alipay(boolean alipay) {
            check(false, isWXpay, alipay);
            this.isAlipay = alipay;
            return this;
        }

        // Only one payment method may be enabled at a time
        private void check(boolean firstOtherOn, boolean secondOtherOn, boolean enabling) {
            if (enabling && (firstOtherOn || secondOtherOn)) {
                throw new IllegalArgumentException("当前模式下，只能使用一种支付方式");
            }
        }

        public CenterFastPay build() {
            // wxpay and alipay refuse to be on together, so at most one branch below runs; this
            // check makes sure one does.
            if (!isAlipay && !isWXpay) {
                throw new IllegalStateException("********** CenterFastPay: payment channel are all closed **********");
            }
            CenterChannel channel = null;

            if (isAlipay) {
                // For Alipay only orderInfo is checked; the other four values go into the map
                // unchecked.
                if (PayNullObject.check(orderInfo)) {
                    throw new IllegalStateException("******** CenterFastPay: orderInfo  is null ********");
                }
                extra.getMap().put("appId", appId);
                extra.getMap().put("out_trade_no", out_trade_no);
                extra.getMap().put("seller_id", seller_id);
                extra.getMap().put("total_fee", total_fee);
                extra.getMap().put("orderInfo", orderInfo);
                channel = new CenterChannel(CenterPayType.ALIPAY, 0);
            }

            if (isWXpay) {
                // WeChat Pay needs all seven request fields, and the first one PayNullObject.check
                // rejects throws, naming that field. These keys are the ones
                // AbstractWeiXinPay.genFastPayReq reads.
                if (PayNullObject.check(appId)) {
                    throw new IllegalStateException("******** Center Pay: appId is null   *********");
                }
                if (PayNullObject.check(partnerId)) {
                    throw new IllegalStateException("******** Center Pay: partnerId is null   *********");
                }
                if (PayNullObject.check(prepayId)) {
                    throw new IllegalStateException("******** Center Pay: prepayId is null   *********");
                }
                if (PayNullObject.check(packageValue)) {
                    throw new IllegalStateException("******** Center Pay: packageValue is null   *********");
                }
                if (PayNullObject.check(nonceStr)) {
                    throw new IllegalStateException("******** Center Pay: nonceStr is null   *********");
                }
                if (PayNullObject.check(timeStamp)) {
                    throw new IllegalStateException("******** Center Pay: timeStamp is null   *********");
                }
                if (PayNullObject.check(sign)) {
                    throw new IllegalStateException("******** Center Pay: sign is null   *********");
                }
                extra.getMap().put("appId", appId);
                extra.getMap().put("partnerId", partnerId);
                extra.getMap().put("prepayId", prepayId);
                extra.getMap().put("packageValue", packageValue);
                extra.getMap().put("nonceStr", nonceStr);
                extra.getMap().put("timeStamp", timeStamp);
                extra.getMap().put("sign", sign);
                channel = new CenterChannel(CenterPayType.WEIXINPAY, 0);
            }

            return new CenterFastPay(activity, channel, extra);
        }
    }

    private void pay() {
        // The map and the channel travel as Serializable and Parcelable extras, and
        // CenterPayActivity reads them back under the same keys "extra" and "channel".
        Intent intent = new Intent(this.activity, CenterPayActivity.class);
        intent.putExtra("extra", extra);
        intent.putExtra("channel", channel);
        //设置快速支付
        intent.putExtra("isFast", true);
        activity.startActivityForResult(intent, CenterPayType.REQUEST_CODE);
    }

}
