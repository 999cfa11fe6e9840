/*
 * Hosts a native effect renderer on a texture view, driving frames from a Timer instead of
 * continuous rendering. Callers on other threads do not touch the renderer; they queue tasks that
 * onDrawFrame drains on the GL thread just before it creates or renders. onSurfaceCreated releases
 * the renderer and sets needsCreate, and the next onDrawFrame rebuilds it at the surface size or
 * the override size. PendingConfig holds settings that onAttachedToWindow replays. The lock field
 * guards the surface size, the content mode and renderer use between the UI and GL threads.
 */
package com.kwai.FaceMagic.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLES20;
import android.view.Surface;

import com.kwai.FaceMagic.nativePort.FMEffectRenderer;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.startup2.LogOptFlag;

import org.wysaid.utils.SimpleQueueHelper;
import org.wysaid.view.GLTextureView;

import prefs.PrefsProvider;

import tasks.ActivityTagIcon;
import tasks.ExifSegmentIdentifier;
import tasks.FeedItemComponent;
import tasks.IccSegmentIdentifier;
import tasks.ImageFileLimit;
import tasks.ImageUrlProperties;
import tasks.PostMaskPresenter;
import tasks.VideoFileLimit;

/**
 * A {@link GLTextureView} that renders FaceMagic effects through an {@link FMEffectRenderer}.
 */
public class FMEffectRenderView extends GLTextureView implements GLTextureView.Renderer, SensorOrientationListener.AttitudeCallback {

    /**
     * The renderer gets this weak reference, so it does not keep the view reachable.
     */
    public final WeakReference<FMEffectRenderView> selfRef = new WeakReference<FMEffectRenderView>(this);
    public Context context;
    public int surfaceHeight = 0;
    public int surfaceWidth = 0;
    /**
     * Override size is used only when both override dimensions are nonzero, and it is also the
     * content size handed to updateViewport.
     */
    public int overrideHeight = 0;
    public int overrideWidth = 0;
    /**
     * Set by releaseRenderer and cleared by onDrawFrame; it asks for one creation attempt.
     */
    public boolean needsCreate = false;
    public boolean renderFlag = false;
    public FMEffectRenderer renderer;
    public FMContentMode contentMode = FMContentMode.ScaleToFill;
    public boolean isPaused = false;
    public FMEffectRenderer.LibraryLoaderCallback libraryLoaderCallback;
    /**
     * Filled by queueTask and drained only in onDrawFrame, so queued work takes effect on the next
     * drawn frame.
     */
    public SimpleQueueHelper taskQueue = new SimpleQueueHelper();
    /**
     * Rate of the running timer; 0 means no loop is running.
     */
    public long frameRate;
    /**
     * Rate used whenever a loop is started; values of 0 or below become 30.
     */
    public long renderFrameRate = 30;


    /**
     * Created only in Vulkan mode and passed to the renderer at creation.
     */
    public Surface surface = null;
    public SharedPreferences preferences;

    public interface OnCreateCallback {
        void onCreate(boolean success);
    }

    public enum FMContentMode
    {
        ScaleToFill,
        ScaleAspectFill,
        ScaleAspectFit,
    }


