package com.velbeno.gifshow.util;

import java.io.File;

import app.context.AppContextHolder;

/** Working folders of the app under its cache dir. */
public final class FileDirUtils {

    private FileDirUtils() {
    }

    /** Where compressed copies of picked images are written; made when missing. */
    public static File getCompressDir() {
        File dir = new File(AppContextHolder.getContext().getCacheDir(), "compress");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
