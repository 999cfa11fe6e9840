package qrcode;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.kwai.sdk.kbar.qrdetection.DecodeRet;
import com.kwai.sdk.kbar.qrdetection.JniQrCodeDetection;
import com.velbeno.utility.KLogger;

import app.startup2.LogOptFlag;

public class QrCodeDecoder {
    public static String logTag;


    /**
     * Builds, uses and releases a new detector on each call. Returns null when the model is not
     * ready or any step throws. The caller's bitmap is never recycled.
     */
    public static DecodeRet[] decodeSync(Bitmap inputBitmap, final String url, DeepBarDetector.DecodeListener listener) {
        KLogger.info("[kbar-QRCodeDecoder]", "begin syncDecodeQRCode");
        DecodeRet[] result = null;
        Bitmap padBitmap = null;
        Bitmap sizeScaleBitmap = null;
        try {
            long startTime = System.currentTimeMillis();
            int w = inputBitmap.getWidth();
            int h = inputBitmap.getHeight();
            {
                // Scales only when both sides exceed 1080. Taking the larger ratio makes the
                // shorter side 1080, for example 2160x1620 becomes 1440x1080.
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

                // Odd sides are stretched up to the next even size because NV21 stores chroma at
                // half resolution, for example a 1439 width becomes 1440.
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

                DeepBarDetector kbarDetector = new DeepBarDetector();
                kbarDetector.loadModel(null);
                if (kbarDetector.isModelReady()) {
                    // 一定不需要上报次数
                    kbarDetector.setListener(listener);
                    kbarDetector.reportEnabled = false;
                    byte[] info = kbarDetector.bitmapToNv21(w, h, inputBitmap);
                    int type = 3;
                    // The whole image is decoded unless detectRect returns a rectangle with
                    // positive width and height.
                    int [] rect = {0, 0, w, h};
                    JniQrCodeDetection detector = kbarDetector.nativeDetector;
                    if (JniQrCodeDetection.isDetectEnabled() && detector.isHandlerValid() && detector.modelLoaded) {
                        byte algoCounter = 2;
                        int[] rs = kbarDetector.detectRect(info, w, h, 1, algoCounter, (byte) 0,
                                (byte) 0, 0.0, 0, 0, w, h);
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
                    kbarDetector.release();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            KLogger.info("[kbar-QRCodeDecoder]", "syncDecodeQRCode failed: " + e.getMessage());
        } finally {
            // Only the intermediate bitmaps made here are recycled.
            if (sizeScaleBitmap != null && !sizeScaleBitmap.isRecycled()) {
                sizeScaleBitmap.recycle();
            }
            if (padBitmap != null && !padBitmap.isRecycled()) {
                padBitmap.recycle();
            }
        }
        if (result != null && LogOptFlag.logOptFlag != 0) {
            // Only the first result is logged.
            KLogger.debug("[kbar-QRCodeDecoder]", "syncDecodeQRCode ret:"+result[0].toJsonObject());
        }
        return result;
    }

}
