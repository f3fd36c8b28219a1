/*
 * Holds one named place entry with its id and parentid; CityRp lists and ProvinceBean trees are
 * both built from it.
 */
package com.fennovia.kanyouxia.database.entity;

public class CityBean {
    private long id;
    private long parentid;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getParentid() {
        return parentid;
    }

    public void setParentid(long parentid) {
        this.parentid = parentid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // the picker shows an item's toString()
    @Override
    public String toString() {
        // A null name becomes an empty string, so a nameless entry never hands null to whatever
        // renders it.
        return name == null ? "" : name;
    }
}
