/*
 * Writes the given message to Android's debug log under the tag SPlugin.
 */
package com.s.core.b;

import android.util.Log;

/**
 * The plug-ins' log line.
 */
public class c_2 {
    public static void g(String msg) {
        Log.d("SPlugin", msg);
    }
}
