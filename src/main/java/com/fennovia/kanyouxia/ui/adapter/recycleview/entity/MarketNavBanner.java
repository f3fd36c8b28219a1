package com.fennovia.kanyouxia.ui.adapter.recycleview.entity;

/**
 * Banner row of the market's nav list: an image and the page it opens.
 */
public class MarketNavBanner {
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
