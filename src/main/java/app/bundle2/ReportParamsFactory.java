/*
 * Builds the values reported for a bundle load. debugFlag turns the low-disk state into 1 or 0,
 * and buildReportParams packs the result code, flags, platform, times and last preload time into a
 * new map.
 */
package app.bundle2;

import app.preload2.PreloadManager;

import kotlin.collections.MapsKt;

import com.kwai.kxb.PlatformType;

import java.util.Map;

import kotlin.TuplesKt;

public final class ReportParamsFactory {

    public static final ReportParamsFactory instance = new ReportParamsFactory();

    public final int debugFlag() {
        return KxbManager.INSTANCE.getStateHolder().isLowDisk() ? 1 : 0;
    }

    public final Map<String, Object> buildReportParams(int resultCode, boolean onlyLocal, PlatformType bizType,
                                                       long startTime, long endTime, boolean useCacheConfig) {
        // mutableMapOf keeps insertion order, so keys come out as listed. lastPreloadTime is read
        // at each call, not when the factory is made.
        return MapsKt.mutableMapOf(
                TuplesKt.to("result", resultCode),
                TuplesKt.to("onlyLocal", onlyLocal),
                TuplesKt.to("bizType", bizType),
                TuplesKt.to("lastPreloadTime", PreloadManager.lastPreloadTime.longValue()),
                TuplesKt.to("startTime", startTime),
                TuplesKt.to("endTime", endTime),
                TuplesKt.to("useCacheConfig", useCacheConfig)
        );
    }
}
