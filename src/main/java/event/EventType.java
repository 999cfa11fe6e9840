/*
 * Event that holds a required type string and the wall-clock time, in milliseconds since the
 * epoch, at which it was constructed.
 */
package event;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EventType extends BaseEvent {
    @NotNull
    public final String getType() {
        return this.type;
    }


    public static final Companion Companion = new Companion(null);
    @NotNull
    public final String type;
    public final long timestamp;

    public EventType(@NotNull String type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.type = type;
        // Set once here, so it marks when the event was created, not when it is later handled.
        this.timestamp = System.currentTimeMillis();
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
        }
    }
}
