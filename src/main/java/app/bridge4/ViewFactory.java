/*
 * Plugin contract for building a container's main view, with an isRetry flag set by the caller, a
 * loading placeholder view, and an optional Fragment built from a KrnLaunchModel.
 */
package app.bridge4;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import krn.memory.KrnLaunchModel;

import plugin.Plugin;

public interface ViewFactory extends Plugin {

    @NotNull
    View createView(@NotNull Context context, boolean isRetry);

    @NotNull
    View createLoadingView(@NotNull Context context);

    @Nullable
    Fragment createFragment(@NotNull KrnLaunchModel launchOptions);
}
