/*
 * Holds one fastjson-mapped action: its name, an integer order value and a map of string
 * parameters; nothing here sorts or checks them.
 */
package com.veldavan.face.config;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Map;

public class SDKAction {
    @JSONField(name = "actionName")
    public String actionName;
    @JSONField(name = "actionOrder")
    public int actionOrder;
    @JSONField(name = "actionParam")
    public Map<String, String> actionParam;

    public SDKAction() {
    }
}
