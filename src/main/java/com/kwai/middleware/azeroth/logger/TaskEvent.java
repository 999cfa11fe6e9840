/*
 * Describes a user's task or operation as public final fields, filled through the nested Builder
 * and passed with its page's UrlPage to VelvaraLogger.addTaskEvent. The builder holds strings for
 * the action, type, status, operation, session and params, plus a float ratio and the shared
 * CommonParams. build() copies them all at once into the event. Setters can be chained in any
 * order, and any of them can be skipped.
 */
package com.kwai.middleware.azeroth.logger;

/**
 * A task event: a user's operation, its status and the share of it that is sent (ratio).
 */
public class TaskEvent {
    public final String extraMessage;
    /**
     * A float stored as set, with no range check here; if ratio() is never called it is 0.0f.
     */
    public final float ratio;
    public final String eventId;
    public final String action;
    public final String type;
    public final String status;
    public final String operationType;
    public final String operationDirection;
    public final String sessionId;
    public final String params;
    public final String contentPackage;
    public final CommonParams commonParams;

    /**
     * Package-private, so outside the package the only way in is the builder. Later setter calls
     * on the same builder do not change an event already built.
     */
    TaskEvent(Builder builder) {
        extraMessage = builder.extraMessage;
        ratio = builder.ratio;
        eventId = builder.eventId;
        action = builder.action;
        type = builder.type;
        status = builder.status;
        operationType = builder.operationType;
        operationDirection = builder.operationDirection;
        sessionId = builder.sessionId;
        params = builder.params;
        contentPackage = builder.contentPackage;
        commonParams = builder.commonParams;
    }

    /**
     * Returns a fresh builder on each call, so two builders never share state.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String extraMessage;
        private float ratio;
        private String eventId;
        private String action;
        private String type;
        private String status;
        private String operationType;
        private String operationDirection;
        private String sessionId;
        private String params;
        private String contentPackage;
        private CommonParams commonParams;

        public Builder extraMessage(String extraMessage) {
            this.extraMessage = extraMessage;
            return this;
        }

        public Builder ratio(float ratio) {
            this.ratio = ratio;
            return this;
        }

        public Builder eventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder status(String status) {
            this.status = status;
            return this;
        }

        public Builder operationType(String operationType) {
            this.operationType = operationType;
            return this;
        }

        public Builder operationDirection(String operationDirection) {
            this.operationDirection = operationDirection;
            return this;
        }

        public Builder sessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder params(String params) {
            this.params = params;
            return this;
        }

        public Builder contentPackage(String contentPackage) {
            this.contentPackage = contentPackage;
            return this;
        }

        public Builder commonParams(CommonParams commonParams) {
            this.commonParams = commonParams;
            return this;
        }

        /**
         * Skipped string fields and commonParams stay null, and no field is required.
         */
        public TaskEvent build() {
            return new TaskEvent(this);
        }
    }
}
