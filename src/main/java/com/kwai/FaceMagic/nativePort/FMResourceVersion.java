/*
 * Static version limits for effect resources: a maximum supported version, a list of individual
 * unsupported versions, and separate 3D and makeup limits, plus the SDK version string.
 */
package com.kwai.FaceMagic.nativePort;

import sdkversion.SdkVersionInfo;

public class FMResourceVersion {
    public static int SUPPORT_MAX_VERSION = 739;
    public static int[] UNSUPPORT_VERSION = {6,13,15,16,17,20,26,27,36,38,39,41,45,53,
            60,61,64,67,76,87,89,92,93,96,108,115,140,144,156,169,182,190,360,364,367,
            394,465,491,492,564,578,589,591,611,658,701,719,736};

    public static int SUPPORT_3D_VERSION = 8;

    public static int SUPPORT_MAKEUP_VERSION = 739;
    public static int[] UNSUPPORT_MAKEUP_VERSION = {0};

    public static String getSDKVersion() {
        return SdkVersionInfo.version;
    }

    public static int getSupportMaxVersion() {
        return SUPPORT_MAX_VERSION;
    }

    /**
     * Returns the shared array itself, so changes a caller makes to it are seen by every later
     * caller.
     */
    public static int[] getUnSupportVersion() {
        return UNSUPPORT_VERSION;
    }
}
