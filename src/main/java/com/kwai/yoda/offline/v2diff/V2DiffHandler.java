/*
 * Applies a zipped diff package to a resource directory. The old directory is copied into the new
 * one, the package is unzipped to a temp directory, and meta.json there lists the entries. Each
 * entry is validated and then either queued as a copy into newDir or marked for deletion. After
 * the loop all deletions run first, then all queued copies, each verified by md5. Path checks keep
 * every resolved file inside newDir or the temp dir, and both queues are cleared in finally so the
 * next call starts empty.
 */
package com.kwai.yoda.offline.v2diff;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import com.kwai.yoda.util.YodaFileUtils;

import common.FileReader2;

import kdiff.KDiffConfig;

import app.unzip.FileMd5Utils;

import app.utils.LogUtil2;

import config.ConfigManagerHolder;

import kotlin.Pair;

import model.DiffMeta;

import org.jetbrains.annotations.NotNull;

public final class V2DiffHandler {

    public static final Companion Companion = new Companion();

    // paths of old files to delete once all entries are processed
    public final Set<String> deletedFiles = new LinkedHashSet<String>();
    // target path -> (source path, expected md5)
    public final Map<String, Pair<String, String>> pendingCopies = new LinkedHashMap<String, Pair<String, String>>();

    /**
     * These fields hold the names of the entry or copy being processed so that the catch block can
     * log them; they are reset to empty between the entry loop and the copy loop.
     */
    public String newFileName = "";
    public String expectedMd5 = "";
    public String patchedFileName = "";
    public String oldFileName = "";

    public V2DiffHandler() {
    }

    /**
     * Reads meta.json at the top of the unzipped package and returns its diffFiles list; entries
     * are applied in this list's order.
     */
    public final List<DiffFileEntry> readDiffFiles(File patchDir) {
        File metadataFile = new File(patchDir, "meta.json");
        String metadataString = FileReader2.readText(metadataFile);
        DiffMeta diffMeta = new Gson().fromJson(metadataString, new DiffFileListType().getType());
        return diffMeta.diffFiles;

    }

