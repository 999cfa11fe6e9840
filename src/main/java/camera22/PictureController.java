/*
 * Drives a Camera2 still capture and turns the resulting image into a VideoFrame.
 * AeAfCaptureCallback watches repeating-request results until focus and exposure are ready,
 * optionally locking exposure when precapture is reported. captureStillPicture then stops the
 * repeating request and sends one still request to imageReader's surface with the current zoom
 * crop. When that request completes, the AF trigger is cancelled, the AE lock is released, and
 * preview restarts. imageListener acquires each image and processImage decodes it as JPEG or
 * copies its YUV planes, depending on the format chosen in the constructor. The result goes to a
 * one-shot picture callback for stats and EXIF, is cropped toward pictureSize, and is handed to
 * the session's frame callback. imageReader, sensorSize and pictureSize are assigned from outside
 * and must be set before a capture.
 */
package camera22;

import android.annotation.TargetApi;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.media.ExifInterface;
import android.media.Image;
import android.media.ImageReader;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.ColorSpace;
import com.kwai.camerasdk.models.Page;
import com.kwai.camerasdk.models.TakePictureStats;
import com.kwai.camerasdk.models.Transform;
import com.kwai.camerasdk.models.VideoFrameAttributes;
import com.kwai.camerasdk.models.VideoFrameSource;
import com.kwai.camerasdk.utils.JpegDecoder;
import com.kwai.camerasdk.video.VideoFrame;
import com.kwai.camerasdk.videoCapture.CameraController;
import com.kwai.camerasdk.videoCapture.FrameBuffer;

import java.nio.ByteBuffer;

import app.camera3.YuvFrameReader;
import camera.config.CameraRecordConfig;
import app.camera.preview.CameraUtils;
import app.camera.preview.CameraUtils2;
import camera.util.ConfigManager;
import app.camera2.PreviewSize;
import app.camera2.TimeUtils;

@TargetApi(21)
public class PictureController {

    private static final String TAG = "Camera2PictureControl";

    @NonNull
    public Camera2Session session;

    /**
     * Scale used by the default crop path; reset to 1 once a decoded JPEG replaces pictureSize.
     */
    public float frameScale = 1.0f;
    public Camera2ZoomController zoomController;
    public PreviewSize sensorSize;
    public PreviewSize pictureSize;

    public boolean mirrored;
    /**
     * Its surface is the only target of the still request; if it is null, captureStillPicture
     * fails into its catch-all and only logs.
     */
    public ImageReader imageReader;

    public PreviewSize getPictureSize() {
        return pictureSize;
    }

