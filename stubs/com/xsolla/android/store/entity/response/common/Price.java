// Stand-in for the Xsolla Store SDK's Price, which can't be had here: an amount as text and its
// currency.
package com.xsolla.android.store.entity.response.common;

public class Price {

    private final String amountRaw;
    private final String currency;

    public Price(String amountRaw, String currency) {
        this.amountRaw = amountRaw;
        this.currency = currency;
    }

    public String getAmountRaw() {
        return amountRaw;
    }

    public String getCurrency() {
        return currency;
    }

    @Override
    public String toString() {
        return amountRaw + " " + currency;
    }
}
