/*
 * Adds a single String data field to the shared BaseResponse fields.
 */
package com.fennovia.kanyouxia.net.api.responsebody;

// data is the login token
public class LoginRp extends BaseResponse {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
