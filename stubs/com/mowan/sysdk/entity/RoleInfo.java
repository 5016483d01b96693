/* MoWan SDK stand-in: only what the plug-in calls. */
package com.mowan.sysdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class RoleInfo {
    private final Map<String, String> values = new LinkedHashMap<>();

    public void setDataType(String value) { values.put("dataType", value); }
    public void setMoneyNum(String value) { values.put("moneyNum", value); }
    public void setRoleID(String value) { values.put("roleID", value); }
    public void setRoleNAME(String value) { values.put("roleNAME", value); }
    public void setRoleLevel(String value) { values.put("roleLevel", value); }
    public void setServerID(String value) { values.put("serverID", value); }
    public void setServerNAME(String value) { values.put("serverNAME", value); }
    public void setVipLevel(String value) { values.put("vipLevel", value); }
    public void setRoleCreateTime(String value) { values.put("roleCreateTime", value); }
    public void setRoleLevelUpTime(String value) { values.put("roleLevelUpTime", value); }
    public void setUserNAME(String value) { values.put("userNAME", value); }

    @Override
    public String toString() {
        return "RoleInfo" + values;
    }
}
