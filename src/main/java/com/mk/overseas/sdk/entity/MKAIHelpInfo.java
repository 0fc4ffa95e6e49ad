/*
 * Plain holder of five strings, each with a getter and setter and no checks, so any field left
 * unset reads back as null.
 */
package com.mk.overseas.sdk.entity;

/**
 * The player as the support service (AIHelp) should know them; see setAIHelpUserInfo.
 */
public class MKAIHelpInfo {

    private String aihelp_user_id;
    private String aihelp_user_name;
    private String aihelp_server_id;
    /**
     * Tags and custom data are single strings, so any list or structured value has to be encoded
     * into a string by the caller.
     */
    private String aihelp_user_tags;
    private String aihelp_custom_data;

    public String getAihelp_user_id() {
        return aihelp_user_id;
    }

    public void setAihelp_user_id(String aihelp_user_id) {
        this.aihelp_user_id = aihelp_user_id;
    }

    public String getAihelp_user_name() {
        return aihelp_user_name;
    }

    public void setAihelp_user_name(String aihelp_user_name) {
        this.aihelp_user_name = aihelp_user_name;
    }

    public String getAihelp_server_id() {
        return aihelp_server_id;
    }

    public void setAihelp_server_id(String aihelp_server_id) {
        this.aihelp_server_id = aihelp_server_id;
    }

    public String getAihelp_user_tags() {
        return aihelp_user_tags;
    }

    public void setAihelp_user_tags(String aihelp_user_tags) {
        this.aihelp_user_tags = aihelp_user_tags;
    }

    public String getAihelp_custom_data() {
        return aihelp_custom_data;
    }

    public void setAihelp_custom_data(String aihelp_custom_data) {
        this.aihelp_custom_data = aihelp_custom_data;
    }
}
