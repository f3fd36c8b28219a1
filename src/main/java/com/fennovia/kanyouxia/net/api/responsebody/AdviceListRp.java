/*
 * Holds a list of items, each with an id, sendTime, title and content, beside the BaseResponse
 * fields; the list is null until set.
 */
package com.fennovia.kanyouxia.net.api.responsebody;

import java.io.Serializable;
import java.util.List;

public class AdviceListRp extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable lets an item be written by Java serialization on its own, apart from the reply,
     * which already inherits Serializable from BaseResponse.
     */
    public static class DataBean implements Serializable {
        /**
         * id is the one field absent from AdviceDetailRp's DataBean.
         */
        private long id;
        private long sendTime;
        private String title;
        private String content;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getSendTime() {
            return sendTime;
        }

        public void setSendTime(long sendTime) {
            this.sendTime = sendTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
