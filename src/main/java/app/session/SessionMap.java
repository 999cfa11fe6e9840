/*
 * A LinkedHashMap in insertion order whose size is capped by removeEldestEntry, used as the
 * session registry.
 */
package app.session;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SessionMap extends LinkedHashMap {
    public static final Companion Companion = new Companion(null);

    // Keeps at most ten sessions, dropping the oldest one.
    @Override
    public boolean removeEldestEntry(@Nullable Map.Entry eldest) {
        // The map calls this after each put. For example, the 11th insert gives a size of 11,
        // which is greater than 10, so the first-inserted entry is removed.
        return this.size() > 10;
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
