package app.testing;

import android.content.Context;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import zi2.l0_2;

// Monitor that only checks its arguments and otherwise does nothing.
public final class NoOpMonitor implements MonitorApi {
    /**
     * Holds no state, so this one shared instance can serve every caller.
     */
    @NotNull
    public static final NoOpMonitor INSTANCE = new NoOpMonitor();

    @Override
    public void enterScene(@NotNull String scene) {
        l0_2.p(scene, "scene");
    }

    /**
     * Nothing is ever recorded, so there is nothing to write out.
     */
    @Override
    public void flush() {
    }

    @Override
    public void initialize(@NotNull Context context, @NotNull CrashInjector crashInjector, @NotNull TestProcessor testProcessor, @NotNull Logger2 logger) {
        l0_2.p(context, "context");
        l0_2.p(crashInjector, "crashInjector");
        l0_2.p(testProcessor, "testProcessor");
        l0_2.p(logger, "logger");
    }

    @Override
    public boolean isEnabled() {
        // Always false, because setTracking stores nothing that could turn tracking on.
        return false;
    }

    @Override
    @NotNull
    public ArrayList<String> listFiles(@NotNull String dir) {
        l0_2.p(dir, "dir");
        // Returns a new empty list on each call, so a caller that changes it does not affect later
        // results.
        return new ArrayList<>();
    }

    @Override
    public void setDeviceInfo(@NotNull String uid, @NotNull String did, @NotNull String version) {
        l0_2.p(uid, "uid");
        l0_2.p(did, "did");
        l0_2.p(version, "version");
    }

    /**
     * Two primitive flags that can never be null, so there is nothing to check.
     */
    @Override
    public void setTracking(boolean enabled, boolean forced) {
    }

    @Override
    public void trackChange(@NotNull String event, @NotNull ArrayList<String> before, @NotNull ArrayList<String> after) {
        l0_2.p(event, "event");
        l0_2.p(before, "before");
        l0_2.p(after, "after");
    }

    @Override
    public void trackEvent(@NotNull String event) {
        l0_2.p(event, "event");
    }

    @Override
    public void trackRequest(@NotNull String event, @NotNull String code, @NotNull String msg, @NotNull String response) {
        l0_2.p(event, "event");
        l0_2.p(code, "code");
        l0_2.p(msg, "msg");
        l0_2.p(response, "response");
    }

    @Override
    public void trackValue(@NotNull String event, @Nullable String value) {
        // value is left out because it may be null.
        l0_2.p(event, "event");
    }
}
