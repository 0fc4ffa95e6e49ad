/*
 * Mutable order record. Setters fill it, getData copies ten request fields into a fresh map, and
 * the other getters expose single values. isOpenCharge, currentCountry and registerCountry are
 * held but never go into getData, so they are read only through their own getters.
 */
package com.mk.overseas.sdk.entity;

import java.util.HashMap;

/**
 * One purchase as the game asked for it (filled by MKU8OverseasSDK.pay). getData gives the order
 * fields that go with the order requests.
 */
public class MKGoogleOrderInfo {

    private String game_order_id;
    private String desc;
    private String server_id;
    private String server_name;
    private String role_id;
    private String role_name;
    private String product_id;
    private String product_detail;
    /**
     * price is a double, so its text form follows Double.toString: 5 becomes "5.0" and 0.1 + 0.2
     * becomes "0.30000000000000004".
     */
    private double price;
    private String extra;
    private boolean isOpenCharge;
    /**
     * Both country strings are stored as given, with no format check.
     */
    private String currentCountry;
    private String registerCountry;

    /**
     * The order fields by their request names, price as a decimal string ("4.99"). Null fields
     * are left out of the request (MKRequestParams).
     */
    public HashMap<String, String> getData() {
        // A new map is built on each call, so callers may add keys to it without changing this
        // object.
        HashMap<String, String> data = new HashMap<>();
        data.put("game_order_id", game_order_id);
        data.put("desc", desc);
        data.put("server_id", server_id);
        data.put("server_name", server_name);
        data.put("role_id", role_id);
        data.put("role_name", role_name);
        data.put("product_id", product_id);
        data.put("product_detail", product_detail);
        // Unlike the string fields, price can never be null, so an unset price is still sent as
        // "0.0".
        data.put("price", String.valueOf(price));
        data.put("extra", extra);
        return data;
    }

    public String getGame_order_id() {
        return game_order_id;
    }

    public void setGame_order_id(String game_order_id) {
        this.game_order_id = game_order_id;
    }

    /**
     * desc, server_id, server_name, role_id, role_name and product_detail have setters only; their
     * values are read back solely through getData.
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_detail(String product_detail) {
        this.product_detail = product_detail;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean getIsOpenCharge() {
        return isOpenCharge;
    }

    public void setIsOpenCharge(boolean isOpenCharge) {
        this.isOpenCharge = isOpenCharge;
    }

    public String getCurrentCountry() {
        return currentCountry;
    }

    public void setCurrentCountry(String currentCountry) {
        this.currentCountry = currentCountry;
    }

    public String getRegisterCountry() {
        return registerCountry;
    }

    public void setRegisterCountry(String registerCountry) {
        this.registerCountry = registerCountry;
    }
}
