/*
 * Holds a list of cards as the data of a response, each an id, an int type and a card number
 * string.
 */
package com.fennovia.kanyouxia.net.api.responsebody;

import java.io.Serializable;
import java.util.List;

public class OilCardRp extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable, so one card can be serialized alone; its fields are two primitives and a
     * string.
     */
    public static class DataBean implements Serializable {
        private long id;
        private int type;
        /**
         * Held as a string, so a number such as "0012" keeps its leading zeros.
         */
        private String cardno;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCardno() {
            return cardno;
        }

        public void setCardno(String cardno) {
            this.cardno = cardno;
        }
    }
}
