/*
 * Serves as a dialog's click listener, and every button acts the same because which is ignored. A
 * click dismisses the dialog, clears the wrapper's did-call-init flag and reports an init failure
 * with code 1 and message 初始化失败 through the wrapper.
 */
package com.s.plugin.platform;

import android.content.DialogInterface;

import com.s.plugin.platform.entity.SErrorPlatform;

/**
 * Keeps the wrapper so its static helpers can be called for this instance.
 */
class InitFailureDialogClickListener implements DialogInterface.OnClickListener {
    final SPlatformWrapper wrapper;

    InitFailureDialogClickListener(SPlatformWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The dialog is dismissed before the wrapper is called.
        SPlatformWrapper.setDidCallInitSDK(wrapper, false);
        SPlatformWrapper.doInitSDKFailure(wrapper, SErrorPlatform.getInitFailure("初始化失败"));
    }
}
