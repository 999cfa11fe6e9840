/*
 * Forwards tracking events to the installed EventTracking, turning the JSON params into text with
 * JsonObject.toString().
 */
package hostservices;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.json.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class EventReporter {
    public static final int DEFAULT_VALUE = 8;
    public static EventTracking eventTracking;
    @NotNull
    public static final EventReporter INSTANCE = new EventReporter();

    public final void track(@NotNull String name, @NotNull JsonObject params) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(params, "params");
        EventTracking tracking = eventTracking;
        // An unset eventTracking throws UninitializedPropertyAccessException here, so track must
        // not be called before the field is assigned.
        if (tracking == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventTracking");
            tracking = null;
        }
        tracking.logEvent(name, params.toString());
    }
}
