package com.kwai.video.wayne.player.multisource.switcher;

/**
 * Fetches a fresh data source for the player, e.g. new URLs when the old ones no longer play.
 */
public interface DataSourceFetcher {
    void fetch(DataSourceFetchCallback callback);

    void cancel();
}
