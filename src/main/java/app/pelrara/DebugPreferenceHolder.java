/*
 * Lazily creates one DebugPreference, caches it in a static field and returns it on every call.
 * The first call to Companion.getInstance reads the load config from KxbManager. If that config is
 * absent or not retryable, it asks ServiceLocator for a registered implementation. Otherwise, or
 * when the lookup gives null or throws, it uses DebugPreferenceImpl. The choice is stored in
 * instance, so later calls skip the lookup, and the check-then-assign has no locking.
 */
package app.pelrara;

import app.bundle2.KxbManager;
import app.config9.LoggerHolder;
import app.config9.SwitchSnapshot;
import service.ServiceLocator;

import kotlin.jvm.JvmField;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DebugPreferenceHolder {
    /**
     * Stays null until the first getInstance call fills it. Because it is public, other code can
     * also assign it directly, and getInstance returns whatever it holds.
     */
    @Nullable
    @JvmField
    public static DebugPreference instance;

    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final DebugPreference getInstance() {
            // The choice runs on first use, and again whenever instance has been reset to null.
            if (DebugPreferenceHolder.instance == null) {
                // A null config counts as not retryable, so it takes the ServiceLocator path.
                SwitchSnapshot retryable = KxbManager.INSTANCE.getConfig().getLoadConfig();
                DebugPreference serviceInstance;
                // Falls back to the default implementation when the flag is set or the lookup fails
                if (retryable == null || !retryable.isRetryable()) {
                    try {
                        // The cast below expects an object under this key to implement
                        // DebugPreference. A ClassCastException is a Throwable, so the catch turns
                        // it into the fallback.
                        Object serviceInstance2 = ServiceLocator.get(-55466758);
                        if (serviceInstance2 == null) {
                            serviceInstance = new DebugPreferenceImpl();
                        } else {
                            serviceInstance = (DebugPreference) serviceInstance2;
                        }
                    } catch (Throwable th) {
                        // The failure is only logged here; the caller still receives a working
                        // default.
                        LoggerHolder.getLogger().warn("getKxbDebugPreference", th);
                        serviceInstance = new DebugPreferenceImpl();
                    }
                } else {
                    serviceInstance = new DebugPreferenceImpl();
                }
                DebugPreferenceHolder.instance = serviceInstance;
            }
            DebugPreference current = DebugPreferenceHolder.instance;
            // Every branch above assigns a new or looked-up non-null object, so this check only
            // fails if another thread clears instance in between.
            Intrinsics.checkNotNull(current);
            return current;
        }
    }
}
