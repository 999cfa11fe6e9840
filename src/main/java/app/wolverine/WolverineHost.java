/*
 * Lets Wolverine get an Android context, optional route parameters and an enabled switch from its
 * host.
 */
package app.wolverine;

import android.content.Context;

import route.RouteParams;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WolverineHost {
    @NotNull
    Context getContext();

    @Nullable
    RouteParams getConfig();

    boolean isEnabled();
}
