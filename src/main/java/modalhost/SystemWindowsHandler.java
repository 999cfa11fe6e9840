package modalhost;

import android.view.Window;

/**
 * Lays a modal's window out inside or behind the system bars.
 */
public interface SystemWindowsHandler {
    void setDecorFitsSystemWindows(@androidx.annotation.NonNull Window window, boolean decorFits);
}
