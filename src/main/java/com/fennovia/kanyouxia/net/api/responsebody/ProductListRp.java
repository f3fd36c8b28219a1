/*
 * Holds a list of products as the data of a response, each an id, a name and an image string.
 */
package com.fennovia.kanyouxia.net.api.responsebody;

import java.util.List;

public class ProductListRp extends BaseResponse {
    /**
     * Null until setData is called; getData returns this same reference.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private long id;
        private String name;
        private String image;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
