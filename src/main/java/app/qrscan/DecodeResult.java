package app.qrscan;

import com.kwai.sdk.kbar.qrdetection.DecodeRet;

public class DecodeResult {
    public DecodeRet result;
    public boolean fromAlbum;

    /**
     * Wraps a raw string as a successful CODE_BAR result; fromAlbum stays false.
     */
    public DecodeResult(String url) {
        this.result = new DecodeRet.Builder().setStatus(DecodeRet.DecodeStatus.DECODE_SUCCESS).setType(DecodeRet.CodeType.CODE_BAR).setUrl(url).build();
        this.fromAlbum = false;
    }

    public DecodeResult(DecodeRet decodeRet, boolean fromAlbum) {
        this.result = decodeRet;
        this.fromAlbum = fromAlbum;
    }
}
