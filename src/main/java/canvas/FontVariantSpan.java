package canvas;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * A character style that applies font variant to text.
 *
 * @constructor Creates a new FontVariantSpan with the supplied font variant.
 */
public final class FontVariantSpan extends CharacterStyle
{
    public final @NotNull String fontVariant;

    public FontVariantSpan(@NotNull String fontVariant) {
        super();
        Intrinsics.checkNotNullParameter(fontVariant, "fontVariant");
        this.fontVariant = fontVariant;
    }

    /**
     * This is a CharacterStyle and not a metric-affecting span, so measurement ignores these
     * settings. Widths are computed without them.
     */
    @Override
    public void updateDrawState(@NotNull TextPaint tp) {
        Intrinsics.checkNotNullParameter(tp, "tp");
        // Replaces any feature settings already on the paint; it does not merge with them.
        tp.setFontFeatureSettings(this.fontVariant);
    }

}
