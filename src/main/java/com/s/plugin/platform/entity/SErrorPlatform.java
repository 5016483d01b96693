/*
 * An immutable error value made of a numeric code and a message. The static factories fix the code
 * per case: 1 for init failure with a message the caller gives, 2 for login cancel and 3 for pay
 * failure.
 */
package com.s.plugin.platform.entity;

public class SErrorPlatform {
    public final int code;
    public final String message;

    public SErrorPlatform(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static SErrorPlatform getInitFailure(String message) {
        return new SErrorPlatform(1, message);
    }

    public static SErrorPlatform getLoginCancel() {
        return new SErrorPlatform(2, "登录取消");
    }

    public static SErrorPlatform getPayFailure() {
        return new SErrorPlatform(3, "支付失败");
    }
}
