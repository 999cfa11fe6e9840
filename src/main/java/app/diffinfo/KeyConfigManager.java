/*
 * Declares the contract for fetching and querying the key config, plus a process-wide listener
 * registry. The static helpers and ListenerRegistry all work on one static ConcurrentLinkedQueue,
 * so a listener added through either path can be removed through the other, from any thread.
 */
package app.diffinfo;

import com.kuaishou.gifshow.network.degrade.RequestTiming;

import java.util.concurrent.ConcurrentLinkedQueue;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.diffinfo.config.DiffSource;
import app.startup2.LogOptFlag;

public interface KeyConfigManager {

    @NotNull
    ListenerRegistry Companion = ListenerRegistry.INSTANCE;

    /**
     * Callback for config updates; implementers need only onConfigUpdated.
     */
    public interface ConfigListener {
        void onConfigUpdated(@NotNull KeyConfig config);

        default void onError(@NotNull Throwable e) {
            int logFlag = LogOptFlag.logOptFlag;
        }
    }

    boolean isEnabled();

    int getSwitchMode();

    @NotNull
    DiffSource getConfigSource();

    boolean isLoaded();

    @NotNull
    Single<KeyConfig> fetchConfig(@NotNull RequestTiming timing, @Nullable String positionId);

    long getServerTimestamp();

    int getVersion();

    @NotNull
    KeyConfig getDiffInfo();

    boolean isUpdating();

    @NotNull
    Single<KeyConfig> fetchConfigAsync(@NotNull RequestTiming timing);

    boolean isValid();

    @Nullable
    KeyConfig getLatestConfig();

    @Nullable
    KeyConfig getCachedConfig();

    public static final class ListenerRegistry {
        @NotNull
        public static final ConcurrentLinkedQueue<ConfigListener> listenerQueue = new ConcurrentLinkedQueue<>();

        public static final ListenerRegistry INSTANCE = new ListenerRegistry();


        @NotNull
        public final ConcurrentLinkedQueue<ConfigListener> getListeners() {
            return listenerQueue;
        }

        @kotlin.jvm.JvmStatic
        public final void addListener(@NotNull ConfigListener listener) {
            // Duplicates are not filtered: adding the same listener twice registers it twice.
            listenerQueue.add(listener);
        }
    }

    @kotlin.jvm.JvmStatic
    static void addListener(@NotNull ConfigListener listener) {
        Companion.addListener(listener);
    }

    @kotlin.jvm.JvmStatic
    static void removeListener(@NotNull ConfigListener listener) {
        // Removes one equal occurrence, so a listener added twice must be removed twice.
        ListenerRegistry.listenerQueue.remove(listener);
    }

    @NotNull
    static ConcurrentLinkedQueue<ConfigListener> getListeners() {
        return Companion.getListeners();
    }
}
