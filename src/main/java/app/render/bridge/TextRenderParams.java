/*
 * Bundles the inputs for RenderContextFactory: a processor string, the source text and its
 * TextProps. The constructor rejects null for any of them and stores each in a final field. Its
 * parameter order (processor, sourceText, textProps) differs from the field order.
 */
package app.render.bridge;

import canvas.TextProps;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class TextRenderParams
{
    @NotNull
    public final CharSequence sourceText;

    @NotNull
    public final TextProps textProps;

    @NotNull
    public final String processor;

    public TextRenderParams(@NotNull String processor, @NotNull CharSequence sourceText, @NotNull TextProps textProps) {
        Intrinsics.checkNotNullParameter(processor, "processor");
        Intrinsics.checkNotNullParameter(sourceText, "sourceText");
        Intrinsics.checkNotNullParameter(textProps, "textProps");
        this.processor = processor;
        this.sourceText = sourceText;
        this.textProps = textProps;
    }
}
