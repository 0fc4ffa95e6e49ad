package com.mk.overseas.sdk.entity;

/**
 * One row of the bind-account list: the provider's name, the name part of its icon
 * ("mk_bind_" + image) and its state (0 not bound, 1 bound, 2 email bound).
 */
public class MKThirdAppModel {

    private String accountName;
    /**
     * Only the name part: "email" makes the icon name "mk_bind_email".
     */
    private String accountImage;
    /**
     * Defaults to 0 (not bound) until set.
     */
    private int state;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountImage() {
        return accountImage;
    }

    public void setAccountImage(String accountImage) {
        this.accountImage = accountImage;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
