package app.bundle2;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import app.bundle.cleanup.CleanupConfig;
import app.bundle.cleanup.CleanupStepFive;
import app.bundle.cleanup.CleanupStepFour;
import app.bundle.cleanup.CleanupStepOne;
import app.bundle.cleanup.CleanupStepThree;
import app.bundle.cleanup.CleanupStepTwo;
import app.bundle.cleanup.ContextProvider;

import app.config9.LogServiceHolder;
import app.config9.Logger2;
import app.config9.LoggerHolder;
import app.config9.LoggerProvider;
import app.config9.SwitchSnapshot;

import app.lowdisk.StateHolder;

import app.unzip.FileHasher;
import app.unzip.ThreadUtilsKt;
import app.unzip.WorkExecutor;

import bundle.BundleConfig;
import bundle.BundleManager;

import com.google.gson.Gson;
import com.kwai.kxb.PlatformType;

import fileutil.FileUtils2;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import update.cache.ReadResponseCacheTask;
import update.cache.ResponseCache;

/**
 * Process-wide entry point. The config is fixed once by init, and there is one BundleLoader per
 * platform.
 */
public final class KxbManager {

    @SuppressLint({"StaticFieldLeak"})
    public static KxbConfig config;
    @NotNull
    public static Application appContext;
    public static final Map<PlatformType, BundleLoader> platformStates = new LinkedHashMap<>();
    @NotNull
    public static final Lazy stateHolderLazy = LazyKt.lazy(StateHolderFactory.INSTANCE);
    /**
     * Stays -1 until init sets it from the load config's timeout, or to 0 when that is absent.
     */
    public static long lastCheckTime = -1L;
    @NotNull
    public static final Lazy configLazy = LazyKt.lazy(ConfigSupplier.INSTANCE);
    public static final KxbManager INSTANCE = new KxbManager();
    public static final KxbManager instance = INSTANCE;

    static {
        // The providers read the config when called, not now, so the class can load before init
        // runs.
        final ContextProvider contextProvider = new ContextProvider() {
            @Override
            @NotNull
            public Context get() {
                return KxbManager.INSTANCE.getConfig().getContext();
            }
        };
        // Only the first registration sets the cleanup steps; a provider already present is kept.
        if (CleanupConfig.contextProvider == null) {
            CleanupConfig.contextProvider = contextProvider;
            CleanupConfig.stepOne = new CleanupStepOne(1, 2);
            CleanupConfig.stepTwo = new CleanupStepTwo(2, 3);
            CleanupConfig.stepThree = new CleanupStepThree(3, 4);
            CleanupConfig.stepFour = new CleanupStepFour(4, 5);
            CleanupConfig.stepFive = new CleanupStepFive(5, 6);
        }
        final LogServiceHolder.Builder builder = new LogServiceHolder.Builder();
        final LoggerProvider loggerProvider = new LoggerProvider() {
            @Override
            @NotNull
            public Logger2 get() {
                return KxbManager.INSTANCE.getConfig().logger;
            }
        };
        builder.logServiceProvider = loggerProvider;
        LogServiceHolder.logServiceProvider = loggerProvider;
    }

    @NotNull
    public final Application getApplication() {
        final Application appContext = KxbManager.appContext;
        // Throws until init has set an Application. That includes a context chain that ended in
        // null.
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
        }
        return appContext;
    }

    @NotNull
    public final StateHolder getStateHolder() {
        return (StateHolder) stateHolderLazy.getValue();
    }

    /**
     * An absent meta file counts as valid. Any read, parse or cast error gives false. An empty map
     * gives true.
     */
    public final boolean isMetaValid(@NotNull final File file) {
        ThreadUtilsKt.checkMainThread();
        if (!file.exists()) {
            return true;
        }
        boolean b = false;
        try {
            final String content = FileUtils2.readText(file);
            final File parentFile = file.getParentFile();
            final Map map = (Map) new Gson().fromJson(content, Map.class);
            boolean allMatch = true;
            if (!map.isEmpty()) {
                final Iterator iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    final Map.Entry entry = (Map.Entry) iterator.next();
                    // Each value must equal the MD5 of the sibling file named by its key. The
                    // first mismatch stops the loop.
                    if (!Intrinsics.areEqual((String) entry.getValue(),
                            FileHasher.instance.computeMd5(new File(parentFile, (String) entry.getKey())))) {
                        allMatch = false;
                        break;
                    }
                }
            }
            b = allMatch;
        }
        catch (Exception ex) {
        }
        return b;
    }

    public final void init(@NotNull final KxbConfig kxbConfig) {
        // Later calls are ignored, so the first config stays.
        if (KxbManager.config != null) {
            return;
        }
        KxbManager.config = kxbConfig;
        final SwitchSnapshot loadConfig = kxbConfig.getLoadConfig();
        KxbManager.lastCheckTime = ((loadConfig != null) ? loadConfig.getTimeoutMillis() : 0L);
        Context context = kxbConfig.getContext();
        // Walk up to the application context.
        while (context != null && !(context instanceof Application)) {
            context = context.getApplicationContext();
        }
        KxbManager.appContext = (Application) context;
        // Creates a loader for every platform up front. Each loader's cleanup is queued on the
        // work executor.
        for (final PlatformType platformType : PlatformType.values()) {
            final BundleLoader loader = INSTANCE.getPlatformState(platformType);
            WorkExecutor.instance.get().execute(new PlatformInitTask(loader));
        }
        // Read the response cache in the background while it is still empty.
        if (ResponseCache.cachedResponse == null) {
            WorkExecutor.instance.get().execute(ReadResponseCacheTask.INSTANCE);
        }
    }

    @NotNull
    public final synchronized BundleLoader getPlatformState(@NotNull final PlatformType platformType) {
        final Map<PlatformType, BundleLoader> platformStates = KxbManager.platformStates;
        BundleLoader bundleLoader = platformStates.get(platformType);
        if (bundleLoader == null) {
            bundleLoader = new BundleLoader(platformType);
            platformStates.put(platformType, bundleLoader);
        }
        return bundleLoader;
    }

    /**
     * Re-registering a platform replaces its earlier config.
     */
    public final void registerPlatform(@NotNull final PlatformType platformType, @NotNull final BundleConfig bundleConfig) {
        Logger2.DefaultImpls.info$default(LoggerHolder.getLogger(), "register platform: " + platformType, null, 2, null);
        BundleManager.platformConfigs.put(platformType, bundleConfig);
    }

    /**
     * When init was never called, the first access fetches a config from the service locator and
     * runs init with it.
     */
    @NotNull
    public final KxbConfig getConfig() {
        return (KxbConfig) configLazy.getValue();
    }
}
