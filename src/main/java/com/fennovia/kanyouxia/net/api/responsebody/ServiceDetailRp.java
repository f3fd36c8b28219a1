/*
 * Holds one question and its answer content as the data of a response.
 */
package com.fennovia.kanyouxia.net.api.responsebody;

public class ServiceDetailRp extends BaseResponse {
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
        private String question;
        private String content;

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
