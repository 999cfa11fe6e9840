/*
 * Settings object built from a mutable builder: the constructor copies each of the builder's ten
 * fields into a final field. Both lists are assigned by reference, so the config and the builder
 * share the same list objects. Later edits to the builder's scalar fields do not reach a config
 * that is already built.
 */
package app.upgrade;

import java.util.List;

public class UpgradeConfig {
    public final long delayMillis;
    public final long expireMillis;
    public final boolean forceUpgrade;
    public final boolean showNotification;
    public final long intervalMillis;
    public final String channel;
    public final List<String> excludedPackages;
    public final List<String> packageNames;
    public final boolean requireWifi;
    public final boolean silentMode;

    public UpgradeConfig(UpgradeConfigBuilder builder) {
        this.delayMillis = builder.delayMillis;
        this.intervalMillis = builder.intervalMillis;
        this.expireMillis = builder.expireMillis;
        this.packageNames = builder.packageNames;
        this.requireWifi = builder.requireWifi;
        this.silentMode = builder.silentMode;
        this.excludedPackages = builder.excludedPackages;
        this.forceUpgrade = builder.forceUpgrade;
        this.channel = builder.channel;
        this.showNotification = builder.showNotification;
    }

    /**
     * Plain set of fields with no build method: callers set fields directly and then pass the
     * builder to the UpgradeConfig constructor. Fields left unset stay 0, false or null.
     */
    public static class UpgradeConfigBuilder {
        public long delayMillis;
        public long intervalMillis;
        public long expireMillis;
        public List<String> excludedPackages;
        public List<String> packageNames;
        public boolean requireWifi;
        public boolean silentMode;
        public boolean forceUpgrade;
        public String channel;
        public boolean showNotification;
    }
}
