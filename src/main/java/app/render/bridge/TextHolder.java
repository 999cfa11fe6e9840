package app.render.bridge;

import org.jetbrains.annotations.NotNull;

import zi2.l0_2;

/**
 * Returned by RenderContextFactory; text is final and annotated non-null.
 */
public final class TextHolder
{
    @NotNull
    public final CharSequence text;

    @NotNull
    public final CharSequence getText() {
        return text;
    }

    public TextHolder(@NotNull CharSequence text) {
        l0_2.p(text, "text");
        this.text = text;
    }
}
