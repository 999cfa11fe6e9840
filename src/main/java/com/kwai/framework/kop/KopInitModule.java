/*
 * Drives cache preloading for the KOP module across the app lifecycle. Preloads are started by a
 * task queued at cold start, by network-connected events (debounced through a switch-configured
 * interval), and by foreground and background transitions. The transition preloads begin only
 * after onLateInit sets preloadStarted. Config setup and the network subscription happen in init
 * for non-main processes and in onLateInit for the main process, while the klink push listener is
 * registered in init for every process.
 */
package com.kwai.framework.kop;

import android.os.SystemClock;

import com.kwai.chat.sdk.signal.SignalManager;
import com.kwai.framework.imagebase.ImageManagerInitModule;
import com.kwai.framework.init.BaseInitModule;
import com.kwai.framework.init.InitExecutor;
import com.kwai.framework.switchs.SwitchConfigInitModule;
import com.kwai.kop.model.KopPreloadSource;
import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.utility.SystemUtil;

import schedulers.AppSchedulers;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kop.KopConfigProvider;
import kop.KopLog;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.collections.CollectionsKt;

import launch.LaunchEvent;

import com.kwai.framework.init.InitModule;

import ma0.KlinkPushManager;

import kop.cache.KskCacheImpl;
import kop.cache.KskConfig;

import me0.NetworkConnectedEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.context.AppContextHolder;

import io.reactivex.functions.Consumer;

public final class KopInitModule extends BaseInitModule {
    @NotNull
    public static final Companion COMPANION = new Companion(null);
    /**
     * Set true at the end of onLateInit; until then the foreground and background callbacks skip
     * preloading.
     */
    @NotNull
    public final AtomicBoolean preloadStarted = new AtomicBoolean(false);
    /**
     * Elapsed-realtime milliseconds of the last network-triggered preload, or -1 before the first
     * one.
     */
    @NotNull
    public final AtomicLong lastNetworkConnectTime = new AtomicLong(-1);

    @Override
    public int getPriority() {
        return 20;
    }

    @Override
    public void init() {
        if (!SystemUtil.isMainProcess(AppContextHolder.getAppContext())) {
            registerPushListener();
            subscribeNetworkConnect();
        }
        // The klink push listener is registered in every process. The config and network
        // subscription above are for non-main processes; the main process does them in onLateInit.
        Objects.requireNonNull(KlinkPushManager.INSTANCE);
        KopLog.instance.info("KwaiKopPushManager", "start listening klink push");
        SignalManager.getInstance().registerListener(KlinkPushManager.pushListener, "Push.Webserver.client.krn");
        // The cold-start preload runs as a task submitted to InitExecutor, not on the calling
        // thread.
        InitExecutor.submitTaskWithFlag(new Runnable() {
            @Override
            public final void run() {
                KopInitModule.this.preload(KopPreloadSource.COLD_START);
            }
        }, "KxbPreloadManager", true);
    }

    public final void preload(final KopPreloadSource source) {
        KskCacheImpl.instance.preload("", false, source);
    }

    /**
     * Loads a KskConfig from KopConfigProvider and stores it in KskCacheImpl; UnusedDataCleaner
     * later reads the context from that stored config.
     */
    public final void registerPushListener() {
        KskConfig config = KopConfigProvider.instance.get();
        KskCacheImpl.instance.setConfigValue(config);
    }

    /**
     * Listens for NetworkConnectedEvent on the computation scheduler; errors from the stream go to
     * PreloadErrorLogger.
     */
    public final void subscribeNetworkConnect() {
        RxBus rxBus = RxBus.INSTANCE;
        rxBus.toObservable(NetworkConnectedEvent.class).observeOn(AppSchedulers.COMPUTATION).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                NetworkConnectedEvent event = (NetworkConnectedEvent) o;

                SwitchConfigManager switchConfig = SwitchConfigManager.getInstance();
                // The preload is turned off by the switch kxb_network_connected_preload, which
                // defaults to enabled.
                if (!switchConfig.getBooleanValue("kxb_network_connected_preload", true)) {
                    KopLog.instance.info("kop", "kswitch kxb_network_connected_preload disabled");
                } else {
                    // The debounce window defaults to 60000 ms. Example: a last preload at 100000
                    // and now 130000 gives 30000, which is not above 60000, so the event is
                    // dropped. At 170000 the gap is 70000 and a preload runs.
                    long debounceTime = switchConfig.getLongValue("kxb_network_connect_preload_debounce_time", 60 * 1000L);
                    long currentDuration = SystemClock.elapsedRealtime() - KopInitModule.this.lastNetworkConnectTime.get();
                    // The -1 initial value makes the first network event always preload, whatever
                    // the computed duration.
                    if (KopInitModule.this.lastNetworkConnectTime.get() < 0 || currentDuration > debounceTime) {
                        KopInitModule.this.lastNetworkConnectTime.set(SystemClock.elapsedRealtime());
                        KopInitModule.this.preload(KopPreloadSource.NETWORK_CONNECT);
                    } else {
                        KopLog.instance.info("kop", "network connect preload aborted, duration is " + currentDuration);
                    }
                }
            }
        }, PreloadErrorLogger.INSTANCE);
    }

    @Override
    public void onEnterBackground() {
        if (this.preloadStarted.get()) {
            preload(KopPreloadSource.BACKGROUND);
        }
    }

    @Override
    public void onEnterForeground() {
        if (this.preloadStarted.get()) {
            preload(KopPreloadSource.FOREGROUND);
            Objects.requireNonNull(SwitchConfigManager.getInstance());
        }
    }

    @Override
    public void onLateInit(@Nullable LaunchEvent event) {
        // The main process does here what non-main processes did in init.
        if (SystemUtil.isMainProcess(AppContextHolder.getAppContext())) {
            registerPushListener();
            subscribeNetworkConnect();
        }
        // preloadStarted is set only after the cleanup task has been handed to InitExecutor.
        InitExecutor.runTask(UnusedDataCleaner.INSTANCE, "KopUnusedDataCleaner");
        this.preloadStarted.set(true);
    }

    @Override
    @NotNull
    public List<Class<? extends InitModule>> getDependencies() {
        // Lists SwitchConfigInitModule and ImageManagerInitModule as the modules this one depends
        // on.
        return CollectionsKt.listOf(new Class[]{SwitchConfigInitModule.class, ImageManagerInitModule.class});
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
