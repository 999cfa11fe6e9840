/*
 * Static helpers that call native code for frame format conversion, bitmap export, PCM encoding
 * and remuxing. The static initializer loads the native libraries when the class loads, before any
 * native method can run.
 */
package com.kwai.camerasdk;

import android.graphics.Bitmap;

import app.camera2.NativeLibraryLoader;

import com.kwai.camerasdk.video.VideoFrame;

public class DaenerysUtils {

    public static final int DEFAULT_FORMAT = 0;

    /**
     * Returns whatever frame the native transform produces. The input is passed through unchanged
     * on the Java side.
     */
    public static VideoFrame applyTransformation(VideoFrame inputFrame) {
        return nativeApplyTransformation(inputFrame);
    }

    /**
     * Frames of type 1 are first converted natively to format 3, and other types are copied as
     * they are. The ARGB_8888 bitmap needs 4 bytes per pixel, so for 720x1280 the buffer must hold
     * 3,686,400 bytes, or copyPixelsFromBuffer throws.
     */
    public static Bitmap toBitmap(VideoFrame videoFrame) {
        if (videoFrame.type == 1) {
            videoFrame = nativeConvertToFormat(videoFrame, 3);
        }
        Bitmap bmp = Bitmap.createBitmap(videoFrame.width, videoFrame.height,
                Bitmap.Config.ARGB_8888);
        bmp.copyPixelsFromBuffer(videoFrame.data.byteBuffer);
        return bmp;
    }

    public static VideoFrame convertToDefaultFormat(VideoFrame inputFrame) {
        // Converts to DEFAULT_FORMAT, which is 0.
        return nativeConvertToFormat(inputFrame, DEFAULT_FORMAT);
    }


    public static native VideoFrame nativeApplyTransformation(VideoFrame inputFrame);
    public static native VideoFrame nativeConvertToFormat(VideoFrame inputFrame, int destFormat);
    public static native VideoFrame nativeConvertNativeToNV21(VideoFrame inputFrame);
    public static native String nativeGetErrorMessage(int errorCode);
    public static native boolean nativeEncodePCM(String pcmFile, int sampleRate, int channelCount, int bytePerSample,
                                                String dstFile, int channels, int kbitrateBytes);
    public static native boolean nativeRemuxVideoAndPCM(String videoFilePath, String pcmFilePath, String outputFilePath);
    public static native boolean nativeRemuxVideoAndAudio(String videoFilePath, String audioFilePath, String outputFilePath);

    static {
        NativeLibraryLoader.loadNativeLibraries();
    }

}
