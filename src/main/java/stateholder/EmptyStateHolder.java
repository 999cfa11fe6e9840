/*
 * Shared singleton subclass that carries no state of its own.
 */
package stateholder;

import org.jetbrains.annotations.NotNull;

public final class EmptyStateHolder extends BaseStateHolder {
    @NotNull
    public static final EmptyStateHolder INSTANCE = new EmptyStateHolder();
}
