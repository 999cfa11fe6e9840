/*
 * Manages listeners for one observable target. It exposes the target and optional extras, adds and
 * removes listeners, and checks or ends attachment to a given target, reporting the result as a
 * boolean.
 */
package rx.listener;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import observable.ObservableTarget;

public interface ListenerRegistry<L extends ObservableTarget<L>> {
    @NotNull
    L getTarget();

    @Nullable
    Map<String, Object> getExtras();

    void addListener(@NotNull Listener<L> listener);

    boolean isAttached(@NotNull L target);

    void removeListener(@NotNull Listener<L> listener);

    boolean detach(@NotNull L target);
}
