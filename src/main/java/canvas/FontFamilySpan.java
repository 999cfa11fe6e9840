/*
 * Span that swaps in a typeface looked up once by family name from a TextFontProvider. Drawing and
 * measuring both use that typeface, or fall back to TypefaceSpan when none was found.
 */
package canvas;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import com.kwai.kcmp.core.render.android.expand.component.text.TextFontProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * A span that applies typeface to text.
 */
public final class FontFamilySpan extends TypefaceSpan {

    @Nullable
    public Typeface typeface;

    public FontFamilySpan(@NotNull String fontFamily,
                   @Nullable TextFontProvider loadFont
    ) {
        // The empty family is what the superclass fallback applies when typeface stays null.
        super("");
        Intrinsics.checkNotNullParameter(fontFamily, "fontFamily");

        if (loadFont != null) {
            // Resolved once here; a null provider or a null result leaves typeface null.
            typeface = loadFont.getTypeface(fontFamily, false);
        } else {
            typeface = null;
        }
    }

    @Override
    public void updateDrawState(@NotNull TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        if (typeface != null) {
            applyTypeface(ds, typeface);
        } else {
            super.updateDrawState(ds);
        }
    }

    @Override
    public void updateMeasureState(@NotNull TextPaint paint) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        // Measuring with the same typeface as drawing keeps measured widths matching the drawn
        // glyphs.
        if (typeface != null) {
            applyTypeface(paint, typeface);
        } else {
            super.updateMeasureState(paint);
        }
    }

    public final void applyTypeface(Paint paint, Typeface tf) {
        paint.setTypeface(tf);
    }

}
