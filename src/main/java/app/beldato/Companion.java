/*
 * Empty holder; the marker constructor backs ViewLocationPoolFixer's static instance.
 */
package app.beldato;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Companion {

    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
    }
}
