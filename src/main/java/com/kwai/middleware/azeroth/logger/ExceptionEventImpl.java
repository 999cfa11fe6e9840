/*
 * Records one exception report as an int level, an event id, a message, a type string and the
 * shared CommonParams, all filled from the nested Builder. message() exposes the message through
 * the ExceptionEvent interface that VelvaraLogger.addExceptionEvent takes.
 */
package com.kwai.middleware.azeroth.logger;

/**
 * An exception event: its level, message and type.
 */
public class ExceptionEventImpl implements ExceptionEvent {
    /**
     * A plain int with no check on it; a builder whose level() was never called yields 0.
     */
    public final int level;
    public final String eventId;
    public final String message;
    public final String type;
    public final CommonParams commonParams;

    ExceptionEventImpl(Builder builder) {
        level = builder.level;
        eventId = builder.eventId;
        message = builder.message;
        type = builder.type;
        commonParams = builder.commonParams;
    }

    @Override
    public String message() {
        // Returns the same value as the public message field, which may be null.
        return message;
    }

    public static class Builder {
        private int level;
        private String eventId;
        private String message;
        private String type;
        private CommonParams commonParams;

        public Builder level(int level) {
            this.level = level;
            return this;
        }

        public Builder eventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder commonParams(CommonParams commonParams) {
            this.commonParams = commonParams;
            return this;
        }

        /**
         * Each call makes a new instance from the builder's current values.
         */
        public ExceptionEventImpl build() {
            return new ExceptionEventImpl(this);
        }
    }
}
