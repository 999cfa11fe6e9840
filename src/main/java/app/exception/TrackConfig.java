/*
 * Immutable tracking settings (cache flag, debug flag, policy) filled from a builder. Builder
 * fields left unset give false flags and a null policy.
 */
package app.exception;

public final class TrackConfig {
    public final boolean cacheEnabled;
    public final boolean debugEnabled;
    public final IntentFactory policy;

    public TrackConfig(TrackConfigBuilder builder) {
        this.cacheEnabled = builder.cacheEnabled;
        this.debugEnabled = builder.debugEnabled;
        this.policy = builder.policy;
    }

    public static TrackConfigBuilder newBuilder() {
        return new TrackConfigBuilder();
    }

    public IntentFactory getPolicy() {
        return this.policy;
    }

    public boolean isCacheEnabled() {
        return this.cacheEnabled;
    }

    public static class TrackConfigBuilder {
        public boolean cacheEnabled;
        public boolean debugEnabled;
        public IntentFactory policy;

        public TrackConfig build() {
            // The builder can be reused; each build takes the builder's current values.
            return new TrackConfig(this);
        }

        public TrackConfigBuilder setPolicy(IntentFactory policy) {
            this.policy = policy;
            return this;
        }

        public TrackConfigBuilder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        public TrackConfigBuilder setDebugEnabled(boolean debugEnabled) {
            this.debugEnabled = debugEnabled;
            return this;
        }
    }
}
