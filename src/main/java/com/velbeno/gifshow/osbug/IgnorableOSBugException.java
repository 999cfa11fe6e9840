package com.velbeno.gifshow.osbug;

import com.velbeno.utility.KLogger;
import com.velbeno.utility.SystemUtil;

/**
 * An exception thrown from inside the Android framework (an OS bug) that the app may swallow.
 */
public class IgnorableOSBugException extends RuntimeException {

    public IgnorableOSBugException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Debug builds rethrow, so the bug is seen; other builds log it under the tag and go on.
     */
    public static void ignoreOrThrowIt(String tag, RuntimeException e) {
        if (SystemUtil.isDebugBuild()) {
            throw e;
        }
        KLogger.warn(tag, "ignored OS bug", new IgnorableOSBugException(tag, e));
    }
}
