/*
 * Holds one content item as the data of a response: a title, an image string and a content string,
 * with plain accessors.
 */
package com.fennovia.kanyouxia.net.api.responsebody;

public class NewsContentRp extends BaseResponse {
    /**
     * A single object rather than a list, and null until setData is called, so readers of title,
     * img or content must check it first.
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
        private String img;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
