/*
 * Finds faces in a bitmap or image file with a landmark model and returns per-face angles,
 * confidence and landmark points. Each detection builds a render object in initModel, runs
 * detectFace on it and frees it with releaseRender; renderObj carries the model between these
 * steps. The async path runs on its own thread and posts results or errors to the Listener through
 * a main-looper handler. startFaceDetectorSync returns the array directly on the calling thread.
 * Error code -20003 is sent as onEnhanceCancelled; other codes are sent as onEnhanceError.
 */
package com.kwai.video.editorsdk2.kve;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.os.Handler;

import androidx.annotation.Keep;

import com.kwai.kscnnrenderlib.KSRenderObj;
import com.kwai.kscnnrenderlib.YCNNModelInfo;
import com.kwai.video.editorsdk2.AndroidPlatformImageLoader;
import com.kwai.video.editorsdk2.NorsaTra2Utils;
import com.kwai.video.editorsdk2.logger.EditorSdkLogger;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

import java.io.File;
import java.nio.ByteBuffer;

public class EditorKveFaceDataDetector {
    /**
     * Leaves handler and listener null. notifyError and detectAsync test listener before using
     * handler, so this form suits startFaceDetectorSync.
     */
    public EditorKveFaceDataDetector() {
    }

    public interface FaceDetectResult {
        EditorKveFaceData[] popFaceData();
    }

    public interface Listener {
        void onFaceDetectFinish(FaceDetectResult result);
        void onEnhanceError(EditorSdk2.NorsaTraError errorInfo);
        default void onEnhanceCancelled() {
            EditorSdkLogger.i("EditorKveAnalyzeTask cancelled");
        }
    }

    public Handler handler;
    public Listener listener;
    public KSRenderObj renderObj;

    /**
     * An empty path fails with -20013 on the calling thread. Otherwise the image is decoded with a
     * 720 by 720 request, and a null decode is reported later as -20002 by detectFace.
     */
    public void startFaceDetector(String imagePath, int maxDecodeSize) {
        if (imagePath == null || imagePath.isEmpty()) {
            notifyError(-20013);
            return;
        }

        Bitmap bitmap = AndroidPlatformImageLoader.loadImage(imagePath, 720, 720, true);
        startFaceDetector(bitmap, maxDecodeSize);
    }

    public void startFaceDetector(Bitmap bitmap, int maxDecodeSize) {
        // initModel and detectAsync run together on the new thread under this object's lock, so
        // renderObj is set when detectAsync runs and is not shared between detections.
        Thread faceDetectThread = new Thread(() -> {
            synchronized (this) {
                // notifyError also frees a render object that initModel left half built.
                if (!initModel()) {
                    notifyError(-20013);
                    return;
                }
                detectAsync(bitmap);
            }
        });
        faceDetectThread.setName("k-editor-face-detector");
        faceDetectThread.start();
    }

    /**
     * Runs on the calling thread without taking the object's lock. It frees the render on every
     * path and returns null on failure. detectFace may still report errors to the listener if one
     * is set.
     */
    public EditorKveFaceData[] startFaceDetectorSync(Bitmap bitmap) {
        if (!initModel()) {
            releaseRender();
            return null;
        }
        EditorKveFaceData[] result = detectFace(bitmap);
        releaseRender();
        return result;
    }

    @Keep
    public final EditorKveFaceData[] detectFace(Bitmap inputBitmap) {
        if (!assertionsOff) {
            //noinspection ConstantConditions
            if (!(null != renderObj)) {
                throw new AssertionError();
            }
        }
        // Both failure returns in this method go through notifyError, which frees the render, so
        // callers need not free it after a null.
        if (inputBitmap == null || inputBitmap.isRecycled()) {
            notifyError(-20002);
            return null;
        }

        Bitmap bitmap = inputBitmap;
        try {
            boolean isWideRGB = false;
            ColorSpace colorSpace = bitmap.getColorSpace();
            if (colorSpace != null) {
                isWideRGB = colorSpace.isWideGamut();
            }
            EditorSdkLogger.i("EditorKveFaceDataDetector", "Image config: " + bitmap.getConfig() + ", isWideGamut: " + isWideRGB);
            // Non-ARGB_8888 or wide-gamut input is drawn at the same size with an identity matrix
            // into a new ARGB_8888 bitmap.
            if (bitmap.getConfig() != Bitmap.Config.ARGB_8888 || isWideRGB) {
                EditorSdkLogger.w("EditorKveFaceDataDetector", "detectFace bitmap is wide gamut or not ARGB 8888");
                Bitmap convertedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(convertedBitmap);
                canvas.drawBitmap(inputBitmap, new Matrix(), null);
                bitmap = convertedBitmap;
            }
        } catch (Exception e) {
            // A failed conversion is only logged. The original bitmap continues, and the check
            // below rejects it unless it is already ARGB_8888.
            EditorSdkLogger.e("EditorKveFaceDataDetector","Fail to translate bitmap, error: " + e);
        }

        if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            notifyError(-20002);
            return null;
        }

        // For ARGB_8888 the byte count is width * height * 4, for example 720 by 540 gives
        // 1,555,200 bytes. Copying leaves the position at the end, which is why the rewind
        // follows.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(byteBuffer);

        byteBuffer.rewind();
        byte[] b = new byte[byteBuffer.remaining()];
        byteBuffer.get(b);

