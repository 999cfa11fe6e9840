/*
 * Holds process-wide switches for heap dump (hprof) handling and, as the HprofUploader, decides
 * whether a given dump file is skipped. refreshConfig loads the static flags from
 * SwitchConfigManager; until it runs, the field initializers apply, such as a memory threshold of
 * 0.5 and waitPidWhenForkDump set to true. skipHprofUpload reads only the two analysis flags and a
 * separate switch for mini dumps, and for OOM dumps logs an uploading event keyed by a uuid taken
 * from the file name. The other flags are written here and read elsewhere through the public
 * statics.
 */
package app.oom;

import app.context.AppContextHolder;

import com.kwai.performance.stability.oom.monitor.HprofType;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.utility.SystemUtil;

import java.io.File;

import logging.EventLogger;
import logging.Logger;

import kotlin.text.StringsKt;

import oommonitor.HprofUploader;

import org.jetbrains.annotations.NotNull;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nOOMHprofHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 OOMHprofHelper.kt\ncom/velbeno/gifshow/performance/monitor/oom/OOMHprofHelper\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,312:1\n1#2:313\n*E\n")
public final class OOMHprofHelper implements HprofUploader {

    /**
     * These nine statics are shared by every caller; refreshConfig overwrites all of them, while
     * skipHprofUpload reads only the first two.
     */
    public static boolean uploadAnalysisHprof = false;
    public static boolean uploadAnalysisFailureHprof = false;
    public static boolean uploadCrashDumpHprof = false;
    public static boolean forkDumpWhenOomCrash = false;
    public static boolean stripDumpWhenOomCrash = false;
    /**
     * Read as a float from the switch manager on each refresh; 0.5 holds until refreshConfig runs.
     */
    public static float dumpCrashHprofMemoryThreshold = 0.5f;
    public static boolean waitPidWhenForkDump = true;
    public static boolean reportHprofUploadEvent = false;
    public static boolean reportHprofUploadEventForAnalysisFailure = false;

    /**
     * Shared instance; the class keeps no instance state, so every call works on the statics.
     */
    @NotNull
    public static final OOMHprofHelper INSTANCE = new OOMHprofHelper();

    /**
     * Re-reads every flag. uploadCrashDumpHprof is chosen in priority order: a monkey test reads
     * the switch ending in _monkey (default true), otherwise a gray channel or build reads the
     * _huidu switch, otherwise a release channel reads the plain switch, and anything else gets
     * false. Afterwards a process whose name contains :mini forces it to true, so for example a
     * process named app:mini in a release build ends with true even when the release switch is
     * off.
     */
    public final void refreshConfig() {
        boolean isMiniProcess = false;
        uploadAnalysisHprof = SwitchConfigManager.getInstance().getBooleanValue("koom_upload_analysis_hprof", false);
        uploadAnalysisFailureHprof = SwitchConfigManager.getInstance().getBooleanValue("koom_upload_analysis_failure_hprof", false);
        if (AppContextHolder.isMonkeyTest()) {
            uploadCrashDumpHprof = SwitchConfigManager.getInstance().getBooleanValue("koom_upload_crash_dump_hprof_monkey", true);
        } else if (SystemUtil.isGrayChannel() || SystemUtil.isGrayBuild()) {
            uploadCrashDumpHprof = SwitchConfigManager.getInstance().getBooleanValue("koom_upload_crash_dump_hprof_huidu", false);
        } else if (SystemUtil.isReleaseChannel()) {
            uploadCrashDumpHprof = SwitchConfigManager.getInstance().getBooleanValue("koom_upload_crash_dump_hprof", false);
        } else {
            uploadCrashDumpHprof = false;
        }
        // getValue returns an Object; the not-null check throws if the manager yields null, and
        // the cast to Number then supplies the float.
        Object threshold = SwitchConfigManager.getInstance().getValue("koom_dump_crash_hprof_memery_threshold", Float.TYPE, Float.valueOf(0.5f));
        Intrinsics.checkNotNullExpressionValue(threshold, "getValue(...)");
        dumpCrashHprofMemoryThreshold = ((Number) threshold).floatValue();
        waitPidWhenForkDump = SwitchConfigManager.getInstance().getBooleanValue("koom_wait_pid_when_fork_dump", true);
        forkDumpWhenOomCrash = SwitchConfigManager.getInstance().getBooleanValue("koom_fork_dump_when_oom_crash", false);
        stripDumpWhenOomCrash = SwitchConfigManager.getInstance().getBooleanValue("koom_strip_dump_when_oom_crash", false);
        reportHprofUploadEvent = SwitchConfigManager.getInstance().getBooleanValue("koom_report_hprof_upload_event", false);
        reportHprofUploadEventForAnalysisFailure = SwitchConfigManager.getInstance().getBooleanValue("koom_report_hprof_upload_event_for_analysis_failure", false);
        // A null process name counts as not mini, leaving uploadCrashDumpHprof as chosen above.
        String processName = SystemUtil.getProcessName(AppContextHolder.getAppContext());
        if (processName != null && StringsKt.indexOf(processName, ":mini", 0, false) >= 0) {
            isMiniProcess = true;
        }
        if (isMiniProcess) {
           uploadCrashDumpHprof = true;
        }
    }

