/*
 * Java handle to a native image frame. The constructor asks native code for a new frame and keeps
 * its address. Every getter and setter passes that address to the matching native method. release
 * frees the frame and zeroes the address. setNativeAddress adopts another frame, first freeing the
 * one it holds when that address is non-zero.
 */
package com.kwai.kve;

import java.nio.ByteBuffer;

/**
 * Wrapper of a native image frame.
 * The method release must be called to release the native resources.
 */
public class CPUImageFrame {

    public final native long createNative();

    public final native ByteBuffer[] getDataNative(long nativeAddress);

    public final native int getHeightNative(long nativeAddress);

    public final native int getWidthNative(long nativeAddress);

    public final native int[] getLineSizeNative(long nativeAddress);

    public final native int getPixelFormatNative(long nativeAddress);

    public final native void setDataNative(long nativeAddress, ByteBuffer[] data);

    public final native void setHeightNative(long nativeAddress, int height);

    public final native void setWidthNative(long nativeAddress, int width);

    public final native void setLineSizeNative(long nativeAddress, int[] linesize);

    public final native void setPixelFormatNative(long nativeAddress, int pixelFormat);

    public final native void releaseNative(long nativeAddress);

    /**
     * Address of the native frame. 0 means no frame is held, for example after release.
     */
    public long mNativeAddress = 0;

    public CPUImageFrame() {
        mNativeAddress = createNative();
    }

    public ByteBuffer[] data() {
        return getDataNative(mNativeAddress);
    }

    public void setData(ByteBuffer[] data) {
        setDataNative(mNativeAddress, data);
    }

    public int height() {
        return getHeightNative(mNativeAddress);
    }

    public void setHeight(int height) {
        setHeightNative(mNativeAddress, height);
    }

    public int width() {
        return getWidthNative(mNativeAddress);
    }

    public void setWidth(int width) {
        setWidthNative(mNativeAddress, width);
    }

    public int[] lineSize() {
        return getLineSizeNative(mNativeAddress);
    }

    public void setLineSize(int[] lineSize) {
        setLineSizeNative(mNativeAddress, lineSize);
    }

    public int pixelFormat() {
        return getPixelFormatNative(mNativeAddress);
    }

    public void setPixelFormat(int format) {
        setPixelFormatNative(mNativeAddress, format);
    }

    public void release() {
        releaseNative(mNativeAddress);
        // Zeroing the address makes a later setNativeAddress skip freeing the frame that was just
        // released.
        mNativeAddress = 0;
    }

    public long getNativeAddress() {
        return mNativeAddress;
    }

    /**
     * Adopts the given address. A held frame is released first, so this object owns only one
     * native frame at a time.
     */
    public final void setNativeAddress(long nativeAddress) {
        if (mNativeAddress != 0) { // will create a native memory leak if we don't do this
            releaseNative(mNativeAddress);
        }
        this.mNativeAddress = nativeAddress;
    }
}