    public PreviewSize getSensorSize() {
        return sensorSize;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean enabled = true;

    /**
     * One-shot: cleared after its first stats delivery, so each capture needs it assigned again.
     */
    public CameraController.PictureCallback pictureListener;
    /**
     * Either JPEG or YUV_420_888; processImage does nothing for any other value.
     */
    public int imageFormat;
    /**
     * Reused across captures; its width and height after copyPlanes define the YUV frame layout.
     */
    public YuvFrameReader yuvConverter = new YuvFrameReader();
    public boolean needsRotate = true;

    /**
     * Base for the capture-time stat; stays 0 unless set elsewhere, in which case the stat is
     * simply the uptime.
     */
    public long captureStartTime = 0;
    /**
     * When true, the next PRECAPTURE result installs an AE-locked repeating request. It is cleared
     * there and again after each still completes.
     */
    public boolean exposureLockPending = false;

    public PictureController(@NonNull Camera2Session session, @NonNull Camera2ZoomController zoomController, boolean useYuv, boolean mirrored) {
        this.session = session;
        this.zoomController = zoomController;
        this.imageFormat = useYuv ? ImageFormat.YUV_420_888 : ImageFormat.JPEG;
        this.mirrored = mirrored;
    }


    /**
     * Per-request state machine; captured makes sure one instance fires at most one still capture.
     */
    public class AeAfCaptureCallback extends CameraCaptureSession.CaptureCallback {
        public boolean aeLocked = false;
        /**
         * Set when AE has no state or reports flash required, and passed to captureStillPicture as
         * its flashRequired argument.
         */
        public boolean aeSettled = false;
        public boolean captured = false;
        public boolean afLocked;

        // Without auto focus support, focus and exposure count as locked from the start.
        public AeAfCaptureCallback(boolean autoFocusSupported) {
            afLocked = !autoFocusSupported;
            aeLocked = !autoFocusSupported;
        }

        @Override
        public void onCaptureProgressed(@NonNull CameraCaptureSession captureSession, @NonNull CaptureRequest request, @NonNull CaptureResult partialResult) {
            // Ignore
        }


        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession captureSession, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {

            Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
            Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);

            if (aeState != null) {
                Log.d(TAG, "aeState = " + aeState);
            }

            if (afState != null) {
                Log.d(TAG, "afState = " + afState);
            }

            // Focus counts as ready with no AF state, with either locked state, or with passive
            // focus.
            if (afState == null || afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED || afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED || afState == CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED) {
                afLocked = true;
            }

            if (aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED) {
                aeSettled = true;
            }

            // With a pending lock, this installs a new repeating request with the precapture
            // trigger idle and AE locked, using a fresh callback. The lock-then-capture sequence
            // continues in that new instance, whose AE and AF start locked only when AUTO focus is
            // unavailable.
            if (aeState != null && aeState == CaptureResult.CONTROL_AE_STATE_PRECAPTURE) {
                if (exposureLockPending) {
                    Log.d(TAG, "lockExposure");
                    int[] afAvailableModes = session.cameraCharacteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
                    AeAfCaptureCallback captureCallback = new AeAfCaptureCallback(CameraUtils.contains(afAvailableModes, CaptureRequest.CONTROL_AF_MODE_AUTO));

                    session.requestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
                    session.requestBuilder.set(CaptureRequest.CONTROL_AE_LOCK, true);
                    try {
                        session.captureSession.setRepeatingRequest(session.requestBuilder.build(), captureCallback, session.handler);
                    } catch (CameraAccessException e) {
                        Log.e(TAG, "lockExposure error:" + e.toString());
                        e.printStackTrace();
                    } catch (IllegalStateException e) {
                        Log.e(TAG, "lockExposure error:" + e.toString());
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        Log.e(TAG, "lockExposure error:" + e.toString());
                        e.printStackTrace();
                    } catch (Exception e) {
                        Log.e(TAG, "lockExposure error:" + e.toString());
                        e.printStackTrace();
                    }

                    PictureController.this.exposureLockPending = false;
                }
            } else {
                // Exposure is accepted only once it is converged or locked and no lock is still
                // pending. The still is taken the first time both flags are true.
                if (aeState != null && (aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED || aeState == CaptureResult.CONTROL_AE_STATE_LOCKED) && !exposureLockPending) {
                    aeLocked = true;
                }
                Log.d(TAG, "aeLocked = " + aeLocked + " afLocked = " + afLocked + " captured = " + captured);
                if (aeLocked && afLocked && !captured) {
                    captureStillPicture(aeSettled);
                    captured = true;
                }
            }
        }
    }


