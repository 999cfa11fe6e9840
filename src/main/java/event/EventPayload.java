package event;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import payload.Payload;

import annotations.f_2;

import zi2.l0_2;
import zi2.w_2;

/**
 * Carries an event type with an optional payload. Both fields are final and are set only in the
 * constructor.
 */
public final class EventPayload extends base.BaseEvent {
    public static final Companion Companion = new Companion(null);
    @NotNull
    @f_2
    public final String type;
    @Nullable
    @f_2
    public final Payload payload;

    /**
     * The payload may be null. The type is passed to l0_2.q before it is stored.
     */
    public EventPayload(@NotNull String type, @Nullable Payload payload) {
        l0_2.q(type, "type");
        this.type = type;
        this.payload = payload;
    }


    public static final class Companion {

        public Companion() {
        }

        public Companion(w_2 $constructor_marker) {
        }
    }
}
