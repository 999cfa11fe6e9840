/*
 * Wraps the engine's per-face bytes in a protobuf lite message that declares no fields. parseFrom
 * turns bytes into an instance through the shared default instance. dynamicMethod is the single
 * hook the protobuf lite runtime calls to create instances, builders, the schema and the parser.
 */
package com.kwai.camerasdk.models;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/**
 * One face found by the camera engine's detector, as the engine hands it over in protobuf bytes.
 * Callers only parse it and pass it on (to a frame's attributes), so no field is read here; the
 * bytes are kept as they came.
 */
public final class FaceData extends GeneratedMessageLite<FaceData, FaceData.Builder> {
    private static final FaceData DEFAULT_INSTANCE = new FaceData();
    private static volatile Parser<FaceData> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(FaceData.class, DEFAULT_INSTANCE);
    }

    private FaceData() {
    }

    /**
     * Throws InvalidProtocolBufferException when the bytes are not a well-formed protobuf message.
     */
    public static FaceData parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FaceData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FaceData();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The schema is empty and the name array is null, because the message declares no
                // fields for the runtime to map.
                return newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked lazy creation: PARSER is volatile, read once into a local and
                // checked again under the class lock, so racing threads store only one parser.
                Parser<FaceData> parser = PARSER;
                if (parser == null) {
                    synchronized (FaceData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized, since it has no required fields to
                // check.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Has no setters. It exists because the runtime asks for a builder through NEW_BUILDER.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<FaceData, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
