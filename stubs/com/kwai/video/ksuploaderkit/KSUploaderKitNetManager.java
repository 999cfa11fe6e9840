// Stands in for the maker's native upload SDK (com.kwai.video.ksuploaderkit), which no registry
// serves: the upload server uploads go to.
package com.kwai.video.ksuploaderkit;

public final class KSUploaderKitNetManager {
    private static volatile String onlineServerAddress;

    private KSUploaderKitNetManager() {
    }

    public static void setOnlineServerAddress(String address) {
        onlineServerAddress = address;
    }

    public static String getOnlineServerAddress() {
        return onlineServerAddress;
    }
}
