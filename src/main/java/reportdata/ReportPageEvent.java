/*
 * Immutable page event, built the same way as ReportEventData but with an added int type that
 * stays zero when setType is never called. Name and content start as empty strings.
 */
package reportdata;

/**
 * An event told on a page: its name, its content (JSON params), its type and how it is sent.
 */
public final class ReportPageEvent {
    private final String name;
    private final String content;
    private final int type;
    private final EventParams eventParams;

    private ReportPageEvent(Builder builder) {
        name = builder.name;
        content = builder.content;
        type = builder.type;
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

    public int getType() {
        return type;
    }

    public EventParams getEventParams() {
        return eventParams;
    }

    public static final class Builder {
        private String name = "";
        private String content = "";
        private int type;
        /**
         * Each builder holds its own default EventParams. Passing null to setEventParams replaces
         * it, and getEventParams() then returns null.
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

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setEventParams(EventParams eventParams) {
            this.eventParams = eventParams;
            return this;
        }

        /**
         * Copies the four current values, so the builder can be reused for further events.
         */
        public ReportPageEvent build() {
            return new ReportPageEvent(this);
        }
    }
}
