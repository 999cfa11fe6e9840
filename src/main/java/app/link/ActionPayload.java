package app.link;

import org.jetbrains.annotations.NotNull;

import zi2.w_2;

public final class ActionPayload {
    public static final ActionPayload.Companion Companion = new ActionPayload.Companion(null);

    /**
     * Both fields start as empty strings, so they match their NotNull marking before any value is
     * assigned.
     */
    @qj.c_2("action")
    @xi2.f_2
    @NotNull
    public String action = "";

    @qj.c_2("extraData")
    @xi2.f_2
    @NotNull
    public String extraData = "";

    public static final class Companion {
        public Companion() {
        }

        public Companion(w_2 marker) {
        }
    }
}
