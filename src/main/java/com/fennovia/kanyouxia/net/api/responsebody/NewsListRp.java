/*
 * Holds a list of news entries as the data of a response. Each entry has an id, title, content,
 * image string, creation time, a show flag and a visit count. The accessors store and return
 * values unchanged.
 */
package com.fennovia.kanyouxia.net.api.responsebody;

import java.util.List;

public class NewsListRp extends BaseResponse {
    /**
     * Null until setData is called; an empty list and null both mean no entries to a caller.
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
        private String title;
        private String content;
        private String img;
        /**
         * A long that is 0 until set; no unit or format conversion happens in this class.
         */
        private long createTime;
        /**
         * Kept as an int rather than a boolean, so any value the server sends, such as 2, is held
         * as is.
         */
        private int isShow;
        /**
         * An int, so the count it can hold tops out at 2147483647.
         */
        private int visit;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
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

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getIsShow() {
            return isShow;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public int getVisit() {
            return visit;
        }

        public void setVisit(int visit) {
            this.visit = visit;
        }
    }
}
