/*
 * Holds one AtomicBoolean ready flag that starts false, plus an empty companion object whose
 * second constructor takes a Kotlin default-constructor marker.
 */
package app.gate;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DegradeGate {

    public final AtomicBoolean ready = new AtomicBoolean(false);

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
