/*
 * Stops the JVM with status i; the throw runs only if System.exit returns, so the method never
 * returns a value.
 */
package process;

import kotlin.internal.InlineOnly;

public final class ExitHelper {
    @InlineOnly
    public static final Void haltJvm(int i) {
        System.exit(i);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}
