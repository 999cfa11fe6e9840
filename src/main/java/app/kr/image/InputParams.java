/*
 * An immutable value holding one non-null text string, with equality, hash code and string form
 * all derived from that text alone.
 */
package app.kr.image;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class InputParams {
    @NotNull
    public final String text;

    public InputParams(@NotNull String text) {
        // A null text is rejected here with an exception, so equals and hashCode never see a null
        // field.
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputParams)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, ((InputParams) obj).text)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.text.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "InputParams(text=" + this.text + ')';
    }
}
