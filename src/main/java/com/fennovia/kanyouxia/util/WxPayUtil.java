package com.fennovia.kanyouxia.util;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.fennovia.kanyouxia.app.App;

/**
 * Hands a WeChat payment to the WeChat app through App.msgApi. The answer would come back in a
 * WXPayEntryActivity, which the app does not have; with no WeChat installed the call just fails.
 */
public class WxPayUtil {
    /** Merchant id placeholder, like App's app id placeholder. */
    public static final String PARTNER_ID = "YOUR_WECHAT_PARTNER_ID";

    public static void pay(String appId, String prepayId, String timeStamp, String nonceStr, String paySign) {
        pay(appId, prepayId, timeStamp, nonceStr, paySign, null);
    }

    public static void pay(String appId, String prepayId, String timeStamp, String nonceStr, String paySign, String orderId) {
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = PARTNER_ID;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.packageValue = "Sign=WXPay";
        req.sign = paySign;
        req.extData = orderId;
        App.msgApi.sendReq(req);
    }
}
