/*
 * Nests place entries into a tree: a province CityBean, its City entries, and for each City a list
 * of area CityBeans. Both lists stay null until set, so code walking the tree must check each
 * level.
 */
package com.fennovia.kanyouxia.database.entity;

import java.util.List;

public class ProvinceBean {
    private CityBean province;
    private List<City> city;

    public ProvinceBean() {
    }

    public CityBean getProvince() {
        return province;
    }

    public void setProvince(CityBean province) {
        this.province = province;
    }

    public List<City> getCity() {
        return city;
    }

    public void setCity(List<City> city) {
        this.city = city;
    }

    // the picker shows an item's toString()
    @Override
    public String toString() {
        // getName is used rather than CityBean.toString, so a province whose name is null makes
        // this return null.
        return province == null ? "" : province.getName();
    }

    public static class City {
        private CityBean cityBean;
        private List<CityBean> area;

        public City() {
        }

        public CityBean getCityBean() {
            return cityBean;
        }

        public void setCityBean(CityBean cityBean) {
            this.cityBean = cityBean;
        }

        public List<CityBean> getArea() {
            return area;
        }

        public void setArea(List<CityBean> area) {
            this.area = area;
        }
    }
}
