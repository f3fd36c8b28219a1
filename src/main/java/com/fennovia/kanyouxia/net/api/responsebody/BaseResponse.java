/*
 * Supplies the status, desc and result fields that every reply class here extends; being
 * Serializable, it makes each subclass Serializable too.
 */
package com.fennovia.kanyouxia.net.api.responsebody;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    /**
     * Until set, status reads false and result reads 0.
     */
    private boolean status;
    private String desc;
    private int result;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
