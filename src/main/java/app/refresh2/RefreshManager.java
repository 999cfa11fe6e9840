/*
 * Decides whether global pull-to-refresh can be used. The static enabled flag is checked first.
 * When it is off, checkEnabled records any given listener in a lazily created concurrent map,
 * through a runnable posted to MainThreadRunner, and returns false. When it is on, the result is
 * true only if globalConfig is set, its isEnable flag is true, and both its pull and refresh file
 * paths are non-blank.
 */
package app.refresh2;

import util.MainThreadRunner;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.JvmStatic;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RefreshManager {
    public static boolean enabled;
    @Nullable
    public static RefreshGlobalConfig globalConfig;

    public static final Lazy listenersMap$delegate;

    public static final String TAG = "KwaiRefreshManager";
    public static final RefreshManager instance = new RefreshManager();

    static {
        listenersMap$delegate = LazyKt.lazy(ListenersMapInitializer.INSTANCE);
    }

    @Nullable
    public static final RefreshGlobalConfig getGlobalConfig() {
        return globalConfig;
    }

    @JvmStatic
    @JvmOverloads
    public static final boolean isEnabled() {
        return checkEnabled(null);
    }

    @JvmStatic
    @JvmOverloads
    public static final boolean checkEnabled(@Nullable final RefreshListener refreshListener) {
        if (!enabled) {
            // keep a weak reference to the listener while refresh is disabled
            if (refreshListener != null) {
                // The key is the listener's hashCode, so a later listener with an equal hash
                // replaces the earlier entry. The WeakReference does not keep the listener alive.
                MainThreadRunner.post(new Runnable() {
                    @Override
                    public final void run() {
                        Objects.requireNonNull(RefreshManager.instance);
                        ((ConcurrentHashMap) RefreshManager.listenersMap$delegate.getValue()).put(refreshListener.hashCode(), new WeakReference<>(refreshListener));
                    }
                });
            }
            return false;
        }
        // globalConfig is read into a local once, so every check below sees the same config even
        // if the static field is reassigned meanwhile.
        RefreshGlobalConfig refreshGlobalConfig = globalConfig;
        return refreshGlobalConfig != null && refreshGlobalConfig.isEnable && (refreshGlobalConfig.getPullFilePath() != null && !StringsKt.isBlank(refreshGlobalConfig.getPullFilePath())) && (refreshGlobalConfig.getRefreshFilePath() != null && !StringsKt.isBlank(refreshGlobalConfig.getRefreshFilePath()));
    }
}
