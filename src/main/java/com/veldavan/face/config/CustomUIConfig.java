/*
 * Carries a parsed UI configuration: a validity flag with an error message, typed face and guide
 * settings, and document and NFC settings kept as raw fastjson JSONObjects. The face and guide
 * getters create a default object on first access, so callers of those two never receive null.
 */
package com.veldavan.face.config;

import com.alibaba.fastjson.JSONObject;

public class CustomUIConfig {

    /**
     * Starts true, so a config counts as valid unless setValid(false) is called.
     */
    public boolean isValid = true;

    /**
     * 错误信息
     **/
    public String errMsg;

    /**
     * 人脸配置
     */
    public FaceConfig faceConfig;
    /**
     * 证件扫描信息
     */
    public JSONObject docConfig;
    /**
     * 引导配置
     */
    public GuideConfig guideConfig;
    /**
     * NFC 扫描信息
     */
    public JSONObject nfcConfig;

    public JSONObject getDocConfig() {
        return docConfig;
    }

    public String getErrMsg() {
        return errMsg;
    }

    /**
     * Reads the same guideConfig field as getGuideConfig but without the lazy creation, so it
     * returns null until a guide config is set or getGuideConfig has run once.
     */
    public GuideConfig getLoadingConfig() {
        return guideConfig;
    }

    public JSONObject getNfcConfig() {
        return nfcConfig;
    }

    public boolean isValid() {
        return isValid;
    }

    public FaceConfig getFaceConfig() {
        if (faceConfig == null) {
            faceConfig = new FaceConfig();
        }
        return faceConfig;
    }

    public GuideConfig getGuideConfig() {
        if (guideConfig == null) {
            guideConfig = new GuideConfig();
        }
        return guideConfig;
    }

    public void setDocConfig(JSONObject docConfig) {
        this.docConfig = docConfig;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }

    public void setGuideConfig(GuideConfig guideConfig) {
        this.guideConfig = guideConfig;
    }

    /**
     * Same effect as setGuideConfig; both write the single guideConfig field.
     */
    public void setLoadingConfig(GuideConfig guideConfig) {
        this.guideConfig = guideConfig;
    }

    public void setNfcConfig(JSONObject nfcConfig) {
        this.nfcConfig = nfcConfig;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

}
