/*
 * Holds mutable settings and a name inherited from RatioBase; only the compressed flag is fixed,
 * and it is set once when the object is built.
 */
package app.metrics2;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class Config2 extends RatioBase {
    public final boolean compressed;
    @kotlin.jvm.JvmField
    @Nullable
    public List<String> exclude;
    @kotlin.jvm.JvmField
    @Nullable
    public List<String> include;
    @kotlin.jvm.JvmField
    @Nullable
    public String mode;
    @kotlin.jvm.JvmField
    public boolean strict;
    @kotlin.jvm.JvmField
    public boolean verbose;

    /**
     * Delegates with false, so compressed stays off unless a caller passes it explicitly.
     */
    public Config2() {
        this(false);
    }

    public Config2(boolean compressed) {
        this.compressed = compressed;
    }
}
