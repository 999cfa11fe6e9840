package session.key;

import app.player.source.PlayerDataSource;

import kotlin.e_2;

import org.jetbrains.annotations.NotNull;

/**
 * Maps a player data source to the key for its session.
 */
@e_2
public interface SessionKeyProvider {
    @NotNull
    SessionKey getSessionKey(@NotNull PlayerDataSource dataSource);
}
