package session.key;

import app.player.source.PlayerDataSource;

import org.jetbrains.annotations.NotNull;

import zi2.l0_2;

public final class DefaultSessionKeyFactory implements SessionKeyProvider {
    /**
     * Each call returns a new key, so keys from separate calls are never equal.
     */
    @Override
    public@NotNull SessionKey getSessionKey(@NotNull PlayerDataSource dataSource) {
        l0_2.p(dataSource, "dataSource");
        return new DefaultSessionKey();
    }
}
