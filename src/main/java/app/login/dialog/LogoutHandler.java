/*
 * DialogHandler for the logout dialog with one fixed page name and one counter for the whole
 * instance, unlike the per-user counters used for login.
 */
package app.login.dialog;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import unnamed.BaseDialogConfig;

public final class LogoutHandler extends DialogHandler {

    @NotNull
    public final AtomicInteger counter;

    public LogoutHandler(@NotNull BaseDialogConfig baseConfig) {
        super(baseConfig);
        Intrinsics.checkNotNullParameter(baseConfig, "baseConfig");
        // Starts at zero for each new handler and is held only in this field.
        this.counter = new AtomicInteger(0);
    }

    @Override
    @NotNull
    public AtomicInteger getShowCounter() {
        return this.counter;
    }

    @Override
    @NotNull
    public String getPageName() {
        return "logout";
    }
}
