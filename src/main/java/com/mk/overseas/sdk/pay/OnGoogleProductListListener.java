/*
 * Callback that receives a product list as a raw ArrayList.
 */
package com.mk.overseas.sdk.pay;

import java.util.ArrayList;

public interface OnGoogleProductListListener {

    void OnProductListCallback(ArrayList jsonProductList);
}
