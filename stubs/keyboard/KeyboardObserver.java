// Stand-in for the UI library's soft-keyboard observer, which no registry serves: watches a
// window's decor view on each layout and tells the listener when the visible height shrinks by
// more than a fifth of the screen (keyboard shown, with its height) or comes back (hidden).
package keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import java.util.HashMap;
import java.util.Map;

public final class KeyboardObserver {
    private static final Map<Listener, ViewTreeObserver.OnGlobalLayoutListener> registered = new HashMap<>();

    private KeyboardObserver() {
    }

    public interface Listener {
        void onKeyboardHidden(int height);

        void onKeyboardShown(int height);
    }

    public static void register(Window window, Listener listener) {
        View decor = window.getDecorView();
        unregister(window, listener);
        boolean[] shown = new boolean[1];
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
            Rect visible = new Rect();
            decor.getWindowVisibleDisplayFrame(visible);
            int screen = decor.getRootView().getHeight();
            int hidden = screen - visible.bottom;
            boolean nowShown = screen > 0 && hidden > screen / 5;
            if (nowShown != shown[0]) {
                shown[0] = nowShown;
                if (nowShown) {
                    listener.onKeyboardShown(hidden);
                } else {
                    listener.onKeyboardHidden(0);
                }
            }
        };
        registered.put(listener, layoutListener);
        decor.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public static void unregister(Window window, Listener listener) {
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = registered.remove(listener);
        if (layoutListener != null) {
            window.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }
}
