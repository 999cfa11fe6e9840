/*
 * Reports an empty process name and that the app is not debuggable, on every call.
 */
package app.kds;

import app.host.AppInfo;

import org.jetbrains.annotations.NotNull;

public final class EmptyStringProvider implements AppInfo {
    @NotNull
    @Override
    public String getProcessName() {
        return "";
    }

    @Override
    public boolean isDebuggable() {
        return false;
    }
}
