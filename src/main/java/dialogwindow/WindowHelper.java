package dialogwindow;

import android.view.ViewTreeObserver;
import android.view.Window;

/** Binds a listener to the focus changes of a window, e.g. a dialog's, and unbinds it again. */
public final class WindowHelper {
    /** Told when the bound window gains or loses focus. */
    public interface WindowListener extends ViewTreeObserver.OnWindowFocusChangeListener {
    }

    private WindowHelper() {
    }

    public static void bind(Window window, WindowListener listener) {
        window.getDecorView().getViewTreeObserver().addOnWindowFocusChangeListener(listener);
    }

    public static void unbind(Window window, WindowListener listener) {
        window.getDecorView().getViewTreeObserver().removeOnWindowFocusChangeListener(listener);
    }
}
