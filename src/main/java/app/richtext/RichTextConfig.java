/*
 * Supplies the defaults RichTextBuilder falls back on (font size, first-line indent, the size
 * supplier for gradient spans, text decoration), plus typeface, font face, weight and italic
 * settings.
 */
package app.richtext;

import android.graphics.Typeface;
import android.util.SizeF;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;

public interface RichTextConfig {
    public int getDefaultFontSize();
    public int getIndent();
    @NotNull
    Function0<SizeF> getMaxSize();
    @NotNull
    Typeface getTypeface();
    @Nullable
    String getDefaultFontFace();
    @Nullable
    String getDefaultFontWeight();
    boolean isItalic();
    @Nullable
    String getDefaultTextDecoration();


}
