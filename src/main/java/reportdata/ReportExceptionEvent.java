package reportdata;

/**
 * A problem to report: its text (the message, or a stack trace), its type and how it is sent.
 */
public final class ReportExceptionEvent {
    private final String message;
    private final int type;
    private final EventParams params;

    private ReportExceptionEvent(Builder builder) {
        message = builder.message;
        type = builder.type;
        params = builder.params;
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

    public EventParams getParams() {
        return params;
    }

    public static final class Builder {
        private String message = "";
        private int type;
        private EventParams params = EventParams.builder().build();

        /** The last text set is the one reported. */
        public Builder setText(String text) {
            this.message = text != null ? text : "";
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setEventParams(EventParams params) {
            this.params = params;
            return this;
        }

        public ReportExceptionEvent build() {
            return new ReportExceptionEvent(this);
        }
    }
}
