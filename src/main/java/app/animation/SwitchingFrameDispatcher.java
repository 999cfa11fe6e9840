/*
 * Delivers animation frames through AnimationHandler when it works and through a supplied fallback
 * dispatcher otherwise. init sets the primary, which casts params to
 * AnimationHandler.AnimationFrameCallback and calls doAnimationFrame with the value. getHandler
 * and doFrame each try the primary unless the inherited disabled flag is set. On any Throwable
 * they report it when logErrors is set and use the fallback.
 */
package app.animation;

import android.animation.AnimationHandler;

import compat.SafeCompat;

public class SwitchingFrameDispatcher extends SafeCompat implements FrameDispatcher {
    public FrameDispatcher fallback;
    public FrameDispatcher primary;

    public SwitchingFrameDispatcher(FrameDispatcher fallback) {
        this.fallback = fallback;
    }

    @Override
    public void init() {
        this.primary = new FrameDispatcher() {
            @Override
            public void doFrame(Object params, long value) {
                ((AnimationHandler.AnimationFrameCallback) params).doAnimationFrame(value);
            }

            @Override
            public Object getHandler() {
                return AnimationHandler.getInstance();
            }
        };
    }

    @Override
    public Object getHandler() {
        if (!disabled) {
            try {
                // Before init runs, primary is null, so the NullPointerException here is caught
                // and the fallback answers.
                return this.primary.getHandler();
            } catch (Throwable th) {
                if (logErrors) {
                    errorReporter.report(th);
                }
            }
        }
        return this.fallback.getHandler();
    }

    @Override
    public void doFrame(Object params, long value) {
        if (!disabled) {
            try {
                this.primary.doFrame(params, value);
                // Returning here keeps a frame that the primary already handled from reaching the
                // fallback too.
                return;
            } catch (Throwable th) {
                if (logErrors) {
                    errorReporter.report(th);
                }
            }
        }
        this.fallback.doFrame(params, value);
    }
}
