// Stands in for the decode result of the maker's code-scanning SDK (com.kwai.sdk.kbar), which no
// registry serves: the status, code type and text of one scan.
package com.kwai.sdk.kbar.qrdetection;

import org.json.JSONException;
import org.json.JSONObject;

public class DecodeRet {

    public enum DecodeStatus {
        DECODE_SUCCESS,
        DECODE_FAILED
    }

    public enum CodeType {
        CODE_QR,
        CODE_BAR
    }

    /** Whether a code was found in the image, with the number it is logged as. */
    public enum DetectType {
        NOT_DETECTED(0),
        DETECTED(1);

        private final int value;

        DetectType(int value) {
            this.value = value;
        }

        public int val() {
            return value;
        }
    }

    public static class Builder {
        private DecodeStatus status = DecodeStatus.DECODE_FAILED;
        private CodeType type = CodeType.CODE_QR;
        private String url = "";

        public Builder setStatus(DecodeStatus status) {
            this.status = status;
            return this;
        }

        public Builder setType(CodeType type) {
            this.type = type;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public DecodeRet build() {
            return new DecodeRet(status, type, url, status == DecodeStatus.DECODE_SUCCESS);
        }
    }

    private final DecodeStatus status;
    private final CodeType type;
    private final String url;
    private final boolean detected;

    DecodeRet(DecodeStatus status, CodeType type, String url, boolean detected) {
        this.status = status;
        this.type = type;
        this.url = url;
        this.detected = detected;
    }

    public DecodeStatus getDecodeStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public boolean getDetectFlag() {
        return detected;
    }

    public DetectType getDetectType() {
        return detected ? DetectType.DETECTED : DetectType.NOT_DETECTED;
    }

    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("status", status.name());
            json.put("type", type.name());
            json.put("url", url);
            json.put("detected", detected);
        } catch (JSONException impossible) {
            throw new IllegalStateException(impossible);
        }
        return json;
    }
}