        YCNNModelInfo.YCNNModelIn modelInput = new YCNNModelInfo.YCNNModelIn();
        modelInput.data_0 = b;
        modelInput.width = bitmap.getWidth();
        modelInput.height = bitmap.getHeight();
        modelInput.colorType = 1;
        modelInput.single_image = true;
        // The model must run on this buffer before getLandmarks reads its output.
        renderObj.runModelBuffer(modelInput);

        YCNNModelInfo.KSFaceDetectOut faceDetectOut = new YCNNModelInfo.KSFaceDetectOut();
        renderObj.getLandmarks(faceDetectOut);

        int faceNum = faceDetectOut.faces.size();
        EditorSdkLogger.i("EditorKveFaceDataDetector", "detect face: " + bitmap.getWidth() + "," + bitmap.getHeight() + ", faceNum: " + faceNum);
        // No faces gives an empty array, not null; null is kept for failures.
        EditorKveFaceData[] result = new EditorKveFaceData[faceNum];
        for (int i = 0; i < faceNum; i++) {
            YCNNModelInfo.KSFaceInfo faceInfo = faceDetectOut.faces.get(i);
            EditorKveFaceData faceData = new EditorKveFaceData();
            faceData.yaw = faceInfo.yaw;
            faceData.roll = faceInfo.roll;
            faceData.pitch = faceInfo.pitch;
            faceData.confidence = faceInfo.confidence;

            int landmarkPairCount = faceInfo.pos.size();
            // Points are interleaved as x then y: point j sits at 2j and 2j+1, so 3 points fill 6
            // floats.
            faceData.landmark = new float[landmarkPairCount * 2];
            for (int j = 0; j < landmarkPairCount; j++) {
                faceData.landmark[j * 2] = faceInfo.pos.get(j).xPos;
                faceData.landmark[j * 2 + 1] = faceInfo.pos.get(j).yPos;
            }
            result[i] = faceData;
        }
        return result;
    }

    /**
     * Assigns a new render to renderObj, loads the model config from the directory found under the
     * key, sets landmark parameters, then creates the CPU model. It returns false on failure.
     * After a CPU-model failure, renderObj stays set, so callers free it.
     */
    public final boolean initModel() {
        YCNNModelInfo.YCNNModelConfig modelConfig = new YCNNModelInfo.YCNNModelConfig();
        modelConfig.model_type = 5; // 模型类型

        final String key = "magic_ycnn_model_landmark";
        String dir = NorsaTra2Utils.getValueFromWesterosPathMap(key);
        File landmarkPath = new File(dir);

        // 第2步，创建YCNNModel
        renderObj = KSRenderObj.createRender(modelConfig);
        if (renderObj == null) {
            EditorSdkLogger.e("Fail to create YCNNModel.");
            return false;
        }

        // 第3步，传入模型配置文件
        renderObj.YCNNGetConfig2Model(landmarkPath.getAbsolutePath() + "/");

        // 配置关键点检测参数
        YCNNModelInfo.KSLandmarksParam landmarksParam = renderObj.getLandmarksParam();
        landmarksParam.detectMode = 2;    // 检测模式
        landmarksParam.detectIntervals = 30;
        renderObj.setLandmarksParam(landmarksParam);

        // 第4步，创建CPUModel
        boolean bCreateCPUModel = renderObj.createCPUModel();
        if (!bCreateCPUModel) {
            EditorSdkLogger.e("Fail to create YCNN CPU Model.");
            return false;
        }
        return true;
    }

    /**
     * Frees the render before anything else, even when no listener is set.
     */
    public final void notifyError(int code) {
        releaseRender();

        if (this.listener == null) {
            return;
        }
        EditorSdkLogger.e("hahaha " + code);
        if (code == -20003) {
            handler.post(() -> notifyEnhanceCancelled());
            return;
        }

        EditorSdk2.NorsaTraError error = new EditorSdk2.NorsaTraError();
        error.setCode(code);
        error.setType(7);
        handler.post(() -> notifyEnhanceError(error));
    }

    private void notifyEnhanceCancelled() {
        this.listener.onEnhanceCancelled();
    }

    private void notifyEnhanceError(EditorSdk2.NorsaTraError error) {
        this.listener.onEnhanceError(error);
    }

    private void notifyFaceDetected(EditorKveFaceData[] faceData) {
        this.listener.onFaceDetectFinish(new FaceDetectResult() {
            @Override
            public EditorKveFaceData[] popFaceData() {
                return faceData;
            }
        });
    }

    private void detectAsync(Bitmap bitmap) {
        EditorKveFaceData[] result = detectFace(bitmap);
        // A null result means detectFace has already reported the error and freed the render, so
        // only success frees it here.
        if (result == null) {
            return;
        }

        releaseRender();

        if (this.listener == null) {
            return;
        }
        handler.post(() -> notifyFaceDetected(result));
    }

    /**
     * Safe to repeat because renderObj is set to null after the first release.
     */
    public final void releaseRender() {
        if (renderObj != null) {
            renderObj.releaseCPU();
            renderObj.release();
            renderObj = null;
        }
    }

    public EditorKveFaceDataDetector(Context context, Listener listener) {
        // A null context falls back to the one held by NorsaTra2Utils, and the handler then uses
        // its main looper.
        if (null == context) {
            context = NorsaTra2Utils.getContext();
        }
        this.handler = new Handler(context.getMainLooper());
        this.listener = listener;
    }

    private static final boolean assertionsOff = true;
}
