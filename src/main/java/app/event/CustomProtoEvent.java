/*
 * Custom event whose body is a raw byte payload, tagged with an event type and a key. The payload
 * can be given directly or as a Base64 string that is decoded on the spot. build checks the type
 * and the payload after construction, but not the key.
 */
package app.event;

import android.util.Base64;

import checks.Checks;

public abstract class CustomProtoEvent {
    public static CustomProtoEvent.CustomProtoEventBuilder newBuilder() {
        return new $AutoValue_CustomProtoEvent.Builder();
    }

    public abstract CustomProtoEvent.CustomProtoEventBuilder toBuilder();

    public abstract CommonParams2 getCommonParams();

    public abstract String getKey();

    public abstract String getEventType();

    public abstract byte[] getPayload();


    public abstract static class CustomProtoEventBuilder {
        public abstract CustomProtoEvent.CustomProtoEventBuilder setCommonParams(CommonParams2 commonParams);

        public abstract CustomProtoEvent.CustomProtoEventBuilder setKey(String key);

        public abstract CustomProtoEvent.CustomProtoEventBuilder setEventType(String eventType);

        public abstract CustomProtoEvent.CustomProtoEventBuilder setPayload(byte[] payload);

        /**
         * Decodes at once with Base64.DEFAULT and stores the bytes through setPayload, so a later
         * setPayload call replaces them. Malformed input makes Android's decoder throw
         * IllegalArgumentException before anything is stored.
         */
        public CustomProtoEvent.CustomProtoEventBuilder setPayloadBase64(String payloadBase64) {
            setPayload(Base64.decode(payloadBase64, Base64.DEFAULT));
            return this;
        }

        public abstract CustomProtoEvent buildInternal();

        public CustomProtoEvent build() {
            CustomProtoEvent event = buildInternal();
            Checks.checkNotEmpty(event.getEventType(), "custom proto event type is empty string");
            // Uses the byte[] overload of checkNotEmpty; decoding an empty Base64 string yields a
            // zero-length array, which is what this step tests.
            Checks.checkNotEmpty(event.getPayload(), "custom proto event payload is empty string");
            return event;
        }
    }
}
