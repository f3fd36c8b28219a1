/*
 * Holds the fields of a payment request, each a string with plain accessors: an app id, a package
 * value, a timestamp, a random string and a signature.
 */
package com.fennovia.kanyouxia.net.api.responsebody;

import com.google.gson.annotations.SerializedName;

// no data: the pay fields sit at the top level
public class WxPayRp extends BaseResponse {
    private String appId;
    /**
     * package is a reserved word in Java, so the field is named packageX and this annotation maps
     * the JSON key package onto it; the accessors keep the X name.
     */
    @SerializedName("package")
    private String packageX;
    /**
     * Held as text, so it is kept exactly as received and not parsed into a number.
     */
    private String timeStamp;
    private String nonceStr;
    private String paySign;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getPaySign() {
        return paySign;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }
}
