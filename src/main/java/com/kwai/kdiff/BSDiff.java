package com.kwai.kdiff;

import appconfig.AppConfigHolder;

import app.library.LibraryLoader;
import app.library.NamedLibrary;

import libreport.LibraryLoadRecorder;

import app.startup2.LogOptFlag;

import android.util.Log;

public class BSDiff {

    /**
     * Error codes are ERROR_CODE_BASE plus multiples of 5: READ is 1005, WRITE 1010, up to UNKNOWN
     * at 1035.
     */
    public static int RESULT_OK = 0;
    public static int ERROR_CODE_BASE = 1000;
    public static int ERROR_CODE_READ = ERROR_CODE_BASE + 5;
    public static int ERROR_CODE_WRITE = ERROR_CODE_BASE + 10;
    public static int ERROR_CODE_MEMORY = ERROR_CODE_BASE + 15;
    public static int ERROR_CODE_INVALID_INPUT = ERROR_CODE_BASE + 20;
    public static int ERROR_CODE_CORRUPT = ERROR_CODE_BASE + 25;
    public static int ERROR_CODE_IO = ERROR_CODE_BASE + 30;
    public static int ERROR_CODE_UNKNOWN = ERROR_CODE_BASE + 35;
    public static int ERROR_CODE_LIMIT = 2000;

    // Load diff library
    static {
        // Runs once, when the class is initialised. A failed load is logged, so the class still
        // loads and a later diff or patch call throws UnsatisfiedLinkError.
        try {
            LibraryLoader libraryLoader = AppConfigHolder.libraryLoader;
            libraryLoader.load("kdiff", null, null);
            LibraryLoadRecorder.INSTANCE.record(new NamedLibrary("kdiff"));
        } catch (Exception ignored) {
            Log.e("BSDiff", "Failed to load kdiff library", ignored);
            if (LogOptFlag.logOptFlag != 0) {
                ignored.getMessage();
            }
        }
    }

    /**
     * Generate a diff file between two files
     *
     * @param oldPath The old file path.
     * @param newPath The new file path.
     * @param patch The patch file path.
     * @return 0 on success while non-zero on error
     */
    public native static int diff(String oldPath, String newPath, String patch);

    /**
     * patch file to new
     *
     * @param oldPath The old file path.
     * @param patch The patch file path.
     * @param newPath The output file path.
     * @return 0 on success while non-zero on error.
     */
    public native static int patch(String oldPath, String patch, String newPath);

}
