/*
 * Process-wide singleton that holds a map from Long keys to ExtraMedia, together with a dedicated
 * lock object. The single instance is created in the nested Holder class and exposed through the
 * static instance field and through Companion.getInstance.
 */
package app.feed;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import app.media.ExtraMedia;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SessionRegistry {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public static final SessionRegistry instance;

    @NotNull
    public final Object lock = new Object();
    /**
     * HashMap does no synchronization of its own; lock is the monitor object kept alongside it.
     */
    @NotNull
    public final HashMap<Long, ExtraMedia> entries = new HashMap<>();

    public SessionRegistry() {
    }

    public SessionRegistry(DefaultConstructorMarker marker) {
    }

    static {
        // Reading Holder.sessionRegistry here triggers Holder's class initialization, which
        // constructs the one instance.
        instance = Holder.sessionRegistry;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        @NotNull
        public final SessionRegistry getInstance() {
            return SessionRegistry.instance;
        }
    }

    public static final class Holder {
        @NotNull
        public static final Holder INSTANCE;
        @NotNull
        public static final SessionRegistry sessionRegistry;

        static {
            INSTANCE = new Holder();
            sessionRegistry = new SessionRegistry(null);
        }
    }
}
