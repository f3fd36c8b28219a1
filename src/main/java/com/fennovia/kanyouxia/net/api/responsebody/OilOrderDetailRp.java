/*
 * Holds one order's details as the data of a response. These are the title, card type, card
 * number, content, deposit plan, trade number, two amounts and a pay date. Values are stored and
 * returned unchanged, with no check between them.
 */
package com.fennovia.kanyouxia.net.api.responsebody;

public class OilOrderDetailRp extends BaseResponse {
    /**
     * A single object, null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        /**
         * A string here, so its text is shown as received.
         */
        private String cardType;
        private String cardNo;
        private String content;
        private String depositPlan;
        /**
         * Kept as a string, so long or zero-led numbers survive intact.
         */
        private String tradeNo;
        /**
         * oilMoney and payPrice are held separately with no rule tying them. For example, 100.0
         * and 95.0 are both stored as given, and any difference is left to the caller.
         */
        private double oilMoney;
        private double payPrice;
        /**
         * A long that stays 0 until set.
         */
        private long payDate;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDepositPlan() {
            return depositPlan;
        }

        public void setDepositPlan(String depositPlan) {
            this.depositPlan = depositPlan;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public double getOilMoney() {
            return oilMoney;
        }

        public void setOilMoney(double oilMoney) {
            this.oilMoney = oilMoney;
        }

        public double getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(double payPrice) {
            this.payPrice = payPrice;
        }

        public long getPayDate() {
            return payDate;
        }

        public void setPayDate(long payDate) {
            this.payDate = payDate;
        }
    }
}
