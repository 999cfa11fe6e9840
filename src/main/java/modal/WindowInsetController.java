/*
 * Sets how a window lays out under the system bars. On Android R (API 30) and later it calls
 * Window.setDecorFitsSystemWindows directly. On earlier versions it toggles layout flags in the
 * decor view's system UI visibility.
 */
package modal;

import android.os.Build;
import android.view.View;
import android.view.Window;

import modalhost.SystemWindowsHandler;

public class WindowInsetController implements SystemWindowsHandler {

    @Override
    public void setDecorFitsSystemWindows(@androidx.annotation.NonNull Window window, boolean decorFits) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            applyDecorFitsSystemWindows(window, decorFits);
        } else {
            applyLegacyWindowInsets(window, decorFits);
        }
    }

    public final void applyLegacyWindowInsets(@androidx.annotation.NonNull Window window, boolean decorFits) {
        View decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        // 0x700: layout stable, layout hide navigation and layout fullscreen flags
        if (decorFits) {
            // -1793 is the bitwise complement of 1792, so this clears exactly the bits the else
            // branch sets, and the read-modify-write keeps every other visibility bit.
            systemUiVisibility &= -1793;
        } else {
            systemUiVisibility |= 1792;
        }
        decorView.setSystemUiVisibility(systemUiVisibility);
    }

    public final void applyDecorFitsSystemWindows(@androidx.annotation.NonNull Window window, boolean decorFits) {
        window.setDecorFitsSystemWindows(decorFits);
    }
}
