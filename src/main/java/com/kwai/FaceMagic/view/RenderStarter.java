/*
 * Runs once, 50 ms after the view is built. It switches the view to on-demand rendering, keeps the
 * EGL context across pauses, ignores texture-update render requests, starts the default timer loop
 * unless one is running and posts a GL-thread event.
 */
package com.kwai.FaceMagic.view;

import tasks.ImageFileLimit;

public final class RenderStarter implements Runnable {
    public final FMEffectRenderView renderView;

    public RenderStarter(FMEffectRenderView renderView) {
        this.renderView = renderView;
    }

    @Override
    public final void run() {
        FMEffectRenderView view = this.renderView;
        // render only when requested
        view.setRenderMode(0);
        view.setPreserveEGLContextOnPause(true);
        view.setIgnoreRequestRenderOnSurfaceTextureUpdated(true);
        // start the default render loop if none is running
        if (view.frameRate == 0) {
            view.startRenderLoop(view.renderFrameRate);
        }
        // queueEvent runs on the GL thread, unlike queueTask, which waits for the next
        // onDrawFrame.
        view.queueEvent(new ImageFileLimit(view));
    }
}
