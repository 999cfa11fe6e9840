/*
 * Carries an event id, a type name and a byte payload together with the shared CommonParams,
 * assembled through the nested Builder and read through public final fields.
 */
package com.kwai.middleware.azeroth.logger;

/**
 * A custom event whose payload is a serialized message of its type.
 */
public class CustomProtoEventImpl {
    public final String eventId;
    public final String type;
    public final byte[] payload;
    public final CommonParams commonParams;

    CustomProtoEventImpl(Builder builder) {
        eventId = builder.eventId;
        type = builder.type;
        // The array is stored as given, not copied, so the field is final but its bytes are not: a
        // caller that changes the array after build() changes the event.
        payload = builder.payload;
        commonParams = builder.commonParams;
    }

    public static class Builder {
        private String eventId;
        private String type;
        private byte[] payload;
        private CommonParams commonParams;

        public Builder eventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder payload(byte[] payload) {
            this.payload = payload;
            return this;
        }

        public Builder commonParams(CommonParams commonParams) {
            this.commonParams = commonParams;
            return this;
        }

        public CustomProtoEventImpl build() {
            return new CustomProtoEventImpl(this);
        }
    }
}
