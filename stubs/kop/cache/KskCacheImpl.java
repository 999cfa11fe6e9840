// Stands in for the KOP bundle cache SDK (kop.cache), which no registry serves: it keeps the
// config it is given and the preloads asked of it; no bundle server is reached here, so nothing
// is downloaded.
package kop.cache;

import com.kwai.kop.model.KopPreloadSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class KskCacheImpl {

    public static final KskCacheImpl instance = new KskCacheImpl();

    private volatile KskConfig configValue;

    /** The sources of the preloads asked for, in order. */
    public final List<KopPreloadSource> preloads = new CopyOnWriteArrayList<>();

    private KskCacheImpl() {
    }

    public void setConfigValue(KskConfig config) {
        this.configValue = config;
    }

    public KskConfig getConfigValue() {
        return configValue;
    }

    public void preload(String bundleId, boolean force, KopPreloadSource source) {
        preloads.add(source);
    }
}
