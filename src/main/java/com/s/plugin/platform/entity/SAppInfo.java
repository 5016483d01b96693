/*
 * Holds one immutable int, direction, fixed in the constructor.
 */
package com.s.plugin.platform.entity;

public class SAppInfo {
    public final int direction;

    public SAppInfo(int direction) {
        this.direction = direction;
    }
}
