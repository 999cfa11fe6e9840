/*
 * Callback that receives a user action name and an optional parameter string; UserActionReporter
 * implements it.
 */
package app.report2;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata
public interface UserActionListener {
    void onUserAction(@NotNull String action, @Nullable String params);
}
