/*
 * Creates loading views for a given type key, taking the config, a parent group and an optional
 * existing view; it may return null.
 */
package krn.loading;

import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoadingViewFactory {

    @NotNull
    String getType();

    @Nullable
    View createView(@NotNull KrnLoadingViewConfig krnLoadingViewConfig, @NotNull ViewGroup viewGroup, @Nullable View view);
}
