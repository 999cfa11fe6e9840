/*
 * Holds the state of a still picture capture: the recorder proxy, flash, HDR, zoom, rotation and
 * mirroring settings, retry count, result bitmaps with EXIF data, and capture stats. Only the
 * recorder proxy is set by the constructor; every other field starts at its declared default. The
 * picture listener and camera controller are held through weak references.
 */
package com.kwai.camerasdk;

import android.graphics.Bitmap;
import android.media.ExifInterface;

import com.kwai.camerasdk.models.TakePictureStats;
import com.kwai.camerasdk.models.VideoFrameAttributes;
import com.kwai.camerasdk.utils.SensorUtils;

import camera.CameraController2;
import camera.recording.MediaRecorderProxy;
import androidx.annotation.NonNull;
import listener.PictureListener;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

public class TakePictureController {
    public interface PictureCallback {
        void onPictureWithThumbnail(Bitmap picture, Bitmap thumbnail, ExifInterface exifInterface);

        void onPicture(Bitmap picture, ExifInterface exifInterface);

        void onError(ErrorCode.Result result);
    }


    /**
     * Extends PictureCallback with a hook that receives non-null VideoFrameAttributes.
     */
    public interface PictureAttributesCallback extends PictureCallback {
        void onAttributes(@NonNull VideoFrameAttributes videoFrameAttributes);
    }

    public final MediaRecorderProxy recorderProxy;
    /**
     * Separate from the final recorderProxy and starts null.
     */
    public MediaRecorderProxy activeRecorderProxy;
    public final Object lock = new Object();

    public final int maxSize = 32;
    public int minSize = 128;

    public boolean capturing = false;
    public boolean saving = false;
    public boolean flashEnabled = false;
    public int rotation = 0;
    public int orientation = 0;
    public boolean mirrored = false;
    public int retryCount = 0;
    public float zoomRatio = 0;
    public boolean hdrEnabled = false;
    public float zoomScale = 1;
    public WeakReference<PictureListener> pictureListenerRef;
    public WeakReference<CameraController2> cameraControllerRef;

    public SensorUtils sensorUtils = null;

    public boolean[] flags;
    /**
     * Starts at 0f, the same value as zoomRatio.
     */
    public AtomicReference<Float> lastZoom = new AtomicReference<>(0f);

    public Bitmap croppedBitmap = null;
    public Bitmap thumbnail;
    public Bitmap bitmap;
    public ExifInterface exifInterface;

    public volatile TakePictureStats stats;

    public TakePictureController(MediaRecorderProxy recorderProxy) {
        this.recorderProxy = recorderProxy;
    }

}
