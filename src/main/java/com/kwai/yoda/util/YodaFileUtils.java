package com.kwai.yoda.util;

import app.unzip.ZipExtractor;
import common.FileReader2;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;
import java.util.zip.ZipFile;
import offline.OfflinePackageHandler;

/**
 * File steps of the offline package patching. Temp files and folders live in the offline package
 * root, so a finished result can be renamed into place.
 */
public final class YodaFileUtils {
    public static final YodaFileUtils INSTANCE = new YodaFileUtils();

    private YodaFileUtils() {
    }

    private File tempRoot() {
        File dir = new File(OfflinePackageHandler.getRootDir(), "temp");
        ensureDir(dir);
        return dir;
    }

    /** A fresh path in the temp folder; nothing is created there yet. */
    public File createTempFile() {
        return new File(tempRoot(), UUID.randomUUID().toString());
    }

    public File createTempDir() {
        File dir = createTempFile();
        ensureDir(dir);
        return dir;
    }

    public void ensureDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public boolean delete(File file) {
        return FileReader2.delete(file);
    }

    public void unzip(String zipPath, String dstDir) throws IOException {
        File dst = new File(dstDir);
        ensureDir(dst);
        ZipExtractor.INSTANCE.extractAll(new ZipFile(zipPath), dst);
    }

    public void copyFile(File src, File dst) throws IOException {
        File parent = dst.getParentFile();
        if (parent != null) {
            ensureDir(parent);
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    public void copyDir(File src, File dst) throws IOException {
        ensureDir(dst);
        File[] children = src.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            File target = new File(dst, child.getName());
            if (child.isDirectory()) {
                copyDir(child, target);
            } else {
                copyFile(child, target);
            }
        }
    }

    /** Drops the folders that removed entries left empty below dir. */
    public void finishDir(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                finishDir(child);
                String[] left = child.list();
                if (left != null && left.length == 0) {
                    child.delete();
                }
            }
        }
    }

    /** Puts src in dst's place: dst is removed, then src renamed (or copied) to it. */
    public void replaceFile(File src, File dst) throws IOException {
        delete(dst);
        File parent = dst.getParentFile();
        if (parent != null) {
            ensureDir(parent);
        }
        if (!src.renameTo(dst)) {
            if (src.isDirectory()) {
                copyDir(src, dst);
            } else {
                copyFile(src, dst);
            }
            delete(src);
        }
    }
}
