/*
 * Routes page-tracking calls and native page lifecycle events through one shared object. Every
 * tracking method forwards to the static delegate when one is installed and silently does nothing
 * when it is null. Lifecycle callbacks fan out to the listeners stored under the page's key in
 * listenersByKey, and they also keep the shared HybridConfigCache in step. Configs are added when
 * they arrive and removed when the page is destroyed or tracking stops. The delegate and the
 * listener map are static, so every caller shares them through INSTANCE.
 */
package app.albedor;

import stage.ThreadStage;
import hybrid.HybridConfig;
import hybridpage.HybridConfigCache;
import hybridpage.RequestFinishInterceptor;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;

public final class AlbeDorManager implements HybridPageTracker, NativePageEventListener {

    /**
     * The one shared instance; all state lives in static fields, so creating more instances would
     * not give separate state.
     */
    public static final AlbeDorManager INSTANCE = new AlbeDorManager();

    /**
     * Receives every tracking call; while it is null, all tracking methods return without effect
     * and no error is raised.
     */
    public static HybridPageTracker delegate;

    /**
     * Listeners keyed by native page key; copy-on-write lists let a callback change a list while
     * it is being iterated. Nothing in this class adds entries; it only reads them and removes
     * them on destroy.
     */
    public static ConcurrentHashMap<String, CopyOnWriteArrayList<NativePageEventListener>> listenersByKey = new ConcurrentHashMap<>();

    @Override
    public void registerNativePageEventListener(@NotNull NativePageEventListener nativePageEventListener) {
        // The static field is read once into a local, so a delegate replaced or cleared by another
        // thread between the null check and the call cannot cause a NullPointerException.
        HybridPageTracker hybridPageTracker = delegate;
        if (hybridPageTracker != null) {
            hybridPageTracker.registerNativePageEventListener(nativePageEventListener);
        }
    }

    @Override
    public void stopTrackFromH5(@NotNull String patternUrl) {
        HybridPageTracker hybridPageTracker = delegate;
        if (hybridPageTracker != null) {
            hybridPageTracker.stopTrackFromH5(patternUrl);
        }
    }

    @Override
    public void stopTrackManually(@Nullable Object patternUrl) {
        // The delegate is typed HybridPageTracker, which extends ManualTrackApi, so the manual
        // methods can use it through the narrower interface.
        ManualTrackApi manualTrackApi = delegate;
        if (manualTrackApi != null) {
            manualTrackApi.stopTrackManually(patternUrl);
        }
    }

    @Override
    public void trackFinishDrawFromH5(@NotNull String patternUrl) {
        HybridPageTracker hybridPageTracker = delegate;
        if (hybridPageTracker != null) {
            hybridPageTracker.trackFinishDrawFromH5(patternUrl);
        }
    }

    @Override
    public void trackFinishDrawFromHybridPage(@NotNull String pageKey) {
        HybridPageTracker hybridPageTracker = delegate;
        if (hybridPageTracker != null) {
            hybridPageTracker.trackFinishDrawFromHybridPage(pageKey);
        }
    }

    @Override
    public void trackFinishDrawManually(@Nullable Object patternUrl) {
        ManualTrackApi manualTrackApi = delegate;
        if (manualTrackApi != null) {
            manualTrackApi.trackFinishDrawManually(patternUrl);
        }
    }

    @Override
    public void trackFirstFrameManually(@Nullable Object patternUrl) {
        ManualTrackApi manualTrackApi = delegate;
        if (manualTrackApi != null) {
            manualTrackApi.trackFirstFrameManually(patternUrl);
        }
    }

    @Override
    public void trackOnCreateManually(@Nullable Object patternUrl) {
        ManualTrackApi manualTrackApi = delegate;
        if (manualTrackApi != null) {
            manualTrackApi.trackOnCreateManually(patternUrl);
        }
    }

    @Override
    public void trackOnViewCreatedManually(@Nullable Object patternUrl) {
        ManualTrackApi manualTrackApi = delegate;
        if (manualTrackApi != null) {
            manualTrackApi.trackOnViewCreatedManually(patternUrl);
        }
    }

    @Override
    public void trackRequestFinishFromHybridPage(@NotNull String pageKey) {
        HybridPageTracker hybridPageTracker = delegate;
        if (hybridPageTracker != null) {
            hybridPageTracker.trackRequestFinishFromHybridPage(pageKey);
        }
    }

    @Override
    public void onPageCreate(@NotNull String nativePageKey) {
        // Only listeners stored under exactly this key are told; an unknown key does nothing.
        CopyOnWriteArrayList<NativePageEventListener> listeners = listenersByKey.get(nativePageKey);
        if (listeners != null) {
            for (NativePageEventListener listener : listeners) {
                listener.onPageCreate(nativePageKey);
            }
        }
    }

