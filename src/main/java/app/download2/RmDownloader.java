/*
 * Implements the download bridge on a singleton download manager. addDownloadTask2 builds a
 * request from the URL and DownloadConfig (headers, destination, priority, business info, CDN
 * reporting and callback mode), starts it, and returns whatever the manager's start returns.
 * cancel3 cancels by the integer value of the object passed in. Task events come back through a
 * new RmDownloadListener for each request.
 */
package app.download2;

import com.velbeno.download.DownloadManager;
import com.velbeno.download.DownloadTask;
import com.velbeno.utility.KLogger;

import java.io.File;
import java.util.Map;
import java.util.Set;

import downloadbridge.DownloadBridge;
import downloadbridge.DownloadCallback;

import downloadconfig.DownloadConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RmDownloader implements DownloadBridge {
    public static final Companion Companion = new Companion(null);

    @Override
    public void cancel3(Object obj) {
        // Any Number is accepted and truncated to int; null or a non-Number object throws.
        int intValue = ((Number) obj).intValue();
        KLogger.info("[RMDownload] Hodor", "cancel() called with: task = [" + intValue + "]");
        DownloadManager.getInstance().cancel(intValue);
    }

    @Override
    public Object addDownloadTask2(String urlStr, DownloadConfig downloadConfig, String str2,
                                   Map map, DownloadCallback downloadCallback) {
        Intrinsics.checkNotNullParameter(urlStr, "url");
        Intrinsics.checkNotNullParameter(downloadConfig, "downloadConfig");
        Intrinsics.checkNotNullParameter(str2, "cacheKey");
        Intrinsics.checkNotNullParameter(downloadCallback, "listener");
        String id = downloadConfig.getId();
        String projectName = downloadConfig.getProjectName();
        KLogger.info("[RMDownload] Hodor", "addDownloadTask() called with: url = [" + urlStr + "], downloadConfig = [" + id + "],  projectName = " + projectName + " cacheKey =[" + str2 + "], headers = [" + map + "]" + "");
        DownloadTask.DownloadRequest downloadRequest = new DownloadTask.DownloadRequest(urlStr);
        // Headers are optional, and a null map sends the request without extra headers. Keys and
        // values are cast to String, so other types throw ClassCastException.
        if (map != null) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                downloadRequest.addRequestHeader((String) entry.getKey(), (String) entry.getValue());
                KLogger.info("[RMDownload] Hodor", "header: " + ((String) entry.getKey()) + ", " + ((String) entry.getValue()));
            }
        }
        File fileFolder = downloadConfig.getFileFolder();
        String absolutePath;
        // The destination directory is set only when a folder is configured and its absolute path
        // is non-null; otherwise the request keeps the directory it already had.
        if (!(fileFolder == null || (absolutePath = fileFolder.getAbsolutePath()) == null)) {
            downloadRequest.setDestinationDir(absolutePath);
        }
        String fileName = downloadConfig.getFileName();
        if (fileName != null) {
            downloadRequest.setDestinationFileName(fileName);
        }
        // Priority, CDN reporting and synchronous callbacks are copied from the config, and the
        // business type is fixed to "material".
        downloadRequest.setDownloadTaskType(downloadConfig.getDownloadPriority());
        downloadRequest.setBizInfo(downloadConfig.getProjectName(), "material", downloadConfig.getBizExtra());
        downloadRequest.setNeedCDNReport(downloadConfig.getNeedCdnReport());
        downloadRequest.setSyncCallback(downloadConfig.isSyncCallback());
        // Each task gets its own listener holding this config and URL, so its callbacks can be
        // matched to this request.
        return DownloadManager.getInstance().start(downloadRequest, new RmDownloadListener(downloadCallback, downloadConfig, urlStr));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
