package com.velbeno.upgrade.impl;

/**
 * What the upgrade flow keeps of an upgrade it offered.
 */
public final class UpgradeStore {
    private UpgradeStore() {
    }

    /**
     * One offered upgrade: the dialog's title and description, the version, when it was offered
     * and its version code (-1 until the downloaded package is verified).
     */
    public static final class Record {
        public final String title;
        public final String description;
        public final String version;
        public final long time;
        public final int versionCode;

        public Record(String title, String description, String version, long time, int versionCode) {
            this.title = title;
            this.description = description;
            this.version = version;
            this.time = time;
            this.versionCode = versionCode;
        }
    }
}
