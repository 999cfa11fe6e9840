/*
 * TTI filter whose shouldLog stamps the record it receives with the switch flag, page and activity
 * id from TtiState.Flags; both methods always return false.
 */
package app.tti.intercept;

import com.kwai.performance.fluency.tti.monitor.TTIData;
import com.kwai.performance.fluency.tti.monitor.TeldaTor;

import tti.TtiState;

import org.jetbrains.annotations.NotNull;

import perf.tti.TtiReport;

import kotlin.jvm.internal.Intrinsics;

public final class TtiDataEnricher implements TeldaTor.TTIFilter {
    @Override
    public boolean shouldLog(@NotNull TTIData ttiData) {
        Intrinsics.checkNotNullParameter(ttiData, "ttiData");
        ttiData.isSwitch = TtiState.Flags.isSwitch();
        ttiData.page = TtiState.Flags.getPage();
        String activityId = TtiState.Flags.sActivityId;
        // A null activity id is stored as an empty string, so the field is never set to null.
        if (activityId == null) {
            activityId = "";
        }
        ttiData.activityId = activityId;
        // False is the value TtiSamplingRateInterceptor returns when it does not intercept, so
        // this filter only adds data.
        return false;
    }

    @Override
    public boolean shouldUploadAttribution(@NotNull TTIData ttiData, @NotNull TtiReport ttiReport) {
        Intrinsics.checkNotNullParameter(ttiData, "ttiData");
        Intrinsics.checkNotNullParameter(ttiReport, "attributorData");
        return false;
    }
}
