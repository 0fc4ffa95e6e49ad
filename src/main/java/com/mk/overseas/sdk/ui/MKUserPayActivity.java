/*
 * Shows the coin-payment choice for a pending purchase. onCreate reads the product, its price, the
 * coin price, the coin name and the balance from the intent into three labels. It then wires one
 * button to pay with coins, one to continue with the usual pay flow, and a close image. The close
 * path, and only the close path, reports PAY_CANCEL with the stored Google order info to the
 * pay-done listener before the base close runs. onResume applies the SDK's orientation setting.
 */
package com.mk.overseas.sdk.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.util.MKCommonUtil;
import com.mk.overseas.sdk.util.MKConstants;
import com.mk.overseas.sdk.util.MKResourceUtil;

/**
 * Offered by payGoogle when the account holds enough virtual coins for the product: pay with
 * coins (payVirtualCoinExchane), pay another way (checkWebZFGateway, the usual pay flow), or
 * close, which reports the purchase as cancelled (2). The extras are set by goUserPayActivity.
 */
public class MKUserPayActivity extends MKBaseActivity {

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MKResourceUtil.getLayout(this, "mk_user_pay_activity"));
        mContext = this;
        // Extras missing from the intent become 0 for numbers and null for strings, and a null
        // string prints as "null" in the labels. Example: product_id "p1", price 4.99, coin price
        // 500 named "Coins" and balance 800 give "p1  4.99", "500 Coins" and "Coins:800".
        String virtuaCoinName = getIntent().getStringExtra("virtuaCoinName");
        double price = getIntent().getDoubleExtra("price", 0);
        String product_id = getIntent().getStringExtra("product_id");
        int virtuaCoinPrice = getIntent().getIntExtra("virtuaCoinPrice", 0);
        int virtuaCoinNum = getIntent().getIntExtra("virtuaCoinNum", 0);

        ((TextView) findViewById(MKResourceUtil.getId(mContext, "mk_user_pay_product_tv"))).setText(product_id + "  " + price);
        ((TextView) findViewById(MKResourceUtil.getId(mContext, "mk_user_pay_price_tv"))).setText(virtuaCoinPrice + " " + virtuaCoinName);
        ((TextView) findViewById(MKResourceUtil.getId(mContext, "mk_user_pay_balance_tv"))).setText(virtuaCoinName + ":" + virtuaCoinNum);

        // A tap flagged by isFastDoubleClick is ignored, so it cannot start a payment.
        findViewById(MKResourceUtil.getId(mContext, "mk_user_pay_btn")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MKCommonUtil.isFastDoubleClick()) {
                    return;
                }
                // This path ends with finish() rather than this class's close(), so the cancel
                // report in close() is not sent for a coin payment.
                MKOverseasSDK.getInstance().payVirtualCoinExchane();
                finish();
            }
        });
        findViewById(MKResourceUtil.getId(mContext, "mk_user_pay_other_btn")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MKCommonUtil.isFastDoubleClick()) {
                    return;
                }
                // This hands the purchase to the usual pay flow and then finishes without calling
                // close(), so no cancel is reported here either.
                MKOverseasSDK.getInstance().checkWebZFGateway();
                finish();
            }
        });
        findViewById(MKResourceUtil.getId(mContext, "mk_close_img")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    /**
     * The close button and back both end the purchase as cancelled.
     */
    @Override
    protected void close() {
        // If no pay-done listener is registered, the screen closes without reporting. Otherwise
        // the listener gets PAY_CANCEL along with whatever order info the SDK holds at this
        // moment.
        if (MKOverseasSDK.getInstance().getGooglePayDoneListener() != null) {
            MKOverseasSDK.getInstance().getGooglePayDoneListener().payDoneCallBack(MKConstants.PAY_CANCEL, MKOverseasSDK.getInstance().getGoogleOrderInfo());
        }
        super.close();
    }

    @Override
    protected void onResume() {
        // API 26 (O) requests no orientation. Otherwise 0 means sensor portrait and any other
        // value means sensor landscape.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            if (MKOverseasSDK.getInstance().getScreenOrientation() == 0) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }
        super.onResume();
    }
}
