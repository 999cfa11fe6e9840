package app.feed2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the native actions of the screen now showing the activities feed page, so the page can
 * reach it. The screen sets them when created and clears them when destroyed.
 */
public final class NativeActionRegistry {
    @NotNull
    public static final NativeActionRegistry INSTANCE = new NativeActionRegistry();

    @Nullable
    public static NativeActionCallback nativeAction;

    private NativeActionRegistry() {
    }
}