    public void captureStillPicture(boolean flashRequired) {
        Log.i(TAG, "captureStillPicture, flashRequired:" + flashRequired);

        try {
            // Uses a separate still-capture builder, so the settings here never leak into the
            // session's preview builder.
            CaptureRequest.Builder requestBuilder = session.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);

            requestBuilder.addTarget(imageReader.getSurface());

            requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            session.getFlashController().applyToRequest(requestBuilder);
            session.getFlashController().applyFlash(requestBuilder, flashRequired);

            // No orientation is written into the JPEG; rotation is instead passed to the decoder
            // or frame transform from session.updateRotation.
            requestBuilder.set(CaptureRequest.JPEG_ORIENTATION, 0);

            CameraCaptureSession.CaptureCallback CaptureCallback = new CameraCaptureSession.CaptureCallback() {

                @Override
                public void onCaptureCompleted(@NonNull CameraCaptureSession captureSession, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
                    Log.d(TAG, "captured!!!");
                    PictureController.this.exposureLockPending = false;

                    // After the still completes, one capture cancels the AF trigger and releases
                    // the AE lock. The trigger key is then cleared so the restarted repeating
                    // preview does not keep sending the cancel.
                    session.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
                    session.requestBuilder.set(CaptureRequest.CONTROL_AE_LOCK, false);

                    try {
                        if (session.captureSession != null)
                            session.captureSession.capture(session.requestBuilder.build(), null, session.handler);
                    } catch (CameraAccessException e) {
                        Log.e(TAG, "take picture error:" + e);
                        e.printStackTrace();
                    } catch (IllegalStateException e) {
                        Log.e(TAG, "take picture error:" + e);
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        Log.e(TAG, "take picture error:" + e);
                        e.printStackTrace();
                    }
                    session.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, null);
                    session.startPreview2();
                }
            };
            // Applies the same crop as the preview so the still matches the current zoom.
            if (zoomController.isOpened2() != null) {
                requestBuilder.set(CaptureRequest.SCALER_CROP_REGION, zoomController.isOpened2());
            }
            Log.i(TAG, "Max Images: " + imageReader.getMaxImages());
            Log.i(TAG, "captureStillPicture capture");
            // Preview stays stopped until the still's completion callback calls startPreview2. If
            // the capture call throws, this method only logs.
            session.captureSession.stopRepeating();
            session.captureSession.capture(requestBuilder.build(), CaptureCallback, session.handler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
            Log.e(TAG, "captureStillPicture failed: " + e);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            Log.e(TAG, "captureStillPicture failed: " + e);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            Log.e(TAG, "captureStillPicture failed: " + e);
        } catch (Exception e) {
            Log.e(TAG, "captureStillPicture failed: " + e);
        }

    }

    /**
     * Stats always report the sensor size and mirror flag, whatever size the decoded image turns
     * out to be.
     */
    public void processImage(Image image) {

        TakePictureStats.Builder statsBuilder = TakePictureStats.newBuilder();
        statsBuilder.setWidth(sensorSize.getWidth2());
        statsBuilder.setHeight(sensorSize.getHeight2());
        statsBuilder.setMirrored(mirrored);
        statsBuilder.setFromPreviewFrame(false);
        statsBuilder.setCaptureTimeMs(SystemClock.uptimeMillis() - captureStartTime);
        statsBuilder.setUseImageReader(true);

        if (imageFormat == ImageFormat.JPEG) {
            processJpegImage(image, statsBuilder);
        } else if (imageFormat == ImageFormat.YUV_420_888) {
            processYuvImage(image, statsBuilder);
        }
    }

    void processJpegImage(Image image, TakePictureStats.Builder statsBuilder) {

        // Returns without closing or decoding when the image or its first plane buffer is missing.
        if (image == null || image.getPlanes() == null || image.getPlanes().length == 0 || image.getPlanes()[0] == null || image.getPlanes()[0].getBuffer() == null) {
            Log.e(TAG, "processJpegImage image is null or has null plane");
            return;
        }

        Log.i(TAG, "Process Jpeg Image Width " + image.getWidth() + " Height " + image.getHeight());

        long beginTime = TimeUtils.nowMillis();

        ByteBuffer imageBuffer = image.getPlanes()[0].getBuffer();
        JpegDecoder jpegDecoder = new JpegDecoder(imageBuffer);
        // The third argument is true only when low-light boost is both supported and enabled in
        // the session settings.
        VideoFrame videoFrame = jpegDecoder.decode(beginTime, session.updateRotation(), session.supportLowLightBoost() && session.cameraSettings.enableLowlightBoost);

        // If the decoded JPEG fits pictureSize differently, pictureSize takes the fitted size and
        // frameScale drops to 1, so the crop below uses the real decoded dimensions.
        PreviewSize imageSize = CameraUtils2.fitInside(jpegDecoder.getWidth(), jpegDecoder.getHeight(), pictureSize);

        if (imageSize.getWidth2() != pictureSize.getWidth2() || imageSize.getHeight2() != pictureSize.getHeight2()) {
            pictureSize = imageSize;
            frameScale = 1;
        }

        ExifInterface exif = null;
        // EXIF is read only for non-mirrored captures. Orientation is set to normal because
        // rotation is carried by the frame, and width and length are rewritten to pictureSize.
        if (!mirrored) {
            exif = CameraUtils.readExifInterface(session.context, jpegDecoder.getJpegData());
        }
        if (exif != null) {
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_NORMAL));
            exif.setAttribute(ExifInterface.TAG_IMAGE_WIDTH, String.valueOf(pictureSize.getWidth2()));
            exif.setAttribute(ExifInterface.TAG_IMAGE_LENGTH, String.valueOf(pictureSize.getHeight2()));
        }
        statsBuilder.setYuvPicture(false);


        statsBuilder.setDecodeJpegPictureTimeMs(TimeUtils.nowMillis() - beginTime);
        TakePictureStats stats = statsBuilder.build();

        // Stats and EXIF go to the listener once, and the listener is dropped afterwards.
        if (pictureListener != null) {
            pictureListener.onStats(stats);
            pictureListener.onExif(exif);
            pictureListener = null;
        }


        CameraRecordConfig config = ConfigManager.getConfig(Page.kCommonPage);
        // High-definition mode keeps full frame resolution and only trims to pictureSize's aspect.
        // For example, with a 4000×3000 frame and a 1920×1080 picture, 0.48 > 0.36, so the crop is
        // 4000 × (1080 × 4000 / 1920) = 4000×2250. Otherwise the width is trimmed instead.
        if (config != null && config.mEnableHigherHdCapture > 0) {
            double imgRatio = pictureSize.getWidth2() * 1d / videoFrame.width;
            double bufferRatio = pictureSize.getHeight2() * 1d / videoFrame.height;
            if (imgRatio > bufferRatio) {
                CameraUtils2.applyCropTransform(videoFrame, 1f, new PreviewSize(videoFrame.width, (int) (pictureSize.getHeight2() * 1d * videoFrame.width / pictureSize.getWidth2())), 0);
            } else {
                CameraUtils2.applyCropTransform(videoFrame, 1f, new PreviewSize((int) (pictureSize.getWidth2() * 1d * videoFrame.height / pictureSize.getHeight2()), videoFrame.height), 0);
            }
        } else {
            CameraUtils2.applyCropTransform(videoFrame, frameScale, pictureSize, 0);
        }

        VideoFrameAttributes.Builder builder = videoFrame.attributes;
        builder.setSupportLowLightBoost(session.supportLowLightBoost());
        builder.setVerticalViewAngle(session.getVerticalViewAngle());
        builder.setFromTakePicture(true);
        builder.setFrameSource(VideoFrameSource.kFrameSourceTakePicture);

        Log.i(TAG, "Process Jpeg image buffer cost " + stats.getDecodeJpegPictureTimeMs());

        // The frame is delivered before the image is closed and the decoder released.
        session.frameCallback.onFrame(session, videoFrame);

        image.close();
        jpegDecoder.release();
    }

    void processYuvImage(Image image, TakePictureStats.Builder statsBuilder) {

        // Stats are delivered before the image is validated, so the listener is cleared even when
        // the image turns out to be unusable.
        statsBuilder.setYuvPicture(true);
        statsBuilder.setDecodeJpegPictureTimeMs(0L);
        TakePictureStats stats = statsBuilder.build();
        if (pictureListener != null) {
            pictureListener.onStats(stats);
            pictureListener = null;
        }

        if (image == null || image.getPlanes() == null || image.getPlanes().length < 3 || image.getPlanes()[0] == null || image.getPlanes()[0].getBuffer() == null || image.getPlanes()[1] == null || image.getPlanes()[1].getBuffer() == null || image.getPlanes()[2] == null || image.getPlanes()[2].getBuffer() == null) {
            Log.e(TAG, "processYuvImage image is null or has null plane");
            return;
        }

        long beginTime = TimeUtils.nowMillis();

        Log.i(TAG, "Process YUV Image width " + image.getWidth() + " height " + image.getHeight());
        // YUV_420_888 is 12 bits per pixel, so a 4000×3000 sensor needs 4000 × 3000 × 12 / 8 =
        // 18,000,000 bytes.
        FrameBuffer buffer = new FrameBuffer(sensorSize.getWidth2() * sensorSize.getHeight2() * ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888) / 8);

        yuvConverter.copyPlanes(image, sensorSize, buffer);
        // Closed right after copying so the reader slot is freed before the slower frame setup.
        image.close();

        // stride takes the converter's reported width and size its reported height. Both feed
        // fromCpuFrame together with the sensor height, and size minus the sensor width later
        // becomes the crop offset.
        int stride = yuvConverter.getWidth();
        int size = yuvConverter.getHeight();

        int height = stride;
        int rotatedWidth = sensorSize.getHeight2();
        VideoFrame videoFrame = VideoFrame.fromCpuFrame(buffer, size, rotatedWidth, height, beginTime);


        Transform.Builder transformBuilder = Transform.newBuilder();
        transformBuilder.setRotation(session.updateRotation());
        // The mirror flag carries the same supported-and-enabled low-light condition the JPEG
        // decoder receives.
        transformBuilder.setMirror(session.supportLowLightBoost() && session.cameraSettings.enableLowlightBoost);
        videoFrame = videoFrame.withTransform(transformBuilder.build());

        videoFrame.attributes.setMeta(this.session.metaBuilder.build());
        videoFrame.attributes.setVerticalViewAngle(session.getVerticalViewAngle());
        videoFrame.attributes.setFromTakePicture(true);
        CameraRecordConfig config = ConfigManager.getConfig(Page.kCommonPage);
        if (config != null && config.mEnableHigherHdCapture > 0) {
            double imgRatio = pictureSize.getWidth2() * 1d / videoFrame.width;
            double bufferRatio = pictureSize.getHeight2() * 1d / videoFrame.height;
            if (imgRatio > bufferRatio) {
                // Same aspect-only crop as the JPEG path, but with the padding offset size −
                // sensor width instead of 0.
                CameraUtils2.applyCropTransform(videoFrame, 1f, new PreviewSize(videoFrame.width, (int) (pictureSize.getHeight2() * 1d * videoFrame.width / pictureSize.getWidth2())), size - sensorSize.getWidth2());
            } else {
                CameraUtils2.applyCropTransform(videoFrame, 1f, new PreviewSize((int) (pictureSize.getWidth2() * 1d * videoFrame.height / pictureSize.getHeight2()), videoFrame.height), size - sensorSize.getWidth2());
            }
        } else {
            CameraUtils2.applyCropTransform(videoFrame, frameScale, pictureSize, size - sensorSize.getWidth2());
        }

        // Marks the copied planes as BT.601 full range for downstream conversion.
        videoFrame.attributes.setColorSpace(ColorSpace.kBt601FullRange);
        videoFrame.attributes.setSupportLowLightBoost(session.supportLowLightBoost());
        videoFrame.attributes.setFrameSource(VideoFrameSource.kFrameSourceTakePicture);


        Log.i(TAG, "Process YUV image buffer cost " + (TimeUtils.nowMillis() - beginTime));

        session.frameCallback.onFrame(session, videoFrame);
    }

    /**
     * Runs on each image the reader makes available. Images are acquired only when a frame
     * callback exists; otherwise they stay queued in the reader. IllegalStateException, which
     * acquireNextImage throws once maxImages are already held, is logged rather than propagated.
     */
    public final ImageReader.OnImageAvailableListener imageListener = new ImageReader.OnImageAvailableListener() {
        @Override
        public void onImageAvailable(ImageReader reader) {
            Log.i(TAG, "ImageReader.OnImageAvailableListener");

            if (session.frameCallback != null) {

                try {
                    Image image = reader.acquireNextImage();
                    processImage(image);
                } catch (IllegalStateException e) {
                    Log.e(TAG, "ImageReader.OnImageAvailableListener error : " + e.toString());
                }
            }
        }
    };

}
