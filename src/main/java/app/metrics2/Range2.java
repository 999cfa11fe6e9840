/*
 * Holds an optional label and an index that starts at -1 until assigned.
 */
package app.metrics2;

import org.jetbrains.annotations.Nullable;

public final class Range2 {
    @kotlin.jvm.JvmField
    @Nullable
    public String label;
    @kotlin.jvm.JvmField
    public int index = -1;
}
