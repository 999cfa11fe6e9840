/*
 * Declares a store of BridgeMethodInvoker values keyed by a namespace and a name, with put, a get
 * that may return null, a getAll returning string keys mapped to string lists, and clear.
 */
package app.bridge11;

import app.bridge2.BridgeMethodInvoker;
import java.util.List;
import java.util.Map;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata
public abstract interface KeyedCache {
    @Nullable
    public BridgeMethodInvoker<?> get(@NotNull String namespace, @NotNull String name);

    @NotNull
    public Map<String, List<String>> getAll();

    public void put(@NotNull String namespace, @NotNull String name, @NotNull BridgeMethodInvoker<?> invoker);

    public void clear();
}
