package statusbar;

import android.view.View;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Keeps a page's content below the status bar while the page is attached; attach(null) lets go of
 * it again.
 */
public final class StatusBarHelper {
    private static WeakReference<View> sAttached = new WeakReference<>(null);
    private static final WeakHashMap<View, Boolean> sPadded = new WeakHashMap<>();

    private StatusBarHelper() {
    }

    public static void attach(@Nullable View view) {
        // The padding is added once per view, however often the same view is attached.
        if (view != null && sPadded.put(view, Boolean.TRUE) == null) {
            StatusBarUtils.fitStatusBar(view);
        }
        sAttached = new WeakReference<>(view);
    }
}
