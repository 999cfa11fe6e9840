package config;

/**
 * The memory monitor's options.
 */
public final class MemoryConfig {

    public static final MemoryConfig instance = new MemoryConfig();

    /** Whether the monitor's page events may be handled off the page change's thread. */
    public boolean enableMemoryMonitorLogAsync;
}
