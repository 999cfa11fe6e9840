/*
 * Bundles the host-side services into one holder: application, activity state, app info, native
 * loader, key-value store, logger, JSON converter and preferences provider. All fields are final
 * and are set once in the constructor. The constructor is private, so only code inside this class,
 * including the nested Builder, can create instances. Builder's public fields hold the same eight
 * values while they are being collected.
 */
package app.host;

import android.app.Application;

import org.jetbrains.annotations.NotNull;

/**
 * 宿主信息的聚合入口。
 */
public final class HostEnvironment {

    @NotNull
    public final Application application;
    @NotNull
    public final ActivityState activityState;
    @NotNull
    public final AppInfo appInfo;
    @NotNull
    public final NativeLibraryLoader nativeLoader;
    @NotNull
    public final KeyValueStore keyValueStore;
    @NotNull
    public final AppLogger logger;
    @NotNull
    public final JsonConverter jsonConverter;
    @NotNull
    public final PreferencesProvider preferencesProvider;

    private HostEnvironment(Application application, ActivityState activityState, AppInfo appInfo, NativeLibraryLoader nativeLoader, KeyValueStore keyValueStore, AppLogger logger, JsonConverter jsonConverter, PreferencesProvider preferencesProvider) {
        this.application = application;
        this.activityState = activityState;
        this.appInfo = appInfo;
        this.nativeLoader = nativeLoader;
        this.keyValueStore = keyValueStore;
        this.logger = logger;
        this.jsonConverter = jsonConverter;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Only application and logger have getters; the other services are read through their public
     * fields.
     */
    @NotNull
    public final Application getApplication() {
        return this.application;
    }

    @NotNull
    public final AppLogger getLogger() {
        return this.logger;
    }

    // -----------------------------------------------------------------------------------
    // HostEnvironment 创建器。
    // -----------------------------------------------------------------------------------
    public static final class Builder {

        /**
         * The Builder's fields are mutable and unvalidated, and any field left unset stays null.
         */
        public Application application;

        public ActivityState activityState;

        public AppInfo appInfo;

        public NativeLibraryLoader nativeLoader;

        public KeyValueStore keyValueStore;

        public AppLogger logger;

        public JsonConverter jsonConverter;

        public PreferencesProvider preferencesProvider;

    }
}
