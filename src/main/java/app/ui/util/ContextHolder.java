/*
 * Declares one accessor for a non-null Android Context.
 */
package app.ui.util;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface ContextHolder {
    @NotNull Context getContext();
}
