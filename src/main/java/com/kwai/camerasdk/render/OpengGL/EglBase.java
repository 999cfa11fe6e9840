/*
 * Abstract wrapper over an EGL context and its surface, with create() as the factory that always
 * returns the EGL10 implementation configured by CONFIG_PLAIN. Callers can back the context with a
 * window surface from a Surface or SurfaceTexture, or with a pbuffer, then make it current, draw
 * and swap buffers. Context exposes the native EGL context object, so it can be passed to create()
 * for sharing, and stores a listener for EGL creation failures.
 */
package com.kwai.camerasdk.render.OpengGL;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import javax.microedition.khronos.egl.EGL10;

/**
 * An EGL context holding at most one surface. create() builds the EGL10 one, sharing the given
 * context, or none when it is null.
 */
public abstract class EglBase {
    /**
     * RGB888, OpenGL ES 2, for both window and pixel buffer surfaces.
     */
    public static final int[] CONFIG_PLAIN = new int[]{
            EGL10.EGL_RED_SIZE, 8,
            EGL10.EGL_GREEN_SIZE, 8,
            EGL10.EGL_BLUE_SIZE, 8,
            EGL10.EGL_RENDERABLE_TYPE, 4,
            EGL10.EGL_SURFACE_TYPE, EGL10.EGL_WINDOW_BIT | EGL10.EGL_PBUFFER_BIT,
            EGL10.EGL_NONE};

    /**
     * The cast means sharedContext must be null or an EglBase10.Context, since any other Context
     * subclass throws ClassCastException here.
     */
    public static EglBase create(Context sharedContext) {
        return new EglBase10((EglBase10.Context) sharedContext, CONFIG_PLAIN);
    }

    /**
     * Has no methods: a Context only stores it and hands it back through its getter and setter.
     */
    public interface CreateEglFailListener {
    }

    public abstract static class Context {
        public abstract Object nativeEglContext();

        public abstract CreateEglFailListener getCreateEGLFailListener();

        public abstract void setCreateEGLFailListener(CreateEglFailListener listener);
    }

    public abstract Context getEglBaseContext();

    public abstract void createDummyPbufferSurface();

    public abstract void createPbufferSurface(int width, int height);

    public abstract boolean hasSurface();

    public abstract void createSurfaceFromTexture(SurfaceTexture surfaceTexture);

    public abstract void createSurface(Surface surface);

    public abstract void releaseSurface();

    public abstract void makeCurrent();

    public abstract void detachCurrent();

    public abstract void release();

    public abstract void swapBuffers();

    public abstract int surfaceWidth();

    public abstract int surfaceHeight();
}
