/*
 * Abstract base for platform plugins: getTag returns 0, and subclasses must supply the user-center
 * flag, ak, getUser, al and the platform SDK version. Every action and role-report method has a
 * default body that only passes a string of the runtime class name, "->", the method name and its
 * arguments to c_2.g, so a subclass that does not override one does nothing else. Overrides can
 * call super to keep that trace string.
 */
package com.s.core.plugin.platform;

import com.s.core.b.c_2;

import java.util.Map;

/**
 * 平台插件抽象类，返回sdk版本
 */
public abstract class PlatformPlugin extends com.s.core.plugin.a_2 {

    @Override
    public int getTag() {
        // Fixed tag 0 sets this plugin kind apart from SharePlugin, whose tag is 1.
        return 0;
    }

    public abstract boolean hasPlatformUserCenter();

    // 渠道SDK信息接口
    // =========================================================================

    public abstract String ak();

    /**
     * user对象
     */
    public abstract Map<String, String> getUser();

    public abstract Map<String, String> al();

    /**
     * 渠道SDK的版本
     */
    public abstract String getPlatformSDKVersion();

    // 以下属于平台插件选项
    // =========================================================================

    /**
     * 登录/注册用户
     */
    public void doLogin() {
        // getClass() gives the concrete subclass name, so the string names the real plugin and not
        // this base class.
        c_2.g(getClass().getName() + "->doLogin");
    }

    /**
     * 注销当前用户到登录页
     */
    public void doAccountSwitch() {
        c_2.g(getClass().getName() + "->doAccountSwitch");
    }

    /**
     * 角色等级升级
     */
    public void onRoleLevelUpgrade(int newLevel) {
        c_2.g(getClass().getName() + "->onRoleLevelUpgrade newLevel:" + newLevel);
    }

    /**
     * 角色名更名
     */
    public void onRoleNameUpdate(String newName) {
        c_2.g(getClass().getName() + "->onRoleNameUpdate newName:" + newName);
    }

    /**
     * 支付
     */
    public void doPay(Map<String, String> info) {
        // info.toString() runs without a null check, so a null map throws NullPointerException
        // here.
        c_2.g(getClass().getName() + "->doPay info:" + info.toString());
    }

    /**
     * 退出游戏
     */
    public void doExit() {
        c_2.g(getClass().getName() + "->doExit");
    }

    /**
     * 防沉迷查询
     */
    public void doAntiAddictionQuery() {
        c_2.g(getClass().getName() + "->doAntiAddictionQuery");
    }

    /**
     * 进入社区渠道的个人信息页面
     */
    public void doEnterPlatform() {
        c_2.g(getClass().getName() + "->doEnterPlatform");
    }

    /**
     * 平台注销帐号
     */
    public void doShowCloseAccount() {
        c_2.g(getClass().getName() + "->doShowCloseAccount");
    }

    /**
     * 平台限时折扣标志游戏
     */
    public void doShowTimeLimitDiscount() {
        c_2.g(getClass().getName() + "->doShowTimeLimitDiscount");
    }

    /**
     * 设置角色信息、区服信息到平台
     */
    public void setRoleInfo(Map<String, String> info) {
        // As in doPay, a null info map throws before anything is passed on.
        c_2.g(getClass().getName() + "->setRoleInfo info:" + info.toString());
    }

    /**
     * 设置  悬浮按钮位置
     */
    public void setHoverButtonLocation(int location) {
        c_2.g(getClass().getName() + "->setHoverButtonLocation location:" + location);
    }

    /**
     * 设置  悬浮按钮是否隐藏
     */
    public void setHoverButtonHidden(Boolean isHidden) {
        // The boxed Boolean concatenates as "null" when null is passed, so no unboxing error can
        // occur here.
        c_2.g(getClass().getName() + "->setHoverButtonHidden isHidden:" + isHidden);
    }
}
