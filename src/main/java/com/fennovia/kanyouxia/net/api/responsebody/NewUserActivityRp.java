/*
 * Holds a list of entries as the data of a response, each an image string, a name and a url
 * string, with plain accessors and no checks.
 */
package com.fennovia.kanyouxia.net.api.responsebody;

import java.util.List;

public class NewUserActivityRp extends BaseResponse {
    /**
     * Null until setData is called; the getter returns the stored reference itself, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String img;
        private String name;
        private String url;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
