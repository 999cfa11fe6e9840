package com.kwai.performance.uei.monitor.config;

/**
 * The UI-interaction monitor's switches: debug log, click offset (share of the shorter screen
 * side), which problems are reported, and how screen captures are taken.
 */
public class UeiConfig {
    public boolean debugLog;
    public float clickOffsetPercent;
    public boolean reportUnexpected;
    public boolean withExtraStatus;
    public boolean uiThreadCap;
    public boolean usePixelCopy;
    public boolean fullCap;
    public boolean drawLocation;
    public int capQuality = 100;
}
