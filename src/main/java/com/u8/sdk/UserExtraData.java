/*
 * Holds one piece of role data or one game event, filled in by the game through the setters.
 * U8User.submitExtraData hands the whole object to the plugin. UDAgent.submitUserInfo writes its
 * type, event id, role, server id and event data to the log. No setter checks or converts a value;
 * each stores what it gets.
 */
package com.u8.sdk;

import java.util.Map;
import org.json.JSONObject;

/**
 * Role data and game events the game submits (submitExtraData).
 */
public class UserExtraData {

    /**
     * The kind of submission. UDAgent logs it as a plain number, and nothing here limits its
     * range.
     */
    private int dataType;
    private int moneyNum;
    /**
     * The role ID is logged together with the numeric server ID as roleID@serverID, so role "r1"
     * on server 3 shows as "r1@3".
     */
    private String roleID;
    private String roleName;
    private String roleLevel;
    private int serverID;
    private String serverName;
    private String vip;
    private long roleCreateTime;
    private long roleLevelUpTime;
    private String eventId;
    /**
     * The setter stores the map the caller passed, not a copy, so later changes to that map show
     * up in this object.
     */
    private Map<String, Object> eventData;
    private String userTags;
    private JSONObject customData;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setMoneyNum(int moneyNum) {
        this.moneyNum = moneyNum;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public int getServerID() {
        return serverID;
    }

    public void setServerID(int serverID) {
        this.serverID = serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setRoleCreateTime(long roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public void setRoleLevelUpTime(long roleLevelUpTime) {
        this.roleLevelUpTime = roleLevelUpTime;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public Map<String, Object> getEventData() {
        return eventData;
    }

    public void setEventData(Map<String, Object> eventData) {
        this.eventData = eventData;
    }

    public String getUserTags() {
        return userTags;
    }

    public JSONObject getCustomData() {
        return customData;
    }
}
