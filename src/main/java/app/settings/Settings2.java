/*
 * Holds one mutable static label string, declared non-null, beside a Companion object whose two
 * constructors do nothing; the second ignores its DefaultConstructorMarker argument.
 */
package app.settings;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Settings2 {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public static String label = "";

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
