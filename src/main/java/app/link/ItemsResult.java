/*
 * An event that carries one LinkSignal. The constructor throws on a null argument before storing
 * it in the final data field.
 */
package app.link;

import event.BaseEvent;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ItemsResult extends BaseEvent {
    @NotNull
    public final LinkSignal data;

    public ItemsResult(@NotNull LinkSignal data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.data = data;
    }
}
