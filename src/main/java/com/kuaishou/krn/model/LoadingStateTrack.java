package com.kuaishou.krn.model;

import androidx.annotation.Nullable;

/**
 * Follows one React Native bundle load: what kind of load it is and, in loadInfo, how it went.
 */
public class LoadingStateTrack {

    public enum LoadType {
        PRE_BASIC_BUNDLE,
        PRE_BUSINESS_BUNDLE,
        NORMAL_BUSINESS_BUNDLE
    }

    public final LoadType loadType;
    public final KrnBundleLoadInfo loadInfo = new KrnBundleLoadInfo();
    @Nullable
    private String bundleId;

    public LoadingStateTrack(LoadType loadType) {
        this.loadType = loadType;
    }

    public LoadType getLoadType() {
        return loadType;
    }

    @Nullable
    public String getBundleId() {
        return bundleId;
    }

    public void setBundleId(@Nullable String bundleId) {
        this.bundleId = bundleId;
    }

    /** 1 when a cached instance was used, 0 when one was created. */
    public void setInstanceSource(int source) {
        loadInfo.instanceSource = source;
    }

    public void setInstanceReadyTime(long elapsedRealtime) {
        loadInfo.instanceReadyTime = elapsedRealtime;
    }

    public void setUseMetaDiskCache(boolean used) {
        loadInfo.useMetaDiskCache = used;
    }

    /** The instance manager's load state when the instance was handed out. */
    public void setLoadState(@Nullable Object state) {
        loadInfo.loadState = state != null ? state.toString() : null;
    }

    /** The JS libraries are ready; only the first call counts. */
    public void markPrepareEnd() {
        if (loadInfo.prepareEndTime <= 0L) {
            loadInfo.prepareEndTime = System.currentTimeMillis();
        }
    }
}
