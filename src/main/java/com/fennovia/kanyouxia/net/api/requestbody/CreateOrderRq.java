/*
 * Collects the fourteen String fields sent when creating an order, from the token and product
 * identifiers through prices, coupon, address and quantity. The constructor fills every one, and
 * setters allow later changes.
 */
package com.fennovia.kanyouxia.net.api.requestbody;

public class CreateOrderRq {
    private String token;
    /**
     * productId, strategydetailid, pasid, buytype and num also appear in QueryUseCouponListRq, so
     * both requests can be built from the same values.
     */
    private String productId;
    private String strategydetailid;
    private String pasid;
    private String buytype;
    private String ordertype;
    private String comment;
    /**
     * couponId and userCouponId are separate fields; the constructor takes couponId eighth and
     * userCouponId last.
     */
    private String couponId;
    /**
     * price, payPrice and discountPrice are Strings here while GetBuyPriceRp returns them as
     * doubles, so a value like 12.5 must be turned into text such as "12.5" before it goes in.
     */
    private String price;
    private String payPrice;
    private String discountPrice;
    private String addressId;
    /**
     * num is text too; a quantity of 3 is passed as "3".
     */
    private String num;
    private String userCouponId;

    /**
     * All fourteen parameters are Strings, so the compiler cannot catch swapped arguments; follow
     * the field order exactly, with addressId twelfth and num thirteenth.
     */
    public CreateOrderRq(String token, String productId, String strategydetailid, String pasid, String buytype, String ordertype, String comment, String couponId, String price, String payPrice, String discountPrice, String addressId, String num, String userCouponId) {
        this.token = token;
        this.productId = productId;
        this.strategydetailid = strategydetailid;
        this.pasid = pasid;
        this.buytype = buytype;
        this.ordertype = ordertype;
        this.comment = comment;
        this.couponId = couponId;
        this.price = price;
        this.payPrice = payPrice;
        this.discountPrice = discountPrice;
        this.addressId = addressId;
        this.num = num;
        this.userCouponId = userCouponId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getStrategydetailid() {
        return strategydetailid;
    }

    public void setStrategydetailid(String strategydetailid) {
        this.strategydetailid = strategydetailid;
    }

    public String getPasid() {
        return pasid;
    }

    public void setPasid(String pasid) {
        this.pasid = pasid;
    }

    public String getBuytype() {
        return buytype;
    }

    public void setBuytype(String buytype) {
        this.buytype = buytype;
    }

    public String getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(String userCouponId) {
        this.userCouponId = userCouponId;
    }
}
