/*
 * Holds a list of order summaries as the data of a response, each an order id, a title and a paid
 * price.
 */
package com.fennovia.kanyouxia.net.api.responsebody;

import java.util.List;

public class OilOrderListRp extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A long id that can be used to ask for that order's details; it is 0 until set.
         */
        private long orderId;
        private String title;
        private double payPrice;

        public long getOrderId() {
            return orderId;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public double getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(double payPrice) {
            this.payPrice = payPrice;
        }
    }
}
