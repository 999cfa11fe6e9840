package config;

import kdiff.KDiffConfig;

/**
 * Holds the config the offline package code reads its patcher (KDiff) settings from. Without a
 * KDiff config set, patches fail and the full package is downloaded instead.
 */
public final class ConfigManagerHolder {
    public static final Companion Companion = new Companion();
    private static final ConfigManagerHolder configManager = new ConfigManagerHolder();

    private volatile KDiffConfig kDiffConfig;

    public KDiffConfig getKDiffConfig() {
        return kDiffConfig;
    }

    public void setKDiffConfig(KDiffConfig kDiffConfig) {
        this.kDiffConfig = kDiffConfig;
    }

    public static final class Companion {
        private Companion() {
        }

        public ConfigManagerHolder getConfigManager() {
            return configManager;
        }
    }
}
