package com.kwai.kve;

import java.nio.ByteBuffer;

/**
 * One frame read by a Decoder: its pixel planes, size, rotation and what was detected on it.
 */
public interface FrameResult {
    double getTimeStamp();

    int getOriginalWidth();

    int getOriginalHeight();

    int getDecodeWidth();

    int getDecodeHeight();

    Rotation getRotation();

    ByteBuffer[] getFrameData();

    int[] getLineSizes();

    int getFaceNumber();

    FaceData[] getFaceData();

    ErrorInfo getErrorInfo();

    /** Frames that carry no scene analysis have none. */
    default float[][] getSceneData() {
        return null;
    }

    default String getSceneDataString() {
        return null;
    }
}
