/*
 * Describes one element shown on a page as public final fields filled from the nested Builder. Its
 * action is exposed through the ElementShowEvent interface, which is the type
 * VelvaraLogger.addElementShowEvent accepts together with the page's UrlPage. Code holding only
 * the interface sees just action(); the other fields need the concrete class.
 */
package com.kwai.middleware.azeroth.logger;

/**
 * An element shown on a page: its action, params, content package and type.
 */
public class ElementShowEventImpl implements ElementShowEvent {
    public final String eventId;
    public final String action;
    public final String params;
    public final String contentPackage;
    public final String type;
    public final CommonParams commonParams;

    ElementShowEventImpl(Builder builder) {
        eventId = builder.eventId;
        action = builder.action;
        params = builder.params;
        contentPackage = builder.contentPackage;
        type = builder.type;
        commonParams = builder.commonParams;
    }

    @Override
    public String action() {
        // Returns the same value as the public action field, or null when the builder's action was
        // never set.
        return action;
    }

    public static class Builder {
        private String eventId;
        private String action;
        private String params;
        private String contentPackage;
        private String type;
        private CommonParams commonParams;

        public Builder eventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder action(String action) {
            this.action = action;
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

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder commonParams(CommonParams commonParams) {
            this.commonParams = commonParams;
            return this;
        }

        /**
         * Takes whatever the setters left, with no checks and no defaults beyond null.
         */
        public ElementShowEventImpl build() {
            return new ElementShowEventImpl(this);
        }
    }
}
