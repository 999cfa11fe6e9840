/*
 * Groups a list of event maps, each from a field name to a JSON element, with the
 * SessionRequestInfo page they belong to. build adds no checks of its own.
 */
package app.event;

import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;

public abstract class EventBatch {
    public static EventBatch.EventBatchBuilder newBuilder() {
        return new $AutoValue_EventBatch.Builder();
    }

    public abstract EventBatch.EventBatchBuilder toBuilder();

    public abstract SessionRequestInfo getPage();

    public abstract List<Map<String, JsonElement>> getEventMaps();

    public abstract static class EventBatchBuilder {
        public abstract EventBatch.EventBatchBuilder setPage(SessionRequestInfo page);

        public abstract EventBatch.EventBatchBuilder setEventMaps(List<Map<String, JsonElement>> eventMaps);

        /**
         * Lets a caller read the list already set on the builder, for example to inspect it before
         * build.
         */
        public abstract List<Map<String, JsonElement>> getEventMaps();

        public abstract EventBatch buildInternal();

        public EventBatch build() {
            return buildInternal();
        }
    }
}
