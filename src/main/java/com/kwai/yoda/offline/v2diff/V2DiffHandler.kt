/*
 * Applies an incremental patch archive to build a new package directory from an old one. The
 * archive is unzipped into a fresh temporary directory, the old directory is copied over the new
 * one, and the items in meta.json are processed in listed order. ADD, PATCH and MOVE items each
 * stage a file, with its expected md5, in pendingPatches under its target path; MOVE and REMOVE
 * items also queue the old path for deletion. Only after every item is staged do deletions run,
 * and then each staged file is copied into place and md5-checked. All staging state is per
 * instance, so calls must not overlap on one instance.
 */
package com.kwai.yoda.offline.v2diff

import com.google.gson.Gson
import fj1.Logger
import com.google.gson.reflect.TypeToken
import pq1.PatchFileUtils
import u81.FileHelper
import wo1.PluginHolder
import wp1.PatchItem
import wp1.PatchMeta
import z81.AssetsTabConfig
import java.io.File
import java.util.UUID

class V2DiffHandler {

    /** 待删除的文件 */
    private val pathsToDelete = mutableSetOf<String>()

    /** 待执行patch的文件
     * key -> 接口目标保存位置【即更新包目录下的最终位置】
     * value -> first:< 增包位置/合并补丁结果的临时文件 > 【即放在临时目录的文件，用于与增包做md5校验】second:待校验的md5 */
    private val pendingPatches = mutableMapOf<String, Pair<String, String>>()

    /**
     * Hold the item being processed so the catch block can log it; during the copy phase they are
     * reused for the staged source, target and md5.
     */
    private var newFileName = ""
    private var newMd5 = ""
    private var patchFileName = ""
    private var oldFileName = ""

    /**
     * 增量包应用补丁
     */
    @Throws(V2DiffException::class)
    fun applyPatch(oldDir: File, newDir: File, patchZip: File) {
        // The parent is cleared in finally whether the patch succeeds or fails; the random child
        // holds the unzipped archive and all staged outputs.
        val dstTempParent = createTempDir()
        val dstTempDir = File(dstTempParent, UUID.randomUUID().toString())
        try {
            PatchFileUtils.createDir(dstTempDir)
            PatchFileUtils.unzip(patchZip.absolutePath, dstTempDir.absolutePath)
            // newDir becomes a full copy of oldDir, so items only describe changes, and old files
            // are looked up inside newDir.
            FileHelper.clearDir(newDir)
            oldDir.copyRecursively(newDir, true)

            for (patchItem in readPatchItems(dstTempDir)) {
                patchItem.check()

                newFileName = patchItem.newFileName.orEmpty()
                newMd5 = patchItem.newMd5.orEmpty()
                patchFileName = patchItem.patchFileName.orEmpty()
                oldFileName = patchItem.oldFileName.orEmpty()

                // A name that resolves outside the directory, such as "../x", throws
                // V2DiffException.
                val newFile = resolveInside(newDir, newFileName)
                val oldPackageFile = resolveInside(newDir, oldFileName)

                when (patchItem.type) {
                    OperationType.ADD -> {
                        addPendingPatch(newFile, resolveInside(dstTempDir, patchFileName), newMd5)
                    }
                    OperationType.PATCH -> {
                        // The bsdiff output goes to a uniquely named temp file, not the target, so
                        // no target is written until every item has been staged.
                        val newFileTemp = File(dstTempDir, UUID.randomUUID().toString())
                        applyBinaryPatch(oldPackageFile, newFileTemp, resolveInside(dstTempDir, patchFileName))
                        addPendingPatch(newFile, newFileTemp, newMd5)
                    }
                    // 将旧文件拷贝到临时目录作为目标文件，旧文件待删除
                    OperationType.MOVE -> {
                        val newFileTemp = File(dstTempDir, UUID.randomUUID().toString())
                        // Copied instead of moved because the deletion phase runs before staged
                        // files are written back.
                        oldPackageFile.copyTo(newFileTemp, true, DEFAULT_BUFFER_SIZE)
                        addPendingPatch(newFile, newFileTemp, newMd5)
                        pathsToDelete.add(oldPackageFile.absolutePath)
                    }
                    OperationType.REMOVE -> {
                        pathsToDelete.add(oldPackageFile.absolutePath)
                    }
                }
            }

            // Deletions run first, so a target path that was also queued for deletion ends up with
            // its staged content.
            pathsToDelete.forEach {
                FileHelper.clearDir(File(it))
            }
            newFileName = ""
            newMd5 = ""
            patchFileName = ""
            oldFileName = ""
            // Each target is cleared, the staged temp file is copied in, and then its md5 is
            // checked; a mismatch throws V2DiffException and stops the loop.
            pendingPatches.forEach {
                oldFileName = it.value.first
                newFileName = it.key
                newMd5 = it.value.second
                val newTempFile = File(newFileName)
                FileHelper.clearDir(newTempFile)
                val oldFile = File(oldFileName)
                oldFile.copyTo(newTempFile, true, DEFAULT_BUFFER_SIZE)
                verifyMd5(newTempFile, newMd5)
            }
            PatchFileUtils.deleteDir(dstTempDir)
        } catch (e: Exception) {
            Logger.log(
                "V2DiffHandler",
                "Patch error:" +
                        "dstTempDir:${dstTempDir.absolutePath}；" +
                        "old:$oldFileName；new:$newFileName；md5:$newMd5；patched:$patchFileName"
            )
            // Any failure, including IO or Gson errors, is rethrown as V2DiffException carrying
            // only the original message.
            throw V2DiffException(e.message.toString())
        } finally {
            FileHelper.clearDir(dstTempParent)
            // Clearing here keeps entries from a failed run out of the next applyPatch call on
            // this instance.
            pendingPatches.clear()
            pathsToDelete.clear()
        }
    }

