/*
 * Exposes one shared instance, created once when the class loads, plus a nested checked exception
 * type.
 */
package com.velbeno.gifshow.valmedex.net;

public final class ValmeDexSkitVideoUploadUtil {

    public static final ValmeDexSkitVideoUploadUtil instance;

    static {
        instance = new ValmeDexSkitVideoUploadUtil();
    }

    /**
     * Checked, so callers must catch or declare it.
     */
    public static final class UploadFailedException extends Exception {
        public UploadFailedException(String message) {
            super(message);
        }
    }
}
