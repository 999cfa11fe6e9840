package session.key;

import org.jetbrains.annotations.NotNull;

/**
 * Keys compare by identity: only the same instance is considered equal.
 */
public class SessionKey {
    /**
     * Uses hashCode, so equal-by-identity keys print identically.
     */
    @Override
    public@NotNull String toString() {
        return getClass().getSimpleName() + '@' + Integer.toHexString(hashCode());
    }
}
