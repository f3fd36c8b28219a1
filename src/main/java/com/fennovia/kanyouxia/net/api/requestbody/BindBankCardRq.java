/*
 * Holds the token, phone, realName, bankName and cardNo sent to bind a bank card; the constructor
 * fills all five, and each has a setter for later changes.
 */
package com.fennovia.kanyouxia.net.api.requestbody;

public class BindBankCardRq {
    private String token;
    private String phone;
    private String realName;
    private String bankName;
    private String cardNo;

    /**
     * All five parameters are Strings, so the compiler cannot catch two passed in the wrong order;
     * keep token first and cardNo last.
     */
    public BindBankCardRq(String token, String phone, String realName, String bankName, String cardNo) {
        this.token = token;
        this.phone = phone;
        this.realName = realName;
        this.bankName = bankName;
        this.cardNo = cardNo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
