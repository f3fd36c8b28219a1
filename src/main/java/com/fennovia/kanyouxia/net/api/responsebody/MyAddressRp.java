/*
 * Holds a list of address entries as the data of a response. Each DataBean carries a name,
 * recipient, phone, full address text, three numeric region codes and a status. The response type
 * only stores and returns the list. DataBean is a plain holder with no checks, so each value is
 * whatever was last set or filled in.
 */
package com.fennovia.kanyouxia.net.api.responsebody;

import java.io.Serializable;
import java.util.List;

public class MyAddressRp extends BaseResponse {
    /**
     * Null until setData is called, so a caller should treat both null and an empty list as no
     * addresses.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class that is Serializable on its own, so one entry can be serialized
     * without the enclosing response; its fields are all primitives or strings.
     */
    public static class DataBean implements Serializable {
        private long id;
        private String adderssName;
        private String realname;
        private String phone;
        /**
         * Stored independently: setting province, city or area does not rebuild this text, and
         * setting this text does not change them.
         */
        private String fulladdress;
        private long province;
        private long city;
        private long area;
        /**
         * Like the other numeric fields here, it is 0 until set, so an unset status cannot be told
         * apart from a real 0.
         */
        private int status;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getAdderssName() {
            return adderssName;
        }

        public void setAdderssName(String adderssName) {
            this.adderssName = adderssName;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getFulladdress() {
            return fulladdress;
        }

        public void setFulladdress(String fulladdress) {
            this.fulladdress = fulladdress;
        }

        public long getProvince() {
            return province;
        }

        public void setProvince(long province) {
            this.province = province;
        }

        public long getCity() {
            return city;
        }

        public void setCity(long city) {
            this.city = city;
        }

        public long getArea() {
            return area;
        }

        public void setArea(long area) {
            this.area = area;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
