/*
 * Handles a KeepPushConfig by parsing its data field as JSON into a KeepPushPerformanceModel and
 * passing the result to TraceMonitor.handleKeepConfig with the value 1. Any Throwable, including a
 * wrong input type or malformed JSON, is caught inside handleConfig and never reaches the caller.
 */
package app.trace.config;

import android.util.Log;

import com.kwai.performance.fluency.trace.monitor.TraceMonitor;
import com.kwai.performance.fluency.trace.monitor.config.KeepPushPerformanceModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import keeppush.KeepPushConfig;

import app.trace.zstd.TraceLineFormatter;

import app.startup2.LogOptFlag;

public abstract class KeepPushConfigHandler extends ConfigHandler {
    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {}
    }

    @Override
    public void handleConfig(Object obj) {
        KeepPushConfig keepPushConfig = (KeepPushConfig) obj;
        // Throwable is caught rather than only Exception, so errors thrown while parsing or
        // applying the config are also absorbed here.
        try {
            if (LogOptFlag.logOptFlag != 0) {
                Intrinsics.stringPlus("configJsonString:", keepPushConfig);
            }
            TraceMonitor.handleKeepConfig(TraceLineFormatter.instance.getGson().fromJson(keepPushConfig.data, KeepPushPerformanceModel.class), 1L);
        } catch (Throwable e) {
            if (LogOptFlag.logOptFlag != 0) {
                Log.getStackTraceString(e);
            }
        }
    }
}
