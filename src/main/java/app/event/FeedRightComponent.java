package app.event;

import java.util.Map;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;

/**
 * A task event: an action the user started, with its type, status and operation, logged against a
 * page. {@link TaskEvent} holds the values; its builder makes them.
 */
public abstract class FeedRightComponent {

    public abstract String getEventId();

    public abstract CommonParams2 getCommonParams();

    public abstract String getAction();

    @Nullable
    public abstract String getParams();

    @Nullable
    public abstract String getType();

    @Nullable
    public abstract String getStatus();

    @Nullable
    public abstract String getOperationType();

    @Nullable
    public abstract String getOperationDirection();

    @Nullable
    public abstract String getSessionId();

    @Nullable
    public abstract String getExtraMessage();

    public abstract float getRatio();

    @Nullable
    public abstract String getDetails();

    public abstract Map<String, JsonElement> getEntryTag();

    public abstract Builder toBuilder();

    public abstract static class Builder {
        public abstract Builder setEventId(String eventId);

        public abstract Builder setCommonParams(CommonParams2 commonParams);

        public abstract Builder setAction(String action);

        public abstract Builder setParams(@Nullable String params);

        public abstract Builder setType(@Nullable String type);

        public abstract Builder setStatus(@Nullable String status);

        public abstract Builder setOperationType(@Nullable String operationType);

        public abstract Builder setOperationDirection(@Nullable String operationDirection);

        public abstract Builder setSessionId(@Nullable String sessionId);

        public abstract Builder setExtraMessage(@Nullable String extraMessage);

        public abstract Builder setRatio(float ratio);

        public abstract Builder setDetails(@Nullable String details);

        public abstract Map<String, JsonElement> getEntryTag();

        public abstract Builder setEntryTag(Map<String, JsonElement> entryTag);

        public abstract FeedRightComponent build();
    }
}
