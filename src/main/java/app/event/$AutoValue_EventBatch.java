/*
 * Holds an immutable pairing of a SessionRequestInfo page with a list of event maps, each map
 * keyed by string with Gson JsonElement values. The Builder requires both parts. Before building,
 * it also exposes the list it currently holds through getEventMaps. toBuilder, equals and hashCode
 * work on the two fields in the same order.
 */
package app.event;

import java.util.List;
import java.util.Map;
import com.google.gson.JsonElement;

/**
 * The batch built by EventBatch's builder.
 */
class $AutoValue_EventBatch extends EventBatch {
    private final SessionRequestInfo page;
    /**
     * The list is stored as given, not copied. equals and hashCode delegate to it, so they depend
     * on the maps it holds at the time of the call.
     */
    private final List<Map<String, JsonElement>> eventMaps;

    $AutoValue_EventBatch(SessionRequestInfo page, List<Map<String, JsonElement>> eventMaps) {
        this.page = page;
        this.eventMaps = eventMaps;
    }

    @Override
    public SessionRequestInfo getPage() {
        return page;
    }

    @Override
    public List<Map<String, JsonElement>> getEventMaps() {
        return eventMaps;
    }

    @Override
    public EventBatch.EventBatchBuilder toBuilder() {
        return new Builder(this);
    }

    @Override
    public String toString() {
        return "EventBatch{"
                + "page=" + page + ", "
                + "eventMaps=" + eventMaps
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EventBatch)) {
            return false;
        }
        EventBatch that = (EventBatch) o;
        // The lists are compared with their own equals, so two batches match when their pages are
        // equal and their lists hold equal maps in the same order.
        return java.util.Objects.equals(page, that.getPage())
                && java.util.Objects.equals(eventMaps, that.getEventMaps());
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= java.util.Objects.hashCode(page);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(eventMaps);
        return h;
    }

    static final class Builder extends EventBatch.EventBatchBuilder {
        private SessionRequestInfo page;
        private List<Map<String, JsonElement>> eventMaps;

        Builder() {
        }

        Builder(EventBatch source) {
            this.page = source.getPage();
            // Shares source's list rather than copying it.
            this.eventMaps = source.getEventMaps();
        }

        @Override
        public EventBatch.EventBatchBuilder setPage(SessionRequestInfo page) {
            if (page == null) {
                throw new NullPointerException("Null page");
            }
            this.page = page;
            return this;
        }

        @Override
        public EventBatch.EventBatchBuilder setEventMaps(List<Map<String, JsonElement>> eventMaps) {
            if (eventMaps == null) {
                throw new NullPointerException("Null eventMaps");
            }
            this.eventMaps = eventMaps;
            return this;
        }

        /**
         * Returns the list the builder currently holds. It is null if setEventMaps has not been
         * called and the builder was not made from an existing batch.
         */
        @Override
        public List<Map<String, JsonElement>> getEventMaps() {
            return eventMaps;
        }

        @Override
        public EventBatch buildInternal() {
            // Both fields are required; with neither set, the message is "Missing required
            // properties: page eventMaps".
            String missing = "";
            if (page == null) {
                missing += " page";
            }
            if (eventMaps == null) {
                missing += " eventMaps";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new $AutoValue_EventBatch(page, eventMaps);
        }
    }
}
