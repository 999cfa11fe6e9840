/*
 * Adapts a PlayerSession to the PlayerInfo interface. Most getters forward straight to the
 * session's fields or methods. getVideoInfo and getDataSource instead resolve the session's key
 * through SessionManager on every call, so they reflect whichever entry is registered at that
 * moment. They return null when the key is null or no entry is found.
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

import playerkit.PlayerSession;
import playerkit.SessionManager;
import session.SessionEntry;
import session.key.SessionKey;

public final class PlayerInfoImpl implements PlayerInfo {
    public final PlayerSession context;

    @Override
    @Nullable
    public GlobalConfigStore getVideoInfo(){
        GlobalConfigStore videoInfo;
        SessionKey sessionKey = this.context.sessionKey;
        if (sessionKey != null) {
            SessionEntry entry = SessionManager.Companion.getSession(sessionKey);
            if (entry != null) {
                // getValue on configLazy yields the config object, which is cast to
                // GlobalConfigStore; an object of another type throws ClassCastException.
                videoInfo = (GlobalConfigStore) entry.configLazy.getValue();
                return videoInfo;
            }
        }

        videoInfo = null;
        return videoInfo;
    }

    @Override
    @Nullable
    public Integer getBizType() {
        return this.context.getBizType();
    }

    @Override
    @Nullable
    public StatsInfo getPlayerConfig() {
        return this.context.getStatsInfo();
    }

    @Override
    @NotNull
    public String getPlayUrl() {
        return this.context.getPlayUrl();
    }

    @Override
    @NotNull
    public LazyRegistry getEventDispatcher() {
        return this.context.eventDispatcher;
    }


    @Override
    @NotNull
    public DefaultConfigStore getPlaybackState()  {
        return this.context.defaultConfig;
    }

    /**
     * Stores the session; every getter reads through it, so it must not be null.
     */
    public PlayerInfoImpl(@NotNull PlayerSession kwaiPlayerKitContext) {
        super();

        this.context = kwaiPlayerKitContext;
    }

    @Override
    @Nullable
    public <T> T getService(@NotNull Class<T> type) {

        return this.context.getService(type);
    }

    @Override
    @Nullable
    public <T> ListenerDispatcher<T> getLazyService(@NotNull Class<T> type) {

        return this.context.getLazyService(type);
    }

    @Override
    @Nullable
    public PlayerDataSource getDataSource() {
        PlayerDataSource dataSource;
        SessionKey sessionKey = this.context.sessionKey;
        if (sessionKey != null) {
            // Same lookup as getVideoInfo, but it returns the entry's data source instead of its
            // config.
            SessionEntry entry = SessionManager.Companion.getSession(sessionKey);
            if (entry != null) {
                dataSource = entry.getDataSource();
                return dataSource;
            }
        }

        dataSource = null;
        return dataSource;
    }

}
