/* MoWan SDK stand-in: only what the plug-in calls. */
package com.mowan.sysdk.entity;

public class UserInfo {
    private final String uid;
    private final String token;
    private final String username;

    public UserInfo(String uid, String token, String username) {
        this.uid = uid;
        this.token = token;
        this.username = username;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }
}
