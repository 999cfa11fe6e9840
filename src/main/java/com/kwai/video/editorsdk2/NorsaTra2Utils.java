package com.kwai.video.editorsdk2;

import android.content.Context;

import com.kwai.ksvideorendersdk.NorsaTraSoLoader;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Set-up and helpers of the editor SDK. initJni loads no native library: it keeps the context, the library loader and the model path map.
 */
public class NorsaTra2Utils {

    /** The largest preview size: the shorter side of a preview is kept within it. */
    public enum PreviewSizeLimitation {
        PREVIEW_SIZE_LIMITATION_720P(720),
        PREVIEW_SIZE_LIMITATION_1080P(1080);

        public final int shortSide;

        PreviewSizeLimitation(int shortSide) {
            this.shortSide = shortSide;
        }
    }

    private static volatile Context appContext;
    private static volatile Map<String, String> westerosPathMap = Collections.emptyMap();
    private static volatile boolean enablePreLoadJNI;

    /**
     * Sets the SDK up: the context, the loader that loads its native libraries, and where the
     * models it uses are (key to directory; null for none).
     */
    public static void initJni(Context context, NorsaTraSoLoader.Handler soLoader, Map<String, String> pathMap) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        NorsaTraSoLoader.setHandler(soLoader);
        NorsaTraSoLoader.setContext(appContext);
        westerosPathMap = pathMap == null ? Collections.emptyMap() : new HashMap<>(pathMap);
    }

    /** Set once the editor's JNI paths have been walked ahead of use. */
    public static void setEnablePreLoadJNI(boolean enable) {
        enablePreLoadJNI = enable;
    }

    /** The context initJni kept; null before initJni. */
    public static Context getContext() {
        return appContext;
    }

    /** The model directory stored under key, or null. */
    public static String getValueFromWesterosPathMap(String key) {
        return westerosPathMap.get(key);
    }

    /** Where rendered images are cached; null before initJni. */
    public static String getImageDiskCachePath() {
        Context context = appContext;
        if (context == null) {
            return null;
        }
        return new File(context.getCacheDir(), "image_dump").getPath();
    }

    /** Adds the device's board platform to a preview player's statistics. */
    public static void insertBoardPlatformIntoPreviewStatsMap(Map<String, Object> statsMap, String boardPlatform) {
        if (statsMap != null) {
            statsMap.put("boardPlatform", boardPlatform);
        }
    }
}
