package app.bridge.context;

import android.content.Context;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.Metadata
public interface BridgeContext {
    @NotNull
    Map<String, List<String>> collectParams();

    @NotNull
    String getBizId();

    @Nullable
    app.bridge2.BridgeMethodInvoker<?> findMethod(@NotNull String nameSpace, @NotNull String methodName);

    @Nullable
    resolve.Resolver getPageInfo();

    @Nullable
    BridgeContext getParent();

    @Nullable
    <T> T getTag(@NotNull String key);

    @Nullable
    <T extends vx.Service> T getService(@NotNull Class<T> clazz);

    @Nullable
    String getUrl();

    void putTag(@NotNull String key, @NotNull Object tag);

    <T extends vx.Service> void registerService(@NotNull Class<T> clazz, @NotNull T service);

    /**
     * Implementations may store a flattened parent rather than the one passed.
     */
    void setParent(@Nullable BridgeContext parent);

    @Nullable
    Context getContext();

    /** Where the calling page comes from (its url); reported with its calls. */
    @Nullable
    default String getPageSource() {
        return getUrl();
    }

    /** What the calling page adds to its calls' reports (a KRN page: its KrnContext). */
    @Nullable
    default Object getExtraData() {
        return null;
    }
}
