/*
 * Extracts one package's downloaded zip into a hyId_temp_unzip folder under the root dir, deletes
 * the old package directory and renames the temp folder into its place, raising IOException on any
 * failure. The UDE switch picks whether the zip and package paths come from the handler instance
 * or its static helpers.
 */
package offline;

import app.switchconfig.SwitchHelper;
import app.unzip.ZipExtractor;
import app.utils.LogUtil2;
import common.FileReader2;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.zip.ZipFile;
import response.DownloadProgress;
import yoda.offline.match.CachedRequestInfo;

/**
 * Unzips the downloaded package zip into a temp folder beside the package, then puts the temp
 * folder in the package's place, so a failed unzip leaves the old package as it was.
 */
public final class UnzipCallable implements Callable<Object> {

    public final OfflinePackageHandler offlineManager;

    public final CachedRequestInfo info;

    public UnzipCallable(OfflinePackageHandler offlineManager, CachedRequestInfo requestInfo) {
        this.offlineManager = offlineManager;
        this.info = requestInfo;
    }

    @Override
    public Object call() throws IOException {
        String hyId = this.info.hyId;
        boolean ude = SwitchHelper.INSTANCE.getUdeConfig().enable;
        File zipFile = ude ? this.offlineManager.getZipFile(hyId, "READ") : OfflinePackageHandler.getPackageZipFile(hyId);
        // A missing or zero-length zip fails before anything on disk is touched.
        if (!zipFile.exists() || zipFile.length() == 0L) {
            throw new IOException("The " + hyId + " zip file does not exist.");
        }
        // Clears a temp folder an earlier interrupted run may have left, so stale files do not mix
        // with this extraction.
        OfflinePackageHandler.removeTempUnzipFolder(hyId);
        File tempDir = new File(OfflinePackageHandler.getRootDir(), hyId + "_temp_unzip");
        tempDir.mkdirs();
        try {
            ZipExtractor.INSTANCE.extractAll(new ZipFile(zipFile), tempDir);
            File packageDir = ude ? this.offlineManager.getPackageFile(hyId, "WRITE") : OfflinePackageHandler.getPackageDir(hyId);
            // The old package is deleted only after extraction succeeded, because renameTo onto a
            // directory that still holds files fails.
            FileReader2.delete(packageDir);
            File parent = packageDir.getParentFile();
            // renameTo needs the target's parent directory to exist.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            if (!tempDir.renameTo(packageDir)) {
                throw new IOException("Move unzipped " + hyId + " to " + packageDir.getAbsolutePath() + " fail.");
            }
            LogUtil2.logWarning("Unzip " + hyId + " to " + packageDir.getAbsolutePath());
        } finally {
            // After a successful rename the temp path no longer exists; after a failure this drops
            // the partial extraction.
            OfflinePackageHandler.removeTempUnzipFolder(hyId);
        }
        return new DownloadProgress();
    }
}
