/*
 * Holds one frame's analysis data in public fields that the code building it fills in, and exposes
 * them through FrameResult. Getters return the fields as stored. Only getFaceNumber and
 * getRotation compute anything: a null face array counts as zero, and degrees are mapped to
 * Rotation values. getDecodeWidth and getDecodeHeight report the original size.
 */
package com.kwai.video.editorsdk2.kve;

import com.kwai.kve.ErrorInfo;
import com.kwai.kve.FaceData;
import com.kwai.kve.FrameResult;
import com.kwai.kve.Rotation;

import java.nio.ByteBuffer;

public class FrameResultData implements FrameResult {
    @Override
    public double getTimeStamp() {
        return timeStamp;
    }

    @Override
    public int getFaceNumber() {
        if (faceData == null) {
            return 0;
        }
        return faceData.length;
    }

    @Override
    public FaceData[] getFaceData() {
        return faceData;
    }

    @Override
    public Rotation getRotation() {
        // Java's % keeps the sign: 450 becomes 90 and gives ROT90, while -90 stays -90. Like 45 or
        // any value that is not a multiple of 90, it falls to the default ROT0.
        int rotationDegrees = this.rotationDegrees % 360;

        switch (rotationDegrees) {
            case 0:
                return Rotation.ROT0;
            case 90:
                return Rotation.ROT90;
            case 180:
                return Rotation.ROT180;
            case 270:
                return Rotation.ROT270;
            default:
                return Rotation.ROT0;
        }
    }

    @Override
    public int getOriginalWidth() {
        return originalWidth;
    }

    @Override
    public int getOriginalHeight() {
        return originalHeight;
    }

    @Override
    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public double timeStamp;
    public ByteBuffer[] frameData;
    public int[] lineSizes;
    public int rotationDegrees;
    public int originalWidth;
    public int originalHeight;
    public ErrorInfo errorInfo;
    public FaceData[] faceData;
    public String sceneDataText;
    public float[][] sceneData;

    @Override
    public ByteBuffer[] getFrameData() {
        return frameData;
    }

    @Override
    public int[] getLineSizes() {
        return lineSizes;
    }

    @Override
    public int getDecodeWidth() {
        // No separate decode-size field exists here, so the decode size is the original size.
        return originalWidth;
    }

    @Override
    public int getDecodeHeight() {
        return originalHeight;
    }

    @Override
    public float[][] getSceneData() {
        return sceneData;
    }

    @Override
    public String getSceneDataString() {
        return sceneDataText;
    }
}
