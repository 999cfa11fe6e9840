/*
 * Takes camera frames from either an ImageReader delivering YUV images or a SurfaceTexture tied to
 * an external GL texture, and wraps each in a VideoFrame handed to a CameraDataOutputSynchronizer,
 * which is given the FrameListener. The helpers and the dispatcher are made lazily by their
 * getters, and both sources report on the supplied Handler. Texture frames are throttled with
 * frameAvailable and frameInFlight, so a new frame is latched only once the consumer has returned
 * the previous one. Frames are passed on only while outputEnabled is true, and release() stops
 * further work and frees the reader, the GL objects and the converter's pool.
 */
package app.camera.preview;

import android.annotation.TargetApi;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.media.Image;
import android.media.ImageReader;
import android.opengl.GLES20;
import android.os.Handler;
import android.view.Surface;

import app.camera2.PreviewSize;
import app.camera3.YuvFrameReader;
import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.CameraOutputDataType;
import com.kwai.camerasdk.render.OpengGL.EglBase;
import com.kwai.camerasdk.video.VideoFrame;
import com.kwai.camerasdk.videoCapture.FrameBuffer;

import java.util.concurrent.TimeUnit;

/**
 * helper class to pick up camera captures and render it to texture
 * render using EglBase into a texture
 */
@TargetApi(21)
public class SurfaceHelper implements ImageReader.OnImageAvailableListener, SurfaceTexture.OnFrameAvailableListener {
    private static final String TAG = "SurfaceHelper";
    public SurfaceTextureHelper2 surfaceTextureHelper;
    public ImageReaderHelper imageReaderHelper;
    public FrameListener listener;
    public Handler handler;
    /**
     * Set by release(); each callback checks it and drops its work afterwards.
     */
    public boolean released = false;

    /**
     * Must be set before frames arrive, since both paths read its width and height.
     */
    public PreviewSize frameSize;
    public YuvFrameReader imageConverter;

    /**
     * While false, texture frames are still latched and YUV images still converted, but nothing is
     * dispatched.
     */
    public boolean outputEnabled = false;
    public CameraDataOutputSynchronizer frameDispatcher;
    public CameraOutputDataType outputDataType;

    public EglBase.Context eglContext;

    /**
     * True while a texture frame is with the consumer; set on dispatch and cleared by that frame's
     * textureNotUsedRunnable.
     */
    public boolean frameInFlight = false;
    /**
     * True when the SurfaceTexture signalled a frame that updateTexImage has not latched yet.
     */
    public boolean frameAvailable = false;
    public boolean mirrorHorizontal = false;
    public boolean mirrorVertical = false;

    public SurfaceHelper(EglBase.Context eglContext, CameraOutputDataType outputDataType,
                         Handler handler, boolean h, boolean v) {
        this.eglContext = eglContext;
        this.outputDataType = outputDataType;
        this.handler = handler;
        this.listener = null;
        this.mirrorHorizontal = h;
        this.mirrorVertical = v;
    }

    /**
     * The both-YUV-and-texture flag is fixed from outputDataType when this first runs, together
     * with the listener held at that moment.
     */
    public final CameraDataOutputSynchronizer getFrameDispatcher() {
        if (frameDispatcher == null) {
            frameDispatcher = new CameraDataOutputSynchronizer(
                    outputDataType == CameraOutputDataType.kCameraOutputDataTypeBothYuvAndTexture,
                    listener);
        }
        return frameDispatcher;
    }

    /**
     * released is set first so callbacks arriving during teardown bail out before the reader and
     * texture are freed.
     */
    public void release() {
        released = true;
        if (imageConverter != null && imageConverter.framePool != null) {
            imageConverter.framePool.drain();
        }

        if (imageReaderHelper != null) {
            if (imageReaderHelper.imageReader != null) {
                imageReaderHelper.imageReader.close();
                imageReaderHelper.imageReader = null;
            }
            imageReaderHelper = null;
        }

        if (surfaceTextureHelper != null) {
            surfaceTextureHelper.release();
            surfaceTextureHelper = null;
        }
    }

