/*
 * Holds a list of coupon options as the data of a response, each an id, a discount as a double and
 * a month count.
 */
package com.fennovia.kanyouxia.net.api.responsebody;

import java.util.List;

public class OilCouponInfo extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private long id;
        /**
         * A double, so a fractional value such as 9.5 is kept exactly as set, and an unset value
         * reads as 0.0.
         */
        private double discount;
        /**
         * 0 until set, like id.
         */
        private int month;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }
    }
}
