// Stands in for the maker's FFmpeg native distribution (com.kwai.video.ksffmpegandroid), which no
// registry serves. Its FFmpeg libraries do not ship here, so checking the ABI loads nothing.
package com.kwai.video.ksffmpegandroid;

public final class KSFFmpegAARDistribution {

    /** Loads one native library by name, for the distribution's own libraries. */
    public interface SoLoader {
        void loadLibrary(String name);
    }

    private KSFFmpegAARDistribution() {
    }

    public static void checkAbiAndLoadFFmpeg(String version, SoLoader soLoader) {
    }
}
