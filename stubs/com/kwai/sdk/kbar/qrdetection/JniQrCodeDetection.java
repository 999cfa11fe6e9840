// Stands in for the native detector of the maker's code-scanning SDK (com.kwai.sdk.kbar), which no
// registry serves. Its native library is not part of this build: no handle is ever created, no
// model loads, and detection finds nothing (an empty result list, a zero rectangle).
package com.kwai.sdk.kbar.qrdetection;

public class JniQrCodeDetection {

    /** The native detector's handle; 0 while none exists. */
    public long sdkHandler;
    public KBarConfig config;
    public boolean modelLoaded;

    public static boolean isDetectEnabled() {
        return false;
    }

    public static boolean canLoadConfig() {
        return false;
    }

    public static long createHandler() {
        return 0L;
    }

    /** Converts ARGB pixels to NV21; there is no native converter, so the bytes stay as given. */
    public static void argbToNv21(byte[] nv21, int[] argb, int width, int height) {
    }

    public boolean canInit() {
        return false;
    }

    public boolean isHandlerValid() {
        return sdkHandler != 0L;
    }

    public void cleanModel(long handler) {
        modelLoaded = false;
    }

    public int nativeLoadConfig(long handler, KBarConfig config) {
        return -1;
    }

    public int[] calc(long handler, byte[] nv21, int width, int height, int angle, byte algoCounter,
            byte rectAlgoCounter, byte rectResultCounter, double regionRatio, int left, int top,
            int rectWidth, int rectHeight) {
        return new int[] {0, 0, 0, 0};
    }

    public DecodeRet[] decode(byte[] nv21, int width, int height, int angle, byte algoCounter,
            byte rectAlgoCounter, byte rectResultCounter, double regionRatio, int left, int top,
            int rectWidth, int rectHeight, int kBarType) {
        return new DecodeRet[0];
    }
}
