/*
 * Stateless shared Action whose only effect is one fixed log line under the ElveNorViewModel tag.
 */
package album.viewmodel2;

import com.velbeno.utility.KLogger;
import io.reactivex.functions.Action;

public final class PreloadDisposedLogger implements Action {
    public static final PreloadDisposedLogger INSTANCE = new PreloadDisposedLogger();

    @Override
    public final void run() {
        KLogger.f("ElveNorViewModel", "preloadAllMedias disposed");
    }
}
