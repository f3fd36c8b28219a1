/*
 * Holds one DataBean with three flat CityBean lists named province, city and area. Unlike
 * ProvinceBean, nothing here nests areas under cities, so any grouping happens outside this class.
 */
package com.fennovia.kanyouxia.net.api.responsebody;

import com.fennovia.kanyouxia.database.entity.CityBean;
import java.util.List;

public class CityRp extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Each list stays null until set, so a reply carrying only one level leaves the other two
         * null.
         */
        private List<CityBean> province;
        private List<CityBean> city;
        private List<CityBean> area;

        public List<CityBean> getProvince() {
            return province;
        }

        public void setProvince(List<CityBean> province) {
            this.province = province;
        }

        public List<CityBean> getCity() {
            return city;
        }

        public void setCity(List<CityBean> city) {
            this.city = city;
        }

        public List<CityBean> getArea() {
            return area;
        }

        public void setArea(List<CityBean> area) {
            this.area = area;
        }
    }
}
