/*
 * Runs after scheduling to upload the previous period's disk usage report, then chooses and
 * registers the directories to monitor. The first phase checks the record file and the last upload
 * time to decide whether to report and reset records; its result, uploaded, steers the second
 * phase. Monitor dirs come from, in order of priority, the saved list, the configured inner and
 * sdcard dirs, or a random pick that is stored together with its time. A non-empty dir list is
 * wrapped in an ExifSegmentIdentifier along with the session, prefixes and thread filter settings.
 * That identifier is attached to an IccSegmentIdentifier and registered before IoMonitor is asked
 * to start.
 */
package diskusage;

import android.content.SharedPreferences;

import app.context.AppContextHolder;

import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

import com.kwai.performance.overhead.io.monitor.IoMonitor;

import constants.ImageFileLimit;

import app.startup2.LogOptFlag;

import app.log.report.EventLogUtils;

import iodetector.ExifSegmentIdentifier;
import iodetector.FeedItemComponent;
import iodetector.IccSegmentIdentifier;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import common.AppContext;
import monitorbase.ProcessUtil;

import monitorstore.BriveRixConfigStore;

import prefs.EditorCompat;

import validation.FileValidator;

@SourceDebugExtension("SMAP\nDiskUsageMonitorUtil.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DiskUsageMonitorUtil.kt\ncom/velbeno/gifshow/performance/monitor/io/diskuseage/DiskUsageMonitorUtil$checkAndStartMonitor$1\n+ 2 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n+ 3 ArraysJVM.kt\nkotlin/collections/ArraysKt__ArraysJVMKt\n*L\n1#1,286:1\n13409#2,2:287\n13409#2,2:289\n37#3,2:291\n*S KotlinDebug\n*F\n+ 1 DiskUsageMonitorUtil.kt\ncom/velbeno/gifshow/performance/monitor/io/diskuseage/DiskUsageMonitorUtil$checkAndStartMonitor$1\n*L\n118#1:287,2\n122#1:289,2\n150#1:291,2\n*E\n")
public final class MonitorStartTask implements Runnable {
    /**
     * Listener handed to the IccSegmentIdentifier; set once by the constructor.
     */
    public final FeedItemComponent callback;

