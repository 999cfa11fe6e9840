/*
 * Decides whether disk usage monitoring starts, records the app's internal and external data
 * roots, and schedules MonitorStartTask to choose and register the monitored directories.
 * checkAndStartMonitor must run first: it loads config and sets appDataDir, externalDataDir, the
 * PathUtil prefixes and recordFile, which is static state the task reads later. findRandomDir and
 * isBlackListed serve the task's random directory choice. resetRecords deletes the record file,
 * clears the in-memory records and stamps the reset time.
 */
package diskusage;

import app.context.AppContextHolder;

import kotlin.collections.ArraysKt;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import app.startup2.LogOptFlag;

import fileutil.FileUtils2;

import iodetector.FeedItemComponent;

import java.io.File;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import json.JsonSerializer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import monitorbase.ProcessUtil;

import monitorstore.BriveRixConfigStore;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import scheduler.ImageUrlProperties;

@SourceDebugExtension("SMAP\nDiskUsageMonitorUtil.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DiskUsageMonitorUtil.kt\ncom/velbeno/gifshow/performance/monitor/io/diskuseage/DiskUsageMonitorUtil\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,286:1\n1863#2,2:287\n*S KotlinDebug\n*F\n+ 1 DiskUsageMonitorUtil.kt\ncom/velbeno/gifshow/performance/monitor/io/diskuseage/DiskUsageMonitorUtil\n*L\n194#1:287,2\n*E\n")
public final class DiskUsageMonitorUtil {
    /**
     * Assigned a default instance at class load and replaced by checkAndStartMonitor, so it is
     * non-null from the start.
     */
    @NotNull
    public static DiskUsageConfig config;
    /**
     * Empty path until checkAndStartMonitor sets the per-process record file.
     */
    @NotNull
    public static File recordFile;
    @NotNull
    public static final DiskUsageMonitorUtil instance = new DiskUsageMonitorUtil();
    @Nullable
    public static String appDataDir = null;
    @Nullable
    public static String externalDataDir = null;

    static {
        config = new DiskUsageConfig();
        recordFile = new File("");
    }

    /**
     * Returns true when the absolute path contains any black list entry as a case-sensitive
     * substring. An entry such as "cache" therefore matches the directory itself, anything beneath
     * it, and longer names that contain it. An empty array yields false.
     */
    public final boolean isBlackListed(File file, String[] blackDirs) {
        String absolutePath = file.getAbsolutePath();
        for (String blackDir : blackDirs) {
            Intrinsics.checkNotNull(absolutePath);
            if (StringsKt.contains(absolutePath, blackDir, false)) {
                return true;
            }
        }
        return false;
    }

