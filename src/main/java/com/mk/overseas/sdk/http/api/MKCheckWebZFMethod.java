/*
 * Request for the web-pay gate check endpoint. getArgs copies the caller-set account, country,
 * native channel and product fields, then adds uuid and token read from shared preferences, so
 * those two come from the stored session rather than from fields on this object.
 */
package com.mk.overseas.sdk.http.api;

import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.util.MKSharedPreferencesUtil;

import java.util.HashMap;

public class MKCheckWebZFMethod extends MKApiMethod {

    public String account_id;
    public String register_country;
    public String current_country;
    public int native_pay_channel;
    public String product_id;

    public MKCheckWebZFMethod(){
        method = "/v1.4.1/order/pay/checkwebzf";
    }

    @Override
    public HashMap<String, String> getArgs() {
        args.put("account_id", account_id);
        args.put("register_country", register_country);
        args.put("current_country", current_country);
        // native_pay_channel is an int, so a value that was never set is sent as "0".
        args.put("native_pay_channel", String.valueOf(native_pay_channel));
        args.put("product_id", product_id);
        // An empty string is passed as the default value for when nothing is stored under the key.
        args.put("uuid", (String) MKSharedPreferencesUtil.getParam(MKOverseasSDK.getContext(), "uuid", ""));
        args.put("token", (String) MKSharedPreferencesUtil.getParam(MKOverseasSDK.getContext(), "token", ""));
        return args;
    }
}
