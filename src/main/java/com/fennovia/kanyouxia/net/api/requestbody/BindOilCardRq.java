/*
 * Holds the six String fields of an oil-card binding request; the constructor fills five of them,
 * and every field can be changed through its setter.
 */
package com.fennovia.kanyouxia.net.api.requestbody;

// passWord is not a constructor argument and stays null
public class BindOilCardRq {
    private String token;
    private String cardNo;
    private String type;
    private String passWord;
    private String name;
    private String phone;

    /**
     * Argument order is token, cardNo, type, name, phone; passWord sits between type and name as a
     * field but is skipped here.
     */
    public BindOilCardRq(String token, String cardNo, String type, String name, String phone) {
        this.token = token;
        this.cardNo = cardNo;
        this.type = type;
        this.name = name;
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPassWord() {
        return passWord;
    }

    /**
     * The only way to give passWord a value; it is spelled passWord, unlike Userinfo's password,
     * so the two do not match by name.
     */
    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
