/*
 * Decodes codes from a still bitmap in two ways. The listener overload normalizes the bitmap
 * (downscaling past 1080 and padding to even sides) and runs a fresh DeepBarDetector through
 * loadModel, bitmapToNv21, optional detectRect and decode. It releases the detector and its own
 * temporary bitmaps in finally. The DecodeOptions overload reads the pixels with ZXing's
 * MultiFormatReader instead and returns a one-element array for any non-null bitmap.
 */
package qrcode;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.kwai.sdk.kbar.qrdetection.DecodeRet;
import com.kwai.sdk.kbar.qrdetection.JniQrCodeDetection;
import com.velbeno.utility.KLogger;

import app.qrcode.decode.DecodeOptions;
import app.startup2.LogOptFlag;

import java.util.EnumMap;
import java.util.Map;

public class QrCodeDecoder {
    public static String logTag;


    /**
     * Returns null when the detector handle is not valid or when an exception is thrown before
     * decode completes; only copies made here are recycled, never the caller's bitmap.
     */
    public static DecodeRet[] decodeSync(Bitmap inputBitmap, final String url, DeepBarDetector.DecodeListener listener) {
        KLogger.info("[kbar-QRCodeDecoder]", "begin syncDecodeQRCode");
        DecodeRet[] result = null;
        Bitmap padBitmap = null;
        Bitmap sizeScaleBitmap = null;
        DeepBarDetector kbarDetector = null;
        try {
            long startTime = System.currentTimeMillis();
            int w = inputBitmap.getWidth();
            int h = inputBitmap.getHeight();
            {
                // Scales only when both sides exceed 1080, using the larger ratio so the shorter
                // side lands on 1080: 2160x3240 gives max(0.5, 0.333) = 0.5 and so 1080x1620,
                // while 4000x800 is left as is.
                if (w > 1080 && h > 1080) {
                    float targetSize = 1080;
                    float ratio = Math.max(targetSize / w, targetSize / h);
                    Matrix mtx = new Matrix();
                    mtx.postScale(ratio, ratio);
                    sizeScaleBitmap = Bitmap.createBitmap(inputBitmap, 0, 0, w, h, mtx, true);
                    inputBitmap = sizeScaleBitmap;
                    w = sizeScaleBitmap.getWidth();
                    h = sizeScaleBitmap.getHeight();
                }

                // NV21 stores chroma once per 2x2 block, so odd sides are stretched up to the next
                // even size; for example, 1079x720 becomes 1080x720.
                if (w % 2 == 1 || h % 2 == 1) {
                    float scaleW = (float)((w + 1) >> 1 << 1) / (float)w;
                    float scaleH = (float)((h + 1) >> 1 << 1) / (float)h;
                    Matrix mtx = new Matrix();
                    mtx.postScale(scaleW, scaleH);
                    padBitmap = Bitmap.createBitmap(inputBitmap, 0, 0, w, h, mtx, true);
                    inputBitmap = padBitmap;
                    w = padBitmap.getWidth();
                    h = padBitmap.getHeight();
                }
                KLogger.info("[kbar-QRCodeDecoder]", "scale and padding process cost: " + (System.currentTimeMillis() - startTime));

                // A new detector is made for each call and loaded with no model path set; the
                // check below tests only the native handle, so decode can run even when the model
                // itself did not load.
                kbarDetector = new DeepBarDetector();
                kbarDetector.loadModel(null);
                if (kbarDetector.isModelReady()) {
                    // 一定不需要上报次数
                    kbarDetector.setListener(listener);
                    kbarDetector.reportEnabled = false;
                    byte[] info = kbarDetector.bitmapToNv21(w, h, inputBitmap);
                    int type = 3;
                    // Defaults to the whole frame, as left, top, width and height.
                    int [] rect = {0, 0, w, h};
                    JniQrCodeDetection detector = kbarDetector.nativeDetector;
                    // Region detection runs only with a loaded model; otherwise decode scans the
                    // full frame.
                    if (JniQrCodeDetection.isDetectEnabled() && detector.isHandlerValid() && detector.modelLoaded) {
                        byte algoCounter = 2;
                        int[] rs = kbarDetector.detectRect(info, w, h, 1, algoCounter, (byte) 0,
                                (byte) 0, 0.0, 0, 0, w, h);
                        // A detected rect is used only when its width and height are positive, so
                        // the zero rect from a failed or too-small detection keeps the full frame.
                        if (rs[2] > 0 && rs[3] > 0) {
                            rect[0] = rs[0];
                            rect[1] = rs[1];
                            rect[2] = rs[2];
                            rect[3] = rs[3];
                        }
                    }
                    KLogger.info("[kbar-QRCodeDecoder]", "Decode Rect [w h]: "+w + " " + h
                            + " rect [l t w h]: "
                            + rect[0] + " " + rect[1] + " " + rect[2] + " " + rect[3] +" type: "+type);
                    result = kbarDetector.decode(info, w, h, 1, (byte)2, (byte)0,
                            (byte)0, 0.0, rect[0], rect[1], rect[2], rect[3], type);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            KLogger.info("[kbar-QRCodeDecoder]", "syncDecodeQRCode failed: " + e.getMessage());
        } finally {
            if (kbarDetector != null) {
                kbarDetector.release();
            }
            if (sizeScaleBitmap != null && !sizeScaleBitmap.isRecycled()) {
                sizeScaleBitmap.recycle();
            }
            if (padBitmap != null && !padBitmap.isRecycled()) {
                padBitmap.recycle();
            }
        }
        // The first result is logged only when the log flag is nonzero.
        if (result != null && LogOptFlag.logOptFlag != 0) {
            KLogger.debug("[kbar-QRCodeDecoder]", "syncDecodeQRCode ret:"+result[0].toJsonObject());
        }
        return result;
    }


    /**
     * Decodes a picture (one picked from the album) with ZXing's readers: one result, successful
     * with the code's text and kind when the picture holds a code, else failed. A null picture
     * gives null. The caller's bitmap is not recycled.
     */
    public static DecodeRet[] decodeSync(Bitmap bitmap, String url, DecodeOptions options) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // One int per pixel: a 1080x1920 picture needs 2,073,600 ints, about 8 MB, before ZXing
        // builds its own luminance copy.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER makes ZXing spend more time searching, which helps with photos where the code
        // is small or skewed.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        DecodeRet.Builder found = new DecodeRet.Builder();
        try {
            Result code = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints);
            // Only QR_CODE maps to CODE_QR; every other format ZXing reports, such as EAN_13, is
            // recorded as CODE_BAR.
            found.setStatus(DecodeRet.DecodeStatus.DECODE_SUCCESS).setUrl(code.getText())
                    .setType(code.getBarcodeFormat() == BarcodeFormat.QR_CODE ? DecodeRet.CodeType.CODE_QR : DecodeRet.CodeType.CODE_BAR);
        } catch (NotFoundException none) {
            KLogger.info("[kbar-QRCodeDecoder]", "no code in the picture");
        }
        return new DecodeRet[]{found.build()};
    }
}
