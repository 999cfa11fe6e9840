/*
 * Owns one EGL10 display, config and context, plus at most one EGLSurface at a time. The
 * constructor acquires the default display, initializes it, takes the first config matching the
 * given attributes and creates a context, optionally sharing with another Context's EGLContext;
 * each failing step throws a RuntimeException carrying the EGL error in hex. Surface creation
 * requires that no surface exists yet, while makeCurrent and swapBuffers require that one does.
 * release() destroys the surface, detaches, destroys the context and terminates the display, then
 * resets the fields so that checkNotReleased rejects any later use.
 */
package com.kwai.camerasdk.render.OpengGL;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.Keep;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public final class EglBase10 extends EglBase {
    public final EGL10 egl;
    public EGLContext context;
    public EGLDisplay display;
    public EGLConfig config;
    public EGLSurface surface;

    /**
     * A null sharedContext means no sharing, since EGL_NO_CONTEXT is used as the share root; a
     * non-null one that wraps EGL_NO_CONTEXT is rejected outright.
     */
    public EglBase10(EglBase10.Context sharedContext, int[] configAttributes) {
        this.surface = EGL10.EGL_NO_SURFACE;
        this.egl = (EGL10) EGLContext.getEGL();
        this.display = egl.eglGetDisplay(egl.EGL_DEFAULT_DISPLAY);
        if (this.display == egl.EGL_NO_DISPLAY) {
            throw new RuntimeException("Unable to get EGL10 display: 0x" + Integer.toHexString(this.egl.eglGetError()));
        } else {
            int[] version = new int[2];
            if (!this.egl.eglInitialize(this.display, version)) {
                throw new RuntimeException("Unable to initialize EGL10: 0x" + Integer.toHexString(this.egl.eglGetError()));
            } else {
                // Only one config slot is offered, so when several configs match, only the first
                // is used; a zero match count is reported separately from a failed call.
                EGLConfig[] configs = new EGLConfig[1];
                int[] numConfigs = new int[1];
                if (!this.egl.eglChooseConfig(this.display, configAttributes, configs, configs.length, numConfigs)) {
                    throw new RuntimeException("eglChooseConfig failed: 0x" + Integer.toHexString(this.egl.eglGetError()));
                } else if (numConfigs[0] <= 0) {
                    throw new RuntimeException("Unable to find any matching EGL config");
                } else {
                    this.config = configs[0];
                    if (this.config == null) {
                        throw new RuntimeException("eglChooseConfig returned null");
                    } else {
                        if (sharedContext != null && sharedContext.eglContext == egl.EGL_NO_CONTEXT) {
                            throw new RuntimeException("Invalid sharedContext");
                        }
                        int[] contextAttributes = new int[]{12440, 2, 12344};
                        EGLContext rootContext = sharedContext == null ? egl.EGL_NO_CONTEXT : ((EglBase10.Context) sharedContext).eglContext;
                        this.context = this.egl.eglCreateContext(this.display, this.config, rootContext, contextAttributes);
                        if (this.context == egl.EGL_NO_CONTEXT) {
                            throw new RuntimeException("Failed to create EGL context: 0x" + Integer.toHexString(this.egl.eglGetError()));
                        }
                    }
                }
            }
        }
    }

    @Override
    public EglBase.Context getEglBaseContext() {
        // Returns a new wrapper on each call, so a fail listener set on one returned Context is
        // not seen through another.
        return new EglBase10.Context(this.context);
    }

    @Override
    public void createDummyPbufferSurface() {
        // Produces a fixed 1x1 pixel buffer, as its error message states; it is the fixed-size
        // form of createPbufferSurface.
        this.checkNotReleased();
        if (this.surface != egl.EGL_NO_SURFACE) {
            throw new RuntimeException("Already has an EGLSurface");
        } else {
            int[] surfaceAttribs = new int[]{12375, 1, 12374, 1, 12344};
            this.surface = this.egl.eglCreatePbufferSurface(this.display, this.config, surfaceAttribs);
            if (this.surface == egl.EGL_NO_SURFACE) {
                throw new RuntimeException("Failed to create pixel buffer surface with size 1x1: 0x"
                        + Integer.toHexString(this.egl.eglGetError()));
            }
        }
    }

    @Override
    public void createPbufferSurface(int width, int height) {
        this.checkNotReleased();
        if (this.surface != egl.EGL_NO_SURFACE) {
            throw new RuntimeException("Already has an EGLSurface");
        } else {
            int[] surfaceAttribs = new int[]{12375, width, 12374, height, 12344};
            this.surface = this.egl.eglCreatePbufferSurface(this.display, this.config, surfaceAttribs);
            if (this.surface == egl.EGL_NO_SURFACE) {
                throw new RuntimeException("Failed to create pixel buffer surface with size " + width + "x" + height + ": 0x"
                        + Integer.toHexString(this.egl.eglGetError()));
            }
        }
    }

    @Override
    public boolean hasSurface() {
        // Becomes false again after releaseSurface or release.
        return this.surface != egl.EGL_NO_SURFACE;
    }

    @Override
    public void createSurfaceFromTexture(SurfaceTexture surfaceTexture) {
        this.createWindowSurfaceInternal(surfaceTexture);
    }

    @Override
    public void createSurface(Surface surface) {
        // A raw Surface is wrapped in a SurfaceHolder because createWindowSurfaceInternal accepts
        // only a SurfaceHolder or a SurfaceTexture.
        this.createWindowSurfaceInternal(new Surface2SurfaceHolderAdapter(surface));
    }

    public final void createWindowSurfaceInternal(Object surface) {
        // The type check runs before the released check, so a wrong type is reported as
        // IllegalStateException even on a released object.
        if (!(surface instanceof SurfaceHolder) && !(surface instanceof SurfaceTexture)) {
            throw new IllegalStateException("Input must be either a SurfaceHolder or SurfaceTexture");
        } else {
            this.checkNotReleased();
            if (this.surface != egl.EGL_NO_SURFACE) {
                throw new RuntimeException("Already has an EGLSurface");
            } else {
                int[] surfaceAttribs = new int[]{12344};
                this.surface = this.egl.eglCreateWindowSurface(this.display, this.config, surface, surfaceAttribs);
                if (this.surface == egl.EGL_NO_SURFACE) {
                    throw new RuntimeException("Failed to create window surface: 0x" + Integer.toHexString(this.egl.eglGetError()));
                }
            }
        }
    }

    @Override
    public void releaseSurface() {
        // Has no released check and resets the field, so calling it twice or with no surface does
        // nothing.
        if (this.surface != egl.EGL_NO_SURFACE) {
            this.egl.eglDestroySurface(this.display, this.surface);
            this.surface = egl.EGL_NO_SURFACE;
        }

    }

    @Override
    public void makeCurrent() {
        this.checkNotReleased();
        if (this.surface == egl.EGL_NO_SURFACE) {
            throw new RuntimeException("No EGLSurface - can't make current");
        } else if (!this.egl.eglMakeCurrent(this.display, this.surface, this.surface, this.context)) {
            throw new RuntimeException("eglMakeCurrent failed: 0x" + Integer.toHexString(this.egl.eglGetError()));
        }
    }

    @Override
    public void detachCurrent() {
        // Clears whatever context is current on the calling thread, and does not check whether
        // this object was released.
        if (!this.egl.eglMakeCurrent(this.display, egl.EGL_NO_SURFACE, egl.EGL_NO_SURFACE, egl.EGL_NO_CONTEXT)) {
            throw new RuntimeException("eglDetachCurrent failed: 0x" + Integer.toHexString(this.egl.eglGetError()));
        }
    }

    @Override
    public void release() {
        // Calling release() a second time throws here, because the fields below have already been
        // reset.
        this.checkNotReleased();
        this.releaseSurface();
        // The surface is destroyed and the thread is detached before the context is destroyed and
        // the display terminated.
        this.detachCurrent();
        this.egl.eglDestroyContext(this.display, this.context);
        this.egl.eglTerminate(this.display);
        // Resetting these three fields is what makes checkNotReleased fail from now on.
        this.context = egl.EGL_NO_CONTEXT;
        this.display = egl.EGL_NO_DISPLAY;
        this.config = null;
    }

    @Override
    public void swapBuffers() {
        this.checkNotReleased();
        if (this.surface == egl.EGL_NO_SURFACE) {
            throw new RuntimeException("No EGLSurface - can't swap buffers");
        } else {
            this.egl.eglSwapBuffers(this.display, this.surface);
        }
    }

    @Override
    public int surfaceWidth() {
        // The value is read into a one-element array; no surface or released check is made first.
        int[] widthArray = new int[1];
        this.egl.eglQuerySurface(this.display, this.surface, 12375, widthArray);
        return widthArray[0];
    }

    @Override
    public int surfaceHeight() {
        int[] heightArray = new int[1];
        this.egl.eglQuerySurface(this.display, this.surface, 12374, heightArray);
        return heightArray[0];
    }

    public final void checkNotReleased() {
        // Any one of the three reset fields is enough to treat the object as released.
        if (this.display == egl.EGL_NO_DISPLAY || this.context == egl.EGL_NO_CONTEXT || this.config == null) {
            throw new RuntimeException("This object has been released");
        }
    }

    /**
     * Minimal SurfaceHolder whose only meaningful member is getSurface; the other methods do
     * nothing or return false or null.
     */
    private class Surface2SurfaceHolderAdapter implements SurfaceHolder {
        private final Surface surface;

        @Override
        public void addCallback(Callback callback) {

        }

        @Override
        public void removeCallback(Callback callback) {

        }

        @Override
        public boolean isCreating() {
            return false;
        }

        @Override
        @Deprecated
        public void setType(int i) {

        }

        @Override
        public void setFixedSize(int i, int i1) {

        }

        @Override
        public void setSizeFromLayout() {

        }

        @Override
        public void setFormat(int i) {

        }

        @Override
        public void setKeepScreenOn(boolean b) {

        }

        @Override
        public Canvas lockCanvas() {
            return null;
        }

        @Override
        public Canvas lockCanvas(Rect rect) {
            return null;
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {

        }

        @Override
        public Rect getSurfaceFrame() {
            return null;
        }

        @Override
        public Surface getSurface() {
            return surface;
        }

        public Surface2SurfaceHolderAdapter(Surface surface){
            this.surface = surface;
        }
    }

    /**
     * Wraps an EGLContext so it can be passed as a share root to the constructor, and carries a
     * fail listener that is read and written under listenerLock.
     */
    @Keep
    public static class Context extends EglBase.Context {
        /**
         * Final and fixed at construction; nativeEglContext() returns this same object.
         */
        public final EGLContext eglContext;
        public EglBase.CreateEglFailListener createEGLFailListener;
        public Object listenerLock = new Object();
        @Override
        public Object nativeEglContext() {
            return eglContext;
        }

        @Override
        public EglBase.CreateEglFailListener getCreateEGLFailListener() {
            synchronized (listenerLock) {
                return createEGLFailListener;
            }
        }

        public Context(EGLContext eglContext) {
            this.eglContext = eglContext;
        }

        @Override
        public void setCreateEGLFailListener(EglBase.CreateEglFailListener listener) {
            synchronized (listenerLock) {
                createEGLFailListener = listener;
            }
        }
    }
}
