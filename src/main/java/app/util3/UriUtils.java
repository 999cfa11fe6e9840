/*
 * Wraps the Uri.fromFile and Uri.fromParts factories so that a NullPointerException goes to
 * reportError and, outside debug mode, becomes a null return.
 */
package app.util3;

import android.net.Uri;

import com.velbeno.utility.SystemUtil;

import java.io.File;

import albumsdk.AlbumEventTracker;

public class UriUtils {

    public static Uri fromFile(File file) {
        try {
            return Uri.fromFile(file);
        } catch (NullPointerException e) {
            reportError(e);
            return null;
        }
    }

    /**
     * Uri.fromParts 发生 NPE 时返回 null，减少闪退；fragment 参数不会被使用
     */
    public static Uri fromParts(String scheme, String ssp, String fragment) {
        try {
            return Uri.fromParts(scheme, ssp, null);
        } catch (NullPointerException e) {
            reportError(e);
            return null;
        }
    }

    // 调试模式下直接抛出，否则上报
    public static void reportError(RuntimeException exception) {
        if (SystemUtil.isDebugMode()) {
            throw exception;
        }
        AlbumEventTracker tracker = AlbumEventTracker.INSTANCE;
        // The tracker's error reporter gets the class tag, the message, the exception and the
        // value 1. The message passes through String.valueOf, so a null message becomes "null".
        tracker.getErrorReporter().logException("UriUtils", String.valueOf(exception.getMessage()), exception, 1);
    }
}
