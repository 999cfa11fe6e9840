package com.velbeno.gifshow.util;

import java.io.File;

/**
 * Saves a downloaded work into the device gallery through MediaSaveUtils, as a video or an image
 * by its file name. publishFile is used for the watermarked copy, saveFile for the plain one; the
 * scene names the caller in the log.
 */
public final class FileSaveUtils {

    private FileSaveUtils() {
    }

    public static boolean publishFile(String scene, File file) {
        return save(scene, file);
    }

    public static boolean saveFile(String scene, File file) {
        return save(scene, file);
    }

    private static boolean save(String scene, File file) {
        String name = file.getName().toLowerCase();
        if (name.endsWith(".mp4") || name.endsWith(".webm") || name.endsWith(".mov")) {
            return MediaSaveUtils.saveVideo(scene, file);
        }
        return MediaSaveUtils.saveImage(scene, file);
    }
}
