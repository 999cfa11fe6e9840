package com.kwai.camerasdk.models;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import camera.proto.CameraSessionOrBuilder;
import camera.proto.CameraStatsReportOrBuilder;

public final class Stats extends
        GeneratedMessageLite<Stats, Stats.StatsBuilder> implements CameraSessionOrBuilder {
    public Stats() {
        sessions_ = emptyProtobufList();
        cameraActions_ = emptyProtobufList();
    }

    public Internal.ProtobufList<SessionStats> sessions_;
    @Override
    public List<SessionStats> getSessionsList() {
        return sessions_;
    }
    public List<? extends CameraStatsReportOrBuilder>
    getSessionsOrBuilderList() {
        return sessions_;
    }
    @Override
    public int getSessionsCount() {
        return sessions_.size();
    }
    @Override
    public SessionStats getSessions(int index) {
        return sessions_.get(index);
    }
    public CameraStatsReportOrBuilder getSessionsOrBuilder(
            int index) {
        return sessions_.get(index);
    }
    // Copies the list before the first write if it is still the shared immutable one
    public final void ensureSessionsIsMutable() {
        if (!sessions_.isModifiable()) {
            sessions_ =
                    GeneratedMessageLite.mutableCopy(sessions_);
        }
    }

    public void setSessions(
            int index, SessionStats value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSessionsIsMutable();
        sessions_.set(index, value);
    }
    public void setSessions(
            int index, SessionStats.SessionStatsBuilder builderForValue) {
        ensureSessionsIsMutable();
        sessions_.set(index, (builderForValue).build());
    }
    public void addSessions(SessionStats value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSessionsIsMutable();
        sessions_.add(value);
    }
    public void addSessions(
            int index, SessionStats value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSessionsIsMutable();
        sessions_.add(index, value);
    }
    public void addSessions(
            SessionStats.SessionStatsBuilder builderForValue) {
        ensureSessionsIsMutable();
        sessions_.add((builderForValue).build());
    }
    public void addSessions(
            int index, SessionStats.SessionStatsBuilder builderForValue) {
        ensureSessionsIsMutable();
        sessions_.add(index, (builderForValue).build());
    }
    public void addAllSessions(
            Iterable<? extends SessionStats> values) {
        ensureSessionsIsMutable();
        AbstractMessageLite.addAll(
                values, sessions_);
    }
    public void clearSessions() {
        sessions_ = emptyProtobufList();
    }
    public void removeSessions(int index) {
        ensureSessionsIsMutable();
        sessions_.remove(index);
    }

    public Internal.ProtobufList<String> cameraActions_;
    @Override
    public List<String>
    getCameraActionsList() {
        return cameraActions_;
    }
    @Override
    public int getCameraActionsCount() {
        return cameraActions_.size();
    }
    @Override
    public String getCameraActions(int index) {
        return cameraActions_.get(index);
    }
    @Override
    public ByteString
    getCameraActionsBytes(int index) {
        return ByteString.copyFromUtf8(cameraActions_.get(index));
    }
    // Copies the list before the first write if it is still the shared immutable one
    public final void ensureCameraActionsIsMutable() {
        if (!cameraActions_.isModifiable()) {
            cameraActions_ =
                    GeneratedMessageLite.mutableCopy(cameraActions_);
        }
    }

    public void setCameraActions(
            int index, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureCameraActionsIsMutable();
        cameraActions_.set(index, value);
    }
    public void addCameraActions(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureCameraActionsIsMutable();
        cameraActions_.add(value);
    }
    public void addAllCameraActions(
            Iterable<String> values) {
        ensureCameraActionsIsMutable();
        AbstractMessageLite.addAll(
                values, cameraActions_);
    }
    public void clearCameraActions() {
        cameraActions_ = emptyProtobufList();
    }
    public void addCameraActionsBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        ensureCameraActionsIsMutable();
        cameraActions_.add(value.toStringUtf8());
    }

    public static Stats parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Stats parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Stats parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Stats parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Stats parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Stats parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Stats parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Stats parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Stats parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Stats parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Stats parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Stats parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StatsBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static StatsBuilder newBuilder(Stats prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class StatsBuilder extends
            GeneratedMessageLite.Builder<
                    Stats, StatsBuilder> implements
            CameraSessionOrBuilder {
        public StatsBuilder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public List<SessionStats> getSessionsList() {
            return Collections.unmodifiableList(
                    instance.getSessionsList());
        }
        @Override
        public int getSessionsCount() {
            return instance.getSessionsCount();
        }
        @Override
        public SessionStats getSessions(int index) {
            return instance.getSessions(index);
        }

        @Override
        public List<String>
        getCameraActionsList() {
            return Collections.unmodifiableList(
                    instance.getCameraActionsList());
        }
        @Override
        public int getCameraActionsCount() {
            return instance.getCameraActionsCount();
        }
        @Override
        public String getCameraActions(int index) {
            return instance.getCameraActions(index);
        }
        @Override
        public ByteString
        getCameraActionsBytes(int index) {
            return instance.getCameraActionsBytes(index);
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Stats();
            }
            case NEW_BUILDER: {
                return new StatsBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                // Field names and message classes referenced, in order, by the encoded schema
                Object[] objects = new Object[] {
                        "sessions_",
                        SessionStats.class,
                        "cameraActions_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u001b\u0002" +
                                "\u021a";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Stats> parser = PARSER;
                if (parser == null) {
                    synchronized (Stats.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Stats>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    public static final Stats DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Stats();
        GeneratedMessageLite.registerDefaultInstance(
                Stats.class, DEFAULT_INSTANCE);
    }

    public static Stats getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<Stats> PARSER;

    public static com.google.protobuf.Parser<Stats> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
