/*
 * Holds scene fields mapped by fastjson. sceneCode defaults to empty text, sceneType to "normal",
 * and sysTime to null.
 */
package com.veldavan.face.config;

import com.alibaba.fastjson.annotation.JSONField;

public class SceneEnv {
    @JSONField(name = "sceneCode")
    public String sceneCode = "";
    @JSONField(name = "sceneType")
    public String sceneType = "normal";
    @JSONField(name = "sysTime")
    public String sysTime;

    public SceneEnv() {
    }
}
