/* MoWan SDK stand-in: only what the plug-in calls. */
package com.mowan.sysdk.callback;

public interface PayCallback {
    void onPaySuccess();

    void onPayFail(String message);
}
