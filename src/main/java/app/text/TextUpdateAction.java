/*
 * Holds every argument of one TextKt.Text call and replays that call when invoked with a Composer.
 * The fields are passed in the same order as the constructor parameters. The three trailing int
 * fields go through the conversion described at the call.
 */
package app.text;

import com.kwai.kcmp.compose.ui.Modifier2;

import font.FontFamily;

import font.FontFamilyHolder;

import font.FontStyleValue;

import graphics.Color2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import style.LineHeight;

import style.TextDecoration;

import textstyle.TextStyle;

import unit.TextSizeValue;

public final class TextUpdateAction implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final Modifier2 modifier;
    public final Color2 textStyle;
    /**
     * A long passed through unchanged, unlike the int values that are converted.
     */
    public final long fontSize;
    public final FontStyleValue fontWeight;
    public final FontFamilyHolder fontFamily;
    public final FontFamily paragraphStyle;
    public final TextSizeValue letterSpacing;
    public final TextDecoration shadow;
    public final LineHeight decoration;
    public final TextSizeValue lineHeight;
    public final int maxLines;
    public final boolean softWrap;
    public final int overflow;
    public final int minLines;
    public final kotlin.jvm.functions.Function1 onTextLayout;
    public final TextStyle fontResolver;
    /**
     * For example, flags 6 becomes 6 | 1 = 7 before updateChangedFlags is applied, while an odd
     * value such as 5 stays 5.
     */
    public final int flags;
    public final int startPadding;
    public final int endPadding;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The argument order must match the field order in the constructor. The lowest bit of
        // flags is forced on before conversion through RecomposeScopeImplKt.updateChangedFlags. startPadding is converted unchanged
        // and endPadding is passed raw.
        TextKt.Text(this.text, this.modifier, this.textStyle, this.fontSize, this.fontWeight, this.fontFamily, this.paragraphStyle, this.letterSpacing, this.shadow, this.decoration, this.lineHeight, this.maxLines, this.softWrap, this.overflow, this.minLines, this.onTextLayout, this.fontResolver, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), RecomposeScopeImplKt.updateChangedFlags(this.startPadding), this.endPadding);
        // The Text call's own work is the effect; the invocation itself returns Unit.
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Stores all 20 parameters unchanged, so each invoke replays exactly these values.
     */
    public TextUpdateAction(String text, Modifier2 modifier, Color2 textStyle, long fontSize, FontStyleValue fontWeight, FontFamilyHolder fontFamily, FontFamily paragraphStyle, TextSizeValue letterSpacing, TextDecoration shadow, LineHeight decoration, TextSizeValue lineHeight, int maxLines, boolean softWrap, int overflow, int minLines, kotlin.jvm.functions.Function1 onTextLayout, TextStyle fontResolver, int flags, int startPadding, int endPadding) {
        this.text = text;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.paragraphStyle = paragraphStyle;
        this.letterSpacing = letterSpacing;
        this.shadow = shadow;
        this.decoration = decoration;
        this.lineHeight = lineHeight;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.minLines = minLines;
        this.onTextLayout = onTextLayout;
        this.fontResolver = fontResolver;
        this.flags = flags;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
    }
}
