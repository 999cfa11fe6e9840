/*
 * Gathers what a player is built from into public fields; each setter assigns and returns this so
 * calls chain, and readers may use the fields directly.
 */
package com.kwai.video.wayne.player.builder;

import com.kwai.video.wayne.player.datasource.CDNListDatasource;
import com.kwai.video.wayne.player.multisource.switcher.DataSourceFetcher;

/**
 * What a player is built from: its source (a CDN URL list or a single URL), a fetcher for fresh
 * sources, where to start and how, and the caller's tags.
 */
public class WayneBuildData {
    public CDNListDatasource datasourceModule;
    public DataSourceFetcher fetcher;
    /**
     * Nothing here makes datasourceModule and normalUrl exclusive; both may be set on one object.
     */
    public String normalUrl;
    public int normalUrlType;
    /**
     * Stays 0 until setStartPosition is called, as do the other int and long fields until their
     * setters run.
     */
    public long startPosition;
    public int startPlayType;
    public int playIndex;
    public String bizFt;
    public String extra;

    public WayneBuildData setDatasourceModule(CDNListDatasource datasourceModule) {
        this.datasourceModule = datasourceModule;
        return this;
    }

    public WayneBuildData setFetcher(DataSourceFetcher fetcher) {
        this.fetcher = fetcher;
        return this;
    }

    /**
     * The URL and its type are set in one call, so a chain that sets the URL also sets its type.
     */
    public WayneBuildData setNormalUrl(String url, int type) {
        this.normalUrl = url;
        this.normalUrlType = type;
        return this;
    }

    public WayneBuildData setStartPosition(long startPosition) {
        this.startPosition = startPosition;
        return this;
    }

    public WayneBuildData setStartPlayType(int startPlayType) {
        this.startPlayType = startPlayType;
        return this;
    }

    /**
     * The only getter; every other value is read straight from its public field.
     */
    public int getPlayIndex() {
        return playIndex;
    }

    public WayneBuildData setPlayIndex(int playIndex) {
        this.playIndex = playIndex;
        return this;
    }

    public WayneBuildData setBizFt(String bizFt) {
        this.bizFt = bizFt;
        return this;
    }

    public WayneBuildData setExtra(String extra) {
        this.extra = extra;
        return this;
    }
}
