/*
 * Wraps one native JniQrCodeDetection. loadModel builds a config and native handle, bitmapToNv21
 * turns a bitmap into NV21 bytes, detectRect finds a region, and decode reads codes; when a
 * listener is set, decode passes the result and region to a DecodeReportTask on this instance's
 * executor. detectRect stores its rect in lastRect and decode consumes and clears it, so per frame
 * they are called in that order. release and loadModel lock the native object, while detectRect
 * and decode do not. Call release last: it frees the handle and shuts the executor down.
 */
package qrcode;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.kwai.async.AsyncExecutors;
import com.kwai.performance.overhead.threadpool.monitor.ExecutorHooker;
import com.kwai.sdk.kbar.qrdetection.DecodeRet;
import com.kwai.sdk.kbar.qrdetection.DecodeReport;
import com.kwai.sdk.kbar.qrdetection.DecodeReportTask;
import com.kwai.sdk.kbar.qrdetection.JniQrCodeDetection;
import com.kwai.sdk.kbar.qrdetection.KBarConfig;
import com.velbeno.utility.KLogger;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

import executor.QueueClearingExecutor;

public class DeepBarDetector {
    public final String  tag = "[kbar-DeepBar]";

    //检测主函数启的异步线程池
    public final ExecutorService executor;
    //识别结果的回调
    public DecodeListener listener = null;

    //是否上报标志位
    public boolean reportEnabled = true;

    // 最近一次检测到的区域，用于上报
    public int[] lastRect = null;

    /**
     * Shared by every report task this instance submits, and also handed to
     * ExecutorHooker.onSubmit alongside each task.
     */
    public LinkedList<DecodeReport> pendingResults = new LinkedList<DecodeReport>();

    public JniQrCodeDetection nativeDetector = new JniQrCodeDetection();

    public DeepBarDetector() {
        this.executor = AsyncExecutors.newExecutor("KBarUploadThread");
    }

    /**
     * The handle is copied and the field zeroed before cleanModel runs, so isHandlerValid reads
     * false as soon as cleanup starts; the field is zeroed and the config dropped even when no
     * handle was valid.
     */
    public void release() {
        JniQrCodeDetection detector = nativeDetector;
        synchronized (detector) {
            KLogger.info("[kbar-api]", "cleanModelWrap sdk Handler: " + detector.sdkHandler);
            if (detector.isHandlerValid()) {
                long handler = detector.sdkHandler;
                detector.sdkHandler = 0L;
                detector.cleanModel(handler);
            }
            detector.sdkHandler = 0L;
            detector.config = null;
        }
        // Queued report tasks are dropped only for these two executor kinds; with any other kind,
        // shutdown still lets already queued tasks run.
        if (this.executor instanceof ThreadPoolExecutor) {
            KLogger.info(tag, "use ThreadPoolExecutor");
            ((ThreadPoolExecutor) this.executor).getQueue().clear();
        } else if (this.executor instanceof QueueClearingExecutor) {
            ((QueueClearingExecutor)this.executor).clearQueue();
        }
        this.executor.shutdown();
    }


    public boolean isModelReady() {
        return nativeDetector.isHandlerValid();
    }

    /**
     * The native handle is created once and reused by later calls. Returns true only when
     * nativeLoadConfig returns 0. With an empty model path the handle is still created, so
     * isModelReady can be true while modelLoaded is false. The new config is stored even when
     * canInit refuses.
     */
    public boolean loadModel(String modelpath) {
        KBarConfig.Builder builder = new KBarConfig.Builder();
        if (modelpath != null) {
            builder.setModelPath(modelpath);
        }
        KBarConfig config = builder.build();
        JniQrCodeDetection detector = nativeDetector;
        boolean loaded;
        synchronized (detector) {
            KLogger.info("[kbar-api]",
                    "init model path: " + config.getModelPath() + " type: " + config.getDetectType().val());
            detector.config = config;
            loaded = false;
            if (detector.canInit()) {
                if (!detector.isHandlerValid()) {
                    detector.sdkHandler = JniQrCodeDetection.createHandler();
                    KLogger.info("[kbar-api]", "sdkHandler: " + detector.sdkHandler);
                }
                if (!TextUtils.isEmpty(detector.config.getModelPath()) && JniQrCodeDetection.canLoadConfig()) {
                    int loadRet = detector.nativeLoadConfig(detector.sdkHandler, detector.config);
                    KLogger.info("[kbar-api]", "init ret: " + loadRet);
                    if (loadRet == 0) {
                        detector.modelLoaded = true;
                        loaded = true;
                    } else {
                        detector.modelLoaded = false;
                    }
                } else {
                    detector.modelLoaded = false;
                }
            }
        }
        return loaded;
    }


