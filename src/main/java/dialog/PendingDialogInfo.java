/*
 * Immutable description of an upgrade dialog, built step by step. Callers set only the fields they
 * need on a Builder, chaining the setters, and then call build. The private constructor copies
 * every Builder field once into final fields. A built info therefore no longer follows later
 * setter calls on the same builder.
 */
package dialog;

/**
 * An upgrade dialog waiting to be shown: the app and upgrade it offers, the version, its texts,
 * whether the upgrade is forced, and when and how long the dialog is to show.
 */
public final class PendingDialogInfo {
    /**
     * Fields never set on the builder keep Java defaults: null for the texts and ids, 0 for
     * versionCode and both times, and false for forceUpdate and enabled.
     */
    public final String appId;
    public final String version;
    public final int versionCode;
    public final boolean forceUpdate;
    public final String title;
    public final String content;
    public final String upgradeId;
    public final long delayMillis;
    public final long durationMillis;
    public final boolean enabled;

    /**
     * Private, so build() is the only way to get an instance.
     */
    private PendingDialogInfo(Builder builder) {
        appId = builder.appId;
        version = builder.version;
        versionCode = builder.versionCode;
        forceUpdate = builder.forceUpdate;
        title = builder.title;
        content = builder.content;
        upgradeId = builder.upgradeId;
        delayMillis = builder.delayMillis;
        durationMillis = builder.durationMillis;
        enabled = builder.enabled;
    }

    /**
     * A Builder can be reused. Each build() takes a new snapshot of its current values, so setting
     * the title after one build and building again gives two infos with different titles.
     */
    public static final class Builder {
        private String appId;
        private String version;
        private int versionCode;
        private boolean forceUpdate;
        private String title;
        private String content;
        private String upgradeId;
        private long delayMillis;
        private long durationMillis;
        private boolean enabled;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }

        public Builder setVersionCode(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public Builder setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setUpgradeId(String upgradeId) {
            this.upgradeId = upgradeId;
            return this;
        }

        public Builder setDelayMillis(long delayMillis) {
            this.delayMillis = delayMillis;
            return this;
        }

        public Builder setDurationMillis(long durationMillis) {
            this.durationMillis = durationMillis;
            return this;
        }

        /**
         * Without setEnabled(true), a built info has enabled false.
         */
        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * Each call returns a new object, even when nothing changed between calls.
         */
        public PendingDialogInfo build() {
            return new PendingDialogInfo(this);
        }
    }
}
