/*
 * Immutable wrapper around one non-null string, which toString returns unchanged.
 */
package app.metrics2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class Tag2 {
    @NotNull
    public final String value;

    @Override
    @NotNull
    public String toString() {
        return this.value;
    }

    public Tag2(@NotNull String name) {
        // Throws at construction if a Java caller passes null, so value is never null afterwards.
        Intrinsics.checkNotNullParameter(name, "name");
        this.value = name;
    }
}
