/*
 * Carries request-scheduling notifications to one Java listener. setSchedulerCallback does nothing
 * until Aegon reports it is initialized, and after that it calls nativeSetSchedulerCallback on a
 * TaskRunner task. onRequestInfo reads the listener under the class lock, the same lock
 * setListener uses, and posts the listener call to Cronet's init thread.
 */
package com.kuaishou.aegon;

import aegon.chrome.net.impl.CronetLibraryLoader;

import androidx.annotation.Keep;

import task.TaskRunner;

@Keep
public class SchedulerCenterManager {

    public static SchedulerListener sListener = null;

    public static void setSchedulerCallback() {
        // A call made before initialization is simply dropped, so it must be repeated later for
        // the native callback to be set.
        if (!Aegon.isInitialized()) {
            return;
        }
        TaskRunner.execute(() -> {
            nativeSetSchedulerCallback();
        });
    }

    public interface SchedulerListener {
        void onRequest(boolean isHttps, String domain, String url, String id);
    }

    public static void setListener(SchedulerListener listener) {
        synchronized (SchedulerCenterManager.class) {
            sListener = listener;
        }
    }

    @Keep
    public static void onRequestInfo(boolean isHttps, String domain, String url, String id) {
        synchronized (SchedulerCenterManager.class) {
            final SchedulerListener listener = sListener;
            if (listener != null) {
                CronetLibraryLoader.postToInitThread(() -> {
                    listener.onRequest(isHttps, domain, url, id);
                });
            }
        }
    }

    public static native void nativeSetSchedulerCallback();
}
