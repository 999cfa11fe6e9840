package monitor;

import monitorbase.AppContext;

import org.jetbrains.annotations.NotNull;

/**
 * A performance monitor: init hands it the common settings and its own, which it reads from then on.
 */
public abstract class BaseMonitor<C extends MonitorConfig<?>> {
    private CommonConfig commonConfig;
    private C monitorConfig;
    private volatile boolean initialized;

    public void init(@NotNull CommonConfig commonConfig, @NotNull C monitorConfig) {
        this.commonConfig = commonConfig;
        this.monitorConfig = monitorConfig;
        AppContext.setApplication(commonConfig.getApplication());
        initialized = true;
    }

    public final boolean isInitialized() {
        return initialized;
    }

    public final CommonConfig getCommonConfig() {
        return commonConfig;
    }

    public final C getMonitorConfig() {
        return monitorConfig;
    }
}
