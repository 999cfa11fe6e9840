/*
 * A FlexContainer with a static Companion holder named defaults. The Companion has no members
 * besides its two constructors, so it holds no state.
 */
package kcmp.scroll.bridge;

import org.jetbrains.annotations.NotNull;

import app.kcmp.base.FlexContainer;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class KcmpScrollDefaults extends FlexContainer {
    @NotNull
    public static final Companion defaults = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
