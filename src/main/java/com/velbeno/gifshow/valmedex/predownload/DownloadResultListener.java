/*
 * Reports the end of one download back to ValmeDexPreDownloadTask by writing into its shared
 * downloadStates and waitingCallbacks maps, which are keyed by the item key. Otherwise it calls
 * the task's onDownloadFailed. Both onError and a missing output file take that failure path. The
 * constructor receives the target file, the item, the key used to name the temporary archive, and
 * the owning task.
 */
package com.velbeno.gifshow.valmedex.predownload;

import com.kwai.robust.PatchProxy;
import com.velbeno.download.DownloadListenerAdapter;
import com.velbeno.download.DownloadTask;
import com.velbeno.gifshow.util.ZipUtils;
import com.velbeno.utility.KLogger;

import java.io.File;
import java.util.ArrayList;

import kotlin.Pair;

/**
 * Handles the result of one pre-download item. On completion it unzips zip payloads, marks the
 * item SUCCESS, notifies and drops its waiting callbacks, then deletes older version files. A
 * missing file or any exception counts as a failure.
 */
public final class DownloadResultListener extends DownloadListenerAdapter {
    public final ValmeDexPreDownloadTask preDownloadTask;
    public final DownloadConfig.DownloadItem item;
    public final File file;
    public final String key;

    public DownloadResultListener(File file, DownloadConfig.DownloadItem item, String key, ValmeDexPreDownloadTask valmeDexPreDownloadTask) {
        this.file = file;
        this.item = item;
        this.key = key;
        this.preDownloadTask = valmeDexPreDownloadTask;
    }

    @Override
    public void onCompleted(DownloadTask task) {
        if (PatchProxy.applyVoidOneRefs(task, this, DownloadResultListener.class, "1")) {
            return;
        }
        try {
            if (this.file.exists()) {
                if (this.item.getZip()) {
                    // The downloaded archive is moved to "<parentDir>/<key>.zip" and the original
                    // path is recreated as a directory for extraction, so after success file names
                    // a folder of extracted files, not the archive.
                    File zipFile = new File(this.item.parentDir(), this.key + ".zip");
                    this.file.renameTo(zipFile);
                    // Extraction runs only when the archive is present at its new path, and the
                    // temporary archive is deleted once it is unpacked.
                    if (zipFile.exists()) {
                        this.file.deleteOnExit();
                        this.file.mkdirs();
                        String absolutePath = this.file.getAbsolutePath();
                        ZipUtils.unzip(zipFile, absolutePath);
                        zipFile.delete();
                    }
                }
                // The SUCCESS state is stored before any waiting callback runs.
                preDownloadTask.downloadStates.put(this.item.getKey(), new Pair<>(ValmeDexPreDownloadTask.Status.SUCCESS, this.item));
                ArrayList<ValmeDexPreDownloadTask.Callback> arrayList = preDownloadTask.waitingCallbacks.get(this.item.getKey());
                if (arrayList != null) {
                    for (ValmeDexPreDownloadTask.Callback preDownloadCallback : arrayList) {
                        preDownloadCallback.onDownloaded(this.item);
                    }
                }
                // Clearing the list after the loop lets each waiter registered for this key be
                // notified once and then dropped.
                preDownloadTask.waitingCallbacks.remove(this.item.getKey());
                KLogger.info("ValmeDexPreDownloadTask", "download success:" + this.item.getKey() + ":" + this.item.getUrl());
                // Clean up files left by up to 100 previous versions
                int max = Integer.max(0, this.item.getVersion() - 100);
                // Covers versions from max up to version - 1 and never the current
                // "<key><version>". For example, version 105 gives max 5 and removes key5 through
                // key104, while version 0 skips the loop.
                for (int version = this.item.getVersion(); max < version; version = version) {
                    File file = new File(this.item.oldVersionPath(max));
                    if (file.exists()) {
                        // Unzipped versions are directories, so they are removed with their
                        // contents.
                        deleteRecursively(file);
                    }
                    max++;
                }
                return;
            }
            // The download reported completion but nothing exists at the target path.
            preDownloadTask.onDownloadFailed(this.item);
        } catch (Exception exception) {
            exception.printStackTrace();
            KLogger.error("ValmeDexPreDownloadTask", exception.getMessage());
            preDownloadTask.onDownloadFailed(this.item);
        }
    }

    @Override
    public void onError(DownloadTask task, Throwable throwable) {
        if (PatchProxy.applyVoidTwoRefs(task, throwable, this, DownloadResultListener.class, "2")) {
            return;
        }
        // Every download error is forwarded without checking the throwable.
        preDownloadTask.onDownloadFailed(this.item);
    }

    /**
     * Deletes depth first so each directory is empty by the time it is deleted. listFiles returns
     * null for a plain file, which is then deleted directly.
     */
    private static void deleteRecursively(File target) {
        File[] children = target.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        target.delete();
    }
}
