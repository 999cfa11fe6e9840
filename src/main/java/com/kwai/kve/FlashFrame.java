/*
 * A frame that holds already-decoded planes and their line sizes. Original and decode sizes both
 * report mWidth and mHeight. The constructor turns a rotation given in degrees into a Rotation
 * constant. The frame carries no face data: it reports -1 faces, null face data and a new
 * ErrorInfo on each call.
 */
package com.kwai.kve;

import java.nio.ByteBuffer;

public class FlashFrame implements FrameResult {
    public int mWidth;
    public int mHeight;
    public double mTimeStamp;
    public Rotation mRotation;
    public ByteBuffer[] mFrameData;
    public int[] mLineSizes;

    @Override
    public int getOriginalWidth() {
        return mWidth;
    }

    @Override
    public int getOriginalHeight() {
        return mHeight;
    }

    @Override
    public int getDecodeWidth() {
        return mWidth;
    }

    @Override
    public int getDecodeHeight() {
        return mHeight;
    }

    public double getTimeStamp() {
        return mTimeStamp;
    }

    @Override
    public Rotation getRotation() {
        return mRotation;
    }

    @Override
    public ByteBuffer[] getFrameData() {
        return mFrameData;
    }

    @Override
    public int[] getLineSizes() {
        return mLineSizes;
    }

    @Override
    public int getFaceNumber() {
        return -1;
    }

    @Override
    public FaceData[] getFaceData() {
        return null;
    }

    @Override
    public ErrorInfo getErrorInfo() {
        return new ErrorInfo();
    }

    /**
     * The arrays are stored as given, so later changes by the caller show through getFrameData and
     * getLineSizes.
     */
    public FlashFrame(int width, int height, double timeStamp, int rotation, ByteBuffer[] frameData, int[] lineSizes) {
        this.mWidth = width;
        this.mHeight = height;
        this.mTimeStamp = timeStamp;
        // Only 0, 90, 180 and 270 map to named rotations. Any other value, for example -90 or 360,
        // becomes Rotation.OTHER.
        switch (rotation) {
            case 0:
                this.mRotation = Rotation.ROT0;
                break;
            case 90:
                this.mRotation = Rotation.ROT90;
                break;
            case 180:
                this.mRotation = Rotation.ROT180;
                break;
            case 270:
                this.mRotation = Rotation.ROT270;
                break;
            default:
                this.mRotation = Rotation.OTHER;
                break;
        }
        this.mFrameData = frameData;
        this.mLineSizes = lineSizes;
    }
}
