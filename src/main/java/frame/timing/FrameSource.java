/*
 * Abstracts Choreographer frame timing and callback posting, so a platform implementation and a
 * fallback can be swapped.
 */
package frame.timing;

import android.view.Choreographer;

public interface FrameSource {
    void addFrameCallback(Choreographer.FrameCallback cb);

    void setFrameDelay(long delay);

    void postCallback(int type, Runnable r, Object token);

    long getFrameDelay();

    @Deprecated
    float getRefreshRate();

    long getFrameTime();
}
