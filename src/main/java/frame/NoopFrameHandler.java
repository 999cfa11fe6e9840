/*
 * Supplies one shared frame handler that never handles a frame: handleFrame always returns false,
 * whatever its arguments.
 */
package frame;

import android.view.Choreographer;

public final class NoopFrameHandler implements FrameHandlerHolder.FrameHandler {
    public static final NoopFrameHandler instance = new NoopFrameHandler();

    @Override
    public final boolean handleFrame(long time, Choreographer.FrameCallback frameCallback) {
        FrameHandlerHolder.FrameHandler frameHandler = FrameHandlerHolder.handler;
        return false;
    }
}
