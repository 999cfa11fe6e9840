/*
 * Creates an ActivityTagIcon from an Android context and a list configuration.
 */
package app.bundle3;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import album2.ListConfig;

public interface BundleFactory {
    @NotNull
    public ActivityTagIcon create(@NotNull Context context, @NotNull ListConfig listConfig);
}
