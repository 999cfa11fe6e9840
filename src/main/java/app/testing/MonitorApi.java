/*
 * Contract for a monitoring service. initialize takes an Android context plus crash, test and
 * logging callbacks. The other methods set device info and tracking switches, report scenes, plain
 * events, values, request results and before/after list changes, list files in a directory, report
 * whether monitoring is enabled, and flush.
 */
package app.testing;

import android.content.Context;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MonitorApi {
    // Shared companion singleton, reached through the qualified name because the field and the class share a name.
    @NotNull
    public static final Companion Companion = MonitorApi.Companion.INSTANCE;

    void enterScene(@NotNull String scene);

    void flush();

    void initialize(@NotNull Context context, @NotNull CrashInjector crashInjector, @NotNull TestProcessor testProcessor, @NotNull Logger2 logger);

    boolean isEnabled();

    @NotNull
    ArrayList<String> listFiles(@NotNull String dir);

    void setDeviceInfo(@NotNull String uid, @NotNull String did, @NotNull String version);

    void setTracking(boolean enabled, boolean forced);

    void trackChange(@NotNull String event, @NotNull ArrayList<String> before, @NotNull ArrayList<String> after);

    void trackEvent(@NotNull String event);

    void trackRequest(@NotNull String event, @NotNull String code, @NotNull String msg, @NotNull String response);

    void trackValue(@NotNull String event, @Nullable String value);

    /**
     * Empty holder; its only content is the shared INSTANCE that the interface's Companion field
     * exposes.
     */
    public static final class Companion {
        public static final Companion INSTANCE = new Companion();
    }
}
