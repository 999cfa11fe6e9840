/*
 * Read-only view of one player session: config stores, business type, stats, play URL, event
 * registry, data source and class-keyed service lookup.
 */
package playerui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.config5.DefaultConfigStore;
import app.config5.GlobalConfigStore;
import app.dispatch.ListenerDispatcher;
import app.player.source.PlayerDataSource;
import valmedex.mainthread.LazyRegistry;
import player.stats.StatsInfo;

@kotlin.Metadata
public interface PlayerInfo {
    @Nullable
    GlobalConfigStore getVideoInfo();

    @Nullable
    Integer getBizType();

    @Nullable
    StatsInfo getPlayerConfig();

    @NotNull
    String getPlayUrl();

    @NotNull
    LazyRegistry getEventDispatcher();

    /**
     * Looks a service up by its class; the result is nullable, so callers must handle a missing
     * service.
     */
    @Nullable
    <T> T getService(@NotNull Class<T> type);

    @Nullable
    <T> ListenerDispatcher<T> getLazyService(@NotNull Class<T> type);

    @Nullable
    PlayerDataSource getDataSource();


    @NotNull
    DefaultConfigStore getPlaybackState();

}