    public final ImageReaderHelper getImageReaderHelper() {
        if (imageReaderHelper == null) {
            Log.i(TAG, "Create ImageReaderHelper");
            imageReaderHelper = new ImageReaderHelper();
            // The new helper has no ImageReader yet; the stored listener and handler are attached
            // when prepareSurface creates one.
            imageReaderHelper.imageListener = this;
            imageReaderHelper.handler = handler;
            if (imageReaderHelper.imageReader != null) {
                imageReaderHelper.imageReader.setOnImageAvailableListener(this, handler);
            }
        }
        return imageReaderHelper;
    }

    public final SurfaceTextureHelper2 getSurfaceTextureHelper() {
        if (surfaceTextureHelper == null) {
            Log.i(TAG, "Create SurfaceTextureHelper");
            // Creating the helper sets up the EGL surface and texture, then registers this object
            // to be told of frames on the handler.
            surfaceTextureHelper = new SurfaceTextureHelper2(eglContext);
            surfaceTextureHelper.setFrameListener(SurfaceHelper.this, handler);
        }
        return surfaceTextureHelper;
    }

    /**
     * At most one texture frame is out at a time: while one is in flight this returns, and the
     * frame's textureNotUsedRunnable calls it again, so a frame signalled meanwhile is picked up
     * then. The EGL context is made current first because updateTexImage needs it.
     */
    public void dispatchTextureFrame() {
        if (released) {
            return;
        }

        if (!frameAvailable || frameInFlight) {
            return;
        }

        try {
            getSurfaceTextureHelper().eglBase.makeCurrent();
            getSurfaceTextureHelper().surfaceTexture.updateTexImage();
            // Cleared only after a successful latch, so if updateTexImage throws the pending flag
            // stays set.
            frameAvailable = false;

            // SurfaceTexture timestamps are in nanoseconds; the frame receives milliseconds.
            long timeNS = TimeUnit.NANOSECONDS.toMillis(getSurfaceTextureHelper().surfaceTexture.getTimestamp());
            VideoFrame frame = VideoFrame.fromTexture(getSurfaceTextureHelper().textureId, true, frameSize.getWidth(), frameSize.getHeight(),
                    timeNS);
            // When the consumer is done with the texture it posts back to the handler, clearing
            // frameInFlight and trying the next frame on the same thread as the other callbacks.
            frame.textureNotUsedRunnable = new Runnable() {
                @Override
                public void run() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            frameInFlight = false;
                            dispatchTextureFrame();
                        }
                    });
                }
            };
            // With output off, frameInFlight stays false, so the next signal latches a new frame
            // over this one.
            if (outputEnabled) {
                frameInFlight = true;
                getFrameDispatcher().onFrame(frame);
            }
        } catch (Exception e) {
            // Errors reach the listener if one is set; otherwise they are dropped.
            if (listener != null) {
                listener.onError(e);
            }
        }
    }

    public void setFrameListener(FrameListener frameListener) {
        listener = frameListener;
        // The dispatcher keeps its own listener reference, so it is updated here as well.
        getFrameDispatcher().listener = frameListener;
    }

    /**
     * Owns an EGL context with a surface, one external texture, and the SurfaceTexture and Surface
     * pair that camera output is written into.
     */
    public static class SurfaceTextureHelper2 {
        public SurfaceTexture surfaceTexture;
        public Surface surface;
        public int textureId;
        public EglBase eglBase;

        public SurfaceTextureHelper2(EglBase.Context context) {
            try {
                eglBase = EglBase.create(context);
                eglBase.createSurface();
                eglBase.makeCurrent();

                int[] textures = new int[1];
                GLES20.glGenTextures(1, textures, 0);

                // GL_TEXTURE_EXTERNAL_OES with linear filtering and clamp-to-edge wrapping
                GLES20.glBindTexture(36197, textures[0]);
                GLES20.glTexParameterf(36197, 10241, 9729);
                GLES20.glTexParameterf(36197, 10240, 9729);
                GLES20.glTexParameteri(36197, 10242, 33071);
                GLES20.glTexParameteri(36197, 10243, 33071);

                textureId = textures[0];
                surfaceTexture = new SurfaceTexture(textureId);
                surface = new Surface(surfaceTexture);
            } catch (Exception e) {
                Log.e("SurfaceTextureHelper", "Create SurfaceTextureHelper Failed: " + e);
                // After a failure surface stays null, so isReady() reports false.
                surfaceTexture = new SurfaceTexture(0);
            }
        }

        public void setFrameListener(SurfaceTexture.OnFrameAvailableListener listener,
                                     Handler handler) {
            if (surfaceTexture != null) {
                surfaceTexture.setOnFrameAvailableListener(listener, handler);
            }
        }

        public boolean isReady() {
            return surfaceTexture != null && surface != null;
        }

        /**
         * GL deletes need the context current, so it is made current first and detached before
         * release; if any step throws, the check below still frees the SurfaceTexture.
         */
        public void release() {
            if (eglBase != null) {
                try {
                    eglBase.makeCurrent();
                    surface.release();
                    surfaceTexture.release();
                    surfaceTexture = null;
                    GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
                    eglBase.detachCurrent();
                    eglBase.release();
                } catch (Exception e) {
                    Log.e("SurfaceTextureHelper", "Release egl base error occured: " + e);
                }
            }

            if (surfaceTexture != null) {
                surfaceTexture.release();
                surfaceTexture = null;
            }
        }

        /**
         * Sets the buffer size the producer writes at and returns the Surface, which is null if
         * setup failed.
         */
        public Surface getSurfaceForSize(PreviewSize size) {
            if (surfaceTexture != null) {
                surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
            }
            return surface;
        }
    }

    @Override
    public void onImageAvailable(ImageReader imageReader) {
        Image image = null;
        try {
            // A throwing or null acquire drops this frame without reporting it to the listener.
            image = imageReader.acquireNextImage();
        } catch (RuntimeException e) {
            Log.e(TAG, "onImageAvailable acquireNextImage error : " + e.toString());
        }

        if (image == null) {
            return; //we lost this frame resource
        }

        // After release, an acquired image is closed at once so the reader's buffer is returned.
        if (released) {
            image.close();
            return;
        }

        long nanos = image.getTimestamp();
        FrameBuffer frameBuffer = null;

        try {
            // The converter is made on the first image and copies the mirror flags as they are at
            // that time.
            if (imageConverter == null) {
                imageConverter = new YuvFrameReader();
                imageConverter.mirrorHorizontal = mirrorHorizontal;
                imageConverter.mirrorVertical = mirrorVertical;
            }
            frameBuffer = imageConverter.readFrame(image, frameSize);
        } catch (Exception e) {
            // A conversion failure is reported to the listener if set, and the frame is not
            // dispatched.
            if (listener != null) {
                listener.onError(e);
            }
            return;
        }

        long timeNS = 0;
        // Image timestamps are nanoseconds; the frame gets milliseconds.
        timeNS = TimeUnit.NANOSECONDS.toMillis(nanos);
        int width = imageConverter.getWidth();
        VideoFrame frame = VideoFrame.fromCpuFrame(frameBuffer, imageConverter.getHeight(), frameSize.getHeight(),
                width, timeNS);

        if (outputEnabled) {
            getFrameDispatcher().onFrame(frame);
        }
    }

    public interface FrameListener {
        void onError(Exception e);

        void onFrame(VideoFrame frame);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Only records that a frame is pending; dispatchTextureFrame decides whether to latch it
        // now or after the in-flight frame comes back.
        if (released) return;
        if (surfaceTexture == null) return;
        frameAvailable = true;
        dispatchTextureFrame();
    }

    /**
     * Holds the YUV ImageReader and rebuilds it whenever the requested size changes.
     */
    public class ImageReaderHelper {
        public ImageReader imageReader;
        public ImageReader.OnImageAvailableListener imageListener;

        public Handler handler;

        /**
         * Reuses the reader when the size matches, else closes and replaces it; with maxImages 2,
         * at most two images can be held at once. The listener is attached on every call because a
         * new reader starts without one.
         */
        public Surface prepareSurface(PreviewSize size) {
            if (imageReader == null) {
                imageReader = ImageReader.newInstance(size.getWidth(), size.getHeight(),
                        ImageFormat.YUV_420_888, 2);
            } else if (imageReader.getWidth() != size.getWidth() || imageReader.getHeight() != size.getHeight()) {
                imageReader.close();
                imageReader = ImageReader.newInstance(size.getWidth(), size.getHeight(),
                        ImageFormat.YUV_420_888, 2);
            }

            if (imageListener != null) {
                imageReader.setOnImageAvailableListener(imageListener, handler);
            }
            return imageReader.getSurface();
        }
    }
}
