/*
 * Post-processes a finished zip download. It copies the downloaded file to a sibling path ending
 * in tmp, transfers that copy into the location WarmupFileLocator gives for the checksum, and
 * renames that location over the original download path. The result must pass checkDirMd5, which
 * hashes the digests collectFiles gathers, and must be a non-empty directory before onSuccess
 * runs. MD5 mismatches report -1009 and every other exception -1002 through onFailure. The tmp
 * copy is deleted on every path.
 */
package app.prefetch.callback;

import androidx.annotation.NonNull;

import app.unzip2.UnzipException;
import app.warmup.CacheKeyUtils;
import app.warmup.WarmupPrefCache;

import com.kwai.framework.prefetcher.model.WarmupResourceInfo;
import com.velbeno.download.DownloadTask;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.utility.KLogger;

import fileutil.FileUtils2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import storage.WarmupFileLocator;

import transfer.FileTransferUtils;

import util.FileNameUtils;
import util.StringUtils2;

public class ZipWarmupTask extends BaseWarmupTask {
    @Override
    public void logUnzip(@NonNull String msg) {
        KLogger.f("warmup", "zip_warmup:" + msg);
    }

    @Override
    public void onDownloadComplete(@NonNull WarmupResourceInfo info, @NonNull CDNUrl url, DownloadTask task, long contentLength, long saveFileContentLength) {
        String path = task.getTargetFilePath();
        // This tmp copy is what gets transferred; the finally block deletes it whether or not the
        // later steps succeed.
        File zipFile = new File(path + "tmp");
        try {
            File unzipDir = new File(path);
            FileUtils2.copyFile(unzipDir, zipFile);
            File renameFile = WarmupFileLocator.locate(info.mChecksum, info.mUseSmallCache);
            {
                FileTransferUtils.transfer(zipFile, renameFile.getPath(), true);
            }
            logUnzip("unzip success id:" + info.mFileId + " resourceKey:" + info.mResourceKey + " path:" + zipFile.getPath());

            // A failed rename deletes the original path and ends in onFailure with -1002.
            if (!FileUtils2.renameTo(renameFile, unzipDir)) {
                FileUtils2.deleteFile(unzipDir);
                throw new IOException("rename failed, " + renameFile.getAbsolutePath() + " to " + unzipDir.getAbsolutePath());
            } else {
                //check all file md5
                if (!checkDirMd5(info.mAllFileMd5, new File(unzipDir.getAbsolutePath()))) {
                    throw new UnzipException(unzipDir.getAbsolutePath(), "unzipFile failed, " + info.mAllFileMd5 + "，" + unzipDir.getAbsolutePath());
                }
                //store zip file by counts
                int childFileCount = CacheKeyUtils.countFiles(unzipDir);
                // The child count is saved before the emptiness check; the empty case below
                // overwrites it and the content length with 0.
                WarmupPrefCache.saveZipChildFileCount2(unzipDir.getPath(), childFileCount);
                logUnzip("unzip success subFileCount:" + childFileCount + " path:" + unzipDir.getPath());
                long fileContentLength = computeContentLength(unzipDir);
                logUnzip("unzip success id:" + info.mFileId + " saveFileContentLength:" + fileContentLength);
                String unzipDirPath = unzipDir.getAbsolutePath();
                File checkDir = new File(unzipDirPath);
                int subFileCount = CacheKeyUtils.countFiles(checkDir);
                // Rejects a path that is not a directory or that countFiles reports as empty, and
                // deletes it so no empty entry is left behind.
                if (!checkDir.isDirectory() || subFileCount == 0) {
                    WarmupPrefCache.saveZipChildFileCount2(unzipDirPath, 0);
                    WarmupPrefCache.saveFileContentLength(unzipDirPath, 0L);
                    //delete dir
                    FileUtils2.deleteFile(checkDir);
                    throw new RuntimeException(unzipDirPath + " is dir:" + checkDir.isDirectory() + ", subFileCount:" + subFileCount);
                }
                // onSuccess runs only after the rename, MD5 and empty-directory checks have passed.
                onSuccess(info, url, task, contentLength, saveFileContentLength);
            }
        } catch (UnzipException e1) {
            // Only this branch deletes the directory named in the exception before reporting
            // -1009.
            e1.printStackTrace();
            FileUtils2.deleteFile(new File(e1.getUnzipPath()));
            logUnzip("unzip fail id:" + info.mFileId + " resourceKey:" + info.mResourceKey + " errorMessage" + e1.toString());
            onFailure(info, -1009);
        } catch (Exception e) {
            e.printStackTrace();
            logUnzip("unzip fail id:" + info.mFileId + " resourceKey:" + info.mResourceKey + " errorMessage" + e.toString());
            onFailure(info, -1002);
        } finally {
            FileUtils2.deleteFile(zipFile);
        }
    }

    /**
     * An empty expected value skips verification and returns true, and a missing or non-directory
     * path returns false. Otherwise the per-file digests are sorted, concatenated and hashed, so
     * traversal order does not matter: digests b1 and a2 become a2b1, whose MD5 must equal
     * tatgetMd5.
     */
    public final boolean checkDirMd5(String tatgetMd5, File dir) {
        if (StringUtils2.isEmpty(tatgetMd5)) {
            return true;
        }
        if (!dir.exists() || !dir.isDirectory()) {
            return false;
        }

        ArrayList<String> md5S = new ArrayList<>();
        collectFiles(dir.listFiles(), md5S);

        StringBuilder sb = new StringBuilder();
        Collections.sort(md5S);
        for (String md5 : md5S) {
            sb.append(md5);
        }
        return tatgetMd5.equals(FileNameUtils.md5(sb.toString()));
    }

    /**
     * Recurses into subdirectories and skips any entry named __MACOSX at any depth. A null array,
     * which listFiles returns on an I/O error, or an empty array adds nothing.
     */
    public final void collectFiles(File[] files, List<String> md5S) {
        if (files == null || files.length == 0) {
            return;
        }
        for (File f : files) {
            if ("__MACOSX".equals(f.getName())) {
                continue;
            }
            if (f.isDirectory()) {
                collectFiles(f.listFiles(), md5S);
            } else {
                md5S.add(FileNameUtils.fileDigest(f));
            }
        }
    }

    @Override
    public int getType() {
        return 2;
    }
}
