/*
 * Decides once per process whether edge-to-edge drawing is on, and applies it to a window. The
 * choice depends on the app channel, a debug mode and a switch config value, and it also needs
 * Android Q or later. applyEdgeToEdge makes both system bars transparent and hands insets to
 * InsetsUtil, which in turn only acts when the same cached flag is true.
 */
package app.exception;

import android.os.Build;
import android.view.View;
import android.view.Window;

import app.context.AppContextHolder;
import app.debug.DebugSettings;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.gifshow.util.WindowInsetsActions;

import org.jetbrains.annotations.NotNull;

public final class Edge2EdgeUtil {
    @NotNull
    public static final Edge2EdgeUtil INSTANCE = new Edge2EdgeUtil();

    @NotNull
    public static final kotlin.Lazy enabledLazy = kotlin.LazyKt.lazy(() -> computeEdge2EdgeEnabled());

    public static boolean enabled;

    @kotlin.jvm.JvmName(name = "enableEdge2Edge")
    public static final boolean isEdge2EdgeEnabled() {
        return (Boolean)enabledLazy.getValue();
    }

    public static final boolean computeEdge2EdgeEnabled() {
        // Outside the test channel only the switch config counts, and it must be paired with API
        // 29 or later.
        if (!AppContextHolder.get().isTestChannel()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && SwitchConfigManager.getInstance().getBooleanValue("enableEdge2Edge", false)) {
                return true;
            }
        } else {
            // 1: force on, 2: force off, otherwise follow the switch config
            int mode = DebugSettings.getEdge2EdgeMode();
            boolean enabled;
            switch(mode) {
                case 1:
                    enabled = true;
                    break;
                case 2:
                    enabled = false;
                    break;
                default:
                    enabled = SwitchConfigManager.getInstance().getBooleanValue("enableEdge2Edge", false);
            }

            // Even a debug mode of 1 is ignored below Q, so the result there is always false.
            return enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        }

        return false;
    }

    @kotlin.jvm.JvmStatic
    public static final void applyEdgeToEdge(@NotNull Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The window stops fitting the system bars, so content runs under them and padding
            // must come from the insets.
            androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, false);
            // Colour 0 is fully transparent black, which isLightColor judges dark, so the light
            // navigation bar flag is cleared.
            NavigationBarUtil.setNavigationBarColor(window, 0);
            window.setStatusBarColor(0);
            View decorView = window.getDecorView();
            // The decor view gets the default inset action together with its padding as it was
            // when this runs.
            InsetsUtil.applyWindowInsets(decorView, WindowInsetsActions.DEFAULT);
        }
    }
}