    /**
     * Returns true to skip the file and false to let the upload go ahead. Analysis-success dumps
     * are skipped unless uploadAnalysisHprof is set and analysis-failure dumps unless
     * uploadAnalysisFailureHprof is set. A file whose name contains _mini bypasses both flags but
     * then needs its own mini upload switch, which defaults to off. Other dump types are never
     * skipped by the type flags.
     */
    @Override
    public boolean skipHprofUpload(@NotNull File file, @NotNull HprofType type) {
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(type, "type");
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");

        // Starts true and stays true only for an analysis-failure dump with the failure flag off
        // and no _mini in the name.
        boolean skipFailure = true;
        boolean isMini = StringsKt.indexOf(name, "_mini", 0, false) >= 0;
        boolean skipSuccess = type == HprofType.ANALYSIS_SUCCESS && !uploadAnalysisHprof && !isMini;
        if (type != HprofType.ANALYSIS_FAILURE || uploadAnalysisFailureHprof || isMini) {
            skipFailure = false;
        }
        if (skipSuccess || skipFailure) {
            return true;
        }
        if (isMini && !SwitchConfigManager.getInstance().getBooleanValue("mini_enable_koom_upload_hprof", false)) {
            return true;
        }
        Logger.d("OOMHprofHelper", "upload " + file.getAbsolutePath());
        String name2 = file.getName();
        Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
        // the uuid sits between the first '_' and the last '.' of the file name
        int min = StringsKt.indexOf(name2, "_", 0, false);
        // Example: for dump_abc.hprof the first underscore is at 4 and the last dot at 8, so uuid
        // is abc. A name starting with an underscore or with no dot leaves uuid null.
        int maxIndex = StringsKt.lastIndexOf(name2, ".", kotlin.text.StringsKt.getLastIndex(name2), false);
        String uuid = null;
        if (min > 0 && maxIndex > 0) {
            uuid = name2.substring(min + 1, maxIndex);
            Intrinsics.checkNotNullExpressionValue(uuid, "substring(...)");
        }
        // Only OOM-type dumps with a non-empty uuid emit the event; dump_.hprof, for instance,
        // yields an empty uuid and logs nothing.
        boolean reportDump = !(uuid == null || uuid.length() == 0) && type == HprofType.OOM;
        if (reportDump) {
            JsonObject inst = new JsonObject();
            inst.addProperty("uuid", uuid);
            inst.addProperty("timestamp", System.currentTimeMillis());
            inst.addProperty("state", "uploading");
            inst.addProperty("zstd", Boolean.FALSE);
            EventLogger.INSTANCE.logEvent("OOM_HPROF_DUMP", inst.toString(), false);
        }
        Logger.error("OOMHprofHelper", "zstd not loaded!");
        // Every path that gets past the skip checks ends here, so the upload proceeds.
        return false;
    }
}
