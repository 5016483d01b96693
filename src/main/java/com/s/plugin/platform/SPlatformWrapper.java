/*
 * Adapts the MoWan game SDK to the SBasePlatform flow: initSDK builds the config and registers the
 * init, switch-account and exit callbacks, and each callback reports back through the base class's
 * success or failure hooks. Login, pay and role reporting call into the SDK and turn its results
 * into doLoginVerify, doPaySuccess or a blocking dialog. Role data for each report is copied from
 * the inherited roleInfo field, and pay data from payInfo. Lifecycle and permission events are
 * passed on to the SDK.
 */
package com.s.plugin.platform;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.mowan.sysdk.callback.ExitGameCallback;
import com.mowan.sysdk.callback.LoginCallback;
import com.mowan.sysdk.callback.PayCallback;
import com.mowan.sysdk.callback.SwitchAccountCallback;
import com.mowan.sysdk.database.UserHelper;
import com.mowan.sysdk.entity.PayParams;
import com.mowan.sysdk.entity.RoleInfo;
import com.mowan.sysdk.entity.UserInfo;
import com.mowan.sysdk.http.callback.InitCallback;
import com.mowan.sysdk.main.MoWanConfig;
import com.mowan.sysdk.main.MoWanGame;
import com.s.plugin.platform.base.SBasePlatform;
import com.s.plugin.platform.entity.SErrorPlatform;
import com.s.plugin.platform.entity.SPayOrder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public final class SPlatformWrapper extends SBasePlatform {
    @Override
    protected void initSDK() {
        // The early return needs both flags, so a call after a failed init starts it again, while
        // one after a successful init does nothing.
        if (isDidCallInitSDK && isInitSucceed) {
            return ;
        }
        isDidCallInitSDK = true;
        try {
            // getString throws JSONException when "appid" or "clientKey" is missing, which jumps
            // to the init-failure dialog below. The screen type is the direction plus one, e.g.
            // direction 0 gives 1.
            MoWanConfig config = MoWanConfig.create()
                    .setAppId(getPlatformSDKParams().getString("appid")) // app ID of the mowan platform
                    .setClientKey(getPlatformSDKParams().getString("clientKey")) // clientKey of the mowan platform
                    .setLogEnable(true)
                    .setScreenType(getAppInfo().direction + 1) // Game screen orientation
                    .build();

            MoWanGame.init(getActivity(), config, new InitCallback() {
                @Override
                public void onSuccess() {
                    doInitSDKSuccess();
                }

                @Override
                public void onFailed(String s) {
                    doInitSDKFailure(SErrorPlatform.getInitFailure(s));
                }
            });
            // 注册 切换账号回调
            MoWanGame.registerSwitchAccountCallback(new SwitchAccountCallback() {
                @Override
                public void onSwitchAccount() {
                    // Logout is reported before the new login starts, the same order
                    // doAccountSwitch uses.
                    doAccountSwitchLogoutSuccess();
                    doLogin();
                }

            });

            // 注册  关闭游戏回调
            MoWanGame.registerExitGameCallback(new ExitGameCallback() {
                @Override
                public void onExitGame() {
                    /**
                     * 1. 调用数据上报接口 传退出游戏的类型，5：退出游戏
                     * 2. 结束Activity并退出进程
                     */
                    submitRoleInfoWithType("5");
                    getActivity().finish();
                    System.exit(0);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            showDialog("初始化失败", new InitFailureDialogClickListener(this));
        }
    }

    @Override
    public void doLogin() {
        super.doLogin();
        // The flag is set before the init check, so it is already true when a not-yet-initialized
        // SDK makes this call start init and return without asking for a login.
        isDidCallLogin = true;
        if (!isInitSucceed) {
            initSDK();
            return ;
        }
        // 延迟1秒后调起登录
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                MoWanGame.login(getActivity(), new LoginCallback() {
                    @Override
                    public void onLoginSuccess(UserInfo info) {
                        // The platform user ID and token are passed to doLoginVerify under the
                        // keys "userID" and "token".
                        Map<String, String> extras = new HashMap<>();
                        extras.put("userID", info.getUid()); //平台用户ID
                        extras.put("token", info.getToken()); //平台登录验证token
                        doLoginVerify(extras);
                    }

                    @Override
                    public void onLoginCancel() {
                        // A cancelled login is reported as a login failure once its dialog is confirmed.
                        showDialog("登录取消", new LoginCancelDialogClickListener(SPlatformWrapper.this));
                    }
                });
            }
        }, 1000);
    }

    /**
     * 地图节点上报 ，上报数据类型
     * 1   登录选区
     * 2   创建角色
     * 3   角色登录
     * 4   角色升级
     * 5   退出游戏
     */
    @Override
    public void setRoleInfo(Map<String, String> info) {
        // roleInfo.isNewRole is read only after super.setRoleInfo has run, so the report type is
        // chosen from its state at that point: type 2 for a new role, otherwise type 3.
        super.setRoleInfo(info);
        if (roleInfo.isNewRole) { // 是否新角色，新角色传2
            submitRoleInfoWithType("2");  //创建角色上报
        } else {
            submitRoleInfoWithType("3"); //登录上报
        }
    }

    @Override
    public void onRoleLevelUpgrade(int newLevel) {
        super.onRoleLevelUpgrade(newLevel);
        // Each level change sends type 4, taking the level from roleInfo.
        submitRoleInfoWithType("4"); //角色升级上报
    }

    /**
     * Builds a fresh RoleInfo from the current roleInfo field on each call. Numeric fields become
     * strings by concatenation, e.g. level 12 becomes "12", and a null username is sent as "".
     */
    private void submitRoleInfoWithType(String dataType) {
        RoleInfo roleInfo1 = new RoleInfo();
        roleInfo1.setDataType(dataType);
        roleInfo1.setMoneyNum(roleInfo.balance + "");
        roleInfo1.setRoleID(roleInfo.roleId);
        roleInfo1.setRoleNAME(roleInfo.roleName);
        roleInfo1.setRoleLevel(roleInfo.roleLevel + "");
        roleInfo1.setServerID(roleInfo.zoneId);
        roleInfo1.setServerNAME(roleInfo.zoneName);
        roleInfo1.setVipLevel(roleInfo.roleVipLevel + "");
        roleInfo1.setRoleCreateTime("1569833251"); // 创建角色时间
        roleInfo1.setRoleLevelUpTime("1569833251"); // 角色升级时间
        String userNAME = UserHelper.getSmallUserInfo().getUsername();
        roleInfo1.setUserNAME(userNAME == null ? "" : userNAME);
        MoWanGame.submitRoleInfo(getActivity(), roleInfo1);
    }

    @Override
    public void doAccountSwitch() {
        super.doAccountSwitch();
        // Same order as the SDK's switch-account callback: report logout, then start a new login.
        doAccountSwitchLogoutSuccess();
        doLogin();
    }

    @Override
    protected void doPay(SPayOrder order) {
        PayParams params = new PayParams();
        // Product and role fields come from payInfo, not from the order; only orderId is taken
        // from the order, as the pass-through extension.
        params.setOrigPrice(payInfo.productPrice);
        params.setExtension(order.orderId);//透传参数，传订单号
        params.setProductID(payInfo.productId);
        params.setProductNAME(payInfo.productName);
        params.setRoleID(payInfo.roleId);
        params.setRoleNAME(payInfo.roleName);
        params.setServerID(payInfo.zoneId);
        params.setServerNAME(payInfo.zoneName);
        MoWanGame.pay(getActivity(), params, new PayCallback() {
            @Override
            public void onPaySuccess() {
                doPaySuccess();
            }

            @Override
            public void onPayFail(String s) {
                // The failure text from the SDK is shown as the message, and the next step is left
                // to the dialog's listener.
                showDialog(s, new PayFailureDialogClickListener(SPlatformWrapper.this));
            }
        });
    }


    @Override
    public void doExit() {
        super.doExit();
        // The exit callback registered in initSDK sends the type-5 report and ends the process if
        // the SDK invokes it.
        MoWanGame.exitGame(getActivity());
    }

    @Override
    protected void doPlatformAntiAddiction() {
        // Answers the anti-addiction query right away with the value 2, without calling the SDK.
        doAntiAddictionQuerySuccess(2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MoWanGame.onDestroyed(getActivity());
    }

    @Override
    protected void onBackPressed() {
        super.onBackPressed();
        // 登出当前用户
        UserHelper.logout();
    }

    @Override
    protected void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MoWanGame.onRequestPermissionsResult(getActivity(), requestCode, permissions, grantResults);
    }

    @Override
    public String getPlatformKey() {
        return "mowan";
    }

    @Override
    public String getPlatformSDKVersion() {
        return "5.0";
    }

    /**
     * Not cancelable, so back or an outside tap cannot close it; only the 确定 button closes it, and
     * that button runs the listener.
     */
    private void showDialog(String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(getActivity()).setMessage(message).setPositiveButton("确定", listener)
                .setCancelable(false).show();
    }

    /**
     * These static methods take the wrapper as an argument and are package-private, so other
     * classes in this package can set the init flag or report init, login and pay failures for a
     * given instance.
     */
    static void setDidCallInitSDK(SPlatformWrapper wrapper, boolean isDidCallInitSDK) {
        wrapper.isDidCallInitSDK = isDidCallInitSDK;
    }

    static void doInitSDKFailure(SPlatformWrapper wrapper, SErrorPlatform error) {
        wrapper.doInitSDKFailure(error);
    }

    static void doLoginFailure(SPlatformWrapper wrapper, SErrorPlatform error) {
        wrapper.doLoginFailure(error);
    }

    static void doPayFailure(SPlatformWrapper wrapper, SErrorPlatform error) {
        wrapper.doPayFailure(error);
    }

}
