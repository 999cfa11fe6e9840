package app.link;

import event.BaseEvent;

import org.jetbrains.annotations.NotNull;

import zi2.l0_2;

/**
 * Event that carries a LinkSignal. The field is final and is set once in the constructor.
 */
public final class ItemsResult extends BaseEvent {
    @NotNull
    public final LinkSignal data;

    public ItemsResult(@NotNull LinkSignal data) {
        l0_2.q(data, "data");
        this.data = data;
    }
}
