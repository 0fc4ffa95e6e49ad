/*
 * Carries one order's values from the game to the pay code: the game fills fields through setters
 * and the pay code reads them through getters. Nothing is validated or derived, so a new instance
 * holds null strings, zeros and false until set.
 */
package com.u8.sdk;

/**
 * One order as the game asks U8Pay to pay it.
 */
public class PayParams {

    private String orderID;
    private String productId;
    private String productName;
    private String productDesc;
    /**
     * Stored as given with no currency, rounding or range check, so 0 or a negative amount passes
     * through unchanged.
     */
    private double price;
    /**
     * buyNum and coinNum are plain ints with no check; 0 is their default.
     */
    private int buyNum;
    private int coinNum;
    /**
     * serverId and roleId are strings, so numeric ids from the game are passed as text.
     */
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private int roleLevel;
    private String vip;
    /**
     * payNotifyUrl and paySubNotifyUrl are kept as plain strings with no format check.
     */
    private String payNotifyUrl;
    private String paySubNotifyUrl;
    private String extension;
    /**
     * A free string; this class does not check it against any set of kinds.
     */
    private String skuType;
    /**
     * false until setIsOpenCharge is called; read through getIsOpenCharge.
     */
    private boolean isOpenCharge;
    /**
     * Read through getProduct_detail, which keeps the field's underscore name.
     */
    private String product_detail;
    private String currentCountry;
    private String registerCountry;

    public String getOrderID() {
        return orderID;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setPayNotifyUrl(String payNotifyUrl) {
        this.payNotifyUrl = payNotifyUrl;
    }

    public void setPaySubNotifyUrl(String paySubNotifyUrl) {
        this.paySubNotifyUrl = paySubNotifyUrl;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        // Free text carried with the order; nothing here parses it.
        this.extension = extension;
    }

    public String getSkuType() {
        return skuType;
    }

    public void setSkuType(String skuType) {
        this.skuType = skuType;
    }

    public boolean getIsOpenCharge() {
        return isOpenCharge;
    }

    public void setIsOpenCharge(boolean isOpenCharge) {
        this.isOpenCharge = isOpenCharge;
    }

    public String getProduct_detail() {
        return product_detail;
    }

    public String getCurrentCountry() {
        return currentCountry;
    }

    public String getRegisterCountry() {
        return registerCountry;
    }
}
