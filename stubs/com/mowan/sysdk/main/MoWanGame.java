/* MoWan SDK stand-in: only what the plug-in calls. */
package com.mowan.sysdk.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

import com.mowan.sysdk.callback.ExitGameCallback;
import com.mowan.sysdk.callback.LoginCallback;
import com.mowan.sysdk.callback.PayCallback;
import com.mowan.sysdk.callback.SwitchAccountCallback;
import com.mowan.sysdk.database.UserHelper;
import com.mowan.sysdk.entity.PayParams;
import com.mowan.sysdk.entity.RoleInfo;
import com.mowan.sysdk.entity.UserInfo;
import com.mowan.sysdk.http.callback.InitCallback;

import java.util.Arrays;
import java.util.UUID;

public class MoWanGame {
    private static final String TAG = "MoWanGame";
    /** Billing is not rebuilt: unpaid, unless a test sets it. */
    private static boolean paid;
    private static SwitchAccountCallback switchAccountCallback;
    private static ExitGameCallback exitGameCallback;

    public static void init(Activity activity, MoWanConfig config, InitCallback callback) {
        if (config.appId.isEmpty() || config.clientKey.isEmpty()) {
            callback.onFailed("appId或clientKey为空");
            return;
        }
        callback.onSuccess();
    }

    public static void registerSwitchAccountCallback(SwitchAccountCallback callback) {
        switchAccountCallback = callback;
    }

    public static void registerExitGameCallback(ExitGameCallback callback) {
        exitGameCallback = callback;
    }

    public static void login(Activity activity, LoginCallback callback) {
        EditText account = new EditText(activity);
        DialogInterface.OnClickListener listener = (dialog, which) -> {
            String name = account.getText().toString().trim();
            if (which != DialogInterface.BUTTON_POSITIVE || name.isEmpty()) {
                callback.onLoginCancel();
                return;
            }
            UserInfo user = new UserInfo(String.valueOf(name.hashCode() & 0x7fffffff),
                    UUID.randomUUID().toString(), name);
            UserHelper.setSmallUserInfo(user);
            callback.onLoginSuccess(user);
        };
        new AlertDialog.Builder(activity).setTitle("登录").setView(account).setCancelable(false)
                .setPositiveButton("登录", listener)
                .setNegativeButton("取消", listener)
                .show();
    }

    public static void pay(Activity activity, PayParams params, PayCallback callback) {
        Log.d(TAG, "pay " + params);
        if (paid) {
            callback.onPaySuccess();
        } else {
            callback.onPayFail("支付未完成");
        }
    }

    public static void exitGame(Activity activity) {
        DialogInterface.OnClickListener listener = (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                exitGameCallback.onExitGame();
            } else {
                UserHelper.logout();
                switchAccountCallback.onSwitchAccount();
            }
        };
        new AlertDialog.Builder(activity).setMessage("确定退出游戏？")
                .setPositiveButton("退出", listener)
                .setNeutralButton("切换账号", listener)
                .setNegativeButton("取消", null)
                .show();
    }

    public static void submitRoleInfo(Activity activity, RoleInfo roleInfo) {
        Log.d(TAG, "submitRoleInfo " + roleInfo);
    }

    public static void onDestroyed(Activity activity) {
        Log.d(TAG, "onDestroyed");
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(grantResults));
    }
}
