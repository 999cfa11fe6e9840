package com.kwai.framework.ui.debugtools.ioc;

import marker.ConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * Carries no state or behavior beyond one empty companion object, created when the class loads.
 */
public final class IocStateActivity {
    @NotNull
    public static final Companion companion = new Companion((ConstructorMarker) null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker constructorMarker) {
            this();
        }
    }
}
