package com.kwai.camerasdk.models;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import camera.proto.MetaDataOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf lite message type {@code MetaData}.
 */
public final class MetaData extends
        GeneratedMessageLite<MetaData, MetaData.MetaDataBuilder> implements
        MetaDataOrBuilder {
    public long timeStampMs_;
    @Override
    public long getTimeStampMs() {
        return timeStampMs_;
    }
    public void setTimeStampMs(long value) {
        
        timeStampMs_ = value;
    }
    public void clearTimeStampMs() {
        
        timeStampMs_ = 0L;
    }

    public float exposureTime_;
    @Override
    public float getExposureTime() {
        return exposureTime_;
    }
    public void setExposureTime(float value) {
        
        exposureTime_ = value;
    }
    public void clearExposureTime() {
        
        exposureTime_ = 0F;
    }

    public float isoGain_;
    @Override
    public float getIsoGain() {
        return isoGain_;
    }
    public void setIsoGain(float value) {
        
        isoGain_ = value;
    }
    public void clearIsoGain() {
        
        isoGain_ = 0F;
    }

    public float analogIsoGain_;
    @Override
    public float getAnalogIsoGain() {
        return analogIsoGain_;
    }
    public void setAnalogIsoGain(float value) {
        
        analogIsoGain_ = value;
    }
    public void clearAnalogIsoGain() {
        
        analogIsoGain_ = 0F;
    }

    public float durationInSeconds_;
    @Override
    public float getDurationInSeconds() {
        return durationInSeconds_;
    }
    public void setDurationInSeconds(float value) {
        
        durationInSeconds_ = value;
    }
    public void clearDurationInSeconds() {
        
        durationInSeconds_ = 0F;
    }

    public float maxIso_;
    @Override
    public float getMaxIso() {
        return maxIso_;
    }
    public void setMaxIso(float value) {
        
        maxIso_ = value;
    }
    public void clearMaxIso() {
        
        maxIso_ = 0F;
    }

    public float minIso_;
    @Override
    public float getMinIso() {
        return minIso_;
    }
    public void setMinIso(float value) {
        
        minIso_ = value;
    }
    public void clearMinIso() {
        
        minIso_ = 0F;
    }

    public float aeCompensation_;
    @Override
    public float getAeCompensation() {
        return aeCompensation_;
    }
    public void setAeCompensation(float value) {
        
        aeCompensation_ = value;
    }
    public void clearAeCompensation() {
        
        aeCompensation_ = 0F;
    }

    public long minAeCompensation_;
    @Override
    public long getMinAeCompensation() {
        return minAeCompensation_;
    }
    public void setMinAeCompensation(long value) {
        
        minAeCompensation_ = value;
    }
    public void clearMinAeCompensation() {
        
        minAeCompensation_ = 0L;
    }

    public long maxAeCompensation_;
    @Override
    public long getMaxAeCompensation() {
        return maxAeCompensation_;
    }
    public void setMaxAeCompensation(long value) {
        
        maxAeCompensation_ = value;
    }
    public void clearMaxAeCompensation() {
        
        maxAeCompensation_ = 0L;
    }

    public float exposeValueStep_;
    @Override
    public float getExposeValueStep() {
        return exposeValueStep_;
    }
    public void setExposeValueStep(float value) {
        
        exposeValueStep_ = value;
    }
    public void clearExposeValueStep() {
        
        exposeValueStep_ = 0F;
    }

    public static MetaData parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
    }
    public static MetaData parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MetaData parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
    }
    public static MetaData parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MetaData parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
    }
    public static MetaData parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MetaData parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
    }
    public static MetaData parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MetaData parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
    }
    public static MetaData parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MetaData parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MetaData parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MetaDataBuilder newBuilder() {
        return (MetaDataBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static MetaDataBuilder newBuilder(MetaData prototype) {
        return (MetaDataBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Builder for {@link MetaData}.
     */
    public static final class MetaDataBuilder
            extends GeneratedMessageLite.Builder<
            MetaData, MetaDataBuilder> implements
            MetaDataOrBuilder {
        public MetaDataBuilder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public long getTimeStampMs() {
            return instance.getTimeStampMs();
        }

        @Override
        public float getExposureTime() {
            return instance.getExposureTime();
        }

        @Override
        public float getIsoGain() {
            return instance.getIsoGain();
        }

        @Override
        public float getAnalogIsoGain() {
            return instance.getAnalogIsoGain();
        }

        @Override
        public float getDurationInSeconds() {
            return instance.getDurationInSeconds();
        }

        @Override
        public float getMaxIso() {
            return instance.getMaxIso();
        }

        @Override
        public float getMinIso() {
            return instance.getMinIso();
        }

        @Override
        public float getAeCompensation() {
            return instance.getAeCompensation();
        }

        @Override
        public long getMinAeCompensation() {
            return instance.getMinAeCompensation();
        }

        @Override
        public long getMaxAeCompensation() {
            return instance.getMaxAeCompensation();
        }

        @Override
        public float getExposeValueStep() {
            return instance.getExposeValueStep();
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MetaData();
            }
            case NEW_BUILDER: {
                return new MetaDataBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                    // Field names in the order the lite runtime's message info expects them
                    Object[] objects = new Object[] {
                        "timeStampMs_",
                        "exposureTime_",
                        "isoGain_",
                        "analogIsoGain_",
                        "durationInSeconds_",
                        "maxIso_",
                        "minIso_",
                        "aeCompensation_",
                        "minAeCompensation_",
                        "maxAeCompensation_",
                        "exposeValueStep_",
                    };
                    String info =
                        "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u0002\u0002\u0001\u0003" +
                            "\u0001\u0004\u0001\u0005\u0001\u0006\u0001\u0007\u0001\b\u0001\t\u0002\n\u0002\u000b\u0001";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<MetaData> parser = PARSER;
                if (parser == null) {
                    synchronized (MetaData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new DefaultInstanceBasedParser<MetaData>(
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


    public static final MetaData DEFAULT_INSTANCE;
    static {
        MetaData defaultInstance = new MetaData();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
          MetaData.class, defaultInstance);
    }

    public static MetaData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<MetaData> PARSER;

    public static com.google.protobuf.Parser<MetaData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
