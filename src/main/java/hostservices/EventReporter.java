package hostservices;

import org.jetbrains.annotations.NotNull;

import qk2.y_2;

import zi2.l0_2;

public final class EventReporter {
    public static final int DEFAULT_VALUE = 8;
    public static EventTracking eventTracking;
    @NotNull
    public static final EventReporter INSTANCE = new EventReporter();

    /**
     * eventTracking must be set before the first call. A null value leads to l0_2.S and then a
     * null dereference. Params are sent in their toString form.
     */
    public final void track(@NotNull String name, @NotNull y_2 params) {
        l0_2.p(name, "name");
        l0_2.p(params, "params");
        EventTracking tracking = eventTracking;
        if (tracking == null) {
            l0_2.S("eventTracking");
            tracking = null;
        }
        tracking.logEvent(name, params.toString());
    }
}
