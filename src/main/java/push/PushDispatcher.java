package push;

import com.kwai.kxb.preload.PreloadSource;

import app.preload2.PreloadManager;

import org.jetbrains.annotations.Nullable;

/**
 * Answers a bundle push by preloading the pushed platform's bundles at once.
 */
public final class PushDispatcher {
    public static final PushDispatcher INSTANCE = new PushDispatcher();

    public final void handle(@Nullable PushInfo pushInfo) {
        if (pushInfo == null) {
            return;
        }
        PreloadManager.INSTANCE.preload(pushInfo.platformType, PreloadSource.PUSH, true);
    }
}
