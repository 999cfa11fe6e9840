/*
 * Supplies the current session id, which may be null.
 */
package hostservices;

import org.jetbrains.annotations.Nullable;

public interface SessionIdProvider {
    @Nullable
    String getSessionId();
}
