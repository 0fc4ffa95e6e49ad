// Stand-in for the Xsolla Payments SDK's AccessToken, which can't be had here: the payment token
// of one order.
package com.xsolla.android.payments.data;

public class AccessToken {

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
