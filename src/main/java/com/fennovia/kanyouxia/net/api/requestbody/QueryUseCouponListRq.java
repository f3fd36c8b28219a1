/*
 * Holds the nine String fields of a coupon list query: token, status and couponType, then
 * productId, pasid, strategydetailid, buytype, oilPrice and num, most of which also appear in
 * CreateOrderRq. The constructor fills all nine, and setters change them afterward.
 */
package com.fennovia.kanyouxia.net.api.requestbody;

public class QueryUseCouponListRq {
    private String token;
    /**
     * status and couponType are Strings, so any code values are passed as text, for example 1 as
     * "1".
     */
    private String status;
    private String couponType;
    private String productId;
    private String pasid;
    private String strategydetailid;
    private String buytype;
    /**
     * oilPrice is a String like the prices in CreateOrderRq, so a numeric value such as 6.8 is
     * passed as the text "6.8".
     */
    private String oilPrice;
    private String num;

    /**
     * pasid comes before strategydetailid here, the reverse of CreateOrderRq's constructor; since
     * all are Strings, a mix-up still compiles.
     */
    public QueryUseCouponListRq(String token, String status, String couponType, String productId, String pasid, String strategydetailid, String buytype, String oilPrice, String num) {
        this.token = token;
        this.status = status;
        this.couponType = couponType;
        this.productId = productId;
        this.pasid = pasid;
        this.strategydetailid = strategydetailid;
        this.buytype = buytype;
        this.oilPrice = oilPrice;
        this.num = num;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPasid() {
        return pasid;
    }

    public void setPasid(String pasid) {
        this.pasid = pasid;
    }

    public String getStrategydetailid() {
        return strategydetailid;
    }

    public void setStrategydetailid(String strategydetailid) {
        this.strategydetailid = strategydetailid;
    }

    public String getBuytype() {
        return buytype;
    }

    public void setBuytype(String buytype) {
        this.buytype = buytype;
    }

    public String getOilPrice() {
        return oilPrice;
    }

    public void setOilPrice(String oilPrice) {
        this.oilPrice = oilPrice;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