    public final boolean checkAndStartMonitor() {
        boolean started;
        // There are two gates: the disk detector switch, then the fetched config's monitorEnable.
        // If either is off, the method returns false before any path is resolved.
        if (!SwitchConfigManager.getInstance().getBooleanValue("kswitch_key_disk_detector_enabled", false)) {
            return false;
        }
        // A fresh DiskUsageConfig is passed as the default value, so config keeps the field
        // defaults when the switch supplies nothing better.
        Object value = SwitchConfigManager.getInstance().getValue("io_detector_disk_usage_config", DiskUsageConfig.class, new DiskUsageConfig());
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        config = (DiskUsageConfig) value;
        if (LogOptFlag.logOptFlag != 0) {
            JsonSerializer.instance.toJson(config);
        }
        if (!config.monitorEnable) {
            return false;
        }
        // With the default disableChildProcess of true, only the main process continues.
        if (config.disableChildProcess && !ProcessUtil.isMainProcess()) {
            if (LogOptFlag.logOptFlag != 0) {
                ProcessUtil.getProcessName();
            }
            return false;
        }
        // The parsed component goes to MonitorStartTask, which sets it as the identifier's
        // listener.
        FeedItemComponent feedItemComponent = (FeedItemComponent) JsonSerializer.instance.fromJson("{\n      \"overviewElfs\":[\".*libc.so$\",\".*libbase.so$\",\".*libart.so$\",\".*libartbase.so$\",\n      \".*libopenjdkjvm.so$\", \".*libjavacore.so$\",\".*libopenjdk.so$\",\".*sqlite.so$\"],\n      \"ignoreElfs\":[\".*libio-detector.so$\"]\n      }", FeedItemComponent.class);
        try {
            // appDataDir is the parent of the files dir and externalDataDir is the parent of the
            // external cache dir. Both statics are assigned before the null check, so they hold
            // the new values even when false is returned.
            File parentFile = AppContextHolder.getContext().getFilesDir().getParentFile();
            String externalPath = null;
            String absolutePath = parentFile != null ? parentFile.getAbsolutePath() : null;
            appDataDir = absolutePath;
            File externalCacheDir = AppContextHolder.getContext().getExternalCacheDir();
            if (externalCacheDir != null) {
                File externalParent = externalCacheDir.getParentFile();
                if (externalParent != null) {
                    externalPath = externalParent.getAbsolutePath();
                }
            }
            externalDataDir = externalPath;
            // Without an internal data root nothing is scheduled. A missing external root only
            // leaves the sdcard prefix and the sdcard dirs out.
            if (absolutePath == null) {
                return false;
            }
            PathUtil pathUtil = PathUtil.instance;
            Objects.requireNonNull(pathUtil);
            if (absolutePath != null) {
                PathUtil.userDataPrefix = absolutePath;
            }
            if (externalPath != null) {
                PathUtil.sdcardDataPrefix = externalPath;
            }
            // Records are kept per process, at appDataDir/files/io-detector/<process
            // name>/file_access_record.txt.
            recordFile = new File(appDataDir + "/files/io-detector/" + ProcessUtil.getProcessName() + "/file_access_record.txt");
            started = true;
        } catch (Exception e) {
            return false;
        }
        // Scheduling sits outside the try, so it runs only after every path above has resolved.
        ImageUrlProperties.schedule(new MonitorStartTask(feedItemComponent), "DiskUsageMonitorUtil", 1);
        return started;
    }

    // Walks down a few random sub directories and returns a non-empty one that is not black listed.
    public final String findRandomDir(File file, String[] blackDirs) {
        List list;
        File[] childFiles;
        if (file == null) {
            return null;
        }
        // The first level draws from every child, files included; deeper levels use
        // DirectoryFilter, so only subdirectories are drawn there.
        File[] children = file.listFiles();
        if (children != null) {
            list = ArraysKt.asList(children);
        } else {
            list = null;
        }
        File current = file;
        int level = 1;
        // Loops while level is within randomDirLevelLimit and the candidate list is non-empty.
        // With the default limit 2: level 1 picks a random child of file, level 2 picks a random
        // subdirectory of that child, and level 3 stops. A picked regular file lists as null,
        // which ends the walk.
        for (Random random = new Random(); level <= config.randomDirLevelLimit && ((list == null || list.isEmpty()) ^ true); random = random) {
            // This checks the directory about to be descended from, so a black listed directory
            // anywhere on the path aborts the whole pick.
            if (isBlackListed(current, blackDirs)) {
                if (LogOptFlag.logOptFlag != 0) {
                    new StringBuilder().append("checkRandomHitBlackDir: ").append(current);
                }
                return null;
            }
            File picked = (File) list.get(random.nextInt(list.size()));
            current = picked;
            File[] subDirs = picked.listFiles(DirectoryFilter.instance);
            if (subDirs != null) {
                list = ArraysKt.asList(subDirs);
            } else {
                list = null;
            }
            level++;
        }
        // Rejects the result when no step was taken, when the last pick is black listed, or when
        // the last pick cannot be listed or is empty.
        if (Intrinsics.areEqual(file, current) || isBlackListed(current, blackDirs) || (childFiles = current.listFiles()) == null || childFiles.length == 0) {
            return null;
        }
        return current.getAbsolutePath();
    }

    /**
     * Clears both the persisted record file and the in-memory ActivityTagIcon.records, then stores
     * the current time as the last reset time.
     */
    public final void resetRecords() {
        if (recordFile.exists()) {
            FileUtils2.delete(recordFile);
        }
        Objects.requireNonNull(ActivityTagIcon.instance);
        ActivityTagIcon.records.clear();
        BriveRixConfigStore.setLastResetTime(System.currentTimeMillis());
    }
}
