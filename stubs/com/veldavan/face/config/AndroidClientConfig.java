// Stands in for the face-verification SDK (the Toyger capture SDK behind com.veldavan.face.api.DTFacade),
// which no registry serves. The server's client config of a verification (never sent here).
package com.veldavan.face.config;

import com.alibaba.fastjson.JSONObject;

public class AndroidClientConfig {
    public JSONObject algorithm;

    public JSONObject getAlgorithm() {
        return algorithm;
    }
}
