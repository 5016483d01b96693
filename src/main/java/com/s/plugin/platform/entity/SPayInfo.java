/*
 * A mutable holder for one payment's product, role and zone strings; every field stays null until
 * it is set.
 */
package com.s.plugin.platform.entity;

public class SPayInfo {
    public String productId;
    public String productName;
    public String productPrice;
    public String roleId;
    public String roleName;
    public String zoneId;
    public String zoneName;
}
