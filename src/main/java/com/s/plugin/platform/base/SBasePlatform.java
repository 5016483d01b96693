/*
 * Base for a platform plug-in. init stores the host's activity, app info, SDK params and listener,
 * then hands control to the subclass's initSDK. Host calls such as setRoleInfo, doPay and
 * doAntiAddictionQuery go to the superclass first. Here they are turned into SRoleInfo or SPayInfo
 * and passed to the subclass hooks. Subclasses report outcomes through the protected do… methods,
 * which update the shared state (user, isInitSucceed) and then forward to the listener. init must
 * run before any report, because every report dereferences listener.
 */
package com.s.plugin.platform.base;

import android.app.Activity;

import com.s.core.b.c_2;
import com.s.core.plugin.platform.PlatformPlugin;
import com.s.plugin.platform.entity.SAppInfo;
import com.s.plugin.platform.entity.SErrorPlatform;
import com.s.plugin.platform.entity.SPayInfo;
import com.s.plugin.platform.entity.SPayOrder;
import com.s.plugin.platform.entity.SRoleInfo;

import java.util.Map;

import org.json.JSONObject;

/**
 * 平台插件基类
 */
public abstract class SBasePlatform extends PlatformPlugin {
    private Activity activity;
    private SAppInfo appInfo;
    private Map<String, String> platformSDKParams;
    private SPlatformListener listener;
    /**
     * Set by doLoginVerify and cleared by doAccountSwitchLogoutSuccess, so getUser returns null
     * before the first login and after a switch.
     */
    private Map<String, String> user;

    /**
     * All three flags are reset to false by onDestroy. isInitSucceed is set by doInitSDKSuccess,
     * and a true isDidCallLogin makes doInitSDKSuccess replay the login.
     */
    protected boolean isDidCallInitSDK;
    protected boolean isInitSucceed;
    protected boolean isDidCallLogin;
    /**
     * Starts as an empty SRoleInfo so that onRoleLevelUpgrade works before any setRoleInfo;
     * setRoleInfo replaces the whole object.
     */
    protected SRoleInfo roleInfo = new SRoleInfo();
    protected SPayInfo payInfo;

    public void init(Activity activity, SAppInfo appInfo, Map<String, String> platformSDKParams,
            SPlatformListener listener) {
        this.activity = activity;
        this.appInfo = appInfo;
        this.platformSDKParams = platformSDKParams;
        this.listener = listener;
        // initSDK runs last, so the subclass finds all four fields already set.
        initSDK();
    }

    public Activity getActivity() {
        return activity;
    }

    public SAppInfo getAppInfo() {
        return appInfo;
    }

    public JSONObject getPlatformSDKParams() {
        // A new JSONObject is built from the stored map on every call, so changes the caller makes
        // to that map after init still show here.
        return new JSONObject(platformSDKParams);
    }

    protected abstract void initSDK();

    protected abstract void doPay(SPayOrder order);

    protected abstract void doPlatformAntiAddiction();

    public abstract String getPlatformKey();

    @Override
    public boolean hasPlatformUserCenter() {
        return false;
    }

    @Override
    public String ak() {
        return getPlatformKey();
    }

    @Override
    public Map<String, String> getUser() {
        return user;
    }

    @Override
    public Map<String, String> al() {
        return platformSDKParams;
    }

    @Override
    public void setRoleInfo(Map<String, String> info) {
        super.setRoleInfo(info);
        SRoleInfo role = new SRoleInfo();
        role.roleId = info.get("roleId");
        role.roleName = info.get("roleName");
        // Missing numeric keys default to "0". A present but non-numeric value makes parseInt
        // throw NumberFormatException before roleInfo is replaced. Example: {"isNewRole":"true"}
        // gives level 0, VIP level 0, balance 0, null ids and names, and isNewRole true.
        role.roleLevel = Integer.parseInt(info.getOrDefault("roleLevel", "0"));
        role.roleVipLevel = Integer.parseInt(info.getOrDefault("roleVipLevel", "0"));
        role.zoneId = info.get("zoneId");
        role.zoneName = info.get("zoneName");
        role.balance = Integer.parseInt(info.getOrDefault("balance", "0"));
        // parseBoolean is true only for "true" in any letter case; a missing key gives null, which
        // parses to false.
        role.isNewRole = Boolean.parseBoolean(info.get("isNewRole"));
        roleInfo = role;
    }

    @Override
    public void onRoleLevelUpgrade(int newLevel) {
        super.onRoleLevelUpgrade(newLevel);
        // Changes only the level of the current roleInfo, which is still the empty default if
        // setRoleInfo has not run.
        roleInfo.roleLevel = newLevel;
    }

    @Override
    public void doPay(Map<String, String> info) {
        super.doPay(info);
        // A fresh SPayInfo is built on every call, and keys absent from info leave its fields
        // null. The order id does not go into payInfo; it reaches the subclass separately as an
        // SPayOrder.
        SPayInfo pay = new SPayInfo();
        pay.productId = info.get("productId");
        pay.productName = info.get("productName");
        pay.productPrice = info.get("productPrice");
        pay.roleId = info.get("roleId");
        pay.roleName = info.get("roleName");
        pay.zoneId = info.get("zoneId");
        pay.zoneName = info.get("zoneName");
        // payInfo is assigned before the subclass's doPay runs, so that hook can read the product
        // and role data.
        payInfo = pay;
        doPay(new SPayOrder(info.get("orderId")));
    }

    @Override
    public void doAntiAddictionQuery() {
        super.doAntiAddictionQuery();
        doPlatformAntiAddiction();
    }

    protected void doInitSDKSuccess() {
        isInitSucceed = true;
        listener.onInitSDKSuccess();
        // A login requested before init finished is carried out here, after the listener has heard
        // of the success.
        if (isDidCallLogin) {
            doLogin();
        }
    }

    protected void doInitSDKFailure(SErrorPlatform error) {
        listener.onInitSDKFailure(error);
    }

    protected void doLoginVerify(Map<String, String> user) {
        // Stored before the listener runs, so getUser already returns this user inside
        // onLoginVerify.
        this.user = user;
        listener.onLoginVerify(user);
    }

    protected void doLoginFailure(SErrorPlatform error) {
        listener.onLoginFailure(error);
    }

    protected void doAccountSwitchLogoutSuccess() {
        // Cleared before notifying, so getUser is already null inside
        // onAccountSwitchLogoutSuccess.
        user = null;
        listener.onAccountSwitchLogoutSuccess();
    }

    protected void doPaySuccess() {
        listener.onPaySuccess();
    }

    protected void doPayFailure(SErrorPlatform error) {
        listener.onPayFailure(error);
    }

    protected void doAntiAddictionQuerySuccess(int result) {
        listener.onAntiAddictionQuerySuccess(result);
    }

    // 生命周期，由宿主转发
    protected void onDestroy() {
        // Logs ClassName->onDestroy under SPlugin, then clears the three flags so a later init and
        // login start over. roleInfo, payInfo and user are kept.
        c_2.g(getClass().getName() + "->onDestroy");
        isDidCallInitSDK = false;
        isInitSucceed = false;
        isDidCallLogin = false;
    }

    protected void onBackPressed() {
        c_2.g(getClass().getName() + "->onBackPressed");
    }

    protected void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        c_2.g(getClass().getName() + "->onRequestPermissionsResult requestCode:" + requestCode);
    }
}
