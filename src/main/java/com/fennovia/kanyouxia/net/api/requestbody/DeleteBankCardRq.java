/*
 * Wraps only a bankId String; unlike the other constructed requests here, it carries no token.
 */
package com.fennovia.kanyouxia.net.api.requestbody;

public class DeleteBankCardRq {
    private String bankId;

    public DeleteBankCardRq(String bankId) {
        this.bankId = bankId;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }
}
