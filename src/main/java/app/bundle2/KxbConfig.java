/*
 * Carries the objects the bundle system needs from the host app: an Android context, optional
 * switch and preference sources, an API, a download controller, logging, event and key-value
 * services, a scheduler, preload settings and a platform listener. KxbManager.init keeps the first
 * instance it is given, and ConfigSupplier can obtain one from a ConfigProvider. The getters
 * return fields unchanged, but several getter names differ from the fields they read; for example,
 * getWorkScheduler returns httpClient. Only loadConfig and diskStore are annotated nullable.
 */
package app.bundle2;

import android.content.Context;

import api.bundle.BundleApi;

import app.config9.AllowAllBundleFilter;
import app.config9.BundleFilter;
import app.config9.DownloadController;
import app.config9.EventSink;
import app.config9.KeyValueStore;
import app.config9.Logger2;
import app.config9.PlatformConfigSource;
import app.config9.PlatformListener;
import app.config9.PreferencesSource;
import app.config9.SwitchSnapshot;

import app.preload2.PreloadConfig;

import kotlin.jvm.internal.DefaultConstructorMarker;

import io.reactivex.Scheduler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KxbConfig {
    @NotNull
    public final Context context;
    /**
     * KxbManager.init reads its timeout from here; when this is null the timeout counts as 0.
     */
    @Nullable
    public final SwitchSnapshot loadConfig;
    @Nullable
    public final PreferencesSource diskStore;
    @NotNull
    public final BundleApi fileManager;
    @NotNull
    public final DownloadController diskMonitor;
    /**
     * The logger provider that KxbManager installs returns this field, so logging looks up the
     * current config on each call.
     */
    @NotNull
    public final Logger2 logger;
    @NotNull
    public final EventSink downloader;
    @NotNull
    public final KeyValueStore loader;
    @NotNull
    public final PlatformConfigSource updateChecker;
    @NotNull
    public final Scheduler httpClient;
    @NotNull
    public final PreloadConfig cacheMaintainer;
    @NotNull
    public final PlatformListener platformListener;
    /**
     * Decides which stored bundles suit this device; every bundle suits unless the app sets
     * another filter before init.
     */
    @NotNull
    public BundleFilter bundleFilter = new AllowAllBundleFilter();

    @Nullable
    public final SwitchSnapshot getLoadConfig() {
        return this.loadConfig;
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    /**
     * Copies every argument as given, without null checks; the trailing marker parameter is
     * ignored.
     */
    public KxbConfig(Context context, SwitchSnapshot loadConfig, PreferencesSource diskStore, BundleApi fileManager,
            DownloadController diskMonitor, Logger2 logger, EventSink downloader, KeyValueStore loader,
            PlatformConfigSource updateChecker, Scheduler httpClient, PreloadConfig cacheMaintainer,
            PlatformListener platformListener, DefaultConstructorMarker marker) {
        super();
        this.context = context;
        this.loadConfig = loadConfig;
        this.diskStore = diskStore;
        this.fileManager = fileManager;
        this.diskMonitor = diskMonitor;
        this.logger = logger;
        this.downloader = downloader;
        this.loader = loader;
        this.updateChecker = updateChecker;
        this.httpClient = httpClient;
        this.cacheMaintainer = cacheMaintainer;
        this.platformListener = platformListener;
    }

    @Nullable
    public final PreferencesSource getPreferencesSource() {
        return this.diskStore;
    }

    @NotNull
    public final KeyValueStore getKeyValueStore() {
        return this.loader;
    }

    /**
     * The Scheduler lives in the field named httpClient.
     */
    @NotNull
    public final Scheduler getWorkScheduler() {
        return this.httpClient;
    }

    @NotNull
    public final PlatformConfigSource getPresetConfig() {
        return this.updateChecker;
    }

    @NotNull
    public final PreloadConfig getPreloadConfig() {
        return this.cacheMaintainer;
    }

    /**
     * Mutable holder for the same twelve values the constructor takes, with no logic of its own;
     * bundleFilter is not among them.
     */
    public static final class Builder {
        public Context context;
        public SwitchSnapshot loadConfig;
        public PreferencesSource diskStore;
        public BundleApi fileManager;
        public DownloadController diskMonitor;
        public Logger2 logger;
        public EventSink downloader;
        public KeyValueStore loader;
        public PlatformConfigSource updateChecker;
        public Scheduler httpClient;
        public PreloadConfig cacheMaintainer;
        public PlatformListener platformListener;
    }
}
