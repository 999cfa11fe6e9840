package com.kwai.yoda;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.session3.AppStartInfo;
import app.deviceinfo2.YodaFunctionRegistry;
import app.session3.InitSDKInfo;
import app.yoda.bridge.YodaFunction;
import app.yoda.profiling.FunctionProvider;
import app.yoda.profiling.YodaBridgeHandler;
import app.yoda.storage.YodaStorageImpl;

import com.kwai.yoda.api.YodaApi;
import com.kwai.yoda.bridge.YodaBaseWebView;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jsbridge.BridgeFunction;

import offline.OfflineManagerFactory;
import offline.OfflinePackageHandler;

import yoda.config.AppConfigHandler;

/**
 * The web container, one for the process. minimumInit readies its storage; initConfig takes the
 * app's config and starts offline packages. It also knows the app's launch, clears its caches and
 * finds the activity a page opens in.
 */
public class Yoda {
    private static final Yoda INSTANCE = new Yoda();

    private static final String[] CACHE_DIRS = {
        "loadingCache", "yoda_offline_package", "yoda_preload_file", "yoda_web_cache"
    };

    @NonNull
    private final InitSDKInfo initSDKInfo = new InitSDKInfo();
    @NonNull
    private final DirectOpenInfo directOpenInfo = new DirectOpenInfo();
    @NonNull
    private final AppConfigHandler appConfigHandler = new AppConfigHandler();
    @NonNull
    private final YodaApi yodaApi = new YodaApi();
    @NonNull
    private final YodaBridgeHandler yodaBridgeHandler = new YodaBridgeHandler();
    @NonNull
    private final List<FunctionProvider> customFunctionRegistries = new CopyOnWriteArrayList<>();
    @Nullable
    private volatile YodaInitConfig config;
    @Nullable
    private volatile YodaStorageImpl yodaStorage;
    @Nullable
    private volatile OfflinePackageHandler offlinePackageHandler;
    private volatile boolean initialized;

    @NonNull
    public static Yoda get() {
        return INSTANCE;
    }

    /**
     * Readies what pages need before the config comes: the storage. A given config is taken too.
     */
    public synchronized void minimumInit(@Nullable YodaInitConfig config) {
        if (config != null) {
            this.config = config;
        }
        getYodaStorage();
    }

    public synchronized void initConfig(@NonNull Application application, @NonNull YodaInitConfig config) {
        this.config = config;
        getYodaStorage();
        this.offlinePackageHandler = new OfflineManagerFactory().createOfflineManager(config);
        this.initialized = true;
    }

    public boolean hasInit() {
        return initialized;
    }

    @Nullable
    public YodaInitConfig getConfig() {
        return config;
    }

    public boolean isDebugMode() {
        YodaInitConfig current = config;
        return current != null && current.debuggable;
    }

    /**
     * Whether the app is in a cold start, as its launch info says.
     */
    public boolean isColdStart() {
        YodaInitConfig current = config;
        AppStartInfo info = current != null ? current.getAppColdStartInfo() : null;
        return info != null && Boolean.TRUE.equals(info.appColdStart);
    }

    /**
     * Whether at most one web view has been made yet.
     */
    public boolean isFirstCreateWebView() {
        return YodaBaseWebView.getCreatedCount() <= 1;
    }

    @Nullable
    public OfflinePackageHandler getOfflinePackageHandler() {
        return offlinePackageHandler;
    }

    @NonNull
    public YodaStorageImpl getYodaStorage() {
        YodaStorageImpl storage = yodaStorage;
        if (storage == null) {
            synchronized (this) {
                storage = yodaStorage;
                if (storage == null) {
                    storage = new YodaStorageImpl();
                    yodaStorage = storage;
                }
            }
        }
        return storage;
    }

    @NonNull
    public YodaApi getYodaApi() {
        return yodaApi;
    }

    @NonNull
    public InitSDKInfo getInitSDKInfo() {
        return initSDKInfo;
    }

    /** The container's own page functions. */
    @NonNull
    public YodaBridgeHandler getYodaBridgeHandler() {
        return yodaBridgeHandler;
    }

    /** The providers of page functions from outside the container's own registry. */
    @NonNull
    public List<FunctionProvider> getCustomFunctionRegistries() {
        return customFunctionRegistries;
    }

    /** Adds a provider of page functions from outside the container's own registry. */
    public void addCustomFunctionRegistry(@NonNull FunctionProvider registry) {
        customFunctionRegistries.add(registry);
    }

    /** The function the first custom registry that has one finds for a page's call; null when none does. */
    @Nullable
    public YodaFunction findCustomFunction(@Nullable YodaBaseWebView webView, @NonNull String nameSpace, @NonNull String command) {
        for (FunctionProvider registry : customFunctionRegistries) {
            YodaFunction function = registry.findFunction(webView, nameSpace, command);
            if (function != null) {
                return function;
            }
        }
        return null;
    }

    /**
     * The container's own function for a page's call: its bridge handler's, else the one added
     * through registerFunction; null when it has none.
     */
    @Nullable
    public BridgeFunction findOwnFunction(@NonNull String nameSpace, @NonNull String command) {
        BridgeFunction function = yodaBridgeHandler.getFunction(nameSpace, command);
        return function != null ? function : YodaFunctionRegistry.getInstance().getFunction(nameSpace, command);
    }

    /** Adds a native function the pages call by namespace and command. */
    public void registerFunction(@NonNull String nameSpace, @NonNull String command, @NonNull BridgeFunction function) {
        YodaFunctionRegistry.getInstance().registerFunction2(nameSpace, command, function);
    }

    @NonNull
    public AppConfigHandler getAppConfigHandler() {
        return appConfigHandler;
    }

    @NonNull
    public DirectOpenInfo getDirectOpenInfo() {
        return directOpenInfo;
    }

    /**
     * The activity class a page opens in, found by the config's class resolver; null when there is
     * none.
     */
    @Nullable
    public Class<?> getJumpActivity(@Nullable String url, @Nullable String className) {
        YodaInitConfig current = config;
        if (current == null || current.classResolver == null || className == null) {
            return null;
        }
        return current.classResolver.resolveClass(className);
    }

    /**
     * Removes every cached page, package and loading file, and the records of them.
     */
    public void clearCache() {
        YodaStorageImpl storage = getYodaStorage();
        storage.clearAppInfos();
        storage.clearHyInfos();
        YodaInitConfig current = config;
        if (current != null) {
            for (String dir : CACHE_DIRS) {
                deleteContents(new File(current.application.getFilesDir(), dir));
            }
        }
    }

    /**
     * Frees space when the disk is low: the downloaded package archives and the web cache.
     */
    public void clearOnLowDiskMode() {
        OfflinePackageHandler handler = offlinePackageHandler;
        if (handler != null) {
            handler.clearZipFolder();
        }
        YodaInitConfig current = config;
        if (current != null) {
            deleteContents(new File(current.application.getFilesDir(), "yoda_web_cache"));
        }
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }

    /**
     * How the container was started ahead of a page: whether it was readied in advance, and when.
     */
    public static class DirectOpenInfo {
        public boolean syncPreInitYoda;
        public long preInitYodaTime;
    }
}
