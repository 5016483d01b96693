/* MoWan SDK stand-in: only what the plug-in calls. */
package com.mowan.sysdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class PayParams {
    private final Map<String, String> values = new LinkedHashMap<>();

    public void setOrigPrice(String value) { values.put("origPrice", value); }
    public void setExtension(String value) { values.put("extension", value); }
    public void setProductID(String value) { values.put("productID", value); }
    public void setProductNAME(String value) { values.put("productNAME", value); }
    public void setRoleID(String value) { values.put("roleID", value); }
    public void setRoleNAME(String value) { values.put("roleNAME", value); }
    public void setServerID(String value) { values.put("serverID", value); }
    public void setServerNAME(String value) { values.put("serverNAME", value); }

    @Override
    public String toString() {
        return "PayParams" + values;
    }
}
