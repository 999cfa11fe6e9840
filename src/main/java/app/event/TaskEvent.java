/*
 * Immutable value type for a task event. eventId, CommonParams2 and action are required, ratio
 * must be set, and nine further fields are optional (params, type, status, operation type and
 * direction, session id, extra message, details, entryTag). TaskEventBuilder collects the fields
 * and rejects null in the three required setters, and build names every missing required property
 * in one IllegalStateException. toBuilder seeds a builder from an existing instance, and equals
 * and hashCode cover all thirteen fields.
 */
package app.event;

import androidx.annotation.Nullable;

import java.util.Map;

import com.google.gson.JsonElement;

public final class TaskEvent extends FeedRightComponent {

    /**
     * Non-null when built through TaskEventBuilder; equals and hashCode dereference eventId,
     * commonParams and action without null guards.
     */
    public final String eventId;
    public final CommonParams2 commonParams;
    public final String action;
    public final String params;
    public final String type;
    public final String status;
    public final String operationType;
    public final String operationDirection;
    public final String sessionId;
    public final String extraMessage;
    /**
     * Primitive here but boxed in the builder; compared and hashed by bit pattern through
     * Float.floatToIntBits.
     */
    public final float ratio;
    public final String details;
    /**
     * build does not require entryTag, so it can be null; equals and hashCode guard against that.
     */
    public final Map<String, JsonElement> entryTag;

    @Override
    public String getEventId() {
        return eventId;
    }

    @Override
    public CommonParams2 getCommonParams() {
        return commonParams;
    }

    @Override
    public String getAction() {
        return action;
    }

    @Nullable
    @Override
    public String getParams() {
        return params;
    }

    @Nullable
    @Override
    public String getType() {
        return type;
    }

    @Nullable
    @Override
    public String getStatus() {
        return status;
    }

    @Nullable
    @Override
    public String getOperationType() {
        return operationType;
    }

    @Nullable
    @Override
    public String getOperationDirection() {
        return operationDirection;
    }

    /**
     * Separate from the session id inside commonParams; this one is optional and compared on its
     * own.
     */
    @Nullable
    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Nullable
    @Override
    public String getExtraMessage() {
        return extraMessage;
    }

    @Override
    public float getRatio() {
        return ratio;
    }

    @Nullable
    @Override
    public String getDetails() {
        return details;
    }

    @Override
    public Map<String, JsonElement> getEntryTag() {
        // Returns the stored map reference as held; if that map is mutable, later changes to it
        // also change this event's equals and hashCode.
        return entryTag;
    }

