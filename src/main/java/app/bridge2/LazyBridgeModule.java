/*
 * Base for a bridge module whose real implementation is produced by load(), which reports back
 * through a LoadCallback. cachedModule is volatile so JavaBridgeMethod can read it without
 * locking; ModuleLoadCallback fills it after a successful load.
 */
package app.bridge2;

import java.lang.reflect.InvocationTargetException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class LazyBridgeModule<T extends BridgeModule> implements BridgeModule {
    public volatile T cachedModule;

    @NotNull
    public String getTag() {
        // The default tag is empty; JavaBridgeMethod copies the tag into the request context
        // before loading.
        return "";
    }

    @kotlin.Metadata
    public interface LoadCallback<T> {
        void onFailure();

        void onLoaded(@Nullable T t) throws IllegalAccessException, InvocationTargetException;
    }

    public abstract void load(@NotNull LoadCallback<T> loadCallback) throws IllegalAccessException, InvocationTargetException;
}
