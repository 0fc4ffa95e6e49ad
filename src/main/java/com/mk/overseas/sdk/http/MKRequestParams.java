package com.mk.overseas.sdk.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Form fields of one request. toString gives them URL-encoded in query form
 * ("a=1&b=x%40y"), which is also the POST body. Null values are left out.
 */
public class MKRequestParams {

    private final HashMap<String, String> params;

    public MKRequestParams(HashMap<String, String> params) {
        this.params = params;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // HashMap order, so the field order in the body is not fixed.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Only null values are skipped; an empty string is still sent as "key=".
            if (entry.getValue() == null) {
                continue;
            }
            try {
                // Form encoding: "a b" gives "a+b" and "x@y" gives "x%40y".
                sb.append(sb.length() > 0 ? "&" : "").append(URLEncoder.encode(entry.getKey(), "utf-8"))
                        .append("=").append(URLEncoder.encode(entry.getValue(), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
