/*
 * Module type with no members of its own beyond an empty companion object, so all its behaviour
 * comes from BaseModule.
 */
package app.bridge8;

import org.jetbrains.annotations.NotNull;

import app.base.BaseModule;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BridgeModule extends BaseModule {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);


    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
