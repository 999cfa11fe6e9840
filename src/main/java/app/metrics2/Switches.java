/*
 * Holds two boolean switches and a level that starts at -1 rather than 0.
 */
package app.metrics2;

public final class Switches {
    @kotlin.jvm.JvmField
    public boolean enabled;
    @kotlin.jvm.JvmField
    public boolean forced;
    @kotlin.jvm.JvmField
    public int level = -1;
}
