/*
 * Inflates a layout resource through the caller's inflater, passing parent and attach flag
 * straight through.
 */
package inflater;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflates a layout with the given inflater. */
public final class LayoutInflateHelper {
    private LayoutInflateHelper() {
    }

    public static View inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent, boolean attachToRoot) {
        // When attaching to a parent, LayoutInflater returns the parent instead.
        return inflater.inflate(layoutResId, parent, attachToRoot);
    }
}
