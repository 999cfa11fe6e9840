/*
 * Maps a player data source to the SessionKey that identifies its session.
 */
package session.key;

import app.player.source.PlayerDataSource;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata
public interface SessionKeyProvider {
    @NotNull
    SessionKey getSessionKey(@NotNull PlayerDataSource dataSource);
}
