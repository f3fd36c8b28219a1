/*
 * Holds a list of bank card entries, each with an id, cardno and bankname, beside the BaseResponse
 * fields; the list is null until set.
 */
package com.fennovia.kanyouxia.net.api.responsebody;

import java.util.List;

public class BankRp extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * id is a long while DeleteBankCardRq's bankId is a String, so an id of 7 would be sent
         * there as "7".
         */
        private long id;
        private String cardno;
        private String bankname;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getCardno() {
            return cardno;
        }

        public void setCardno(String cardno) {
            this.cardno = cardno;
        }

        public String getBankname() {
            return bankname;
        }

        public void setBankname(String bankname) {
            this.bankname = bankname;
        }
    }
}
