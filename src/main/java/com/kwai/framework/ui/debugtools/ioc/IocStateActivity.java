/*
 * Holds only an empty Kotlin-style companion object, reached through the static companion field;
 * no state or behavior is defined.
 */
package com.kwai.framework.ui.debugtools.ioc;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class IocStateActivity {
    @NotNull
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker-taking constructor only delegates to the no-argument one.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
