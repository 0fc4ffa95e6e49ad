/*
 * Request for the web-pay tracking endpoint. getArgs sends the order, project, pay token and
 * web-pay type fields, with any null replaced by an empty string, plus uuid and token read from
 * shared preferences.
 */
package com.mk.overseas.sdk.http.api;

import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.util.MKSharedPreferencesUtil;

import java.util.HashMap;

public class MKWebPayTrackMethod extends MKApiMethod {

    public String order_id;
    public String mk_order_id;
    public String project_id;
    public String pay_token;
    public String webzf_type;

    public MKWebPayTrackMethod(){
        method = "/v1.4.1/order/pay/paytrack";
    }

    @Override
    public HashMap<String, String> getArgs() {
        // The null checks keep every key present with a non-null value; for example, an unset
        // mk_order_id is sent as "".
        args.put("order_id", order_id == null ? "" : order_id);
        args.put("mk_order_id", mk_order_id == null ? "" : mk_order_id);
        args.put("project_id", project_id == null ? "" : project_id);
        args.put("pay_token", pay_token == null ? "" : pay_token);
        args.put("webzf_type", webzf_type == null ? "" : webzf_type);
        // uuid and token are not fields of this class; they come from preferences, with "" as the
        // default value.
        args.put("uuid", (String) MKSharedPreferencesUtil.getParam(MKOverseasSDK.getContext(), "uuid", ""));
        args.put("token", (String) MKSharedPreferencesUtil.getParam(MKOverseasSDK.getContext(), "token", ""));
        return args;
    }

}
