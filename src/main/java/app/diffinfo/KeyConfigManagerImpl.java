package app.diffinfo;

import com.kuaishou.gifshow.network.degrade.RequestTiming;

import java.util.List;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.diffinfo.config.DiffSource;

/**
 * Keeps the latest key config and answers from it: the config's parts to the player, the web user
 * agent and the error handler, and which requests to hold back at a timing. It starts from the
 * config stored at the last launch (KeyConfigStore). No key config is fetched: the config stays
 * the stored one, or none, and every query answers as for no config.
 */
public class KeyConfigManagerImpl implements KeyConfigManager {

    private volatile KeyConfig latestConfig = loadStoredConfig();

    private final DiffSource configSource = (path, timing) -> {
        KeyConfig config = latestConfig;
        List<RequestTiming> timings = config == null || config.mRequestDegradeConfig == null
                ? null : config.mRequestDegradeConfig.get(path);
        boolean degrade = timings != null && timings.contains(timing);
        return () -> degrade;
    };

    @Nullable
    private static KeyConfig loadStoredConfig() {
        String raw = KeyConfigStore.getOldConfig();
        if (raw == null || raw.isEmpty()) {
            return null;
        }
        try {
            return KeyConfigStore.INSTANCE.getGson().fromJson(raw, KeyConfig.class);
        } catch (RuntimeException e) {
            // A stored config that no longer parses counts as none.
            return null;
        }
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getSwitchMode() {
        return 0;
    }

    @NotNull
    @Override
    public DiffSource getConfigSource() {
        return configSource;
    }

    @Override
    public boolean isLoaded() {
        return latestConfig != null;
    }

    @NotNull
    @Override
    public Single<KeyConfig> fetchConfig(@NotNull RequestTiming timing, @Nullable String positionId) {
        return Single.error(new UnsupportedOperationException("no key config is fetched: the config stays the stored one"));
    }

    @Override
    public long getServerTimestamp() {
        return 0L;
    }

    @Override
    public int getVersion() {
        return 0;
    }

    @NotNull
    @Override
    public KeyConfig getDiffInfo() {
        KeyConfig config = latestConfig;
        return config != null ? config : new KeyConfig();
    }

    @Override
    public boolean isUpdating() {
        return false;
    }

    @NotNull
    @Override
    public Single<KeyConfig> fetchConfigAsync(@NotNull RequestTiming timing) {
        return fetchConfig(timing, null);
    }

    @Override
    public boolean isValid() {
        return latestConfig != null;
    }

    @Nullable
    @Override
    public KeyConfig getLatestConfig() {
        return latestConfig;
    }

    @Nullable
    @Override
    public KeyConfig getCachedConfig() {
        return loadStoredConfig();
    }
}
