package app.insets;

import android.view.View;
import android.view.Window;

/**
 * A listener that resets the system UI visibility of a window to the layout-fullscreen flag.
 */
public final class FullscreenFlagListener implements View.OnSystemUiVisibilityChangeListener {

    public final Window window;

    public FullscreenFlagListener(Window window, int flags) {
        this.window = window;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        View decorView = this.window.getDecorView();
        // Ignores the reported visibility and always restores this single flag. The flags
        // constructor argument is not used.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
