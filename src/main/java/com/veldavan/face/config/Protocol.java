/*
 * Wraps a payload whose content field carries JSON text for a ProtocolContent, and drives its
 * parsing. While protocolContent is null, isValid returns false and parseExtParams does nothing.
 * parseExtParams runs mergeExtAlgConfig right after attaching the extra parameters.
 */
package com.veldavan.face.config;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

public class Protocol {
    @JSONField(name = "content")
    public String content;
    @JSONField(name = "protocolContent")
    public ProtocolContent protocolContent;
    @JSONField(name = "sign")
    public String sign;

    public boolean isValid() {
        ProtocolContent protocolContent = this.protocolContent;
        if (protocolContent != null) {
            return protocolContent.isValid();
        }
        return false;
    }

    /**
     * Overwrites any existing protocolContent with the object parsed from content. parseVoiceCfg
     * and parseDTOSSConfig read the client config that parse sets, so these calls must keep this
     * order.
     */
    public void parse(String str) {
        ProtocolContent protocolContent = JSON.parseObject(this.content, ProtocolContent.class);
        this.protocolContent = protocolContent;
        if (protocolContent != null) {
            protocolContent.parse(str);
            this.protocolContent.parseVoiceCfg(str);
            this.protocolContent.parseDTOSSConfig(str);
        }
    }

    public void parseExtParams(String str) {
        ProtocolContent protocolContent = this.protocolContent;
        if (protocolContent != null) {
            protocolContent.parseExtParams(str);
            this.protocolContent.mergeExtAlgConfig();
        }
    }
}
