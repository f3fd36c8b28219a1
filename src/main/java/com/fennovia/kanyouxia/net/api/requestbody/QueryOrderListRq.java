/*
 * Has no constructor, so Java's default one leaves token and status null until their setters are
 * called.
 */
package com.fennovia.kanyouxia.net.api.requestbody;

public class QueryOrderListRq {
    private String token;
    private String status;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
