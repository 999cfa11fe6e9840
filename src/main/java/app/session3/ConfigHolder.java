/*
 * Holds an optional cookie store reference, null until assigned; EMPTY is a stateless nested
 * instance built through the marker constructor, which ignores its argument.
 */
package app.session3;

import app.cookie.CookieStore;
import org.jetbrains.annotations.Nullable;

public final class ConfigHolder {

    public static final Companion EMPTY = new Companion(null);
    @Nullable
    public CookieStore config;

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

}
