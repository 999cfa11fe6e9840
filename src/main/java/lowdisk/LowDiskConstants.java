/*
 * Defines only an empty companion object; the loader holds one instance in a static field, and the
 * class carries no state.
 */
package lowdisk;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class LowDiskConstants {
    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
