/*
 * Describes the page a user is on as public final fields, filled from the nested Builder and
 * accepted by VelvaraLogger.setCurrentPage. Most fields are free-form strings. timeCost is a long
 * and coPage a boolean, and build() copies them into the event together with the shared
 * CommonParams. Get a builder from the static builder() or from new Builder(); the setters return
 * the builder, so calls can chain in any order.
 */
package com.kwai.middleware.azeroth.logger;

/**
 * A page event: the page a user is on, how it was entered and its state.
 */
public class PageEvent {
    public final String eventId;
    public final String page;
    public final String identity;
    public final String actionType;
    public final String status;
    public final String pageType;
    /**
     * A plain long with no unit or range enforced here; left unset it is 0.
     */
    public final long timeCost;
    public final String params;
    public final String contentPackage;
    /**
     * False unless coPage(true) was called on the builder.
     */
    public final boolean coPage;
    public final String category;
    /**
     * May be null. The same CommonParams instance can be shared by many events, because it is not
     * copied.
     */
    public final CommonParams commonParams;

    /**
     * Package-private, so instances come from Builder.build(). Each field is read once here, so
     * builder changes made afterwards do not reach this event.
     */
    PageEvent(Builder builder) {
        eventId = builder.eventId;
        page = builder.page;
        identity = builder.identity;
        actionType = builder.actionType;
        status = builder.status;
        pageType = builder.pageType;
        timeCost = builder.timeCost;
        params = builder.params;
        contentPackage = builder.contentPackage;
        coPage = builder.coPage;
        category = builder.category;
        commonParams = builder.commonParams;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String eventId;
        private String page;
        private String identity;
        private String actionType;
        private String status;
        private String pageType;
        private long timeCost;
        private String params;
        private String contentPackage;
        private boolean coPage;
        private String category;
        private CommonParams commonParams;

        public Builder eventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder page(String page) {
            this.page = page;
            return this;
        }

        public Builder identity(String identity) {
            this.identity = identity;
            return this;
        }

        public Builder actionType(String actionType) {
            this.actionType = actionType;
            return this;
        }

        public Builder status(String status) {
            this.status = status;
            return this;
        }

        public Builder pageType(String pageType) {
            this.pageType = pageType;
            return this;
        }

        public Builder timeCost(long timeCost) {
            this.timeCost = timeCost;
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

        public Builder coPage(boolean coPage) {
            this.coPage = coPage;
            return this;
        }

        public Builder category(String category) {
            this.category = category;
            return this;
        }

        public Builder commonParams(CommonParams commonParams) {
            this.commonParams = commonParams;
            return this;
        }

        /**
         * Nothing is validated: a page event built with no setter calls has every string null,
         * timeCost 0 and coPage false.
         */
        public PageEvent build() {
            return new PageEvent(this);
        }
    }
}
