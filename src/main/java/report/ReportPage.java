/*
 * Holds one page's report fields in an immutable object made through the nested builder. The
 * builder starts every string as an empty string, the numbers at zero, eventParams and the two
 * stay fields at null, and common at an all-empty CommonParams. build() copies the builder's
 * current values into a new page, so a builder can be changed and built again without touching
 * pages already built. toBuilder() loads every field into a fresh builder, so
 * page.toBuilder().name("b").build() gives a page equal to page except for its name.
 */
package report;

/**
 * A page as the event log knows it: its name, the identity of this showing, the event it belongs
 * to, its params and details as JSON, its type, how it was reached and shown, and the params of
 * the event that reports it. Built with {@link #builder()}; {@link #toBuilder()} starts a changed
 * copy.
 */
public final class ReportPage {
    private final String id;
    private final String name;
    private final String identity;
    private final String eventId;
    private final String params;
    private final String details;
    private final String contentPackage;
    private final int pageType;
    private final int actionType;
    private final int status;
    private final long timeCost;
    private final Object eventParams;
    private final reportmodel.CommonParams common;
    private final Integer stayAction;
    private final Long stayDuration;

    /**
     * Copies each builder field once, and the page keeps no link to the builder. Object fields
     * such as eventParams and common are shared by reference, not duplicated.
     */
    private ReportPage(Builder builder) {
        id = builder.id;
        name = builder.name;
        identity = builder.identity;
        eventId = builder.eventId;
        params = builder.params;
        details = builder.details;
        contentPackage = builder.contentPackage;
        pageType = builder.pageType;
        actionType = builder.actionType;
        status = builder.status;
        timeCost = builder.timeCost;
        eventParams = builder.eventParams;
        common = builder.common;
        stayAction = builder.stayAction;
        stayDuration = builder.stayDuration;
    }

    /**
     * Each call returns a new builder holding only the defaults, independent of any other builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Passes all fifteen fields back through the setters. A field added to the page must also be
     * added here, or changed copies silently fall back to that field's builder default.
     */
    public Builder toBuilder() {
        return new Builder()
                .id(id)
                .name(name)
                .identity(identity)
                .eventId(eventId)
                .params(params)
                .details(details)
                .contentPackage(contentPackage)
                .pageType(pageType)
                .actionType(actionType)
                .status(status)
                .timeCost(timeCost)
                .eventParams(eventParams)
                .common(common)
                .stayAction(stayAction)
                .stayDuration(stayDuration);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIdentity() {
        return identity;
    }

    public String getEventId() {
        return eventId;
    }

    public String getParams() {
        return params;
    }

    public String getDetails() {
        return details;
    }

    public String getContentPackage() {
        return contentPackage;
    }

    public int getPageType() {
        return pageType;
    }

    public int getActionType() {
        return actionType;
    }

    public int getStatus() {
        return status;
    }

    public long getTimeCost() {
        return timeCost;
    }

    public Object getEventParams() {
        return eventParams;
    }

    /** The product, channel, version and source the page is reported under. */
    public reportmodel.CommonParams getCommon() {
        return common;
    }

    /** How the stay on the page is counted, or null when the page does not say. */
    public Integer getStayAction() {
        return stayAction;
    }

    /** The stay the page reports on entering, or null when the page does not say. */
    public Long getStayDuration() {
        return stayDuration;
    }

    @Override
    public String toString() {
        // Prints only name, identity and params. The other twelve fields, such as id, eventId and
        // details, never appear in this text.
        return "ReportPage{name=" + name + ", identity=" + identity + ", params=" + params + "}";
    }

    /**
     * Setters store whatever they are given without checks, including null, so a default holds
     * only while its setter is left uncalled. Each setter returns the builder for chaining.
     */
    public static final class Builder {
        private String id = "";
        private String name = "";
        private String identity = "";
        private String eventId = "";
        private String params = "";
        private String details = "";
        private String contentPackage = "";
        private int pageType;
        private int actionType;
        private int status;
        private long timeCost;
        private Object eventParams;
        /**
         * Defaults to a CommonParams whose five fields are all empty strings, so getCommon()
         * returns non-null unless common(null) is called.
         */
        private reportmodel.CommonParams common = reportmodel.CommonParams.builder().build();
        /**
         * Unlike the primitive fields, these two stay null by default and toBuilder carries a null
         * over. Callers must check for null before using them as an int or long, or unboxing
         * throws a NullPointerException.
         */
        private Integer stayAction;
        private Long stayDuration;

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder identity(String identity) {
            this.identity = identity;
            return this;
        }

        public Builder eventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder params(String params) {
            this.params = params;
            return this;
        }

        public Builder details(String details) {
            this.details = details;
            return this;
        }

        public Builder contentPackage(String contentPackage) {
            this.contentPackage = contentPackage;
            return this;
        }

        public Builder pageType(int pageType) {
            this.pageType = pageType;
            return this;
        }

        public Builder actionType(int actionType) {
            this.actionType = actionType;
            return this;
        }

        public Builder status(int status) {
            this.status = status;
            return this;
        }

        public Builder timeCost(long timeCost) {
            this.timeCost = timeCost;
            return this;
        }

        /** The params of the event that reports the page: its channel, sampling and urgency. */
        public Builder eventParams(Object eventParams) {
            this.eventParams = eventParams;
            return this;
        }

        public Builder common(reportmodel.CommonParams common) {
            this.common = common;
            return this;
        }

        public Builder stayAction(Integer stayAction) {
            this.stayAction = stayAction;
            return this;
        }

        public Builder stayDuration(Long stayDuration) {
            this.stayDuration = stayDuration;
            return this;
        }

        /**
         * Can be called more than once. Each call makes a separate page from the values set so
         * far.
         */
        public ReportPage build() {
            return new ReportPage(this);
        }
    }
}
