/*
 * Wraps one CharSequence, checked non-null by the constructor and kept in a final field;
 * RenderContextFactory returns it.
 */
package app.render.bridge;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class TextHolder
{
    @NotNull
    public final CharSequence text;

    @NotNull
    public final CharSequence getText() {
        return text;
    }

    public TextHolder(@NotNull CharSequence text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }
}
