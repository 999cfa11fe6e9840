/*
 * An immutable pair of an event name and its raw payload JSON string, built by the trigger's event
 * listener and handed to fire, which parses the payload.
 */
package flywheel.event;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class TriggerData {

    @NotNull
    public final String eventName;

    @NotNull
    public final String payloads;

    public TriggerData(@NotNull String eventName, @NotNull String payloads) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        this.eventName = eventName;
        this.payloads = payloads;
    }

    @NotNull
    public final String getEventName() {
        return this.eventName;
    }

    @NotNull
    public final String getPayloads() {
        return this.payloads;
    }
}
