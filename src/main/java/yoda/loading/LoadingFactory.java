package yoda.loading;

import org.jetbrains.annotations.NotNull;

/**
 * Makes the loading views of the loading types it names.
 */
public abstract class LoadingFactory {
    @NotNull
    public abstract String[] getSupportedTypes();

    public abstract LoadingView createLoadingView();
}
