/*
 * Wraps Objects.requireNonNull: returns t, or throws NullPointerException carrying message.
 */
package app.guard;

import java.util.Objects;

public final class NullChecks {
    public static <T> T requireNonNull(T t, String message) {
        return Objects.requireNonNull(t, message);
    }
}
