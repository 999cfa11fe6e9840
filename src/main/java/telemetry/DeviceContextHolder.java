package telemetry;

import android.app.Activity;
import android.content.Context;

/**
 * Holds the globally set provider of context and device values.
 */
public class DeviceContextHolder {

    public interface Provider2 {

        Context getContext();

        String getDeviceId();

        String getChannel();

        Activity getActivity();

        String getSdkVersion();
    }

    /**
     * Shared static slot, null until assigned; readers have to check it or ensure it was set
     * first.
     */
    public static Provider2 provider;
}
