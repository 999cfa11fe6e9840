/*
 * Holds an event id, key, value, business name and the shared CommonParams for one statistics
 * event. The nested Builder collects them in any order, and build() freezes them into public final
 * fields.
 */
package com.kwai.middleware.azeroth.logger;

/**
 * A custom statistics event: its key, value and business.
 */
public class CustomStatEventImpl {
    public final String eventId;
    public final String key;
    public final String value;
    public final CommonParams commonParams;
    public final String biz;

    CustomStatEventImpl(Builder builder) {
        eventId = builder.eventId;
        key = builder.key;
        value = builder.value;
        commonParams = builder.commonParams;
        biz = builder.biz;
    }

    public static class Builder {
        private String eventId;
        private String key;
        private String value;
        private CommonParams commonParams;
        private String biz;

        public Builder eventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Builder value(String value) {
            this.value = value;
            return this;
        }

        public Builder commonParams(CommonParams commonParams) {
            this.commonParams = commonParams;
            return this;
        }

        public Builder biz(String biz) {
            this.biz = biz;
            return this;
        }

        /**
         * No field is required or checked here, and unset strings and commonParams stay null.
         * Calling build() twice gives two separate instances with the same values, and setters
         * called afterwards do not reach either one.
         */
        public CustomStatEventImpl build() {
            return new CustomStatEventImpl(this);
        }
    }
}
