/*
 * Adds extra context to an OOM report. As the OOMInfoAppender, reached through the shared
 * INSTANCE, it copies every entry of OOMExtraInfo's info map into the JSON object it is given.
 */
package app.oom;

import java.util.Map;

import oominfo.OOMExtraInfo;

import oommonitor.OOMInfoAppender;

import org.jetbrains.annotations.NotNull;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nOOMInfoHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 OOMInfoHelper.kt\ncom/velbeno/gifshow/performance/monitor/oom/OOMInfoHelper\n+ 2 _Maps.kt\nkotlin/collections/MapsKt___MapsKt\n*L\n1#1,15:1\n216#2,2:16\n*S KotlinDebug\n*F\n+ 1 OOMInfoHelper.kt\ncom/velbeno/gifshow/performance/monitor/oom/OOMInfoHelper\n*L\n10#1:16,2\n*E\n")
public final class OOMInfoHelper implements OOMInfoAppender {

    @NotNull
    public static final OOMInfoHelper INSTANCE = new OOMInfoHelper();

    /**
     * Each map value is converted with toString before being passed to json.v, and keys are passed
     * unchanged; an empty map leaves json untouched.
     */
    @Override
    public void appendOomInfo(@NotNull JsonObject json) {
        Intrinsics.checkNotNullParameter(json, "json");
        for (Map.Entry entry : OOMExtraInfo.getInfoMap().entrySet()) {
            json.v((String) entry.getKey(), entry.getValue().toString());
        }
    }
}
