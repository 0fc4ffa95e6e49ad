package com.mk.overseas.sdk.pay;

/**
 * Callbacks through which MKOverseasPay reports its results: initSuccess gets code 8 from initPay,
 * productCallback gets a JSON array string of products, and payment outcomes arrive through the
 * pay callbacks.
 */
public interface MKOverseasPayListener {

    /**
     * 初始化成功
     */
    void initSuccess(int init_code);

    /**
     * 支付成功
     *
     */
    void paySuccessCallback(int payType,String customOrderId, String purchaseToken, String productId, String payload, String googlePayJSONString, long price);

    /**
     * 支付取消
     */
    void payCancelCallback();

    /**
     * 支付失败
     *
     */
    void payFailCallback();

    /**
     * 商品列表
     *
     */
    void productCallback(String jsonProductList);

    /**
     * 补单
     *
     */
    void payBudanSuccessCallback(String customOrderId, String purchaseToken, long price);


    void recoverCallback(String googlePayString, String purchaseToken);

    /**
     * Called by MKOverseasPay when the pay station returns a CANCELLED status.
     */
    void payOrderCheck();
}