    companion object {

        @JvmStatic
        @Throws(V2DiffException::class)
        fun verifyMd5(file: File, md5: String) {
            if (!AssetsTabConfig.checkMd5(file, md5)) {
                throw V2DiffException("md5 of ${file.name} is not right")
            }
        }

        @JvmStatic
        fun readPatchItems(mPatchTempDirectory: File): List<PatchItem> {
            // meta.json must sit at the root of the unzipped archive.
            val text = FileHelper.readText(File(mPatchTempDirectory, "meta.json"))
            val patchMeta = Gson().fromJson<PatchMeta>(
                text,
                object : TypeToken<PatchMeta>() {}.type
            )
            return patchMeta.items
        }

        @JvmStatic
        @Throws(V2DiffException::class)
        fun applyBinaryPatch(srcFile: File, dstFile: File, patchFile: File) {
            val patchResult = PluginHolder.getInstance().patcher?.runPatch(
                "bsdiff",
                srcFile.absolutePath,
                patchFile.absolutePath,
                dstFile.absolutePath
            )
            // Only result code 1 counts as success; a missing patcher gives null and also throws.
            if (patchResult == null || patchResult != 1) {
                throw V2DiffException("patch file failed , result code :$patchResult")
            }
        }

    }

    private fun resolveInside(baseDir: File, name: String): File {
        val file = File(baseDir.absolutePath, name)
        val basePath = baseDir.canonicalPath
        val filePath = file.canonicalPath
        // Canonical paths resolve ".." and symlinks; appending the separator stops "/base2/x" from
        // passing a prefix check against "/base".
        if (filePath != basePath && !filePath.startsWith(basePath + File.separator)) {
            throw V2DiffException("invalid file path: $name")
        }
        return file
    }

    /**
     * 记录待处理的补丁处理方法
     * @param newFileTrue 更新包中的文件，也就是补丁最终命中的地方，同时也是增量补丁产物的放置位置
     * @param generateFile 合成补丁，增包所在路径或者patch所在路径
     * @param md5 目标文件的md5
     */
    fun addPendingPatch(newFileTrue: File, generateFile: File, md5: String) {
        val newPath = newFileTrue.absolutePath
        val generatePath = generateFile.absolutePath
        // Two items with the same target throw, so each new file has exactly one staged source.
        if (pendingPatches.containsKey(newPath)) {
            throw V2DiffException("$newPath file already exists ！old file: ${pendingPatches[newPath]?.first} new file: $generatePath")
        }
        pendingPatches[newPath] = Pair(generatePath, md5)
    }

}
