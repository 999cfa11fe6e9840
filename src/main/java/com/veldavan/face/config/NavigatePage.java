/*
 * Holds a navigation page setting mapped by fastjson: an enable flag, a page address and a
 * rare-character UI flag. It is disabled by default, and ProtocolContent.parseVoiceCfg copies it
 * onto the client config only when enable is true.
 */
package com.veldavan.face.config;

import com.alibaba.fastjson.annotation.JSONField;

public class NavigatePage {
    @JSONField(name="enable")
    public boolean enable = false;

    @JSONField(name="url")
    public String url = "https://render.alipay.com/p/f/fd-j8l9yjja/index.html";

    @JSONField(name="needRareCharUi")
    public boolean needRareCharUi = false;

    public String getUrl() {
        return url;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isNeedRareCharUi() {
        return needRareCharUi;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setNeedRareCharUi(boolean needRareCharUi) {
        this.needRareCharUi = needRareCharUi;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
