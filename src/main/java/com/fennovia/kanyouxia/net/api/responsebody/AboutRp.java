/*
 * Wraps a single DataBean with three String fields, wechat, telephone and introduce, alongside the
 * status, desc and result inherited from BaseResponse.
 */
package com.fennovia.kanyouxia.net.api.responsebody;

public class AboutRp extends BaseResponse {
    /**
     * Stays null until set, so a reply without this object gives null from getData, and callers
     * must check before reading its fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String wechat;
        private String telephone;
        private String introduce;

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }
    }
}
