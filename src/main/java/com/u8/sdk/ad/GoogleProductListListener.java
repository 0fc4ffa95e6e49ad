package com.u8.sdk.ad;

/**
 * The store's product list (JSON) for the game.
 */
public interface GoogleProductListListener {
    /**
     * The list arrives as a single JSON string that the game parses.
     */
    void onGoogleProductList(String productList);
}
