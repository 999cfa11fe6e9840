/*
 * Holds one replaceable, process-wide frame handler, which starts as the no-op handler.
 */
package frame;

import android.view.Choreographer;

public class FrameHandlerHolder {

    public interface FrameHandler {
        boolean handleFrame(long time, Choreographer.FrameCallback frameCallback);
    }

    public static FrameHandler handler = NoopFrameHandler.instance;
}
