/*
 * Immutable sending options for an event, made only through the nested builder. Unset options
 * default to channel "NATIVE", neither realtime nor urgent, a sample ratio of 1.0 and an empty
 * page name.
 */
package reportdata;

/**
 * How an event is sent: its channel, whether at once (realtime) and urgently, the share of events
 * kept (sample ratio, 1 keeps all) and the page it is told from.
 */
public final class EventParams {
    private final String channel;
    private final boolean realtime;
    private final boolean urgent;
    private final float sampleRatio;
    private final String pageName;

    private EventParams(Builder builder) {
        channel = builder.channel;
        realtime = builder.realtime;
        urgent = builder.urgent;
        sampleRatio = builder.sampleRatio;
        pageName = builder.pageName;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getChannel() {
        return channel;
    }

    public boolean isRealtime() {
        return realtime;
    }

    public boolean isUrgent() {
        return urgent;
    }

    public float getSampleRatio() {
        return sampleRatio;
    }

    public String getPageName() {
        return pageName;
    }

    /**
     * Setters do not check their input, so a null channel or a ratio outside 0 to 1 is stored as
     * given.
     */
    public static final class Builder {
        private String channel = "NATIVE";
        private boolean realtime;
        private boolean urgent;
        /**
         * A ratio such as 0.25f is stored unchanged. This class only carries the value and applies
         * no sampling itself.
         */
        private float sampleRatio = 1.0f;
        private String pageName = "";

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setRealtime(boolean realtime) {
            this.realtime = realtime;
            return this;
        }

        public Builder setUrgent(boolean urgent) {
            this.urgent = urgent;
            return this;
        }

        public Builder setSampleRatio(float sampleRatio) {
            this.sampleRatio = sampleRatio;
            return this;
        }

        public Builder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        /**
         * Each call makes a new params object from the current values, so one builder can produce
         * several variants.
         */
        public EventParams build() {
            return new EventParams(this);
        }
    }
}
