/*
 * Performs file operations for the asset loader through FileUtils and ZipHelper, and exposes the
 * app's files directory as the document root. copyFile, mkDirs and moveFile catch any Throwable,
 * log it with the paths through the asset DAO and return false. deleteFile returns FileUtils' own
 * result, and unzip logs and then rethrows, so its caller sees the failure.
 */
package com.kwai.kop.pecan.service.bridge;

import androidx.annotation.Keep;

import com.kwai.kop.pecan.model.KskException;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

import app.ksk.load.KskGlobals;

import fileutil.FileUtils;

import ziputil.ZipHelper;

@Keep
@Metadata
public final class KskFileService {

    @NotNull
    public String getBundleRootDir() {
        // Always throws a KskException; in this class the only root directory returned is the one
        // from getDocumentRootDir.
        throw new KskException(0, 0, "getBundleRootDir should not be called from Android", 3, null);
    }

    @NotNull
    public String getDocumentRootDir() {
        // Absolute path of Context.getFilesDir(), the app's private internal storage directory.
        String absolutePath = KskGlobals.getContext().getFilesDir().getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "KskContext.filesDir.absolutePath");
        return absolutePath;
    }

    public boolean copyFile(@NotNull String srcPath, @NotNull String dstPath) {
        Intrinsics.checkNotNullParameter(srcPath, "srcPath");
        Intrinsics.checkNotNullParameter(dstPath, "dstPath");
        try {
            File srcFile = new File(srcPath);
            File dstFile = new File(dstPath);
            // A directory source goes to copyDirectory; anything else, including a path that does
            // not exist, goes to FileUtils.copyFile.
            if (srcFile.isDirectory()) {
                FileUtils.copyDirectory(srcFile, dstFile);
                return true;
            }
            FileUtils.copyFile(srcFile, dstFile);
            return true;
        } catch (Throwable th) {
            KskGlobals.getAssetDao().log(2, "copy " + srcPath + " to " + dstPath + " failed, error: " + th);
            return false;
        }
    }

    public boolean deleteFile(@NotNull String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        // The deletion is logged before it runs; exceptions from FileUtils.delete are not caught
        // here.
        KskGlobals.getAssetDao().log(1, "deleteFile " + path);
        return FileUtils.delete(new File(path));
    }

    public boolean mkDirs(@NotNull String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        try {
            FileUtils.mkdirs(new File(path));
            return true;
        } catch (Throwable th) {
            KskGlobals.getAssetDao().log(2, "mkdirs for " + path + " failed, error: " + th);
            return false;
        }
    }

    public boolean moveFile(@NotNull String srcPath, @NotNull String dstPath) {
        Intrinsics.checkNotNullParameter(srcPath, "srcPath");
        Intrinsics.checkNotNullParameter(dstPath, "dstPath");
        try {
            FileUtils.move(new File(srcPath), new File(dstPath));
            return true;
        } catch (Throwable th) {
            KskGlobals.getAssetDao().log(2, "move " + srcPath + " to " + dstPath + " failed, error: " + th);
            return false;
        }
    }

    public void unzip(@NotNull String srcPath, @NotNull String dstPath) {
        Intrinsics.checkNotNullParameter(srcPath, "srcPath");
        Intrinsics.checkNotNullParameter(dstPath, "dstPath");
        try {
            ZipHelper.INSTANCE.unzip(new File(srcPath), new File(dstPath));
        } catch (Throwable th) {
            KskGlobals.getAssetDao().log(2, "unzip " + srcPath + " to " + dstPath + " failed, error: " + th);
            // Unlike the other operations, a failure is rethrown after logging, so callers must
            // handle the exception rather than test a return value.
            throw th;
        }
    }
}
