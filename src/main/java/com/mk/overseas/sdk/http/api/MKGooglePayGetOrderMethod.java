/*
 * Request for the order-add endpoint under /v1.4.1/order/hw. The constructor sets every field to
 * an empty string. getArgs always sends the account as user_name, but adds the channel and country
 * fields only when they are non-empty.
 */
package com.mk.overseas.sdk.http.api;

import java.util.HashMap;

public class MKGooglePayGetOrderMethod extends MKApiMethod {

    public String account;
    public String third_party_channel_id;
    public String register_country;
    public String current_country;

    public MKGooglePayGetOrderMethod() {
        account = "";
        third_party_channel_id = "";
        register_country = "";
        current_country = "";
        method = "/v1.4.1/order/hw/add";
    }

    @Override
    public HashMap<String, String> getArgs() {
        args.put("user_name", account);
        // Skipped keys are not removed, so a value put by an earlier getArgs call on the same
        // instance stays in the map; for example, clearing current_country to "" after one call
        // still sends the old country.
        if (third_party_channel_id != null && !third_party_channel_id.isEmpty()) {
            args.put("third_party_channel_id", third_party_channel_id);
        }
        if (register_country != null && !register_country.isEmpty()) {
            args.put("register_country", register_country);
        }
        if (current_country != null && !current_country.isEmpty()) {
            args.put("current_country", current_country);
        }
        return args;
    }
}
