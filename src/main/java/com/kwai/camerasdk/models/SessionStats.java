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

import camera.proto.CameraStatsReportOrBuilder;
import camerastats.ProcessorStatsOrBuilder;
import camerastats.ResourceInjectInfo;

public final class SessionStats extends
        GeneratedMessageLite<SessionStats, SessionStats.SessionStatsBuilder> implements CameraStatsReportOrBuilder {
    public SessionStats() {
        processers_ = emptyProtobufList();
        pipelines_ = emptyProtobufList();
    }

    public long timestamp_;
    @Override
    public long getTimestamp() {
        return timestamp_;
    }
    public void setTimestamp(long value) {

        timestamp_ = value;
    }
    public void clearTimestamp() {

        timestamp_ = 0L;
    }

    public long collectTime_;
    @Override
    public long getCollectTime() {
        return collectTime_;
    }
    public void setCollectTime(long value) {

        collectTime_ = value;
    }
    public void clearCollectTime() {

        collectTime_ = 0L;
    }

    public Internal.ProtobufList<ProcessorStats> processers_;
    @Override
    public List<ProcessorStats> getProcessersList() {
        return processers_;
    }
    public List<? extends ProcessorStatsOrBuilder>
    getProcessersOrBuilderList() {
        return processers_;
    }
    @Override
    public int getProcessersCount() {
        return processers_.size();
    }
    @Override
    public ProcessorStats getProcessers(int index) {
        return processers_.get(index);
    }
    public ProcessorStatsOrBuilder getProcessersOrBuilder(
            int index) {
        return processers_.get(index);
    }
    // Copies the list before the first write if it is still the shared immutable one
    public final void ensureProcessersIsMutable() {
        if (!processers_.isModifiable()) {
            processers_ =
                    GeneratedMessageLite.mutableCopy(processers_);
        }
    }

    public void setProcessers(
            int index, ProcessorStats value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureProcessersIsMutable();
        processers_.set(index, value);
    }
    public void setProcessers(
            int index, ProcessorStats.ProcessorStatsBuilder builderForValue) {
        ensureProcessersIsMutable();
        processers_.set(index, (builderForValue).build());
    }
    public void addProcessers(ProcessorStats value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureProcessersIsMutable();
        processers_.add(value);
    }
    public void addProcessers(
            int index, ProcessorStats value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureProcessersIsMutable();
        processers_.add(index, value);
    }
    public void addProcessers(
            ProcessorStats.ProcessorStatsBuilder builderForValue) {
        ensureProcessersIsMutable();
        processers_.add((builderForValue).build());
    }
    public void addProcessers(
            int index, ProcessorStats.ProcessorStatsBuilder builderForValue) {
        ensureProcessersIsMutable();
        processers_.add(index, (builderForValue).build());
    }
    public void addAllProcessers(
            Iterable<? extends ProcessorStats> values) {
        ensureProcessersIsMutable();
        AbstractMessageLite.addAll(
                values, processers_);
    }
    public void clearProcessers() {
        processers_ = emptyProtobufList();
    }
    public void removeProcessers(int index) {
        ensureProcessersIsMutable();
        processers_.remove(index);
    }

    public CameraStats cameraStats_;
    @Override
    public boolean hasCameraStats() {
        return cameraStats_ != null;
    }
    @Override
    public CameraStats getCameraStats() {
        return cameraStats_ == null ? CameraStats.getDefaultInstance() : cameraStats_;
    }
    public void setCameraStats(CameraStats value) {
        if (value == null) {
            throw new NullPointerException();
        }
        cameraStats_ = value;

    }
    public void setCameraStats(
            CameraStats.CameraStatsBuilder builderForValue) {
        cameraStats_ = (builderForValue).build();

    }
    public void mergeCameraStats(CameraStats value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (cameraStats_ != null &&
                cameraStats_ != CameraStats.getDefaultInstance()) {
            cameraStats_ =
                    CameraStats.newBuilder(cameraStats_).mergeFrom(value).buildPartial();
        } else {
            cameraStats_ = value;
        }

    }
    public void clearCameraStats() {
        cameraStats_ = null;

    }

    public Internal.ProtobufList<PipeLineStats> pipelines_;
    @Override
    public List<PipeLineStats> getPipelinesList() {
        return pipelines_;
    }
    public List<? extends
            ResourceInjectInfo> getPipelinesOrBuilderList() {
        return pipelines_;
    }
    @Override
    public int getPipelinesCount() {
        return pipelines_.size();
    }
    @Override
    public PipeLineStats getPipelines(int index) {
        return pipelines_.get(index);
    }
    public ResourceInjectInfo getPipelinesOrBuilder(
            int index) {
        return pipelines_.get(index);
    }
    // Copies the list before the first write if it is still the shared immutable one
    public final void ensurePipelinesIsMutable() {
        if (!pipelines_.isModifiable()) {
            pipelines_ =
                    GeneratedMessageLite.mutableCopy(pipelines_);
        }
    }

    public void setPipelines(
            int index, PipeLineStats value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensurePipelinesIsMutable();
        pipelines_.set(index, value);
    }
    public void setPipelines(
            int index, PipeLineStats.PipeLineStatsBuilder builderForValue) {
        ensurePipelinesIsMutable();
        pipelines_.set(index, (builderForValue).build());
    }
    public void addPipelines(PipeLineStats value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensurePipelinesIsMutable();
        pipelines_.add(value);
    }
    public void addPipelines(
            int index, PipeLineStats value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensurePipelinesIsMutable();
        pipelines_.add(index, value);
    }
    public void addPipelines(
            PipeLineStats.PipeLineStatsBuilder builderForValue) {
        ensurePipelinesIsMutable();
        pipelines_.add((builderForValue).build());
    }
    public void addPipelines(
            int index, PipeLineStats.PipeLineStatsBuilder builderForValue) {
        ensurePipelinesIsMutable();
        pipelines_.add(index, (builderForValue).build());
    }
    public void addAllPipelines(
            Iterable<? extends PipeLineStats> values) {
        ensurePipelinesIsMutable();
        AbstractMessageLite.addAll(
                values, pipelines_);
    }
    public void clearPipelines() {
        pipelines_ = emptyProtobufList();
    }
    public void removePipelines(int index) {
        ensurePipelinesIsMutable();
        pipelines_.remove(index);
    }

    public static SessionStats parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SessionStats parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SessionStats parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SessionStats parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SessionStats parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static SessionStats parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SessionStats parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SessionStats parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SessionStats parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static SessionStats parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SessionStats parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SessionStats parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SessionStatsBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static SessionStatsBuilder newBuilder(SessionStats prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class SessionStatsBuilder extends
            GeneratedMessageLite.Builder<
                    SessionStats, SessionStatsBuilder> implements
            CameraStatsReportOrBuilder {
        public SessionStatsBuilder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public long getTimestamp() {
            return instance.getTimestamp();
        }

        @Override
        public long getCollectTime() {
            return instance.getCollectTime();
        }

        @Override
        public List<ProcessorStats> getProcessersList() {
            return Collections.unmodifiableList(
                    instance.getProcessersList());
        }
        @Override
        public int getProcessersCount() {
            return instance.getProcessersCount();
        }
        @Override
        public ProcessorStats getProcessers(int index) {
            return instance.getProcessers(index);
        }

        @Override
        public boolean hasCameraStats() {
            return instance.hasCameraStats();
        }
        @Override
        public CameraStats getCameraStats() {
            return instance.getCameraStats();
        }

        @Override
        public List<PipeLineStats> getPipelinesList() {
            return Collections.unmodifiableList(
                    instance.getPipelinesList());
        }
        @Override
        public int getPipelinesCount() {
            return instance.getPipelinesCount();
        }
        @Override
        public PipeLineStats getPipelines(int index) {
            return instance.getPipelines(index);
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SessionStats();
            }
            case NEW_BUILDER: {
                return new SessionStatsBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                // Field names and message classes referenced, in order, by the encoded schema
                Object[] objects = new Object[] {
                        "timestamp_",
                        "collectTime_",
                        "processers_",
                        ProcessorStats.class,
                        "cameraStats_",
                        "pipelines_",
                        PipeLineStats.class,
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u00cb\u0005\u0000\u0002\u0000\u0001\u0002\u0002\u0002" +
                                "\u00c9\u001b\u00ca\t\u00cb\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<SessionStats> parser = PARSER;
                if (parser == null) {
                    synchronized (SessionStats.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<SessionStats>(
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


    public static final SessionStats DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new SessionStats();
        GeneratedMessageLite.registerDefaultInstance(
                SessionStats.class, DEFAULT_INSTANCE);
    }

    public static SessionStats getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<SessionStats> PARSER;

    public static com.google.protobuf.Parser<SessionStats> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
