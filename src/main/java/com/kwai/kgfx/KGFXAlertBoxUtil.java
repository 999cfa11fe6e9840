/*
 * Keeps process-wide static flags for whether an alert box is showing or forbidden, read and
 * written through plain accessors, and forwards incoming title and content messages to one
 * registered listener. Only listener registration and dispatch are synchronized.
 */
package com.kwai.kgfx;

import androidx.annotation.Keep;

@Keep
public class KGFXAlertBoxUtil {
    public static boolean sAlertBoxIsShowing = false;
    public static boolean sAlertBoxIsForbidden = false;
    public static AlertBoxListener sAlertBoxListener = null;

    public interface AlertBoxListener {
        void onMessage(String title, String content);
    }

    public static void showAlertBox(boolean isShowing) {
        sAlertBoxIsShowing = isShowing;
    }
    public static void forbidAlertBox(boolean isForbidden) {
        sAlertBoxIsForbidden = isForbidden;
    }

    public static boolean alertBoxIsShowing() {
        return sAlertBoxIsShowing;
    }

    public static boolean alertBoxIsForbidden() {
        return sAlertBoxIsForbidden;
    }

    /**
     * Does nothing when no listener is registered. It shares the class lock with
     * setKGFXAlertBoxListener, so the listener cannot be swapped out during a dispatch.
     */
    public static synchronized void onReceivedMessage(String title, String content) {
        if (null != sAlertBoxListener) {
            sAlertBoxListener.onMessage(title, content);
        }
    }

    public static synchronized void setKGFXAlertBoxListener(AlertBoxListener listener) {
        sAlertBoxListener = listener;
    }
}
