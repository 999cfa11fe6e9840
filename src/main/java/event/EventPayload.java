/*
 * Immutable event that carries a required type string and an optional Payload, both exposed as
 * public final fields.
 */
package event;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import payload.Payload;

import kotlin.jvm.JvmField;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EventPayload extends BaseEvent {
    public static final Companion Companion = new Companion(null);
    @NotNull
    @JvmField
    public final String type;
    @Nullable
    @JvmField
    public final Payload payload;

    /**
     * A null type is rejected with an exception before any field is set, while a null payload is
     * stored as is.
     */
    public EventPayload(@NotNull String type, @Nullable Payload payload) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.type = type;
        this.payload = payload;
    }


    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
        }
    }
}
