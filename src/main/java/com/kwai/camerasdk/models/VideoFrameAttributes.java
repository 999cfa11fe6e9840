/*
 * Holds one frame's attributes as a protobuf lite message. Callers cannot change an instance,
 * because every setter is private and is reached only through Builder. Builder calls copyOnWrite
 * before each change, so writes land on the builder's own instance. Getters exist only for the
 * transform, the captured flag and the dump flag; all other fields leave only by serialization.
 * dynamicMethod gives the runtime the schema, the field names and the parser, and parseFrom reads
 * bytes back through the shared default instance.
 */
package com.kwai.camerasdk.models;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/**
 * What the camera pipeline knows about one video frame: where it came from, how it is to be
 * transformed, and the capture flags set on it. Several setters go by two names, as the camera
 * sessions of different versions name them; each pair writes the same field.
 */
public final class VideoFrameAttributes extends GeneratedMessageLite<VideoFrameAttributes, VideoFrameAttributes.Builder> {
    /**
     * Null until set; getTransform returns the default Transform in place of null.
     */
    private Transform transform_;
    private boolean isCaptured_;
    private boolean fromFrontCamera_;
    private float fov_;
    private float verticalViewAngle_;
    private boolean isCaptureStartFrame_;
    private long sessionId_;
    /**
     * Enum fields are stored as wire numbers, as are cropFramePosition_ and recordingFrameState_.
     * Their setters take the enum and store its getNumber.
     */
    private int frameSource_;
    private boolean isFirstFrame_;
    private boolean firstFrameAfterCameraOpen_;
    private boolean firstFrameWithRecordHint_;
    private boolean keepFrame_;
    /**
     * Starts empty rather than null, and setDebugInfo rejects null, so this field is never null.
     */
    private String debugInfo_ = "";
    private int cropFramePosition_;
    private int recordingFrameState_;
    private long frameNumber_;
    /**
     * Null until set, and no getter reads it.
     */
    private MetaData metadata_;
    private boolean supportLowLightBoost_;
    private boolean fromTakePicture_;
    private int effectStatusId_;
    private boolean isLivePhotoCaptured_;
    private int livePhotoStatusId_;
    private boolean isDumpFrame_;
    private int cameraIndex_;
    /**
     * Starts as the shared empty list, which cannot be modified; addAllFaces swaps in a mutable
     * copy on the first add.
     */
    private Internal.ProtobufList<FaceData> faces_ = emptyProtobufList();
    /**
     * Registered in the static block so the runtime can find it by class. It is also what
     * getDefaultInstance returns and what each Builder starts from.
     */
    private static final VideoFrameAttributes DEFAULT_INSTANCE = new VideoFrameAttributes();
    /**
     * Stays null until the runtime first asks dynamicMethod for a parser.
     */
    private static volatile Parser<VideoFrameAttributes> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(VideoFrameAttributes.class, DEFAULT_INSTANCE);
    }

    private VideoFrameAttributes() {
    }

    public Transform getTransform() {
        return transform_ == null ? Transform.getDefaultInstance() : transform_;
    }

    private void setTransform(Transform value) {
        // getClass throws NullPointerException for null, so a null transform is refused before it
        // is stored.
        value.getClass();
        transform_ = value;
    }

    public boolean getIsCaptured() {
        return isCaptured_;
    }

    private void setIsCaptured(boolean value) {
        isCaptured_ = value;
    }

    private void setFromFrontCamera(boolean value) {
        fromFrontCamera_ = value;
    }

    private void setFov(float value) {
        fov_ = value;
    }

    private void setVerticalViewAngle(float value) {
        verticalViewAngle_ = value;
    }

    private void setIsCaptureStartFrame(boolean value) {
        isCaptureStartFrame_ = value;
    }

    private void setSessionId(long value) {
        sessionId_ = value;
    }

    private void setFrameSource(VideoFrameSource value) {
        // Stores only the wire number; a null value throws NullPointerException.
        frameSource_ = value.getNumber();
    }

    private void setIsFirstFrame(boolean value) {
        isFirstFrame_ = value;
    }

    private void setFirstFrameAfterCameraOpen(boolean value) {
        firstFrameAfterCameraOpen_ = value;
    }

    private void setFirstFrameWithRecordHint(boolean value) {
        firstFrameWithRecordHint_ = value;
    }

    private void setKeepFrame(boolean value) {
        keepFrame_ = value;
    }

    private void setDebugInfo(String value) {
        value.getClass();
        debugInfo_ = value;
    }

    private void setCropFramePosition(CropFramePosition value) {
        // getNumber throws IllegalArgumentException for UNRECOGNIZED, so that value can never be
        // stored; kCropFrameAtFront stores 1.
        cropFramePosition_ = value.getNumber();
    }

    private void setRecordingFrameState(RecordingFrameState value) {
        // Same rule as setCropFramePosition: kRecordingFrame stores 1, and UNRECOGNIZED throws.
        recordingFrameState_ = value.getNumber();
    }

    private void setFrameNumber(long value) {
        frameNumber_ = value;
    }

    private void setMetadata(MetaData value) {
        // A null value throws NullPointerException, as in setTransform.
        value.getClass();
        metadata_ = value;
    }

    private void setSupportLowLightBoost(boolean value) {
        supportLowLightBoost_ = value;
    }

    private void setFromTakePicture(boolean value) {
        fromTakePicture_ = value;
    }

    private void setEffectStatusId(int value) {
        effectStatusId_ = value;
    }

    private void setIsLivePhotoCaptured(boolean value) {
        isLivePhotoCaptured_ = value;
    }

    private void setLivePhotoStatusId(int value) {
        livePhotoStatusId_ = value;
    }

    public boolean getIsDumpFrame() {
        return isDumpFrame_;
    }

    private void setIsDumpFrame(boolean value) {
        isDumpFrame_ = value;
    }

    private void setCameraIndex(int value) {
        cameraIndex_ = value;
    }

    private void addAllFaces(Iterable<? extends FaceData> values) {
        // On the first call the list is the unmodifiable empty one, so it is copied before
        // appending. On later calls it is already modifiable and grows in place.
        if (!faces_.isModifiable()) {
            faces_ = GeneratedMessageLite.mutableCopy(faces_);
        }
        // Appends in iteration order, after any faces already present.
        AbstractMessageLite.addAll(values, faces_);
    }

    public static VideoFrameAttributes parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException for malformed bytes; fields missing from the bytes
        // keep their defaults.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static VideoFrameAttributes getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VideoFrameAttributes();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The names must follow field order, because the runtime matches them to the info
                // string by position. The trailing FaceData.class gives the element type of
                // faces_.
                Object[] objects = new Object[] {
                    "transform_", "isCaptured_", "fromFrontCamera_", "fov_", "verticalViewAngle_", "isCaptureStartFrame_", "sessionId_", "frameSource_", "isFirstFrame_", "firstFrameAfterCameraOpen_", "firstFrameWithRecordHint_", "keepFrame_", "debugInfo_", "cropFramePosition_", "recordingFrameState_", "frameNumber_", "metadata_", "supportLowLightBoost_", "fromTakePicture_", "effectStatusId_", "isLivePhotoCaptured_", "livePhotoStatusId_", "isDumpFrame_", "cameraIndex_", "faces_", FaceData.class,
                };
                // This is the schema the runtime reads together with the names above; change it
                // only along with objects.
                String info = "\0\31\0\0\1\31\31\0\1\0\1\11\2\7\3\7\4\1\5\1\6\7\7\2\10\14\11\7\12\7\13\7\14\7\15\u0208\16\14\17\14\20\2\21\11\22\7\23\7\24\4\25\7\26\4\27\7\30\4\31\33";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Same double-checked creation as in FaceData: read the volatile once, then check
                // again under the class lock.
                Parser<VideoFrameAttributes> parser = PARSER;
                if (parser == null) {
                    synchronized (VideoFrameAttributes.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always initialized, because no field is required.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // The runtime asks for nothing else, so any other request fails loudly.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Getters read the builder's instance, so they see the values set so far. Setters return this,
     * so calls can be chained.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<VideoFrameAttributes, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Transform getTransform() {
            // Returns the default Transform when none has been set.
            return instance.getTransform();
        }

        public Builder setTransform(Transform value) {
            // A null value throws NullPointerException inside the private setter.
            copyOnWrite();
            instance.setTransform(value);
            return this;
        }

        public boolean getIsCaptured() {
            return instance.getIsCaptured();
        }

        /**
         * Writes the same field as setIsCapturedFrame, so the later call wins:
         * setIsCaptureFrame(true).setIsCapturedFrame(false) leaves the flag false.
         */
        public Builder setIsCaptureFrame(boolean value) {
            copyOnWrite();
            instance.setIsCaptured(value);
            return this;
        }

        public Builder setIsCapturedFrame(boolean value) {
            copyOnWrite();
            instance.setIsCaptured(value);
            return this;
        }

        /**
         * setIsFrontCamera and setFromFrontCamera both write fromFrontCamera_, so the last call
         * wins.
         */
        public Builder setIsFrontCamera(boolean value) {
            copyOnWrite();
            instance.setFromFrontCamera(value);
            return this;
        }

        public Builder setFromFrontCamera(boolean value) {
            copyOnWrite();
            instance.setFromFrontCamera(value);
            return this;
        }

        public Builder setFov(float value) {
            copyOnWrite();
            instance.setFov(value);
            return this;
        }

        public Builder setVerticalViewAngle(float value) {
            copyOnWrite();
            instance.setVerticalViewAngle(value);
            return this;
        }

        public Builder setIsCaptureStartFrame(boolean value) {
            copyOnWrite();
            instance.setIsCaptureStartFrame(value);
            return this;
        }

        public Builder setSessionId(long value) {
            copyOnWrite();
            instance.setSessionId(value);
            return this;
        }

        /**
         * A null source throws NullPointerException.
         */
        public Builder setFrameSource(VideoFrameSource value) {
            copyOnWrite();
            instance.setFrameSource(value);
            return this;
        }

        public Builder setIsFirstFrame(boolean value) {
            copyOnWrite();
            instance.setIsFirstFrame(value);
            return this;
        }

        public Builder setFirstFrameAfterCameraOpen(boolean value) {
            copyOnWrite();
            instance.setFirstFrameAfterCameraOpen(value);
            return this;
        }

        public Builder setFirstFrameWithRecordHint(boolean value) {
            copyOnWrite();
            instance.setFirstFrameWithRecordHint(value);
            return this;
        }

        public Builder setKeepFrame(boolean value) {
            copyOnWrite();
            instance.setKeepFrame(value);
            return this;
        }

        /**
         * Rejects null with NullPointerException; pass an empty string to clear.
         */
        public Builder setDebugInfo(String value) {
            copyOnWrite();
            instance.setDebugInfo(value);
            return this;
        }

        /**
         * Passing UNRECOGNIZED throws IllegalArgumentException, and nothing is stored.
         */
        public Builder setCropFramePosition(CropFramePosition value) {
            copyOnWrite();
            instance.setCropFramePosition(value);
            return this;
        }

        public Builder setRecordingFrameState(RecordingFrameState value) {
            copyOnWrite();
            instance.setRecordingFrameState(value);
            return this;
        }

        public Builder setFrameNumber(long value) {
            copyOnWrite();
            instance.setFrameNumber(value);
            return this;
        }

        /**
         * setMeta and setMetadata both write metadata_, so the last call wins.
         */
        public Builder setMeta(MetaData value) {
            copyOnWrite();
            instance.setMetadata(value);
            return this;
        }

        public Builder setMetadata(MetaData value) {
            copyOnWrite();
            instance.setMetadata(value);
            return this;
        }

        public Builder setSupportLowLightBoost(boolean value) {
            copyOnWrite();
            instance.setSupportLowLightBoost(value);
            return this;
        }

        public Builder setFromTakePicture(boolean value) {
            copyOnWrite();
            instance.setFromTakePicture(value);
            return this;
        }

        public Builder setEffectStatusId(int value) {
            copyOnWrite();
            instance.setEffectStatusId(value);
            return this;
        }

        public Builder setIsLivePhotoCaptured(boolean value) {
            copyOnWrite();
            instance.setIsLivePhotoCaptured(value);
            return this;
        }

        public Builder setLivePhotoStatusId(int value) {
            copyOnWrite();
            instance.setLivePhotoStatusId(value);
            return this;
        }

        public boolean getIsDumpFrame() {
            return instance.getIsDumpFrame();
        }

        public Builder setIsDumpFrame(boolean value) {
            copyOnWrite();
            instance.setIsDumpFrame(value);
            return this;
        }

        public Builder setCameraIndex(int value) {
            copyOnWrite();
            instance.setCameraIndex(value);
            return this;
        }

        /**
         * Appends rather than replaces: two calls with two faces each leave four faces.
         */
        public Builder addAllFaces(Iterable<? extends FaceData> values) {
            copyOnWrite();
            instance.addAllFaces(values);
            return this;
        }

    }
}
