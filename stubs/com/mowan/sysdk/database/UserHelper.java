/* MoWan SDK stand-in: only what the plug-in calls. */
package com.mowan.sysdk.database;

import com.mowan.sysdk.entity.UserInfo;

public class UserHelper {
    private static UserInfo user;

    public static void setSmallUserInfo(UserInfo info) {
        user = info;
    }

    public static UserInfo getSmallUserInfo() {
        return user != null ? user : new UserInfo(null, null, null);
    }

    public static void logout() {
        user = null;
    }
}