    public MonitorStartTask(FeedItemComponent feedItemComponent) {
        this.callback = feedItemComponent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DiskUsageMonitorUtil diskUsageMonitorUtil = DiskUsageMonitorUtil.instance;
        Objects.requireNonNull(diskUsageMonitorUtil);
        System.currentTimeMillis();
        // false only when the previously stored monitor dirs may be reused as they are
        boolean uploaded;
        // Upload is considered only when the record file exists and FileValidator.isValid rejects
        // it. Otherwise records are reset and new dirs are chosen below.
        if (DiskUsageMonitorUtil.recordFile.exists() && !FileValidator.isValid(DiskUsageMonitorUtil.recordFile)) {
            // Uploads at most once per 86400000 ms, which is one day. A missing timestamp reads as
            // -1, so the first check passes.
            if (System.currentTimeMillis() - BriveRixConfigStore.preferences.getLong("LastDiskUsageUploadTime", -1L) >= 86400000L) {
                uploaded = true;
                try {
                    // The saved dir list tells reportUsage which directories the record file
                    // covers.
                    List<String> stringList = BriveRixConfigStore.getStringList(ImageFileLimit.dirListKey);
                    if (stringList != null && !stringList.isEmpty()) {
                        ArrayList recordedDirs = new ArrayList();
                        Iterator<String> it = stringList.iterator();
                        while (it.hasNext()) {
                            recordedDirs.add(new File(it.next()));
                        }
                        ActivityTagIcon activityTagIcon = ActivityTagIcon.instance;
                        File file = DiskUsageMonitorUtil.recordFile;
                        String sessionId = String.valueOf(AppContextHolder.sessionId);
                        String[] blackFileList = DiskUsageMonitorUtil.config.blackFileList;
                        Intrinsics.checkNotNullExpressionValue(blackFileList, "blackFileList");
                        // reportUsage reads the record file for the saved dirs with the current
                        // session id and black list. The result of buildReport, which takes
                        // monitorDirDepth, is then logged as one event.
                        activityTagIcon.reportUsage(file, recordedDirs, sessionId, ArraysKt.toList(blackFileList));
                        EventLogUtils.logEvent("disk_use_monitor", activityTagIcon.buildReport(DiskUsageMonitorUtil.config.monitorDirDepth).toString(), 19);
                        System.currentTimeMillis();
                    } else {
                        // Without saved dirs there is nothing to report, so uploaded becomes
                        // false. Because the saved list is empty, the choice below still falls
                        // through to configured or random dirs.
                        diskUsageMonitorUtil.resetRecords();
                        uploaded = false;
                    }
                } catch (Exception e) {
                    String message = e.getMessage();
                    if (message != null) {
                        EventLogUtils.logEvent("disk_use_monitor_exception", "upLoadDiskUsageInfo error! msg: " + message, 19);
                    }
                    e.printStackTrace();
                } finally {
                    // Records are reset after every upload attempt, whether it succeeded, found no
                    // dirs or threw.
                    diskUsageMonitorUtil.resetRecords();
                }
            } else {
                // Within a day of the last upload, records keep accumulating and the saved dirs
                // are reused.
                uploaded = false;
            }
        } else {
            // When there is no record file, or FileValidator accepts it, the run starts over with
            // fresh records and new dirs.
            diskUsageMonitorUtil.resetRecords();
            uploaded = true;
        }
        IccSegmentIdentifier iccSegmentIdentifier = new IccSegmentIdentifier();
        String[] blackFileList = DiskUsageMonitorUtil.config.blackFileList;
        ArrayList dirList = new ArrayList();
        DiskUsageConfig diskUsageConfig = DiskUsageMonitorUtil.config;
        String[] innerMonitorDirList = diskUsageConfig.innerMonitorDirList;
        String[] sdcardMonitorDirList = diskUsageConfig.sdcardMonitorDirList;
        Collection savedDirs = BriveRixConfigStore.getStringList(ImageFileLimit.dirListKey);
        // Also false when the store returns null.
        boolean hasSavedDirs = savedDirs != null && !savedDirs.isEmpty();
        // An empty store marks a new monitoring period, so the reset time is stamped.
        if (!hasSavedDirs) {
            BriveRixConfigStore.setLastResetTime(System.currentTimeMillis());
        }
        List monitorDirs = dirList;
        // Saved dirs are reused as they are only when no upload or reset forced a new choice.
        if (hasSavedDirs && !uploaded) {
            dirList.addAll(savedDirs);
        } else if ((innerMonitorDirList == null || innerMonitorDirList.length == 0)
                && (sdcardMonitorDirList == null || sdcardMonitorDirList.length == 0)) {
            // No configured dirs: reuse the random dirs or pick new ones once the interval has passed
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences sharedPreferences = BriveRixConfigStore.preferences;
            // diskUseRandomInterval is in days and the product is computed as long; the default 28
            // gives 28 × 86400000 = 2,419,200,000 ms. Saved dirs are kept while the last pick is
            // younger than that. A missing LastRandomTime of -1 makes the elapsed time exceed the
            // interval, which forces a new pick.
            if (currentTimeMillis - sharedPreferences.getLong("LastRandomTime", -1L) <= DiskUsageMonitorUtil.config.diskUseRandomInterval * 86400000L
                    && hasSavedDirs) {
                dirList.addAll(savedDirs);
            } else {
                // Picks one random dir under the internal data root and one under the external
                // root. Either may be absent, so the list holds zero to two entries.
                Throwable error = null;
                ArrayList randomDirs = null;
                try {
                    Intrinsics.checkNotNull(blackFileList);
                    Objects.requireNonNull(diskUsageMonitorUtil);
                    randomDirs = new ArrayList();
                    String innerRandomDir = diskUsageMonitorUtil.findRandomDir(AppContextHolder.getContext().getFilesDir().getParentFile(), blackFileList);
                    if (innerRandomDir != null) {
                        randomDirs.add(innerRandomDir);
                    }
                    File externalCacheDir = AppContextHolder.getContext().getExternalCacheDir();
                    String externalRandomDir = diskUsageMonitorUtil.findRandomDir(externalCacheDir != null ? externalCacheDir.getParentFile() : null, blackFileList);
                    if (externalRandomDir != null) {
                        randomDirs.add(externalRandomDir);
                    }
                } catch (Throwable th) {
                    error = th;
                }
                // After a successful pick, the dirs and the pick time are saved. monitorDirs then
                // switches to the random list even if saving threw. If picking threw, monitorDirs
                // stays the empty dirList and nothing is monitored.
                if (error == null) {
                    try {
                        BriveRixConfigStore.saveRandomDirs(CollectionsKt.toList(randomDirs));
                        long randomTime = System.currentTimeMillis();
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putLong("LastRandomTime", randomTime);
                        EditorCompat.apply(edit);
                        Unit unit = Unit.INSTANCE;
                    } catch (Throwable th) {
                        error = th;
                    }
                    monitorDirs = randomDirs;
                }
                if (error != null) {
                    String message = error.getMessage();
                    if (message != null) {
                        EventLogUtils.logEvent("disk_use_monitor_exception", "getRandomDirs error! msg: " + message, 19);
                        Unit unit2 = Unit.INSTANCE;
                    }
                }
            }
        } else {
            // Reached when either configured array is non-empty. Entries are appended as-is to the
            // roots; for example, "/data/user/0/pkg" plus "/files" gives "/data/user/0/pkg/files".
            // Sdcard entries are skipped when there is no external root.
            Intrinsics.checkNotNull(innerMonitorDirList);
            for (String innerDir : innerMonitorDirList) {
                dirList.add(DiskUsageMonitorUtil.appDataDir + innerDir);
            }
            if (DiskUsageMonitorUtil.externalDataDir != null) {
                Intrinsics.checkNotNull(sdcardMonitorDirList);
                for (String sdcardDir : sdcardMonitorDirList) {
                    dirList.add(DiskUsageMonitorUtil.externalDataDir + sdcardDir);
                }
            }
            // Saving the configured dirs lets a later run reuse them through the saved-list
            // branch.
            BriveRixConfigStore.saveRandomDirs(CollectionsKt.toList(dirList));
        }
        // With no dirs, nothing is registered and IoMonitor is not started.
        if (!monitorDirs.isEmpty()) {
            String[] dirs = (String[]) monitorDirs.toArray(new String[0]);
            String sessionId = String.valueOf(AppContextHolder.sessionId);
            // When a root is null, the matching PathUtil prefix is used. That prefix holds either
            // the value set by checkAndStartMonitor or its built-in default.
            String userDataPrefix = DiskUsageMonitorUtil.appDataDir;
            if (userDataPrefix == null) {
                PathUtil pathUtil = PathUtil.instance;
                Objects.requireNonNull(pathUtil);
                userDataPrefix = PathUtil.userDataPrefix;
            }
            String sdcardDataPrefix = DiskUsageMonitorUtil.externalDataDir;
            if (sdcardDataPrefix == null) {
                PathUtil pathUtil2 = PathUtil.instance;
                Objects.requireNonNull(pathUtil2);
                sdcardDataPrefix = PathUtil.sdcardDataPrefix;
            }
            // Carries the dir array, the black list and both prefixes; the thread filter settings
            // are added afterwards from the same config.
            ExifSegmentIdentifier exifSegmentIdentifier = new ExifSegmentIdentifier(true, sessionId, dirs, blackFileList, userDataPrefix, sdcardDataPrefix);
            DiskUsageConfig currentConfig = DiskUsageMonitorUtil.config;
            exifSegmentIdentifier.enableThreadFilter = currentConfig.threadFilterEnable;
            exifSegmentIdentifier.monitorThreadStr = currentConfig.monitorThreadStr;
            if (LogOptFlag.logOptFlag != 0) {
                StringBuilder sb = new StringBuilder();
                sb.append("monitorDirs: ");
                sb.append(monitorDirs);
                sb.append(",  monitorBlackDirs: ");
                Intrinsics.checkNotNull(blackFileList);
                sb.append(ArraysKt.toList(blackFileList));
            }
            // The identifier gets its params, listener and process name before
            // AppContext.register, and IoMonitor.checkStartMonitor(1) is called after
            // registration.
            iccSegmentIdentifier.params = exifSegmentIdentifier;
            iccSegmentIdentifier.setListener(this.callback);
            iccSegmentIdentifier.setProcessName(ProcessUtil.getProcessName());
            AppContext.register(iccSegmentIdentifier);
            AppContext.getService(IoMonitor.class).checkStartMonitor(1);
            new StringBuilder().append("set monitor dirs: ").append(monitorDirs);
        }
    }
}
