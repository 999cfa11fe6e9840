/*
 * Holds the web container's start settings as final fields, set once from a Builder. The app fills
 * the Builder's public fields and passes it to the constructor, so assigning Builder fields
 * afterwards does not change a built config. Only whitelist gets a default, an empty map when the
 * Builder's is null; every other nullable field stays null when unset. enableOfflinePackage keeps
 * the app's three-way answer, and getAppColdStartInfo asks launchInfoProvider anew on each call.
 */
package com.kwai.yoda;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.session3.AppStartInfo;
import app.switchconfig.ClassResolver;
import app.yoda.file.YodaFileHandler;
import app.yoda.file.YodaListProvider;
import app.yoda.file.YodaListener;
import app.yoda.file.YodaValidator;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.IntSupplier;
import java.util.function.Supplier;

/**
 * What the app hands the web container when it starts it: the bridge whitelist (host to url
 * patterns), debug mode, offline-package settings and file handlers, how to learn about the app's
 * launch, and the app's helpers the container's pages and bridge functions call on. It is made
 * from a Builder.
 */
public class YodaInitConfig {
    /**
     * Yoda's clearCache and clearOnLowDiskMode take this application's files directory as the root
     * of the cache folders they empty.
     */
    @NonNull
    public final Application application;
    @NonNull
    public final Map<String, List<String>> whitelist;
    /**
     * False unless the Builder sets it; Yoda.isDebugMode reads it.
     */
    public final boolean debuggable;
    /**
     * Boxed so that null can mean the app has not said, apart from an explicit false.
     */
    @Nullable
    public final Boolean enableOfflinePackage;
    public final long requestConfigTimeInterval;
    @Nullable
    public final YodaFileHandler fileHandler;
    @Nullable
    public final YodaListProvider cacheService;
    @Nullable
    public final YodaListener cacheCleanerRegistrar;
    @Nullable
    public final YodaValidator ftHandler;
    @Nullable
    public final Supplier<AppStartInfo> launchInfoProvider;
    /**
     * Yoda.getJumpActivity resolves an activity class name through this; when it is null no
     * activity is found.
     */
    @Nullable
    public final ClassResolver classResolver;
    /** The network quality score the pages are told. */
    @Nullable
    public final IntSupplier networkEstimator;
    @Nullable
    public final Object mediaFilter;
    @Nullable
    public final Object zenreVel;
    @Nullable
    public final Object cookieProvider;
    @Nullable
    public final Object deleteConfirmListener;
    @Nullable
    public final Object errorHandler;
    @Nullable
    public final Object inviter;
    @Nullable
    public final Object bridgeInfo;
    @Nullable
    public final Object imageLimit;
    @Nullable
    public final Object videoLimit;
    @Nullable
    public final Object assetConfigProvider;
    @Nullable
    public final Object postMask;

    public YodaInitConfig(@NonNull Builder builder) {
        this.application = builder.application;
        // A null whitelist becomes an immutable empty map, so readers need no null check; a given
        // map is kept as is, not copied, so later changes to it show through.
        this.whitelist = builder.whitelist != null ? builder.whitelist : Collections.emptyMap();
        this.debuggable = builder.debuggable;
        this.enableOfflinePackage = builder.enableOfflinePackage;
        this.requestConfigTimeInterval = builder.requestConfigTimeInterval;
        this.fileHandler = builder.fileHandler;
        this.cacheService = builder.cacheService;
        this.cacheCleanerRegistrar = builder.cacheCleanerRegistrar;
        this.ftHandler = builder.ftHandler;
        this.launchInfoProvider = builder.launchInfoProvider;
        this.classResolver = builder.classResolver;
        this.networkEstimator = builder.networkEstimator;
        this.mediaFilter = builder.mediaFilter;
        this.zenreVel = builder.zenreVel;
        this.cookieProvider = builder.cookieProvider;
        this.deleteConfirmListener = builder.deleteConfirmListener;
        this.errorHandler = builder.errorHandler;
        this.inviter = builder.inviter;
        this.bridgeInfo = builder.bridgeInfo;
        this.imageLimit = builder.imageLimit;
        this.videoLimit = builder.videoLimit;
        this.assetConfigProvider = builder.assetConfigProvider;
        this.postMask = builder.postMask;
    }

    /**
     * Whether offline packages are used; null when the app has not said.
     */
    @Nullable
    public Boolean enableOfflinePackage() {
        return enableOfflinePackage;
    }

    /**
     * The app's launch as it is now (cold or warm, finished or not), from launchInfoProvider.
     */
    @Nullable
    public AppStartInfo getAppColdStartInfo() {
        // Called on each request, so Yoda.isColdStart sees the launch as it is at that moment;
        // null when no provider was given or the provider returns null.
        return launchInfoProvider != null ? launchInfoProvider.get() : null;
    }

    /**
     * Its fields are public and unchecked; the YodaInitConfig constructor reads each one once.
     */
    public static class Builder {
        @NonNull
        public final Application application;
        public Map<String, List<String>> whitelist;
        public boolean debuggable;
        public Boolean enableOfflinePackage;
        public long requestConfigTimeInterval;
        public YodaFileHandler fileHandler;
        public YodaListProvider cacheService;
        public YodaListener cacheCleanerRegistrar;
        public YodaValidator ftHandler;
        public Supplier<AppStartInfo> launchInfoProvider;
        public ClassResolver classResolver;
        public IntSupplier networkEstimator;
        public Object mediaFilter;
        public Object zenreVel;
        public Object cookieProvider;
        public Object deleteConfirmListener;
        public Object errorHandler;
        public Object inviter;
        public Object bridgeInfo;
        public Object imageLimit;
        public Object videoLimit;
        public Object assetConfigProvider;
        public Object postMask;

        /**
         * Only the application is required; every other field starts at its Java default (null,
         * false or 0) until set.
         */
        public Builder(@NonNull Application application) {
            this.application = application;
        }
    }
}
