/*
 * Abstracts fetching a frame handler and running one frame callback.
 */
package app.animation;

public interface FrameDispatcher {
    Object getHandler();
    void doFrame(Object params, long value);
}
