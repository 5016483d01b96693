/*
 * Callbacks the platform base class makes, one for each outcome of init, login, account switch,
 * pay and anti-addiction query. Failures carry an SErrorPlatform, and a verified login carries the
 * user map.
 */
package com.s.plugin.platform.base;

import com.s.plugin.platform.entity.SErrorPlatform;

import java.util.Map;

/**
 * How the platform's results reach the game.
 */
public interface SPlatformListener {
    void onInitSDKSuccess();

    void onInitSDKFailure(SErrorPlatform error);

    void onLoginVerify(Map<String, String> user);

    void onLoginFailure(SErrorPlatform error);

    void onAccountSwitchLogoutSuccess();

    void onPaySuccess();

    void onPayFailure(SErrorPlatform error);

    void onAntiAddictionQuerySuccess(int result);
}