    /**
     * Both paths are resolved canonically, so ".." segments collapse, and the file must lie
     * strictly below baseDir. For example, base /t/new with new/../x resolves to /t/x and fails;
     * baseDir itself also fails because of the appended separator.
     */
    private static File requireInside(File baseDir, File file) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        if (!filePath.startsWith(basePath + File.separator)) {
            throw new V2DiffException("invalid file path: " + file.getPath());
        }
        return file;
    }

    public final void checkMd5(File resourceFile, String expectedMd5) {
        if (!FileMd5Utils.checkMd5(expectedMd5, resourceFile)) {
            throw new V2DiffException("md5 of " + resourceFile.getName() + " is not right");
        }
    }

    /**
     * Keyed by the target's absolute path, so a second entry aiming at the same target throws; for
     * example, an ADD and a PATCH that both name a.js.
     */
    public final void queueCopy(File resourceFile, File patchedFile, String md5) {
        String newPath = resourceFile.getAbsolutePath();
        String oldPath = patchedFile.getAbsolutePath();
        if (this.pendingCopies.containsKey(newPath)) {
            Pair<String, String> existing = this.pendingCopies.get(newPath);
            throw new V2DiffException(newPath + " file already exists ！old file: " + (existing != null ? existing.getFirst() : null) + " new file: " + oldPath);
        } else {
            this.pendingCopies.put(newPath, new Pair<String, String>(oldPath, md5));
        }
    }

    /**
     * Builds dstFile from srcFile plus patchFile with bsdiff through the configured KDiff config.
     * Only a result code of 1 counts as success; a missing config leaves the result null, which
     * also fails.
     */
    public final void applyBsdiff(File srcFile, File dstFile, File patchFile) {
        KDiffConfig kDiffConfig = ConfigManagerHolder.Companion.getConfigManager().getKDiffConfig();
        Integer result;
        if (kDiffConfig != null) {
            String absolutePath = srcFile.getAbsolutePath();
            String absolutePath2 = patchFile.getAbsolutePath();
            String absolutePath3 = dstFile.getAbsolutePath();
            result = kDiffConfig.applyPatch("bsdiff", absolutePath, absolutePath2, absolutePath3);
        } else {
            result = null;
        }

        if (result == null || result != 1) {
            throw new V2DiffException("patch file failed , result code :" + result);
        }
    }

    public final void applyPatch(@NotNull File oldDir, @NotNull File newDir, @NotNull File patchZip) throws V2DiffException {
        YodaFileUtils instance = YodaFileUtils.INSTANCE;
        File tempDir = instance.createTempDir();
        String dstTempDir = tempDir.getAbsolutePath();

        try {
            instance.ensureDir(tempDir);
            String patchedZipPath = patchZip.getAbsolutePath();
            instance.unzip(patchedZipPath, dstTempDir);
            // newDir is rebuilt as a full copy of oldDir, so entries only describe changes and
            // unchanged files carry over.
            instance.delete(newDir);
            instance.copyDir(oldDir, newDir);

            // During this loop newDir is only read: patch output and moved files go to the temp
            // dir, and every change to newDir waits in the two queues.
            for (DiffFileEntry diffFileEntry : this.readDiffFiles(tempDir)) {
                diffFileEntry.validate();
                // 当前处理中的资源名称
                newFileName = Optional.ofNullable(diffFileEntry.newFile).orElse("");
                expectedMd5 = Optional.ofNullable(diffFileEntry.md5).orElse("");
                patchedFileName = Optional.ofNullable(diffFileEntry.patchedFile).orElse("");
                oldFileName = Optional.ofNullable(diffFileEntry.oldFile).orElse("");
                // Both files resolve against newDir, which already holds the old contents, so old
                // files are read from that copy rather than from oldDir.
                File nf = new File(newDir, newFileName);
                File oldPackageFile = new File(newDir, oldFileName);
                switch (diffFileEntry.operation) {
                    case ADD:
                        queueCopy(requireInside(newDir, nf), requireInside(tempDir, new File(dstTempDir, patchedFileName)), expectedMd5);
                        break;
                    case PATCH:
                        // The patch output goes to a uniquely named temp file and reaches newDir
                        // only through the later copy, leaving the source file intact for other
                        // entries.
                        File tempFile = new File(tempDir, UUID.randomUUID().toString());
                        applyBsdiff(requireInside(newDir, oldPackageFile), tempFile, requireInside(tempDir, new File(dstTempDir, patchedFileName)));
                        queueCopy(requireInside(newDir, nf), tempFile, expectedMd5);
                        break;
                    case MOVE:
                        // The old file is copied aside before it is marked for deletion, because
                        // deletions run before copies and would otherwise remove the source.
                        File tf = new File(tempDir, UUID.randomUUID().toString());
                        YodaFileUtils.INSTANCE.copyFile(requireInside(newDir, oldPackageFile), tf);
                        queueCopy(requireInside(newDir, nf), tf, expectedMd5);
                        // old file will be deleted later
                        deletedFiles.add(oldPackageFile.getAbsolutePath());
                        break;
                    case REMOVE:
                        // mark the old file for removal
                        deletedFiles.add(requireInside(newDir, oldPackageFile).getAbsolutePath());
                        break;
                    default:
                        break;
                }
            }

            // Deletions come before copies, so a path that is both removed and a copy target ends
            // up with the copied content.
            for (String path : deletedFiles) {
                YodaFileUtils.INSTANCE.delete(new File(path));
            }
            newFileName = "";
            expectedMd5 = "";
            patchedFileName = "";
            oldFileName = "";
            // Copies run in insertion order: each target is deleted, overwritten from its source
            // and md5-checked. A mismatch aborts after earlier copies have already landed in
            // newDir.
            for (Map.Entry<String, Pair<String, String>> entry : pendingCopies.entrySet()) {
                oldFileName = entry.getValue().getFirst();
                newFileName = entry.getKey();
                expectedMd5 = entry.getValue().getSecond();
                File nf = new File(newFileName);
                YodaFileUtils utils = YodaFileUtils.INSTANCE;
                utils.delete(nf);
                utils.copyFile(new File(oldFileName), nf);
                checkMd5(nf, expectedMd5);
            }

            // Reached only after every queued copy has passed its md5 check.
            YodaFileUtils.INSTANCE.finishDir(newDir);
        } catch (Exception error) {
            // Any failure, including validation and path checks, is logged with the last recorded
            // names and rethrown as a V2DiffException that carries only the message.
            LogUtil2.logDebugTagged("V2DiffHandler", "Patch error:dstTempDir:" + dstTempDir + "；old:" + oldFileName + "；new:" + newFileName + "；md5:" + expectedMd5 + "；patched:" + patchedFileName);
            throw new V2DiffException(String.valueOf(error.getMessage()));
        } finally {
            // Runs on success and failure alike; newDir is not restored here after a failure.
            YodaFileUtils.INSTANCE.delete(tempDir);
            pendingCopies.clear();
            deletedFiles.clear();
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
