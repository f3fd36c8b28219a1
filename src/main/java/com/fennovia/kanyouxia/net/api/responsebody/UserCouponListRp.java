/*
 * Holds a user's coupons as the data of a response. Each entry has two ids, a name, a mark string,
 * a money amount and an expiration value. The accessors store values unchanged, and nothing here
 * compares the expiration against any time.
 */
package com.fennovia.kanyouxia.net.api.responsebody;

import java.util.List;

public class UserCouponListRp extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * userCouponId and couponsId are two separate ids kept side by side, so code must pick the
         * right one for each use.
         */
        private long userCouponId;
        private long couponsId;
        private String couponName;
        private String mark;
        /**
         * A double amount, so 5 arrives and reads back as 5.0.
         */
        private double money;
        /**
         * A long that is 0 until set; no check against the current time is made here.
         */
        private long expirationDate;

        public long getUserCouponId() {
            return userCouponId;
        }

        public void setUserCouponId(long userCouponId) {
            this.userCouponId = userCouponId;
        }

        public long getCouponsId() {
            return couponsId;
        }

        public void setCouponsId(long couponsId) {
            this.couponsId = couponsId;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public long getExpirationDate() {
            return expirationDate;
        }

        public void setExpirationDate(long expirationDate) {
            this.expirationDate = expirationDate;
        }
    }
}
