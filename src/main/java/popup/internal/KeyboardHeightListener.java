/*
 * Global-layout listener that detects the soft keyboard opening or closing from jumps in the
 * visible display frame height of a view. It reports the size of each jump to a callback. Both the
 * view and the callback are held weakly, so once either is collected the listener does nothing.
 */
package popup.internal;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

import popup.internal.KeyboardListenerRegistry.KeyboardHeightCallback;

public final class KeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Baseline height of the visible frame; 0 means not yet measured, and the value is updated
     * only when a change is reported.
     */
    public int lastHeight;
    public final WeakReference<View> viewRef;
    public final WeakReference<KeyboardHeightCallback> callbackRef;

    public KeyboardHeightListener(WeakReference<View> viewRef, WeakReference<KeyboardHeightCallback> callbackRef) {
        this.viewRef = viewRef;
        this.callbackRef = callbackRef;
    }

    @Override
    public void onGlobalLayout() {
        View view = viewRef.get();
        KeyboardHeightCallback callback = callbackRef.get();
        if (view == null || callback == null) {
            return;
        }
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        int currentHeight = rect.height();

        // The first measurement only records the baseline, so no callback fires on the initial
        // layout.
        if (lastHeight == 0) {
            lastHeight = currentHeight;
            return;
        }
        if (lastHeight == currentHeight) {
            return;
        }

        // Only a change of more than a quarter of the view height counts as the keyboard toggling
        int limit = view.getHeight() / 4;

        // Example: a view height of 2000 gives a limit of 500, so a frame shrinking from 1900 to
        // 1100 reports shown with 800. A drop of 300 is ignored, and the baseline stays at 1900.
        if (lastHeight - currentHeight > limit) {
            callback.onKeyboardShown(lastHeight - currentHeight);
            lastHeight = currentHeight;
            return;
        }

        if (currentHeight - lastHeight > limit) {
            callback.onKeyboardHidden(currentHeight - lastHeight);
            lastHeight = currentHeight;
        }
    }
}
