/*
 * Runs the host's side once for inspection. It builds a Robolectric Activity and gives
 * SPlatformWrapper an app info with direction 0, fixed appid and clientKey params and a Results
 * listener, then destroys the plug-in. Results prints each callback to standard output and also
 * appends it to itself. That lets the other test class assert the exact order of reports. start
 * asserts nothing, so it fails only if a call throws.
 */
package com.s.plugin.platform;

import android.app.Activity;

import com.s.plugin.platform.base.SPlatformListener;
import com.s.plugin.platform.entity.SAppInfo;
import com.s.plugin.platform.entity.SErrorPlatform;

import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does the host's part for the plug-in in a Robolectric Activity and prints each result.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /** The host's listener: prints each result and keeps it. */
    static class Results extends ArrayList<String> implements SPlatformListener {
        /**
         * Every callback goes through here, one line per report. Failure reports add the error's
         * message, for example "onPayFailure 支付失败".
         */
        private void print(String result) {
            System.out.println(result);
            add(result);
        }

        public void onInitSDKSuccess() {
            print("onInitSDKSuccess");
        }

        public void onInitSDKFailure(SErrorPlatform error) {
            print("onInitSDKFailure " + error.message);
        }

        public void onLoginVerify(Map<String, String> user) {
            print("onLoginVerify");
        }

        public void onLoginFailure(SErrorPlatform error) {
            print("onLoginFailure " + error.message);
        }

        public void onAccountSwitchLogoutSuccess() {
            print("onAccountSwitchLogoutSuccess");
        }

        public void onPaySuccess() {
            print("onPaySuccess");
        }

        public void onPayFailure(SErrorPlatform error) {
            print("onPayFailure " + error.message);
        }

        public void onAntiAddictionQuerySuccess(int result) {
            print("onAntiAddictionQuerySuccess " + result);
        }
    }

    @Test
    public void start() {
        SPlatformWrapper platform = new SPlatformWrapper();
        platform.init(Robolectric.buildActivity(Activity.class).setup().get(), new SAppInfo(0),
                Map.of("appid", "10001", "clientKey", "example-client-key"), new Results());
        // Calls the plug-in's onDestroy directly; the Robolectric Activity itself is left running.
        platform.onDestroy();
    }
}
