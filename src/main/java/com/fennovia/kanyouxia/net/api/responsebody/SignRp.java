package com.fennovia.kanyouxia.net.api.responsebody;

// data is the new account token
public class SignRp extends BaseResponse {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
