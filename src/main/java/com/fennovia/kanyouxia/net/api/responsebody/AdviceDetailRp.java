/*
 * Holds one item's title, sendTime and content in a DataBean next to the BaseResponse fields;
 * AdviceListRp items carry the same three plus an id.
 */
package com.fennovia.kanyouxia.net.api.responsebody;

public class AdviceDetailRp extends BaseResponse {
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
         * sendTime is a raw long; the class neither formats nor converts it, and an unset value
         * reads as 0.
         */
        private long sendTime;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getSendTime() {
            return sendTime;
        }

        public void setSendTime(long sendTime) {
            this.sendTime = sendTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
