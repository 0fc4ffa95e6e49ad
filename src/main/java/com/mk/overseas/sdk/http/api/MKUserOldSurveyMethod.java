/*
 * Builds the completed-surveys request: the constructor selects HTTP_USER_OLD_SURVEY, and getArgs
 * writes uuid, role_id and server_id into the inherited args map and returns it. Set these fields
 * before calling getArgs.
 */
package com.mk.overseas.sdk.http.api;

import com.mk.overseas.sdk.util.MKConstants;

import java.util.HashMap;

/**
 * Loads the surveys a role has completed.
 */
public class MKUserOldSurveyMethod extends MKApiMethod {

    public String uuid;
    public String role_id;
    public String server_id;

    public MKUserOldSurveyMethod() {
        method = MKConstants.HTTP_USER_OLD_SURVEY;
    }

    @Override
    public HashMap<String, String> getArgs() {
        args.put("uuid", uuid);
        args.put("role_id", role_id);
        args.put("server_id", server_id);
        return args;
    }
}
