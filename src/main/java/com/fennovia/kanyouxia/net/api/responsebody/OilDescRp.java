/*
 * Holds a list of description entries as the data of a response, each a title and an image string.
 */
package com.fennovia.kanyouxia.net.api.responsebody;

import java.util.List;

public class OilDescRp extends BaseResponse {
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
        private String title;
        private String img;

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
    }
}
