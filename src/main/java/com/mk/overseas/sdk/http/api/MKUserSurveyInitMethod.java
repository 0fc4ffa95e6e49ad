/*
 * Builds the survey-open check: the constructor selects HTTP_USER_SURVEY_INIT, and getArgs writes
 * uuid, role_id, server_id and callbackUrl into the inherited args map and returns it. The fields
 * must be set before getArgs is called.
 */
package com.mk.overseas.sdk.http.api;

import com.mk.overseas.sdk.util.MKConstants;

import java.util.HashMap;

/**
 * Asks whether the user survey is open for a role.
 */
public class MKUserSurveyInitMethod extends MKApiMethod {

    public String uuid;
    public String role_id;
    public String server_id;
    public String callbackUrl;

    public MKUserSurveyInitMethod() {
        method = MKConstants.HTTP_USER_SURVEY_INIT;
    }

    @Override
    public HashMap<String, String> getArgs() {
        args.put("uuid", uuid);
        args.put("role_id", role_id);
        args.put("server_id", server_id);
        args.put("callbackUrl", callbackUrl);
        return args;
    }
}
