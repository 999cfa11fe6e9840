/*
 * An immutable value holding one non-null src string, with equals, hashCode and toString depending
 * only on src. Two instances with the same src therefore compare equal and hash alike, so either
 * can be used as a map key. A static Companion instance is created when the class loads and
 * carries no state.
 */
package app.kr.image;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LoadSuccessParams {
    @NotNull
    public static final Companion DEFAULT = new Companion(null);

    @NotNull
    public final String src;

    public LoadSuccessParams(@NotNull String src) {
        // A null src throws here, before the field is set.
        Intrinsics.checkNotNullParameter(src, "src");
        this.src = src;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadSuccessParams)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.src, ((LoadSuccessParams) obj).src)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.src.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        // For src "a.png" this gives LoadSuccessParams(src=a.png).
        return "LoadSuccessParams(src=" + this.src + ')';
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
