/*
 * Stores or removes the launch trace config held in TraceConfigManager slot 1, depending on the
 * TraceConfigModel it receives. Every Throwable, including a failed cast or a failure inside
 * TraceConfigManager, is caught within handleConfig, so failures go no further than this method.
 */
package app.trace.config;

import android.util.Log;

import com.kwai.performance.fluency.trace.monitor.config.TraceConfigModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.trace.zstd.TraceConfigManager;

import app.trace.zstd.TraceLineFormatter;

import app.startup2.LogOptFlag;

public abstract class LaunchConfigHandler extends ConfigHandler {
    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {}
    }

    @Override
    public void handleConfig(Object obj) {
        TraceConfigModel traceConfigModel = (TraceConfigModel) obj;
        try {
            String str = "LaunchCfgOnlineSystrace: ";
            if (LogOptFlag.logOptFlag != 0) {
                Intrinsics.stringPlus(str, TraceLineFormatter.instance.getGson().toJson(traceConfigModel));
            }
            // A version equal to "none" clears slot 1 and returns without saving; areEqual handles
            // null safely, so a model with no version falls through to the save below.
            if (Intrinsics.areEqual(traceConfigModel.version, "none")) {
                TraceConfigManager.clearConfig(1);
                return;
            }
            // Any other version, including null, overwrites slot 1 with the whole model.
            TraceConfigManager.saveConfig(1, traceConfigModel);
            if (LogOptFlag.logOptFlag != 0) {
                Intrinsics.stringPlus("kswitch 保存本地配置:", TraceLineFormatter.instance.getGson().toJson(traceConfigModel));
            }
        } catch (Throwable e) {
            if (LogOptFlag.logOptFlag != 0) {
                Log.getStackTraceString(e);
            }
        }
    }
}
