package kcmp.scroll.bridge;

import org.jetbrains.annotations.NotNull;

import app.kcmp.base.FlexContainer;

import zi2.w_2;

public final class KcmpScrollDefaults extends FlexContainer {
    @NotNull
    public static final Companion defaults = new Companion((w_2) null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(w_2 defaultConstructorMarker) {
        }
    }
}
