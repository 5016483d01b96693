/* MoWan SDK stand-in: only what the plug-in calls. */
package com.mowan.sysdk.callback;

import com.mowan.sysdk.entity.UserInfo;

public interface LoginCallback {
    void onLoginSuccess(UserInfo info);

    void onLoginCancel();
}
