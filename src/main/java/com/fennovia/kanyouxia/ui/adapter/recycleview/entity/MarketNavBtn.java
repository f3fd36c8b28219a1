package com.fennovia.kanyouxia.ui.adapter.recycleview.entity;

/**
 * Button of the market's nav list: icon, name and the page it opens.
 */
public class MarketNavBtn {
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
