/*
 * Plain holder of remote config settings: enabled by default, with a 30000 ms refresh interval and
 * no value provider until one is assigned.
 */
package app.config4;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

import app.function.ValueProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RemoteConfig {
    public static final Companion DEFAULT = new Companion(null);
    public boolean enabled = true;
    public long refreshIntervalMs = 30000;

    @Nullable
    public ValueProvider<Map<String, String>> configSubject = null;

    public static final class Companion {
        public Companion() {
        }

        /**
         * Kotlin's synthetic constructor signature; the marker is ignored and the companion holds
         * no state.
         */
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
