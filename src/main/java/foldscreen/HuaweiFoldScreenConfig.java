package foldscreen;

import android.os.Build;

import common.DeviceUtils;

/**
 * The adaptation for one maker's foldables: on for a foldable of that maker.
 */
public final class HuaweiFoldScreenConfig {
    public static final HuaweiFoldScreenConfig INSTANCE = new HuaweiFoldScreenConfig();

    private HuaweiFoldScreenConfig() {
    }

    public boolean isEnabled() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) && DeviceUtils.isFoldScreenDevice();
    }
}