    @Override
    public void onPageDestroy(@NotNull String nativePageKey) {
        // The cached config is dropped before the listeners run, so a listener that reads the
        // cache during destroy no longer finds this page's entry.
        HybridConfigCache.Companion.getCache().remove(nativePageKey);
        CopyOnWriteArrayList<NativePageEventListener> listeners = listenersByKey.get(nativePageKey);
        if (listeners != null) {
            for (NativePageEventListener listener : listeners) {
                listener.onPageDestroy(nativePageKey);
            }
        }
        // The list is looked up again and emptied before the key is removed, so any code still
        // holding a reference to the old list sees it empty. A second destroy for the same key
        // finds nothing and only repeats the cache removal.
        CopyOnWriteArrayList<NativePageEventListener> list = listenersByKey.get(nativePageKey);
        if (list != null) {
            list.clear();
        }
        listenersByKey.remove(nativePageKey);
    }

    @Override
    public void onPageResume(@NotNull String nativePageKey) {
        CopyOnWriteArrayList<NativePageEventListener> listeners = listenersByKey.get(nativePageKey);
        if (listeners != null) {
            for (NativePageEventListener listener : listeners) {
                listener.onPageResume(nativePageKey);
            }
        }
    }

    @Override
    public void stopTrack(@NotNull String pageKey) {
        HybridPageTracker hybridPageTracker = delegate;
        if (hybridPageTracker != null) {
            hybridPageTracker.stopTrack(pageKey);
        }
        // The cache entry is removed even when no delegate is installed, so stopping tracking
        // always releases the stored config for that key.
        HybridConfigCache.Companion.getCache().remove(pageKey);
    }

    @Override
    public void registerPageInfoManually(@Nullable Object caller, @Nullable String productId, @Nullable String subPage) {
        ManualTrackApi manualTrackApi = delegate;
        if (manualTrackApi != null) {
            manualTrackApi.registerPageInfoManually(caller, productId, subPage);
        }
    }

    @Override
    public void registerRequestFinishInterceptor(@NotNull String pageKey, @NotNull RequestFinishInterceptor requestFinishInterceptor) {
        HybridPageTracker hybridPageTracker = delegate;
        if (hybridPageTracker != null) {
            hybridPageTracker.registerRequestFinishInterceptor(pageKey, requestFinishInterceptor);
        }
    }

    @Override
    public void setThreadStageInvokerManually(@Nullable Object patternUrl, @Nullable Function0<? extends List<ThreadStage>> threadStage) {
        ManualTrackApi manualTrackApi = delegate;
        if (manualTrackApi != null) {
            manualTrackApi.setThreadStageInvokerManually(patternUrl, threadStage);
        }
    }

    @Override
    public void trackCancelFromH5(@NotNull String patternUrl, @Nullable String errorMsg) {
        HybridPageTracker hybridPageTracker = delegate;
        if (hybridPageTracker != null) {
            hybridPageTracker.trackCancelFromH5(patternUrl, errorMsg);
        }
    }

    @Override
    public void trackFailFromH5(@NotNull String patternUrl, @Nullable String errorMsg) {
        HybridPageTracker hybridPageTracker = delegate;
        if (hybridPageTracker != null) {
            hybridPageTracker.trackFailFromH5(patternUrl, errorMsg);
        }
    }

    @Override
    public void trackInitManually(@Nullable Object patternUrl, long initTime) {
        ManualTrackApi manualTrackApi = delegate;
        if (manualTrackApi != null) {
            manualTrackApi.trackInitManually(patternUrl, initTime);
        }
    }

    @Override
    public void trackRequestFailFromHybridPage(@NotNull String pageKey, @Nullable String errorMsg) {
        HybridPageTracker hybridPageTracker = delegate;
        if (hybridPageTracker != null) {
            hybridPageTracker.trackRequestFailFromHybridPage(pageKey, errorMsg);
        }
    }

    @Override
    public void trackRequestFailManually(@Nullable Object patternUrl, @Nullable String errorMsg) {
        ManualTrackApi manualTrackApi = delegate;
        if (manualTrackApi != null) {
            manualTrackApi.trackRequestFailManually(patternUrl, errorMsg);
        }
    }

    @Override
    public void trackRequestFinishManually(@Nullable Object patternUrl, boolean isSuccess) {
        ManualTrackApi manualTrackApi = delegate;
        if (manualTrackApi != null) {
            manualTrackApi.trackRequestFinishManually(patternUrl, isSuccess);
        }
    }

    @Override
    public void onHybridConfig(@NotNull String nativePageKey, @NotNull HybridConfig hybridConfig) {
        // Listeners are told before the cache is updated, so during the callback the cache still
        // holds the previous config for this page, if there was one.
        CopyOnWriteArrayList<NativePageEventListener> listeners = listenersByKey.get(nativePageKey);
        if (listeners != null) {
            for (NativePageEventListener listener : listeners) {
                listener.onHybridConfig(nativePageKey, hybridConfig);
            }
        }
        // The whole config object is stored, not the part that was checked. Example: a config with
        // both page and container parts is stored under nativePageKey and under the fixed
        // container key. A config with only extra config is still stored under nativePageKey. A
        // config with none of the three parts is not cached at all.
        if (hybridConfig.getPageConfig() != null) {
            HybridConfigCache.Companion.getCache().put(nativePageKey, hybridConfig);
        }
        if (hybridConfig.getContainerConfig() != null) {
            HybridConfigCache.Companion.getCache().put("YodaContainerPage", hybridConfig);
        }
        if (hybridConfig.getExtraConfig() != null) {
            HybridConfigCache.Companion.getCache().put(nativePageKey, hybridConfig);
        }
    }
}