    public interface DecodeListener {
        void onDecoded(DecodeReport arg);

        void onFailed(DecodeReport arg);
    }

    //设置识别结果监听器
    public void setListener(DecodeListener listener) {
        this.listener = listener;
    }

    /**
     * Output size is w*h luma bytes plus two bytes per 2x2 block, rounded up; for w=4, h=3 that is
     * 12 + 2*2*2 = 20. w and h must fit inside the bitmap for getPixels. With no valid handle, the
     * zero-filled array is still returned.
     */
    public byte[] bitmapToNv21(int w, int h, Bitmap bitmap) {
        long startGetNV21Time = System.currentTimeMillis();
        int[] data = new int[w * h];
        bitmap.getPixels(data, 0, w, 0, 0, w, h);
        int h2 = (h + 1) >> 1;
        int w2 = (w + 1) >> 1;
        int total_byte = w * h + 2 * h2 * w2;
        byte[] nv21Bytes = new byte[total_byte];
        if (!nativeDetector.isHandlerValid()) {
            KLogger.info("[kbar-api]", "in argb2yuv420spWrap, init fail");
        } else if (total_byte >= w * h * 3 / 2) {
            JniQrCodeDetection.argbToNv21(nv21Bytes, data, w, h);
        }

        KLogger.info(tag, "libYuv getNV21 cost: " + (System.currentTimeMillis() - startGetNV21Time));
        return nv21Bytes;
    }

    // 输入YUVNV21字节流 输出特定的Rect
    public  int[] detectRect(byte[] info, int width, int height, int angle, byte algoCounter, byte rectAlgoCounter, byte rectResultCounter,
                         double regionRatio, int left, int top, int detectRectWidth,int detectRectHeight) {
        JniQrCodeDetection detector = nativeDetector;
        int[] rectResult = {0, 0, 0, 0};
        // Retries loading the stored config when an earlier load failed; if that load fails again,
        // the zero rect is returned and also kept in lastRect.
        if (!detector.modelLoaded && JniQrCodeDetection.isDetectEnabled() && detector.isHandlerValid()
                && JniQrCodeDetection.canLoadConfig()) {
            int loadRet = detector.nativeLoadConfig(detector.sdkHandler, detector.config);
            KLogger.info("[kbar-api]", "init ret: " + loadRet);
            if (loadRet != 0) {
                detector.modelLoaded = false;
                KLogger.info("[kbar-api]", "in detectRect,load model fail,maybe no model or load fail");
                lastRect = rectResult;
                return rectResult;
            }
            detector.modelLoaded = true;
        }
        // Frames whose longer side is under 100, such as 90x80, skip native detection and return
        // the zero rect.
        if (Math.max(height, width) < 100) {
            KLogger.info("[kbar-api]", "in detectRect, too small w: " + width + " h:" + height);
        } else {
            rectResult = detector.calc(detector.sdkHandler, info, width, height, 1, (byte) 1, (byte) 0,
                    (byte) 0, regionRatio, left, top, detectRectWidth, detectRectHeight);
        }
        lastRect = rectResult;
        return rectResult;
    }
    // 输入YUVNV21字节流 输出Rect和识别结果
    public  DecodeRet[] decode(byte[] info, int width, int height, int angle, byte algoCounter, byte rectAlgoCounter, byte rectResultCounter,
                                         double regionRatio, int left, int top, int detectRectWidth,int detectRectHeight, int kBarType) {
        DecodeRet[] ret = null;
        ret = nativeDetector.decode(info, width, height, 1, (byte)1, (byte)0,
                (byte)0, regionRatio, left, top, detectRectWidth,detectRectHeight, kBarType);
        // The listener is read into a local once, so the null check and the submitted task see the
        // same one; lastRect is whatever the previous detectRect left, or null.
        DecodeListener currentListener = this.listener;
        if (currentListener != null) {
            ExecutorHooker.onSubmit(executor, new DecodeReportTask(ret, info, width, height,lastRect,reportEnabled,currentListener,pendingResults,false),
                    pendingResults);
        }
        // Cleared so that a later decode with no fresh detectRect reports no stale region.
        lastRect = null;
        return ret;
    }


}
