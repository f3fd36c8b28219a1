/*
 * Holds a list of entries, each with a title, an int type, a money amount and a createtime, beside
 * the BaseResponse fields; the list is null until set.
 */
package com.fennovia.kanyouxia.net.api.responsebody;

import java.util.List;

public class DeallogListRp extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        /**
         * type is a bare int; nothing here names its values.
         */
        private int type;
        /**
         * money is a double, so 0.1 + 0.2 yields 0.30000000000000004; round before display.
         */
        private double money;
        private long createtime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }
    }
}
