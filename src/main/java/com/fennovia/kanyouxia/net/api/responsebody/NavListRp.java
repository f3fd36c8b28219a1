/*
 * Holds a list of nav entries as the data of a response, each entry a name, an image string and a
 * url string, with plain accessors.
 */
package com.fennovia.kanyouxia.net.api.responsebody;

import java.util.List;

public class NavListRp extends BaseResponse {
    /**
     * Null until setData is called; getData returns the same list reference that was set, so
     * changes made to that list show here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String img;
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
