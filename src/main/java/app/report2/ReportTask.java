/*
 * Runnable that turns one UserActionReportObj into a JSON object and writes it to the player kit
 * log under the tag GothamUserAction. UserActionReporter builds the report and posts this task.
 * The task reads the report only when run. The nested Companion has no members.
 */
package app.report2;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import gotham.playerkit.GothamCommonPlugins;
import plugin.PlayerKitLog;

public final class ReportTask implements Runnable {

    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    @NotNull
    public UserActionReportObj reportObj;

    public ReportTask(@NotNull UserActionReportObj userActionReportObj) {
        Intrinsics.checkNotNullParameter(userActionReportObj, "userActionReportObj");
        this.reportObj = userActionReportObj;
    }

    @Override
    public void run() {
        try {
            PlayerKitLog playerKitLog = GothamCommonPlugins.getPlayerKitLog();
            UserActionReportObj reportObj = this.reportObj;
            Objects.requireNonNull(reportObj);
            JSONObject json = new JSONObject();
            // putOpt skips any key whose value is null, so absent report fields are left out of
            // the JSON rather than written as null.
            json.putOpt("bizFt", reportObj.bizFt).putOpt("bizType", reportObj.bizType).putOpt("action", reportObj.action)
                    .putOpt("params", reportObj.params).putOpt("timestamp", reportObj.timestamp)
                    .putOpt("videoStatJson", reportObj.videoStatJson);
            String jsonString = json.toString();
            Intrinsics.checkNotNullExpressionValue(jsonString, "json.toString()");
            playerKitLog.log("GothamUserAction", jsonString);
        } catch (Throwable thrown) {
            // Failures, including the checked JSONException that putOpt can throw, leave run() as
            // the original throwable. sneakyThrow always throws, so its return value is never
            // used.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
