/*
 * Holds an immutable problem record made through its Builder. The builder collects fields through
 * chained setters, and build() copies them into a new record.
 */
package crash;

import reportdata.EventParams;

/**
 * A problem to send through the usage log: its message, its type, the id of the event it belongs
 * to and how it is sent.
 */
public final class ExceptionRecord {
    private final String message;
    private final int type;
    private final String eventId;
    private final EventParams commonParams;

    /**
     * The fields are copied when the record is built, so later setter calls on the builder don't
     * change records that already exist.
     */
    private ExceptionRecord(Builder builder) {
        message = builder.message;
        type = builder.type;
        eventId = builder.eventId;
        commonParams = builder.commonParams;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }

    public String getEventId() {
        return eventId;
    }

    public EventParams getCommonParams() {
        return commonParams;
    }

    public static final class Builder {
        /**
         * These defaults keep an unset message, event id and params non-null: empty strings and an
         * EventParams built with nothing set. The type stays 0 unless it is set.
         */
        private String message = "";
        private int type;
        private String eventId = "";
        private EventParams commonParams = EventParams.builder().build();

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder eventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder commonParams(EventParams commonParams) {
            this.commonParams = commonParams;
            return this;
        }

        /**
         * Can be called again to make more records from the same builder.
         */
        public ExceptionRecord build() {
            return new ExceptionRecord(this);
        }
    }
}
