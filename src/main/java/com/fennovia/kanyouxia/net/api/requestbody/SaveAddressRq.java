/*
 * Gathers the String values sent to save an address. token, province, city, area, fulladdress,
 * realname and phone come through the constructor, and the rest through setters.
 */
package com.fennovia.kanyouxia.net.api.requestbody;

// addressId is set only when editing; borough and zipcode stay null
public class SaveAddressRq {
    private String addressId;
    private String token;
    /**
     * province, city and area are plain Strings while CityBean ids are longs, so if an id such as
     * 42 is sent it goes in as "42".
     */
    private String province;
    private String city;
    private String area;
    private String borough;
    private String fulladdress;
    private String realname;
    private String zipcode;
    private String phone;

    /**
     * Arguments follow field order with the three unset fields skipped, so fulladdress comes right
     * after area and phone right after realname; all are Strings, so a swap still compiles.
     */
    public SaveAddressRq(String token, String province, String city, String area, String fulladdress, String realname, String phone) {
        this.token = token;
        this.province = province;
        this.city = city;
        this.area = area;
        this.fulladdress = fulladdress;
        this.realname = realname;
        this.phone = phone;
    }

    public String getAddressId() {
        return addressId;
    }

    /**
     * Must be called after the constructor, which has no addressId parameter.
     */
    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBorough() {
        return borough;
    }

    public void setBorough(String borough) {
        this.borough = borough;
    }

    public String getFulladdress() {
        return fulladdress;
    }

    public void setFulladdress(String fulladdress) {
        this.fulladdress = fulladdress;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
