/*
 * Holds one payment's order id, fixed at construction.
 */
package com.s.plugin.platform.entity;

public class SPayOrder {
    public final String orderId;

    public SPayOrder(String orderId) {
        this.orderId = orderId;
    }
}
