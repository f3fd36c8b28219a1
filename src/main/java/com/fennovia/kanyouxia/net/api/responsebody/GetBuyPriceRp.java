/*
 * Holds price, payPrice and discountPrice as doubles in one DataBean; nothing here links the
 * three, so any relation between them comes from the sender.
 */
package com.fennovia.kanyouxia.net.api.responsebody;

public class GetBuyPriceRp extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Doubles carry binary rounding, for example 0.1 + 0.2 gives 0.30000000000000004, so
         * format a value before putting it into CreateOrderRq's String price fields.
         */
        private double price;
        private double payPrice;
        private double discountPrice;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(double payPrice) {
            this.payPrice = payPrice;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }
    }
}
