package crashreport;

import androidx.annotation.Nullable;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;

import app.context.AppContextHolder;
import app.crash.model.CrashInfo;
import app.log.report.EventLogUtils;
import json.JsonSerializer;

/**
 * Sends a crash to the log: the CrashInfo as JSON in a crash ExceptionEvent (type 1), with the
 * patch versions, through EventLogUtils.reportCrashEvent. A null event is created here.
 */
public final class CrashReporter {
    private CrashReporter() {
    }

    public static void report(@Nullable ClientEvent.ExceptionEvent event, CrashInfo crashInfo) {
        if (event == null) {
            event = new ClientEvent.ExceptionEvent();
        }
        event.message = JsonSerializer.gson.toJson(crashInfo);
        event.type = 1;
        event.androidPatchBaseVersion = AppContextHolder.patchBaseVersion == null ? "" : AppContextHolder.patchBaseVersion;
        event.androidPatchVersion = AppContextHolder.patchVersion == null ? "" : AppContextHolder.patchVersion;
        EventLogUtils.reportCrashEvent(event);
    }
}
