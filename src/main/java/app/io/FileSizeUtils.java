package app.io;

import java.io.File;

import util.DeviceInfoUtils;

/** Sizes of files and folders on disk. */
public final class FileSizeUtils {
    private FileSizeUtils() {
    }

    /** The bytes under all the given files and folders; missing ones count 0. */
    public static long getTotalSize(File... files) {
        long size = 0L;
        for (File file : files) {
            size += DeviceInfoUtils.getDirSize(file);
        }
        return size;
    }
}
