package app.qrscan;

import com.kwai.sdk.kbar.qrdetection.DecodeRet;

public class DecodeResult {
    public DecodeRet result;
    public boolean hasCode;

    /**
     * Wraps a raw string as a successful CODE_BAR result; hasCode stays false.
     */
    public DecodeResult(String str) {
        this.result = new DecodeRet.Builder().setStatus(DecodeRet.DecodeStatus.DECODE_SUCCESS).setType(DecodeRet.CodeType.CODE_BAR).setUrl(str).build();
        this.hasCode = false;
    }

    public DecodeResult(DecodeRet decodeRet, boolean hasCode) {
        this.result = decodeRet;
        this.hasCode = hasCode;
    }
}
