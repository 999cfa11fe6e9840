package card.anim;

import android.os.SystemClock;
import android.view.View;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.Nullable;

/**
 * Forwards a click only if more than 300 ms passed since the last forwarded one.
 */
public class ThrottledClickListener implements View.OnClickListener{
    /**
     * Zero at start, so the first click is normally forwarded.
     */
    public long lastClickTime;

    public void onThrottledClick(@Nullable View v) {}

    @Override
    public final void onClick(@Nullable View v) {
        if (PatchProxy.applyVoidOneRefs(v, this, ThrottledClickListener.class, "1")) {
            return;
        }
        // Strictly more than 300 ms: a click exactly 300 ms later is dropped.
        if (SystemClock.elapsedRealtime() - lastClickTime > 300L) {
            onThrottledClick(v);
            // Stamped after the handler returns, so the window counts from the end of the handled
            // click.
            lastClickTime = SystemClock.elapsedRealtime();
        }
    }
}