    @Override
    public String toString() {
        // Prints all thirteen fields in declaration order; commonParams and entryTag use their own
        // toString, and null prints as "null".
        return "TaskEvent{"
                + "eventId=" + eventId + ", "
                + "commonParams=" + commonParams + ", "
                + "action=" + action + ", "
                + "params=" + params + ", "
                + "type=" + type + ", "
                + "status=" + status + ", "
                + "operationType=" + operationType + ", "
                + "operationDirection=" + operationDirection + ", "
                + "sessionId=" + sessionId + ", "
                + "extraMessage=" + extraMessage + ", "
                + "ratio=" + ratio + ", "
                + "details=" + details + ", "
                + "entryTag=" + entryTag
                + "}";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (o == this) {
            return true;
        }
        // Any FeedRightComponent is accepted and compared through its getters, so the other side
        // may be a different implementation.
        if (o instanceof FeedRightComponent) {
            FeedRightComponent that = (FeedRightComponent) o;
            // ratio is compared by Float.floatToIntBits rather than ==, so NaN equals NaN while
            // 0.0f and -0.0f differ, which matches hashCode.
            return (this.eventId.equals(that.getEventId()))
                    && (this.commonParams.equals(that.getCommonParams()))
                    && (this.action.equals(that.getAction()))
                    && ((this.params == null) ? (that.getParams() == null) : this.params.equals(that.getParams()))
                    && ((this.type == null) ? (that.getType() == null) : this.type.equals(that.getType()))
                    && ((this.status == null) ? (that.getStatus() == null) : this.status.equals(that.getStatus()))
                    && ((this.operationType == null) ? (that.getOperationType() == null) : this.operationType.equals(that.getOperationType()))
                    && ((this.operationDirection == null) ? (that.getOperationDirection() == null) : this.operationDirection.equals(that.getOperationDirection()))
                    && ((this.sessionId == null) ? (that.getSessionId() == null) : this.sessionId.equals(that.getSessionId()))
                    && ((this.extraMessage == null) ? (that.getExtraMessage() == null) : this.extraMessage.equals(that.getExtraMessage()))
                    && (Float.floatToIntBits(this.ratio) == Float.floatToIntBits(that.getRatio()))
                    && ((this.details == null) ? (that.getDetails() == null) : this.details.equals(that.getDetails()))
                    && ((this.entryTag == null) ? (that.getEntryTag() == null) : this.entryTag.equals(that.getEntryTag()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same fold as in PageTag: multiply by 1000003, then XOR in the next field's hash, with
        // null as 0 and ratio as its int bits. Two events differing only in ratio 0.0f versus
        // -0.0f therefore hash differently, consistent with equals.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= eventId.hashCode();
        h$ *= 1000003;
        h$ ^= commonParams.hashCode();
        h$ *= 1000003;
        h$ ^= action.hashCode();
        h$ *= 1000003;
        h$ ^= (params == null) ? 0 : params.hashCode();
        h$ *= 1000003;
        h$ ^= (type == null) ? 0 : type.hashCode();
        h$ *= 1000003;
        h$ ^= (status == null) ? 0 : status.hashCode();
        h$ *= 1000003;
        h$ ^= (operationType == null) ? 0 : operationType.hashCode();
        h$ *= 1000003;
        h$ ^= (operationDirection == null) ? 0 : operationDirection.hashCode();
        h$ *= 1000003;
        h$ ^= (sessionId == null) ? 0 : sessionId.hashCode();
        h$ *= 1000003;
        h$ ^= (extraMessage == null) ? 0 : extraMessage.hashCode();
        h$ *= 1000003;
        h$ ^= Float.floatToIntBits(ratio);
        h$ *= 1000003;
        h$ ^= (details == null) ? 0 : details.hashCode();
        h$ *= 1000003;
        h$ ^= (entryTag == null) ? 0 : entryTag.hashCode();
        return h$;
    }

    /**
     * Stores the arguments as given, with no null checks and no copy of entryTag; validation lives
     * in TaskEventBuilder.
     */
    public TaskEvent(
            String eventId,
            CommonParams2 commonParams,
            String action,
            @Nullable String params,
            @Nullable String type,
            @Nullable String status,
            @Nullable String operationType,
            @Nullable String operationDirection,
            @Nullable String sessionId,
            @Nullable String extraMessage,
            float ratio,
            @Nullable String details,
            Map<String, JsonElement> entryTag) {
        this.eventId = eventId;
        this.commonParams = commonParams;
        this.action = action;
        this.params = params;
        this.type = type;
        this.status = status;
        this.operationType = operationType;
        this.operationDirection = operationDirection;
        this.sessionId = sessionId;
        this.extraMessage = extraMessage;
        this.ratio = ratio;
        this.details = details;
        this.entryTag = entryTag;
    }

    @Override
    public Builder toBuilder() {
        // Pre-filled builder, so a modified copy is toBuilder(), a setter, then build().
        return new TaskEventBuilder(this);
    }

    /**
     * Mutable holder for TaskEvent fields; the public fields can also be read directly, and only
     * the three required setters and build validate anything.
     */
    public static final class TaskEventBuilder extends Builder {
        public String eventId;
        public CommonParams2 commonParams;
        public String action;
        public String params;
        public String type;
        public String status;
        public String operationType;
        public String operationDirection;
        public String sessionId;
        public String extraMessage;
        /**
         * Boxed so that build can tell a never-set ratio (null) from 0; setRatio and the copy
         * constructor fill it by autoboxing.
         */
        public Float ratio;
        public String details;
        public Map<String, JsonElement> entryTag;
        public TaskEventBuilder() {
        }
        /**
         * Copies every field through the source's getters, so the source can be any
         * FeedRightComponent; ratio is always set after this copy.
         */
        public TaskEventBuilder(FeedRightComponent source) {
            this.eventId = source.getEventId();
            this.commonParams = source.getCommonParams();
            this.action = source.getAction();
            this.params = source.getParams();
            this.type = source.getType();
            this.status = source.getStatus();
            this.operationType = source.getOperationType();
            this.operationDirection = source.getOperationDirection();
            this.sessionId = source.getSessionId();
            this.extraMessage = source.getExtraMessage();
            this.ratio = source.getRatio();
            this.details = source.getDetails();
            this.entryTag = source.getEntryTag();
        }
        @Override
        public Builder setEventId(String eventId) {
            // Rejects null when the value is set, so the NullPointerException points at the caller
            // rather than surfacing later in build.
            if (eventId == null) {
                throw new NullPointerException("Null eventId");
            }
            this.eventId = eventId;
            return this;
        }
        @Override
        public Builder setCommonParams(CommonParams2 commonParams) {
            if (commonParams == null) {
                throw new NullPointerException("Null commonParams");
            }
            this.commonParams = commonParams;
            return this;
        }
        @Override
        public Builder setAction(String action) {
            if (action == null) {
                throw new NullPointerException("Null action");
            }
            this.action = action;
            return this;
        }
        /**
         * Optional setters accept null, which clears a value copied in by toBuilder.
         */
        @Override
        public Builder setParams(@Nullable String params) {
            this.params = params;
            return this;
        }
        @Override
        public Builder setType(@Nullable String type) {
            this.type = type;
            return this;
        }
        @Override
        public Builder setStatus(@Nullable String status) {
            this.status = status;
            return this;
        }
        @Override
        public Builder setOperationType(@Nullable String operationType) {
            this.operationType = operationType;
            return this;
        }
        @Override
        public Builder setOperationDirection(@Nullable String operationDirection) {
            this.operationDirection = operationDirection;
            return this;
        }
        @Override
        public Builder setSessionId(@Nullable String sessionId) {
            this.sessionId = sessionId;
            return this;
        }
        @Override
        public Builder setExtraMessage(@Nullable String extraMessage) {
            this.extraMessage = extraMessage;
            return this;
        }
        @Override
        public Builder setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }
        @Override
        public Builder setDetails(@Nullable String details) {
            this.details = details;
            return this;
        }
        @Override
        public Map<String, JsonElement> getEntryTag() {
            // Returns null until setEntryTag or the copy constructor supplies a map, so callers
            // reading it before build must handle that.
            return entryTag;
        }
        @Override
        public Builder setEntryTag(Map<String, JsonElement> entryTag) {
            this.entryTag = entryTag;
            return this;
        }
        @Override
        public FeedRightComponent build() {
            // Collects every missing required name before failing. For example, a fresh builder
            // with only eventId set fails with "Missing required properties: commonParams action
            // ratio".
            String missing = "";
            if (eventId == null) {
                missing += " eventId";
            }
            if (commonParams == null) {
                missing += " commonParams";
            }
            if (action == null) {
                missing += " action";
            }
            // ratio has no default, so even a caller who wants 0 must call setRatio.
            if (ratio == null) {
                missing += " ratio";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // ratio is unboxed here, which the null check above allows.
            return new TaskEvent(
                    eventId,
                    commonParams,
                    action,
                    params,
                    type,
                    status,
                    operationType,
                    operationDirection,
                    sessionId,
                    extraMessage,
                    ratio,
                    details,
                    entryTag);
        }
    }

}
