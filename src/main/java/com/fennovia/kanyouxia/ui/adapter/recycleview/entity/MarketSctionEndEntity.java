/*
 * Plain data holder for the row that closes one market module: an id, image, location and name,
 * each read and written through a getter/setter pair with no checks, so an unset field reads as 0
 * or null.
 */
package com.fennovia.kanyouxia.ui.adapter.recycleview.entity;

/**
 * End row of a market module: the module it closes.
 */
public class MarketSctionEndEntity {
    private long id;
    private String img;
    private String location;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
