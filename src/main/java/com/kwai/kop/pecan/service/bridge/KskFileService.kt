/*
 * File operations on local paths that mostly return a Boolean result. Copy, move and mkdirs catch
 * any exception, log it at level 2 and return false. Unzip logs and rethrows instead, and
 * deleteFile returns whatever FileUtils.delete reports. The document root is the app's internal
 * files directory, and getBundleRootDir always throws a KskException.
 */
package com.kwai.kop.pecan.service.bridge

import androidx.annotation.Keep

import com.kwai.kop.pecan.model.KskException

import ps2.FileUtils

import xz0.KskContext

import zv0.ZipUtils

import java.io.File

@Keep
class KskFileService {
    fun copyFile(srcPath: String, dstPath: String): Boolean {
        return runCatching {
            val src = File(srcPath)
            val dst = File(dstPath)
            // A directory source is copied as a whole tree; anything else, including a path that
            // does not exist, goes to FileUtils.copyFile.
            if (src.isDirectory) {
                FileUtils.copyDirectory(src, dst)
            } else {
                FileUtils.copyFile(src, dst)
            }
            true
        }.onFailure {
            KskContext.getLogger().log(2, "copy $srcPath to $dstPath failed, error: $it")
        }.getOrDefault(false)
    }

    fun deleteFile(path: String): Boolean {
        // Logged at level 1 before the delete, so the attempt is recorded even when it fails.
        KskContext.getLogger().log(1, "deleteFile $path")
        return FileUtils.delete(File(path))
    }

    fun getBundleRootDir(): String {
        throw KskException(message = "getBundleRootDir should not be called from Android")
    }

    fun getDocumentRootDir(): String {
        return KskContext.getContext().filesDir.absolutePath
    }

    fun mkDirs(path: String): Boolean {
        return runCatching {
            FileUtils.makeDirs(File(path))
            true
        }.onFailure {
            KskContext.getLogger().log(2, "mkdirs for $path failed, error: $it")
        }.getOrDefault(false)
    }

    fun moveFile(srcPath: String, dstPath: String): Boolean {
        return runCatching {
            val src = File(srcPath)
            val dst = File(dstPath)
            FileUtils.moveFile(src, dst)
            true
        }.onFailure {
            KskContext.getLogger().log(2, "move $srcPath to $dstPath failed, error: $it")
        }.getOrDefault(false)
    }

    fun unzip(srcPath: String, dstPath: String) {
        try {
            val src = File(srcPath)
            val dst = File(dstPath)
            ZipUtils.unzip(src, dst)
        } catch (e: Throwable) {
            KskContext.getLogger().log(2, "unzip $srcPath to $dstPath failed, error: $e")
            // Rethrowing after the log lets the caller see the original failure, unlike the
            // Boolean-returning methods here.
            throw e
        }
    }
}
