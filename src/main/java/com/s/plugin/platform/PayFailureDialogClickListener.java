/*
 * Serves as a dialog's click listener in which every button acts the same, since which is ignored.
 * A click dismisses the dialog and reports a pay failure through the wrapper. The report always
 * carries code 3 and a fixed message, whatever message the SDK gave.
 */
package com.s.plugin.platform;

import android.content.DialogInterface;

import com.s.plugin.platform.entity.SErrorPlatform;

/**
 * Keeps the wrapper so its static helper can be called for this instance.
 */
class PayFailureDialogClickListener implements DialogInterface.OnClickListener {
    final SPlatformWrapper wrapper;

    PayFailureDialogClickListener(SPlatformWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the wrapper is called.
        dialog.dismiss();
        SPlatformWrapper.doPayFailure(wrapper, SErrorPlatform.getPayFailure());
    }
}
