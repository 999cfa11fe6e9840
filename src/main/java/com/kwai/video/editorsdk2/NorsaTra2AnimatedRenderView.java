/*
 * Draws into a TextureView from a separate EGL10 render loop. The view's SurfaceTextureListener
 * stores the current SurfaceTexture and its size, and raises the surfaceChanged and pendingRender
 * flags, all under surfaceLock. drawFrame and renderSurfaceTexture take the same lock, wrap the
 * stored texture in an EGL window surface, make it current, and let a VideoFileLimit render into
 * it. They then swap buffers and destroy the EGL surface again. After a successful drawFrame the
 * listener may be told that a frame was rendered, depending on the live-photo state.
 */
package com.kwai.video.editorsdk2;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.TextureView;

import app.startup2.LogOptFlag;

import com.kwai.video.editorsdk2.logger.EditorSdkLogger;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.kwai.video.minecraft.model.EditorSdk2UtilsV2;
import com.kwai.video.minecraft.model.MutableTimeline;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class NorsaTra2AnimatedRenderView extends TextureView {
    public long assetId;
    public EditorSdk2.AssetTransformParam assetTransform;
    /**
     * Each SurfaceTextureListener callback except onSurfaceTextureUpdated sets this. The render
     * methods clear it after discarding any EGL surface built on the old texture, and the isDirty
     * override reports it.
     */
    public boolean surfaceChanged;
    /**
     * Set by the same surface callbacks. It is cleared only after a buffer swap, so a failed
     * renderSurfaceTexture tries again on its next call.
     */
    public boolean pendingRender;
    /**
     * Starts true so that the first drawFrame notifies the listener even for a live photo.
     * setTimelineOnUpdate re-arms it, and drawFrame clears it when it notifies.
     */
    public AtomicBoolean listenerNotifyPending = new AtomicBoolean(true);
    public NorsaTra2AnimatedRenderViewListener listener;
    /**
     * Created in init and shared by the UI-thread texture callbacks and the render methods. It
     * guards the texture, the sizes, eglSurface and the surfaceChanged and pendingRender flags.
     */
    public ReentrantLock surfaceLock;
    public SurfaceTexture surfaceTexture;
    public int subviewWidth;
    public int subviewHeight;
    /**
     * A successful draw destroys this before unlocking. If drawFrame returns early after creating
     * it, it is kept and reused by the next call, or freed by destroyEglSurface.
     */
    public EGLSurface eglSurface;
    /**
     * Only TimelineOutput gets the clear-to-black step and the aspect-ratio check in drawFrame.
     * Every other usage renders with zero texture sizes.
     */
    public NorsaTra2AnimatedRenderViewUsage subviewUsage = NorsaTra2AnimatedRenderViewUsage.SubAssetOutput;
    /**
     * Updated only on the TimelineOutput path, so it stays null until such a frame has been drawn.
     */
    public Pair<Integer, Integer> lastRenderedTextureSize;
    public boolean firstFrameRendered = false;
    /**
     * Set only through setFrameSize. The drawing code here reads subviewWidth and subviewHeight,
     * not these fields.
     */
    public int frameWidth;
    public int frameHeight;
    public boolean livePhoto;
    public boolean keepLastFrame;
    public TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override // android.view.TextureView.SurfaceTextureListener
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            if (LogOptFlag.logOptFlag != 0) {
                EditorSdkLogger.d("NorsaTra2AnimatedRenderView onSurfaceTextureDestroyed " + NorsaTra2AnimatedRenderView.this.assetId);
            }
            NorsaTra2AnimatedRenderView.this.surfaceLock.lock();
            NorsaTra2AnimatedRenderView.this.subviewWidth = 0;
            NorsaTra2AnimatedRenderView.this.subviewHeight = 0;
            NorsaTra2AnimatedRenderView.this.surfaceTexture = null;
            NorsaTra2AnimatedRenderView.this.surfaceChanged = true;
            NorsaTra2AnimatedRenderView.this.pendingRender = true;
            NorsaTra2AnimatedRenderView.this.firstFrameRendered = false;
            NorsaTra2AnimatedRenderView.this.surfaceLock.unlock();
            return false;
        }

        @Override // android.view.TextureView.SurfaceTextureListener
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            if (LogOptFlag.logOptFlag != 0) {
                EditorSdkLogger.d("NorsaTra2AnimatedRenderView onSurfaceTextureUpdated " + NorsaTra2AnimatedRenderView.this.assetId);
            }
        }

        @Override // android.view.TextureView.SurfaceTextureListener
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            if (LogOptFlag.logOptFlag != 0) {
                EditorSdkLogger.d("NorsaTra2AnimatedRenderView onSurfaceTextureAvailable " + NorsaTra2AnimatedRenderView.this.assetId);
            }
            NorsaTra2AnimatedRenderView.this.surfaceLock.lock();
            NorsaTra2AnimatedRenderView.this.subviewWidth = width;
            NorsaTra2AnimatedRenderView.this.subviewHeight = height;
            NorsaTra2AnimatedRenderView.this.surfaceTexture = surfaceTexture;
            NorsaTra2AnimatedRenderView.this.surfaceChanged = true;
            NorsaTra2AnimatedRenderView.this.pendingRender = true;
            NorsaTra2AnimatedRenderView.this.firstFrameRendered = false;
            NorsaTra2AnimatedRenderView.this.surfaceLock.unlock();
        }

        @Override // android.view.TextureView.SurfaceTextureListener
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
            if (LogOptFlag.logOptFlag != 0) {
                EditorSdkLogger.d("NorsaTra2AnimatedRenderView onSurfaceTextureSizeChanged " + NorsaTra2AnimatedRenderView.this.assetId + ", width : " + width + ", height : " + height);
            }
            NorsaTra2AnimatedRenderView.this.surfaceLock.lock();
            NorsaTra2AnimatedRenderView.this.subviewWidth = width;
            NorsaTra2AnimatedRenderView.this.subviewHeight = height;
            NorsaTra2AnimatedRenderView.this.surfaceTexture = surfaceTexture;
            NorsaTra2AnimatedRenderView.this.surfaceChanged = true;
            NorsaTra2AnimatedRenderView.this.pendingRender = true;
            NorsaTra2AnimatedRenderView.this.surfaceLock.unlock();
        }
    };

    public boolean isRenderPending() {
        return this.pendingRender;
    }

    /**
     * Every constructor calls this. The lock is created before the listener is registered, so the
     * callbacks never see a null lock. setOpaque(false) lets views behind show through wherever
     * the drawn pixels are transparent.
     */
    public final void init() {
        setOpaque(false);
        this.surfaceLock = new ReentrantLock();
        this.livePhoto = false;
        setSurfaceTextureListener(this.surfaceTextureListener);
    }

    public long getAssetId() {
        return this.assetId;
    }

    public EditorSdk2.AssetTransformParam getAssetTransform() {
        return this.assetTransform;
    }

    public int getFrameHeight() {
        return this.frameHeight;
    }

    public int getFrameWidth() {
        return this.frameWidth;
    }

    public Pair<Integer, Integer> getLastRenderedTextureSize() {
        return this.lastRenderedTextureSize;
    }

    public int getSubviewHeight() {
        return this.subviewHeight;
    }

    public NorsaTra2AnimatedRenderViewUsage getSubviewUsage() {
        return this.subviewUsage;
    }

    public int getSubviewWidth() {
        return this.subviewWidth;
    }

    @Override // android.view.TextureView
    public boolean isDirty() {
        return this.surfaceChanged;
    }

    public boolean isFirstFrameRendered() {
        return this.firstFrameRendered;
    }

    public boolean isKeepLastFrame() {
        return this.keepLastFrame;
    }

    public boolean isLivePhoto() {
        return this.livePhoto;
    }

    /**
     * Reads the texture field without taking surfaceLock, so the answer can go stale as soon as a
     * surface callback runs.
     */
    public boolean isSurfaceAvailable() {
        return this.surfaceTexture != null;
    }

    public void setAssetId(long assetId) {
        this.assetId = assetId;
    }

    public void setAssetTransform(EditorSdk2.AssetTransformParam assetTransformParam) {
        this.assetTransform = assetTransformParam;
    }

    public void setIsLivePhoto(boolean isLivePhoto) {
        this.livePhoto = isLivePhoto;
    }

    public void setKeepLastFrame(boolean keepLastFrame) {
        this.keepLastFrame = keepLastFrame;
    }

    public void setListener(NorsaTra2AnimatedRenderViewListener listener) {
        this.listener = listener;
    }

    public void setSubviewUsage(NorsaTra2AnimatedRenderViewUsage subviewUsage) {
        this.subviewUsage = subviewUsage;
    }

    /**
     * Ignores null timelines and timelines whose projectId differs from assetId. Otherwise the
     * view counts as a live photo unless the timeline is a static image, and the next drawFrame is
     * armed to notify the listener.
     */
    public void setTimelineOnUpdate(MutableTimeline mutableTimeline) {
        if (mutableTimeline == null || mutableTimeline.projectId() != this.assetId) {
            return;
        }
        this.livePhoto = !EditorSdk2UtilsV2.IsStaticImageTimeline(mutableTimeline);
        this.listenerNotifyPending.set(true);
    }

    public NorsaTra2AnimatedRenderView(Context context) {
        super(context);
        init();
    }

    /**
     * Releases a surface left behind by an early return in drawFrame. It locks first so it cannot
     * race a render in progress.
     */
    public void destroyEglSurface(EGL10 egl, EGLDisplay display) {
        this.surfaceLock.lock();
        EGLSurface surface = this.eglSurface;
        if (surface != null) {
            egl.eglDestroySurface(display, surface);
            this.eglSurface = null;
        }
        this.surfaceLock.unlock();
    }

    public NorsaTra2AnimatedRenderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public void setFrameSize(int width, int height) {
        this.frameWidth = width;
        this.frameHeight = height;
    }

    public NorsaTra2AnimatedRenderView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }

    /**
     * Does nothing unless pendingRender is set, and then uses the two-argument
     * VideoFileLimit.render overload with only the view size. The EGL surface is destroyed
     * afterwards whether or not eglMakeCurrent succeeded.
     */
    public void renderSurfaceTexture(EGL10 egl, EGLDisplay display, EGLConfig config, EGLContext context, VideoFileLimit videoFileLimit) {
        this.surfaceLock.lock();
        if (this.pendingRender) {
            if (this.surfaceChanged) {
                if (LogOptFlag.logOptFlag != 0) {
                    EditorSdkLogger.d("EditorSdk2AnimatedRenderView", "surface texture changed!");
                }
                EGLSurface oldSurface = this.eglSurface;
                if (oldSurface != null) {
                    egl.eglDestroySurface(display, oldSurface);
                    this.eglSurface = null;
                }
                this.surfaceChanged = false;
            }
            SurfaceTexture surfaceTexture = this.surfaceTexture;
            // The lock is released before either return, whatever the logging flag.
            if (surfaceTexture == null) {
                this.surfaceLock.unlock();
                if (LogOptFlag.logOptFlag != 0) {
                    EditorSdkLogger.d("EditorSdk2AnimatedRenderView", "no surface texture in animated render view!");
                    return;
                }
                return;
            }
            if (this.eglSurface == null) {
                this.eglSurface = egl.eglCreateWindowSurface(display, config, surfaceTexture, null);
            }
            EGLSurface surface = this.eglSurface;
            if (surface == null) {
                this.surfaceLock.unlock();
                EditorSdkLogger.e("EditorSdk2AnimatedRenderView", "Error create egl surface in animated render view!");
                return;
            }
            if (egl.eglMakeCurrent(display, surface, surface, context)) {
                videoFileLimit.render(this.subviewWidth, this.subviewHeight);
                egl.eglSwapBuffers(display, this.eglSurface);
                this.pendingRender = false;
            } else {
                EditorSdkLogger.e("EditorSdk2AnimatedRenderView", "Clear make current fail!");
            }
            EGLSurface usedSurface = this.eglSurface;
            if (usedSurface != null) {
                egl.eglDestroySurface(display, usedSurface);
                this.eglSurface = null;
            }
        }
        this.surfaceLock.unlock();
    }

    /**
     * Returns false without drawing when there is no texture, no EGL surface can be made,
     * eglMakeCurrent fails, or the view size is not positive. Returns true after a buffer swap.
     */
    public boolean drawFrame(EGL10 egl, EGLDisplay display, EGLConfig config, EGLContext context, VideoFileLimit videoFileLimit, int textureId, int textureWidth, int textureHeight) {
        if (LogOptFlag.logOptFlag != 0) {
            EditorSdkLogger.d("NorsaTra2AnimatedRenderView draw " + this.assetId);
        }
        this.surfaceLock.lock();
        if (this.surfaceChanged) {
            if (LogOptFlag.logOptFlag != 0) {
                EditorSdkLogger.d("EditorSdk2AnimatedRenderView", "surface texture changed!");
            }
            EGLSurface oldSurface = this.eglSurface;
            if (oldSurface != null) {
                egl.eglDestroySurface(display, oldSurface);
                this.eglSurface = null;
            }
            this.surfaceChanged = false;
        }
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        if (surfaceTexture == null) {
            this.surfaceLock.unlock();
            if (LogOptFlag.logOptFlag != 0) {
                EditorSdkLogger.d("EditorSdk2AnimatedRenderView", "no surface texture in animated render view!");
            }
            return false;
        }
        if (this.eglSurface == null) {
            this.eglSurface = egl.eglCreateWindowSurface(display, config, surfaceTexture, null);
        }
        EGLSurface surface = this.eglSurface;
        if (surface == null) {
            this.surfaceLock.unlock();
            EditorSdkLogger.e("EditorSdk2AnimatedRenderView", "Error create egl surface in animated render view!");
            return false;
        }
        if (!egl.eglMakeCurrent(display, surface, surface, context)) {
            this.surfaceLock.unlock();
            EditorSdkLogger.e("EditorSdk2AnimatedRenderView", "Error make egl surface current in animated render view!");
            return false;
        }
        // The size is checked after eglMakeCurrent, so this early return keeps the current
        // eglSurface, as noted on that field.
        if (this.subviewWidth <= 0 || this.subviewHeight <= 0) {
            this.surfaceLock.unlock();
            EditorSdkLogger.e("EditorSdk2AnimatedRenderView", "Error surface texture size in animated render view!");
            return false;
        }
        if (this.subviewUsage == NorsaTra2AnimatedRenderViewUsage.TimelineOutput) {
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            // 16384 is GL_COLOR_BUFFER_BIT, so this clears the colour buffer to opaque black
            // before the texture is drawn.
            GLES20.glClear(16384);
            // Pass the texture size only when its aspect ratio differs from the view's
            if (Math.abs(((float) textureHeight / textureWidth) - ((float) this.subviewHeight / this.subviewWidth)) > 0.01d) {
                // Example: a 1920x1080 texture has ratio 0.5625 and a 720x1280 view has ratio
                // 1.7778. They differ by about 1.215, which is over 0.01, so the sizes are passed.
                // A textureWidth of 0 gives Infinity, which also takes this branch, unless the
                // height is 0 too: that gives NaN, and the comparison falls to zeros.
                videoFileLimit.render(textureId, this.subviewWidth, this.subviewHeight, textureWidth, textureHeight);
            } else {
                // Example: a 1080x1920 texture in a 720x1280 view has equal ratios of 1.7778, so
                // zeros are passed instead of the texture size.
                videoFileLimit.render(textureId, this.subviewWidth, this.subviewHeight, 0, 0);
            }
            this.lastRenderedTextureSize = new Pair<>(Integer.valueOf(textureWidth), Integer.valueOf(textureHeight));
        } else {
            videoFileLimit.render(textureId, this.subviewWidth, this.subviewHeight, 0, 0);
        }
        egl.eglSwapBuffers(display, this.eglSurface);
        // Cleared so that a later renderSurfaceTexture call does not swap over this frame.
        this.pendingRender = false;
        // The EGL surface is rebuilt on every frame, so none outlives the lock.
        EGLSurface usedSurface = this.eglSurface;
        if (usedSurface != null) {
            egl.eglDestroySurface(display, usedSurface);
            this.eglSurface = null;
        }
        // Unlocking before the callback means the listener runs without holding surfaceLock.
        this.surfaceLock.unlock();
        // A non-live-photo view notifies on every drawn frame. A live photo notifies only when
        // listenerNotifyPending is armed, and that flag is then cleared.
        if (this.listener != null && (this.listenerNotifyPending.get() || !this.livePhoto)) {
            this.listenerNotifyPending.set(false);
            this.listener.animatedSubViewFrameRendered(this);
        }
        // Set outside the lock. The available and destroyed callbacks reset it under the lock.
        if (!this.firstFrameRendered) {
            this.firstFrameRendered = true;
        }
        return true;
    }
}
