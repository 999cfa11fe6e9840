/*
 * Null-object implementation of MonitorApi. Every parameter declared @NotNull is passed to
 * Intrinsics.checkNotNullParameter, so a null there still throws, and each method then returns
 * without touching any state. Queries return fixed answers: isEnabled gives false and listFiles
 * gives an empty list. Because the class holds no fields, calls in any order or count behave the
 * same.
 */
package app.testing;

import android.content.Context;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

// Monitor that only checks its arguments and otherwise does nothing.
public final class NoOpMonitor implements MonitorApi {
    /**
     * One stateless shared instance serves every caller.
     */
    @NotNull
    public static final NoOpMonitor INSTANCE = new NoOpMonitor();

    @Override
    public void enterScene(@NotNull String scene) {
        Intrinsics.checkNotNullParameter(scene, "scene");
    }

    /**
     * Nothing is ever buffered, so flushing has nothing to write.
     */
    @Override
    public void flush() {
    }

    @Override
    public void initialize(@NotNull Context context, @NotNull CrashInjector crashInjector, @NotNull TestProcessor testProcessor, @NotNull Logger2 logger) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(crashInjector, "crashInjector");
        Intrinsics.checkNotNullParameter(testProcessor, "testProcessor");
        Intrinsics.checkNotNullParameter(logger, "logger");
    }

    @Override
    public boolean isEnabled() {
        // Always false, even after setTracking, because no flag is stored.
        return false;
    }

    @Override
    @NotNull
    public ArrayList<String> listFiles(@NotNull String dir) {
        Intrinsics.checkNotNullParameter(dir, "dir");
        // Each call returns a new empty list, so a caller can change it without affecting later
        // results.
        return new ArrayList<>();
    }

    @Override
    public void setDeviceInfo(@NotNull String uid, @NotNull String did, @NotNull String version) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(did, "did");
        Intrinsics.checkNotNullParameter(version, "version");
    }

    /**
     * Neither flag is kept, which is why isEnabled stays false.
     */
    @Override
    public void setTracking(boolean enabled, boolean forced) {
    }

    @Override
    public void trackChange(@NotNull String event, @NotNull ArrayList<String> before, @NotNull ArrayList<String> after) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(before, "before");
        Intrinsics.checkNotNullParameter(after, "after");
    }

    @Override
    public void trackEvent(@NotNull String event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }

    @Override
    public void trackRequest(@NotNull String event, @NotNull String code, @NotNull String msg, @NotNull String response) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(response, "response");
    }

    @Override
    public void trackValue(@NotNull String event, @Nullable String value) {
        // value may be null and is not checked; only event is.
        Intrinsics.checkNotNullParameter(event, "event");
    }
}
