// Stands in for the face-verification SDK (the Toyger capture SDK behind com.veldavan.face.api.DTFacade),
// which no registry serves. The server's client config of a verification (never sent here): its
// algorithm settings, upload block and navigation page, and the ext params and voice config the
// protocol adds to it.
package com.veldavan.face.config;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

public class AndroidClientConfig {
    public JSONObject algorithm;
    @JSONField(name = "upload")
    public Upload upload;
    @JSONField(name = "navi")
    public NavigatePage navi;
    public JSONObject clientExtParams;
    public String clientExtParamStr;
    public VoiceConfig clientVoiceParamConfig;

    public JSONObject getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(JSONObject algorithm) {
        this.algorithm = algorithm;
    }

    public Upload getUpload() {
        return upload;
    }

    public void setNavi(NavigatePage navi) {
        this.navi = navi;
    }
}
