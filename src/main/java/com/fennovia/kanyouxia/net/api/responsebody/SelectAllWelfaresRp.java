/*
 * Holds a list of image-and-url entries as the data of a response.
 */
package com.fennovia.kanyouxia.net.api.responsebody;

import java.util.List;

public class SelectAllWelfaresRp extends BaseResponse {
    /**
     * Null until setData is called.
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
        private String url;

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
