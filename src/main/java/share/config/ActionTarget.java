/*
 * Holds an action URL together with its Uri, parsed once in the constructor so every reader shares
 * the same parsed value. Companion carries no members beyond its constructors.
 */
package share.config;

import android.net.Uri;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class ActionTarget {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    @NotNull
    public final String actionUrl;
    public final Uri uri;

    public ActionTarget(@NotNull String actionUrl) {
        this.actionUrl = actionUrl;
        Uri parsedUri = Uri.parse(this.actionUrl);
        this.uri = parsedUri;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
