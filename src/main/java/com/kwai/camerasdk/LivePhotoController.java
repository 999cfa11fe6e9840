/*
 * Holds live photo capture settings and state around a media recorder. The constructor reads the
 * wait time, delay and downscale from the common-page record config, keeping the defaults of 0,
 * 3000 and 0 when no config is returned, and stores the given recorder. The atomic flags start
 * false, and the state, handler and callback start null.
 */
package com.kwai.camerasdk;

import android.graphics.Bitmap;
import android.os.Handler;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.Page;
import com.kwai.camerasdk.models.RecordingStats;

import camera.CameraController2;
import camera.config.CameraRecordConfig;
import camera.recording.MediaRecorderApi;
import camera.recording.MediaRecorderProxy;
import camera.util.ConfigManager;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class LivePhotoController {

    public interface LivePhotoCallback {
        void onResult(int status, String filePath, RecordingStats stat, Bitmap exportThumbnail);
    }

    /**
     * Active flag and start and end frame numbers of one live photo capture, all false or zero
     * when created.
     */
    public static class LivePhotoState {
        public boolean active = false;
        public int startFrame = 0;
        public int endFrame = 0;
    }

    public long captureWaitTime = 0;
    public long captureDelayTime = 3000;
    public int downScale = 0;

    public final Object lock = new Object();

    public WeakReference<CameraController2> controllerRef;

    public MediaRecorderApi mediaRecorder = null;
    public LivePhotoCallback callback = null;
    public Object stateLock = new Object();
    public LivePhotoState state = null;
    public Handler handler = null;

    public AtomicBoolean started = new AtomicBoolean(false);
    public AtomicBoolean finished = new AtomicBoolean(false);
    public AtomicBoolean cancelled = new AtomicBoolean(false);

    public LivePhotoController(MediaRecorderProxy recorderProxy) {
        CameraRecordConfig recordConfig = ConfigManager.getConfig(Page.kCommonPage);
        if (recordConfig != null) {
            captureWaitTime = recordConfig.livePhotoCaptureWaitTime;
            captureDelayTime = recordConfig.livePhotoCaptureDelayTime;
            downScale = recordConfig.livePhotoDownScale;
        }
        Log.i("CaptureLivePhotoController", "create controller with:" + captureWaitTime + "," + captureDelayTime + "," + downScale);


        mediaRecorder =  recorderProxy;
        // A null recorder is only logged; it is still stored, so later users must handle null.
        if (mediaRecorder == null) {
            Log.e("CaptureLivePhotoController", "mediaRecorder is null");
        }
    }


}
