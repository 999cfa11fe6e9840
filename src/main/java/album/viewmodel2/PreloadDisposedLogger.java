package album.viewmodel2;

import com.velbeno.utility.KLogger;
import ph2.a_2;

/**
 * Shared, stateless action that only logs that preloading was disposed.
 */
public final class PreloadDisposedLogger implements a_2 {
    public static final PreloadDisposedLogger INSTANCE = new PreloadDisposedLogger();

    @Override
    public final void run() {
        KLogger.f("ElveNorViewModel", "preloadAllMedias disposed");
    }
}
