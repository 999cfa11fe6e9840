/*
 * Returns a new DefaultSessionKey on every call after a null check on the data source; keys
 * compare by identity, so no two results are equal.
 */
package session.key;

import app.player.source.PlayerDataSource;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultSessionKeyFactory implements SessionKeyProvider {
    @Override
    public@NotNull SessionKey getSessionKey(@NotNull PlayerDataSource dataSource) {
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        return new DefaultSessionKey();
    }
}
