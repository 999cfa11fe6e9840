package app.insets;

import android.view.View;
import android.view.Window;

/**
 * A listener that resets the system UI visibility of a window to immersive full screen mode.
 * This keeps the status bar and navigation bar hidden.
 */
public final class FullscreenVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

    public final Window window;

    public FullscreenVisibilityListener(Window window) {
        this.window = window;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        View decorView = this.window.getDecorView();
        // Whatever value is reported, the same flags are applied again, so any change made by the
        // system is immediately overridden.
        decorView.setSystemUiVisibility(5894);
    }
}
