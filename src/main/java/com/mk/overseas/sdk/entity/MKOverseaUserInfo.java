package com.mk.overseas.sdk.entity;

/**
 * The account's user info as held by MKOverseasSDK (set/getMkOverseaUserInfo); nothing reads
 * fields of it yet.
 */
public class MKOverseaUserInfo {
}
