/*
 * Plain holder for one barcode decode, with every field public and mutable; printing a result
 * shows only its decoded text.
 */
package app.barcode;

import com.google.zxing.BarcodeFormat;

import java.util.Map;

public final class DecodeResult {
    public BarcodeFormat format;
    public int numBits;
    public byte[] rawBytes;
    public ResultPoint[] resultPoints;
    public Map<Object, Object> resultMetadata;
    public String text;
    public long timestamp;

    @Override
    public String toString() {
        // Returns null if text was never set.
        return this.text;
    }
}