    public FMEffectRenderView(final Context context)
    {
        super(context);
        this.context = context;

        // GLES 2 with an RGBA8888 config and no depth or stencil; non-opaque so transparent pixels
        // show what is behind the view.
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 0, 0);
        setRenderer(this);
        setOpaque(false);
        // Finish the render setup shortly after construction
        postDelayed(new RenderStarter(this), 50L);
    }

    /**
     * Guards the surface size, the content mode and renderer calls between onSurfaceChanged,
     * setRenderingContentMode and onDrawFrame.
     */
    public final Object lock = new Object();

    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
        // A new surface means the old renderer is dropped; releaseRenderer sets needsCreate so the
        // next frame rebuilds it.
        releaseRenderer();
        // In Vulkan mode the SurfaceTexture is wrapped in a fresh Surface, and any previous one is
        // released first.
        if (mUseVulkan) {
            if (surface != null) {
                surface.release();
            }
            surface = new Surface(getSurfaceTexture());
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl10, int width, int height) {
        // Size and viewport are updated together under the lock, so a frame never renders with a
        // half-updated size.
        synchronized (lock) {
            this.surfaceWidth = width;
            this.surfaceHeight = height;
            this.refreshViewport();
        }
    }

    /**
     * Reports success at once, without waiting for the renderer to be created.
     */
    public void setOnCreateCallback(final OnCreateCallback callback) {
        if (callback != null) {
            callback.onCreate(true);
        }
    }

    @Override
    public void onDrawFrame(GL10 gl10) {
        synchronized (lock) {
            // GL mode only: clear the default framebuffer to transparent black before the effect
            // draws.
            if (!mUseVulkan) {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                GLES20.glClearColor(0.f, 0.f, 0.f, 0.f);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            }
            // override size
            int width = this.surfaceWidth;
            int height = this.surfaceHeight;
            // Both overrides must be set; for example an override of 720x0 still renders at the
            // surface size.
            if (overrideWidth != 0 && overrideHeight != 0) {
                width = overrideWidth;
                height = overrideHeight;
            }
            if (needsCreate) {
                // Cleared before creating, so a creation that returns null is not retried until
                // the next releaseRenderer.
                needsCreate = false;
                if (this.renderer == null) {
                    this.renderer = FMEffectRenderer.createWithSize(width, height, this.context, this.selfRef, this.libraryLoaderCallback, surface, renderFlag);
                    // Tasks queued before creation are applied to the new renderer, and only then
                    // is the viewport pushed to it.
                    consumeTaskQueue();
                    refreshViewport();
                }
            }
            if (this.renderer != null) {
                // Camera time is wall-clock milliseconds taken every frame.
                this.renderer.updateCameraTime(new Date().getTime());
                // The queue is drained again before render, so tasks queued since the last frame
                // show up in this frame.
                consumeTaskQueue();
                this.renderer.render(width, height, 0);
            }

        }
    }

    /**
     * Passes the override size as the content size; updateViewport adds the surface size and
     * content mode.
     */
    public void refreshViewport() {
        this.updateViewport(overrideWidth, overrideHeight);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (LogOptFlag.logOptFlag != 0) {
        }
    }

    /**
     * Detaches the listener before release so no callbacks reach the view from a renderer being
     * torn down.
     */
    public final void releaseRenderer() {
        if (this.renderer != null) {
            needsCreate = true;
            this.renderer.setEffectRendererListener(null);
            this.renderer.release();
            this.renderer = null;
        }
    }

    /** Queues a resume task, stops the timer-driven render loop and requests a single frame.
     */
    public void resumeRendering() {
        queueTask(new ActivityTagIcon(this));
        // pendingStart stays true until the next startRenderLoop clears it.
        config.pendingStart = true;
        stopRenderLoop();
        requestRender();
    }

    /**
     * The timer is nulled by stopRenderLoop, so a null timer means no loop.
     */
    public boolean isRenderLoopStopped()
    {
        return renderTimer == null;
    }

    @Override
    public void releaseView() {

        // The renderer is released before the base view tears down, and the timer is stopped last.
        this.releaseRenderer();
        super.releaseView();
        this.stopRenderLoop();
    }

    /**
     * Settings that onAttachedToWindow replays into the view.
     */
    public class PendingConfig {
        public boolean pendingStart = false;
        public String pendingTestPath = null;
        public String pendingEffectPath = null;
        public String pendingBoomGameData = null;
        public int pendingMode = 0;
        public FMEffectRenderer.FMEffectRendererListener pendingListener = null;
    }
    public PendingConfig config = new PendingConfig();

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Read first because loadEffect and the test-path branch may call startRenderLoop, which
        // clears config.pendingStart.
        boolean pendingStart = this.config.pendingStart;

        if (this.config.pendingTestPath != null) {
            if (LogOptFlag.logOptFlag != 0) {
                int pendingMode = this.config.pendingMode;
            }
            String pendingTestPath = this.config.pendingTestPath;
            final int pendingMode = this.config.pendingMode;
            // Captured before the loop is started, so the task learns whether the loop was stopped
            // when it was queued.
            final boolean isRenderLoopStopped = isRenderLoopStopped();
            queueTask(new FeedItemComponent(this, pendingTestPath, pendingMode, isRenderLoopStopped));
            if (isRenderLoopStopped) {
                long frameRate = renderFrameRate;
                startRenderLoop(frameRate);
            }
        }
        if (this.config.pendingEffectPath != null) {
            if (LogOptFlag.logOptFlag != 0) {
                int pendingMode = this.config.pendingMode;
            }
            // loadEffect starts the loop itself if none is running.
            this.loadEffect(this.config.pendingEffectPath, this.config.pendingMode);
        }
        if (this.config.pendingBoomGameData != null) {
            this.setBoomGameData(this.config.pendingBoomGameData);
        }
        if (this.config.pendingListener != null) {
            this.setEffectViewListener(this.config.pendingListener);
        }
        // Resuming comes last, after the config tasks are queued, and it stops the loop that may
        // have just been started.
        if (pendingStart) {
            this.resumeRendering();
        }
    }

    public void queueTask(Runnable task) {
        taskQueue.offer(task);
    }

    public final void consumeTaskQueue() {
        taskQueue.consume();
    }

    /**
     * Applied on the GL thread at the next frame, not at once.
     */
    public void setBoomGameData(final String data) {
        queueTask(new PostMaskPresenter(this, data));
    }

    public void setLibraryLoaderCallback(FMEffectRenderer.LibraryLoaderCallback libraryLoaderCallback) {
        this.libraryLoaderCallback = libraryLoaderCallback;
    }

    /**
     * Reads the videoResult int from the kgfxVulkanInfo preferences; the result is 0 when the key
     * is absent, and the preferences object is cached after the first call.
     */
    public final int getVulkanTestResult() {
        if (preferences == null) {
            preferences = PrefsProvider.getSharedPreferences(context, "kgfxVulkanInfo", Context.MODE_PRIVATE);
        }

        if (LogOptFlag.logOptFlag != 0) {
            preferences.getInt("videoResult", 0);
        }
        return preferences.getInt("videoResult", 0);
    }

    public void setRenderingFrameRate(int frameRate) {
        // Nonpositive rates become 30; startRenderLoop then keeps the loop if the rate is
        // unchanged or restarts it at the new rate.
        frameRate = frameRate <= 0 ? 30 : frameRate;
        this.renderFrameRate = frameRate;
        startRenderLoop(this.renderFrameRate);
    }

    public void setTestEffectPath(final String path) {
        queueTask(new ExifSegmentIdentifier(this, path));
    }

    /**
     * Uses mode 1.
     */
    public void setEffectPath(final String path) {
        this.loadEffect(path, 1);
    }

    public void loadEffect(final String path, final int mode) {
        // If no timer exists the loop starts at renderFrameRate, and the queued task is told the
        // loop had been stopped.
        final boolean isRenderLoopStopped = isRenderLoopStopped();
        queueTask(new VideoFileLimit(this, path, mode, isRenderLoopStopped));
        if (isRenderLoopStopped) {
            startRenderLoop(this.renderFrameRate);
        }
    }

    public void setEffectViewListener(FMEffectRenderer.FMEffectRendererListener listener) {
        queueTask(new ImageUrlProperties(this, listener));
    }

    public void setRenderingContentMode(FMContentMode mode) {
        synchronized (lock) {
            // The viewport is refreshed only when the mode actually changes.
            if (this.contentMode != mode) {
                this.contentMode = mode;
                this.refreshViewport();
            }
        }
        if (LogOptFlag.logOptFlag != 0) {
            mode.name();
        }
    }

    /**
     * Does nothing until a renderer exists.
     */
    public void updateViewport(int width, int height) {
        if (this.renderer != null) {
            this.renderer.updateViewPort(surfaceWidth, surfaceHeight, width, height, contentMode);
        }
    }

    /**
     * Created and torn down by EffectListenerWrapper.
     */
    public SensorOrientationListener sensorListener;
    @Override
    public void onAttitudeChanged(float angle, float[] quaternion) {
        // Updates arriving before the renderer exists are dropped, not queued.
        if (this.renderer == null) {
            return;
        }
        FMEffectRenderer.SensorData sensorData = new FMEffectRenderer.SensorData();
        sensorData.rotation = angle;
        sensorData.attitude = quaternion;

        // When the sensor data has no positive timestamp, the current wall-clock milliseconds are
        // used.
        long timestamp = sensorData.timestamp <= 0 ? new Date().getTime() : sensorData.timestamp;

        float[] attitude = new float[4];
        float[] acceleration = new float[3];
        // Only arrays of exactly 4 or 3 values are copied; any other length leaves the matching
        // array all zeros.
        if (sensorData.attitude != null && sensorData.attitude.length == 4) {
            System.arraycopy(sensorData.attitude, 0, attitude, 0, sensorData.attitude.length);
        }
        if (sensorData.acceleration != null && sensorData.acceleration.length == 3) {
            System.arraycopy(sensorData.acceleration, 0, acceleration, 0, sensorData.acceleration.length);
        }
        // The renderer gets the sensor values on the GL thread, before the next render.
        queueTask(new IccSegmentIdentifier(this, angle, attitude, acceleration, timestamp));
    }

    public Timer renderTimer;
    public TimerTask renderTask;

    /**
     * Synchronized on the view together with stopRenderLoop. The same rate returns early, and a
     * different rate stops the loop and rebuilds it.
     */
    public final synchronized void startRenderLoop(long frameRate) {
        config.pendingStart = false;
        frameRate = frameRate <= 0 ? 30: frameRate;
        if (this.frameRate != 0) {
            if (this.frameRate == frameRate) {
                if (LogOptFlag.logOptFlag != 0) {
                    return;
                }
                return;
            }
            this.stopRenderLoop();
        }
        // The period is 1000/frameRate in whole milliseconds; 30 gives 33 ms, about 30.3 fps, and
        // the rate must stay at or below 1000 so that the period stays positive.
        this.frameRate = frameRate;
        // stopRenderLoop nulls both timer and task, so a restart always gets a new Timer and
        // TimerTask; a cancelled one cannot be scheduled again.
        if (renderTimer == null) {
            renderTimer = new Timer("RenderLoopingThread");
        }
        if (renderTask == null) {
            renderTask = new TimerTask() {
                @Override
                public void run() {
                    requestRender();
                }
            };
        }
        // A delay of 0 requests the first frame at once.
        this.renderTimer.schedule(this.renderTask, 0, 1000/frameRate);
        // Switch from continuous (1) to when-dirty (0) mode; the timer requests the frames
        if (getRenderMode() == 1) {
            setRenderMode(0);
        }
        if (LogOptFlag.logOptFlag != 0) {
        }
    }

    /**
     * Resetting frameRate to 0 lets startRenderLoop and RenderStarter see that no loop is running.
     */
    public final synchronized void stopRenderLoop() {
        if (renderTimer != null) {
            renderTimer.cancel();
            renderTimer = null;
        }
        if (renderTask != null) {
            renderTask.cancel();
            renderTask = null;
        }
        frameRate = 0;

        if (LogOptFlag.logOptFlag != 0) {
        }
    }
}
