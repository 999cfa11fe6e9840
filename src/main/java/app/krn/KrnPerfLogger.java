/*
 * Samples performance events by a remotely configured ratio and logs only the sampled ones; both
 * interval reporters send their events through logEvent.
 */
package app.krn;

import common.ProgressModel;

import app.log.report.EventLogUtils;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import logging.KrnLogger;

public class KrnPerfLogger {

    public static void logEvent(final String key, final String value) {
        // The ratio is read on each call. With the default 0.0, nextFloat almost never passes;
        // with 0.25, about a quarter of calls pass.
        final double threshold = SwitchConfigManager.get().getValue("KrnEngineLaunchReporterRatio", double.class, 0.0);
        // Only a sampled share of the calls gets logged
        if (!(ProgressModel.random.nextFloat() <= threshold)) {
            return;
        }

        KrnLogger.get().log("[perfOpt]", "log event: key=" + key + ", value=" + value);

        float ratio = EventLogUtils.ratio;
    }
}
