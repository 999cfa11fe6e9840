// Stands in for the face-verification SDK (the Toyger capture SDK behind com.veldavan.face.api.DTFacade),
// which no registry serves. Its server-sent client switches; no server config is here, so
// every switch is off and each cached value keeps its default.
package com.veldavan.face.utils;

public final class ClientConfigUtil {
    public static int closeHuaweiUiFixState;
    public static int antSdkMode = -1;
    public static int voiceEnabled;
    public static int v36CollectMode;
    public static int readAloudCorrection;
    public static int voiceSynthesis = -1;
    public static int abilityVersion;
    public static int previewFrameRate = -1;
    public static int faceCountLimitCode = -1;

    private ClientConfigUtil() {
    }

    /** Whether the server turned the named switch on. */
    public static boolean isSwitchOn(String name) {
        return false;
    }

    public static boolean isMemoryMonitorEnabled() {
        return false;
    }
}
