/*
 * Holds an immutable event whose body is a raw byte payload tagged with an event type, together
 * with common parameters and a key. The Builder requires all four properties: each setter rejects
 * null, and buildInternal lists any that are still unset. Unlike the string fields, the payload
 * array is compared, hashed and printed by its contents, through java.util.Arrays, rather than by
 * identity.
 */
package app.event;

/**
 * The custom proto event built by CustomProtoEvent's builder.
 */
class $AutoValue_CustomProtoEvent extends CustomProtoEvent {
    private final CommonParams2 commonParams;
    private final String key;
    private final String eventType;
    /**
     * The same array instance the builder received; no copy is made here or in getPayload, so
     * later writes to that array show up in this event.
     */
    private final byte[] payload;

    $AutoValue_CustomProtoEvent(CommonParams2 commonParams, String key, String eventType, byte[] payload) {
        this.commonParams = commonParams;
        this.key = key;
        this.eventType = eventType;
        this.payload = payload;
    }

    @Override
    public CommonParams2 getCommonParams() {
        return commonParams;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getEventType() {
        return eventType;
    }

    @Override
    public byte[] getPayload() {
        return payload;
    }

    @Override
    public CustomProtoEvent.CustomProtoEventBuilder toBuilder() {
        return new Builder(this);
    }

    @Override
    public String toString() {
        // Arrays.toString prints the payload bytes, as in [1, 2, 3], instead of the array's
        // identity string.
        return "CustomProtoEvent{"
                + "commonParams=" + commonParams + ", "
                + "key=" + key + ", "
                + "eventType=" + eventType + ", "
                + "payload=" + java.util.Arrays.toString(payload)
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CustomProtoEvent)) {
            return false;
        }
        CustomProtoEvent that = (CustomProtoEvent) o;
        // Arrays.equals compares the payloads element by element, so two events holding equal
        // bytes in different arrays are equal; equals on the arrays themselves would compare
        // identity.
        return java.util.Objects.equals(commonParams, that.getCommonParams())
                && java.util.Objects.equals(key, that.getKey())
                && java.util.Objects.equals(eventType, that.getEventType())
                && java.util.Arrays.equals(payload, that.getPayload());
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= java.util.Objects.hashCode(commonParams);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(key);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(eventType);
        h *= 1000003;
        // Arrays.hashCode hashes the bytes, which keeps hashCode consistent with the content-based
        // equals.
        h ^= java.util.Arrays.hashCode(payload);
        return h;
    }

    static final class Builder extends CustomProtoEvent.CustomProtoEventBuilder {
        private CommonParams2 commonParams;
        private String key;
        private String eventType;
        private byte[] payload;

        Builder() {
        }

        Builder(CustomProtoEvent source) {
            this.commonParams = source.getCommonParams();
            this.key = source.getKey();
            this.eventType = source.getEventType();
            // Copies the reference, so the new builder shares its payload array with source.
            this.payload = source.getPayload();
        }

        @Override
        public CustomProtoEvent.CustomProtoEventBuilder setCommonParams(CommonParams2 commonParams) {
            if (commonParams == null) {
                throw new NullPointerException("Null commonParams");
            }
            this.commonParams = commonParams;
            return this;
        }

        @Override
        public CustomProtoEvent.CustomProtoEventBuilder setKey(String key) {
            if (key == null) {
                throw new NullPointerException("Null key");
            }
            this.key = key;
            return this;
        }

        @Override
        public CustomProtoEvent.CustomProtoEventBuilder setEventType(String eventType) {
            if (eventType == null) {
                throw new NullPointerException("Null eventType");
            }
            this.eventType = eventType;
            return this;
        }

        @Override
        public CustomProtoEvent.CustomProtoEventBuilder setPayload(byte[] payload) {
            // Rejects null here so that buildInternal's check on payload only catches a value that
            // was never set.
            if (payload == null) {
                throw new NullPointerException("Null payload");
            }
            this.payload = payload;
            return this;
        }

        @Override
        public CustomProtoEvent buildInternal() {
            // Every property is required. For example, a builder with only key set fails with
            // "Missing required properties: commonParams eventType payload".
            String missing = "";
            if (commonParams == null) {
                missing += " commonParams";
            }
            if (key == null) {
                missing += " key";
            }
            if (eventType == null) {
                missing += " eventType";
            }
            if (payload == null) {
                missing += " payload";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new $AutoValue_CustomProtoEvent(commonParams, key, eventType, payload);
        }
    }
}
