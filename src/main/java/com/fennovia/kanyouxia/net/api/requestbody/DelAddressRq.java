/*
 * Carries the addressId and token for an address removal; the constructor takes addressId then
 * token, matching ChangeDefaultAddressRq rather than the token-first requests.
 */
package com.fennovia.kanyouxia.net.api.requestbody;

public class DelAddressRq {
    private String addressId;
    private String token;

    public DelAddressRq(String addressId, String token) {
        this.addressId = addressId;
        this.token = token;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
