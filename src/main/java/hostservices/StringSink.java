/*
 * Accepts one non-null string report at a time.
 */
package hostservices;

import org.jetbrains.annotations.NotNull;

public interface StringSink {
    void report(@NotNull String str);
}
