/*
 * A mutable record of the game role's ids, names, levels, balance and new-role flag; the ints
 * default to 0 and the flag to false.
 */
package com.s.plugin.platform.entity;

public class SRoleInfo {
    public String roleId;
    public String roleName;
    public int roleLevel;
    public int roleVipLevel;
    public String zoneId;
    public String zoneName;
    public int balance;
    public boolean isNewRole;
}
