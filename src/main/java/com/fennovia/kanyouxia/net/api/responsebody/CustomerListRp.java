/*
 * Holds a list of id and question pairs beside the BaseResponse fields; the list is null until
 * set.
 */
package com.fennovia.kanyouxia.net.api.responsebody;

import java.io.Serializable;
import java.util.List;

public class CustomerListRp extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Items are Serializable, so one can be written by Java serialization apart from the list
     * reply.
     */
    public static class DataBean implements Serializable {
        private long id;
        private String question;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }
    }
}
