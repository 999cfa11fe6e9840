package com.getkeepsafe.relinker;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Entry point of the program's copy of ReLinker (beside its loader SystemLibraryLoader and
 * MissingLibraryException). A library is loaded through the system loader first; when the system
 * cannot find it, it is copied out of the APK into the app's private "lib" folder and loaded from
 * there by path.
 */
public final class ReLinker {

    /** Loads a library by name or by path, and maps a name such as "foo" to its file name. */
    public abstract static class LibraryLoader {
        public abstract void loadLibrary(String libName);

        public abstract void load(String path);

        public abstract String mapLibraryName(String libName);
    }

    private static final String LIB_DIR = "lib";

    private ReLinker() {
    }

    public static void loadLibrary(Context context, String library) {
        if (context == null) {
            throw new IllegalArgumentException("Given context is null");
        }
        if (library == null || library.length() == 0) {
            throw new IllegalArgumentException("Given library is either null or empty");
        }
        LibraryLoader loader = new SystemLibraryLoader();
        try {
            loader.loadLibrary(library);
            return;
        } catch (UnsatisfiedLinkError ignored) {
            // not on the system's library path: use the copy from the APK
        }
        String fileName = loader.mapLibraryName(library);
        File workFile = new File(context.getDir(LIB_DIR, Context.MODE_PRIVATE), fileName);
        ApplicationInfo appInfo = context.getApplicationInfo();
        if (!workFile.exists() || (appInfo != null && appInfo.sourceDir != null
                && workFile.lastModified() < new File(appInfo.sourceDir).lastModified())) {
            extract(context, fileName, workFile);
        }
        loader.load(workFile.getAbsolutePath());
    }

    /** Copies lib/<abi>/<fileName> of the APK to dest, trying the device's ABIs in order. */
    private static void extract(Context context, String fileName, File dest) {
        ApplicationInfo info = context.getApplicationInfo();
        if (info == null || info.sourceDir == null) {
            throw new MissingLibraryException(fileName);
        }
        try (ZipFile apk = new ZipFile(new File(info.sourceDir))) {
            for (String abi : Build.SUPPORTED_ABIS) {
                ZipEntry entry = apk.getEntry("lib/" + abi + "/" + fileName);
                if (entry == null) {
                    continue;
                }
                try (InputStream in = apk.getInputStream(entry);
                     OutputStream out = new FileOutputStream(dest)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                dest.setReadable(true, false);
                dest.setExecutable(true, false);
                return;
            }
        } catch (IOException e) {
            dest.delete();
            throw new MissingLibraryException(fileName, e);
        }
        throw new MissingLibraryException(fileName);
    }
}
