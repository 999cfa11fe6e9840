/*
 * Immutable statistics or element event assembled through its builder. Name and content start as
 * empty strings, and the send options start as a default EventParams: channel "NATIVE", not
 * realtime, not urgent, ratio 1.0 and an empty page name.
 */
package reportdata;

/**
 * A statistics or element event: its name, its content (JSON params) and how it is sent.
 */
public final class ReportEventData {
    private final String name;
    private final String content;
    private final EventParams eventParams;

    private ReportEventData(Builder builder) {
        name = builder.name;
        content = builder.content;
        eventParams = builder.eventParams;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public EventParams getEventParams() {
        return eventParams;
    }

    public static final class Builder {
        private String name = "";
        private String content = "";
        /**
         * Each builder makes its own default EventParams, so an event built without setEventParams
         * still has non-null send options unless null is passed in.
         */
        private EventParams eventParams = EventParams.builder().build();

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setEventParams(EventParams eventParams) {
            this.eventParams = eventParams;
            return this;
        }

        public ReportEventData build() {
            return new ReportEventData(this);
        }
    }
}
