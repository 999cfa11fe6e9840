// Stands in for the config switcher of the maker's native media download manager
// (com.kwai.video.hodor), which no registry serves: it turns on the media, image and resource
// download configs. The native engine they steer is not part of this build; which were set is kept.
package com.kwai.video.hodor;

public final class HodorConfigManager {

    private static volatile boolean mediaConfigSet;
    private static volatile boolean imageConfigSet;
    private static volatile boolean resourceConfigSet;

    private HodorConfigManager() {
    }

    public static void setMediaConfig() {
        mediaConfigSet = true;
    }

    public static void setImageConfig() {
        imageConfigSet = true;
    }

    public static void setResourceConfig() {
        resourceConfigSet = true;
    }
}
