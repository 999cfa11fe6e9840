/*
 * Holds two independent boolean switches and an optional label, all public and mutable, starting
 * false and null.
 */
package app.metrics2;

import org.jetbrains.annotations.Nullable;

public final class Flags {
    @kotlin.jvm.JvmField
    public boolean enabled;
    @kotlin.jvm.JvmField
    @Nullable
    public String label;
    @kotlin.jvm.JvmField
    public boolean forced;
}
