// Stands in for the detector settings of the maker's code-scanning SDK (com.kwai.sdk.kbar), which
// no registry serves: the model file the native detector loads and what it detects.
package com.kwai.sdk.kbar.qrdetection;

public class KBarConfig {

    private final String modelPath;
    private final DecodeRet.DetectType detectType;

    KBarConfig(String modelPath, DecodeRet.DetectType detectType) {
        this.modelPath = modelPath;
        this.detectType = detectType;
    }

    public String getModelPath() {
        return modelPath;
    }

    public DecodeRet.DetectType getDetectType() {
        return detectType;
    }

    public static class Builder {
        private String modelPath = "";
        private DecodeRet.DetectType detectType = DecodeRet.DetectType.DETECTED;

        public Builder setModelPath(String modelPath) {
            this.modelPath = modelPath;
            return this;
        }

        public KBarConfig build() {
            return new KBarConfig(modelPath, detectType);
        }
    }
}
