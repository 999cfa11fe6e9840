package com.veldavan.face.config;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The server's voice config; its navigation page replaces the client config's when enabled.
 */
public class VoiceConfig {
    @JSONField(name = "navi")
    public NavigatePage navi;

    public NavigatePage getNavi() {
        return navi;
    }
}
