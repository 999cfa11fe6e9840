/*
 * Callback that receives the changed target, typed as its own ObservableTarget subtype.
 */
package rx.listener;

import org.jetbrains.annotations.NotNull;

import observable.ObservableTarget;

public interface Listener<L extends ObservableTarget<L>> {
    void onChanged(@NotNull L target);
}
