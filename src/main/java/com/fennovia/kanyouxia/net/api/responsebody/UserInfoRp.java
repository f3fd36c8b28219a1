/*
 * Holds one user's profile as the data of a response: id, phone, balance, image string, nickname,
 * real name and a numeric source.
 */
package com.fennovia.kanyouxia.net.api.responsebody;

public class UserInfoRp extends BaseResponse {
    /**
     * Null until setData is called, so callers must check it before reading any profile field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A long id that is 0 until set.
         */
        private long id;
        private String phone;
        /**
         * A double, so a balance such as 12.5 is kept with its fraction.
         */
        private double balance;
        private String imgUrl;
        private String nickName;
        private String realName;
        /**
         * An int code, stored as received.
         */
        private int source;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }
    }
}
