/*
 * Holds two strings, action and extraData, which Gson maps from the JSON keys "action" and
 * "extraData". Both fields start as empty strings, so a key missing from the JSON leaves its field
 * empty rather than null.
 */
package app.link;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ActionPayload {
    public static final ActionPayload.Companion Companion = new ActionPayload.Companion(null);

    @com.google.gson.annotations.SerializedName("action")
    @kotlin.jvm.JvmField
    @NotNull
    public String action = "";

    @com.google.gson.annotations.SerializedName("extraData")
    @kotlin.jvm.JvmField
    @NotNull
    public String extraData = "";

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
