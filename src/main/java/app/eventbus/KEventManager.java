/*
 * Hands out one cached PlatformClient per allowed platform number and owns the static
 * subscriptions map that all clients share. Its static initializer allows platforms 0, 1 and 2,
 * installs the event bus logger and replaces the RxSchedulers provider, so these steps run once,
 * when the class is first used.
 */
package app.eventbus;

import android.util.SparseArray;

import app.exception.KEventBusLogger;
import app.exception.ThreadSchedulerProvider;

import kotlin.collections.ArraysKt;

import com.kwai.logger.KwaiLog;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * 管理Wrapper-SDK的各平台客户端，利用PlatformClient进行多Event管理
 */
public final class KEventManager {
    public static final KEventManager instance = new KEventManager();

    /**
     * Filled lazily by getClient; nothing in this class removes entries.
     */
    public final static SparseArray<EventBusApi> clients = new SparseArray<>();
    public final static HashSet<Integer> platforms = new HashSet<Integer>();

    // 多平台使用的都是同一个subscriptions(ConcurrentHashMap)列表
    public static final ConcurrentHashMap<Object, ConcurrentHashMap<Object, io.reactivex.disposables.Disposable>> subscriptions =
            new ConcurrentHashMap<Object, ConcurrentHashMap<Object, io.reactivex.disposables.Disposable>>();

    static {
        // default platforms
        int[] _platforms = new int[]{0, 1, 2};
        platforms.addAll(ArraysKt.toList(_platforms));

        // logs
        Logger2.sink = new KEventBusLogger();

        // Replaces RxSchedulers' default provider, whose methods all return the Android
        // main-thread scheduler.
        RxSchedulers.instance.provider = new ThreadSchedulerProvider();
        KwaiLog.info("KEventBusSDK", "register", "success");
    }

    /**
     * 获取EventBusApi
     *
     * @param platform 平台参数
     */
    @NotNull
    public final EventBusApi getClient(int platform) {
        // E.g. getClient(1) creates and caches a client and later calls return that same one,
        // while getClient(3) throws.
        if (!platforms.contains(platform)) {
            throw new IllegalArgumentException("非法平台参数，请先调用 initPlatforms");
        }
        EventBusApi client = clients.get(platform);
        if (client == null) {
            client = new PlatformClient(platform);
            clients.put(platform, client);
        }
        Logger2.info("KEventManager", "get " + platform + " platform client");
        return client;
    }

    /**
     * Ignores its argument and returns the static map.
     */
    public static final ConcurrentHashMap<Object, ConcurrentHashMap<Object, io.reactivex.disposables.Disposable>> getSubscriptions(KEventManager manager) {
        return subscriptions;
    }
}
