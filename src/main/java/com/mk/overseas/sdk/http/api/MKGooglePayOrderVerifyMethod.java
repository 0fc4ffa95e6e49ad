/*
 * Request for the Google payment verification endpoint. getArgs always sends token, uuid,
 * pay_time, status, receipt_data, receipt_signature, user_name and server_id. It adds order_token,
 * pay_token, order_id and transaction_id only when they are non-empty.
 */
package com.mk.overseas.sdk.http.api;

import java.util.HashMap;

public class MKGooglePayOrderVerifyMethod extends MKApiMethod {

    public String token;
    public String uuid;
    public String order_token;
    public String pay_token;
    public String pay_time;
    public String order_id;
    public String status;
    public String user_name;
    public String receipt_data;
    public String receipt_signature;
    public String server_id;
    public String transaction_id;

    /**
     * Every field starts as an empty string, so a field that is never set goes out as "" rather
     * than null, and an unset optional field is left out.
     */
    public MKGooglePayOrderVerifyMethod() {
        token = "";
        uuid = "";
        order_token = "";
        pay_token = "";
        pay_time = "";
        order_id = "";
        status = "";
        user_name = "";
        receipt_data = "";
        receipt_signature = "";
        server_id = "";
        transaction_id = "";
        method = "/order/google/pay";
    }

    @Override
    public HashMap<String, String> getArgs() {
        args.put("token", token);
        args.put("uuid", uuid);

        // Checks null as well as length because the public fields can be reassigned to null after
        // construction.
        if (order_token != null && order_token.length() > 0) {
            args.put("order_token", order_token);
        }

        if (pay_token != null && pay_token.length() > 0) {
            args.put("pay_token", pay_token);
        }

        if (order_id != null && order_id.length() > 0) {
            args.put("order_id", order_id);
        }

        if (transaction_id != null && transaction_id.length() > 0) {
            args.put("transaction_id", transaction_id);
        }

        // These six are sent even when empty or null; for example, an unset status goes out as an
        // empty string.
        args.put("pay_time", pay_time);
        args.put("status", status);
        args.put("receipt_data", receipt_data);
        args.put("receipt_signature", receipt_signature);
        args.put("user_name", user_name);
        args.put("server_id", server_id);
        return args;
    }
}
