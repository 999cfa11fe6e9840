package fps;

import android.util.Log;
import android.view.Choreographer;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Counts the frames drawn between start and stop through Choreographer callbacks and logs the
 * average FPS under the config's business type and section. A disabled config records nothing.
 */
public final class FpsCollector implements Choreographer.FrameCallback {
    private static final String TAG = "FpsCollector";

    private final FpsRecordConfig config;
    private boolean running;
    private long firstFrameNanos;
    private long lastFrameNanos;
    private int frames;

    public FpsCollector(@NonNull FragmentActivity activity, @NonNull FpsRecordConfig config) {
        this.config = config;
        if (config.autoRecordOnResume) {
            activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onResume(@NonNull LifecycleOwner owner) {
                    start();
                }

                @Override
                public void onPause(@NonNull LifecycleOwner owner) {
                    stop();
                }
            });
        }
    }

    /** Starts counting on the main thread; a second start while running does nothing. */
    public void start() {
        if (!config.enabled || running) {
            return;
        }
        running = true;
        frames = 0;
        firstFrameNanos = 0L;
        lastFrameNanos = 0L;
        Choreographer.getInstance().postFrameCallback(this);
    }

    /** Stops counting and logs the average FPS of the run. */
    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        Choreographer.getInstance().removeFrameCallback(this);
        if (frames > 1 && lastFrameNanos > firstFrameNanos) {
            double fps = (frames - 1) * 1_000_000_000.0 / (lastFrameNanos - firstFrameNanos);
            Log.i(TAG, config.bizType.bizType() + "/" + config.bizType.subBizType() + "/" + config.section
                    + " fps=" + String.format(java.util.Locale.US, "%.1f", fps) + " frames=" + frames);
        }
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (!running) {
            return;
        }
        if (frames == 0) {
            firstFrameNanos = frameTimeNanos;
        }
        lastFrameNanos = frameTimeNanos;
        frames++;
        Choreographer.getInstance().postFrameCallback(this);
    }
}
