/* MoWan SDK stand-in: only what the plug-in calls. */
package com.mowan.sysdk.http.callback;

public interface InitCallback {
    void onSuccess();

    void onFailed(String message);
}
