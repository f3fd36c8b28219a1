package com.fennovia.kanyouxia.net.api.responsebody;

// data is the order string handed to the pay SDK
public class AlipayRp extends BaseResponse {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
