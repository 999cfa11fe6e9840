/*
 * Styles a run of rich text from one RichTextItem, with fallbacks to RichTextConfig defaults, by
 * adjusting the TextPaint the framework passes in. Drawing applies every step, while measuring
 * applies only the steps that change glyph size or position. Parsed shadow values and the last
 * typeface and font flags are kept between calls, so repeated draws skip reparsing and
 * Typeface.create. Any Throwable from a step is swallowed, which silently skips the later steps
 * for that call.
 */
package span2;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.SuperscriptSpan;

import richtext.FontUtil;
import app.richtext.RichTextConfig;
import app.richtext.RichTextItem;

import kotlin.collections.CollectionsKt;

import util.ColorParser;
import util.DpConverter;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import krn.display.DisplayHookHelper;

import kotlin.text.StringsKt;
import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nGeneralTextSpan.kt\nKotlin\n*S Kotlin\n*F\n+ 1 GeneralTextSpan.kt\ncom/example/kit/component/ui/android/component/text/common/richtext/span/GeneralTextSpan\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 ArraysJVM.kt\nkotlin/collections/ArraysKt__ArraysJVMKt\n*L\n1#1,234:1\n739#2,9:235\n37#3,2:244\n*S KotlinDebug\n*F\n+ 1 GeneralTextSpan.kt\ncom/example/kit/component/ui/android/component/text/common/richtext/span/GeneralTextSpan\n*L\n102#1:235,9\n102#1:244,2\n*E\n")
public final class RichTextSpan extends SuperscriptSpan {

    /**
     * Cached shadow in token order: x offset, y offset and blur radius in pixels, then the color
     * stored as a float. It is set once four tokens parse and reused on every later draw.
     */
    @Nullable
    public float[] shadowParams;
    /**
     * Decides whether fake bold applies; recomputed only when the font flags change.
     */
    public boolean fakeBold;
    /**
     * Flags from the previous applyTypeface call, both 0 at first. They are compared with the new
     * values to decide whether the cached typeface and fakeBold can be reused.
     */
    public int fontStyleFlags;
    public int decorationFlags;

    /**
     * italicTypeface holds the typeface last built by Typeface.create; boldTypeface below holds
     * the face it was built from, compared by reference.
     */
    @Nullable
    public Typeface italicTypeface;

    @Nullable
    public Typeface boldTypeface;

    @NotNull
    public final RichTextConfig richTextConfig;

    @NotNull
    public final RichTextItem richText;
    /**
     * Size in dp of the surrounding text, used as the reference for top and middle alignment.
     */
    public final float baseFontSize;

    public RichTextSpan(@NotNull RichTextConfig richTextConfig, @NotNull RichTextItem richText, float baseFontSize, int lineHeight) {
        Intrinsics.checkNotNullParameter(richTextConfig, "mRichTextConfig");
        Intrinsics.checkNotNullParameter(richText, "mRichText");
        this.richTextConfig = richTextConfig;
        this.richText = richText;
        this.baseFontSize = baseFontSize;
        this.lineHeight = -1;
        this.lineHeight = lineHeight;
    }

    public int lineHeight;



    public final int getLineHeight() {
        return this.lineHeight;
    }

    /**
     * Overrides SuperscriptSpan without calling super, so the default superscript raise never
     * happens and only these steps change the paint.
     */
    @Override
    public void updateDrawState(@NotNull TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        try {
            applyBaselineShift(textPaint);
            applyShadow(textPaint);
            applyColors(textPaint);
            applyTextSize(textPaint);
            applyTypeface(textPaint);
            applyDecoration(textPaint);
            applyLetterSpacing(textPaint);

        } catch (Throwable t) {

        }
    }

    /**
     * Runs only the steps that affect glyph size or baseline, because shadow, colors and
     * decoration do not change measurement. This list must stay in step with updateDrawState, or
     * measured widths will not match the drawn text.
     */
    @Override
    public void updateMeasureState(@NotNull TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        try {
            applyBaselineShift(textPaint);
            applyTextSize(textPaint);
            applyTypeface(textPaint);
            applyLetterSpacing(textPaint);

        } catch (Throwable t) {

        }
    }

    /**
     * Uses the item's fontSize, or the config default when that is 0 or less; if both are
     * non-positive, the paint's size is left alone. The size is scaled by scaledDensity when
     * richTextConfig.isItalic() is true, otherwise by density, then truncated: 14 at density 2.75
     * gives 38.5, which is set as 38.
     */
    public final void applyTextSize(TextPaint paint) {
        int fontSize = this.richText.fontSize;
        if (fontSize <= 0) {
            fontSize = this.richTextConfig.getDefaultFontSize();
        }
        if (fontSize > 0) {
            paint.setTextSize((float) ((int) ((float) fontSize * (this.richTextConfig.isItalic() ? DisplayHookHelper.getDisplayMetricsHooked(Resources.getSystem()).scaledDensity : DisplayHookHelper.getDisplayMetricsHooked(Resources.getSystem()).density))));
        }
    }

    /**
     * Takes family, style string and face from the item, with config fallbacks. FontUtil turns
     * them into two flags: parseWeight reads the fontFamily string and parseStyle reads the
     * fontStyle string. Typeface.create runs only when a flag or the face differs from the
     * previous call.
     */
    public final void applyTypeface(TextPaint paint) {
        String fontFamily = this.richText.fontFamily;
        String fontWeight = this.richText.fontStyle;
        Typeface fontFace = this.richText.fontFace;
        if (TextUtils.isEmpty(fontFamily)) {
            fontFamily = this.richTextConfig.getDefaultFontFace();
        }
        if (TextUtils.isEmpty(fontWeight)) {
            fontWeight = this.richTextConfig.getDefaultFontWeight();
        }
        if (fontFace == null) {
            fontFace = this.richTextConfig.getTypeface();
        }
        FontUtil fontUtil = FontUtil.INSTANCE;
        int newFontStyle = fontUtil.parseWeight(fontFamily);
        if (fontWeight == null) {
            fontWeight = "";
        }
        int newDecorationFlag = fontUtil.parseStyle(fontWeight);
        Typeface targetFont;
        // reuse the cached typeface while style and face are unchanged
        if (newFontStyle == this.fontStyleFlags && newDecorationFlag == this.decorationFlags && fontFace == this.boldTypeface) {
            targetFont = this.italicTypeface;
        } else {
            targetFont = Typeface.create(fontFace, fontUtil.toTypefaceStyle(newFontStyle, newDecorationFlag));
            this.italicTypeface = targetFont;
        }
        paint.setTypeface(targetFont);
        // When the flags are unchanged, fakeBold keeps its earlier value.
        if (newFontStyle != this.fontStyleFlags || newDecorationFlag != this.decorationFlags) {
            this.fakeBold = fontUtil.needsFakeBold(newFontStyle, newDecorationFlag);
        }
        // When fake bold applies, the paint is emboldened only if FontUtil.isBold accepts the
        // family string; otherwise any fake bold already on the paint is cleared. When fake bold
        // does not apply, the paint's setting is left as found.
        if (this.fakeBold) {
            if (fontUtil.isBold(fontFamily != null ? fontFamily : "")) {
                paint.setFakeBoldText(true);
            } else if (paint.isFakeBoldText()) {
                paint.setFakeBoldText(false);
            }
        }
        this.boldTypeface = fontFace;
        this.fontStyleFlags = newFontStyle;
        this.decorationFlags = newDecorationFlag;

        // A family string of "500", "600" or "700" gives a nonzero stroke that thickens the
        // glyphs; any other value returns 0 and leaves the paint's style untouched.
        float sw = StrokeTextSpan.Companion.weightToStrokeWidth(fontFamily);
        if (sw != 0f) {
            paint.setStyle(Paint.Style.FILL_AND_STROKE); // 加描边
            paint.setStrokeWidth(sw);
        }
    }


    /**
     * Converts pixel spacing to em by dividing by the resolved font size: 2 over 16 gives 0.125.
     * It is skipped when spacing is 0 or a background image is set, and the zero check on the
     * resolved size avoids dividing by zero.
     */
    public final void applyLetterSpacing(TextPaint paint) {
        boolean enable = this.richText.letterSpacing == 0.0f || hasBackgroundImage();
        if (enable) {
            return;
        }
        if (this.richText.resolvedFontSize != 0.0f) {
            paint.setLetterSpacing(this.richText.letterSpacing / this.richText.resolvedFontSize);
        }
    }

    public final boolean hasBackgroundImage() {
        return !TextUtils.isEmpty(this.richText.image);
    }

    /**
     * Parses four space-separated tokens: x offset, y offset and blur radius, then a color read by
     * ColorParser with fallback 0. A number token with a px suffix in any case is taken as pixels;
     * a bare number is taken as dp and converted. A string without exactly four tokens sets no
     * shadow and is reparsed on every draw. A malformed number throws NumberFormatException, which
     * ends the caller's remaining steps.
     */
    public final void applyShadow(TextPaint paint) {
        if (!TextUtils.isEmpty(this.richText.textShadow)) {
            if (this.shadowParams != null && this.shadowParams.length == 4) {
                paint.setShadowLayer(this.shadowParams[2], this.shadowParams[0], this.shadowParams[1], (int) this.shadowParams[3]);
                return;
            }
            String textShadow = this.richText.textShadow;
            Intrinsics.checkNotNull(textShadow);
            // Splitting on a single space means a double space makes an empty middle token, so "1
            // 2 3 red" gives five parts and no shadow.
            List<String> list = new Regex(" ").split(textShadow, 0);
            Collection collection;
            // drop trailing empty parts
            if (!list.isEmpty()) {
                // Scans backward for the last non-empty token and keeps everything up to it: "1 2
                // 3 red " becomes four tokens, and an all-empty list becomes empty.
                ListIterator<String> listIterator = list.listIterator(list.size());
                while (true) {
                    if (!listIterator.hasPrevious()) {
                        collection = CollectionsKt.emptyList();
                        break;
                    }
                    if (listIterator.previous().length() != 0) {
                        collection = CollectionsKt.take(list, listIterator.nextIndex() + 1);
                        break;
                    }
                }
            } else {
                collection = CollectionsKt.emptyList();
            }
            String[] strArr = (String[]) collection.toArray(new String[0]);
            if (strArr.length == 4) {
                float[] params = new float[4];
                for (int i = 0; i < 3; i++) {
                    String part = strArr[i];
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                    String lowerCase = part.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    // Lowercasing makes the px test case-insensitive, and the ignoreCase replace
                    // strips any casing, so "3PX" gives 3 pixels while "3" gives dpToPx(3).
                    params[i] = StringsKt.contains(lowerCase, "px", false) ? Float.parseFloat(StringsKt.replace(strArr[i], "px", "", true)) : DpConverter.dpToPx(Float.parseFloat(strArr[i]));
                }
                params[3] = ColorParser.INSTANCE.parseColor(strArr[3], 0);
                this.shadowParams = params;
                paint.setShadowLayer(params[2], params[0], params[1], (int) params[3]);
            }
        }
    }

    /**
     * Handles only "line-through", "underline" and "none", and each sets both flags so the two
     * decorations never combine. Any other value leaves the paint's decoration as it was.
     */
    public final void applyDecoration(TextPaint paint) {
        if (!TextUtils.isEmpty(this.richText.textDecoration)) {
            String str = this.richText.textDecoration;
            if (str != null) {
                // Each hash case still checks equals, so a different string with the same hash
                // changes nothing.
                switch (str.hashCode()) {
                    case -1171789332:
                        if (str.equals("line-through")) {
                            paint.setUnderlineText(false);
                            paint.setStrikeThruText(true);
                            return;
                        }
                        return;
                    case -1026963764:
                        if (str.equals("underline")) {
                            paint.setUnderlineText(true);
                            paint.setStrikeThruText(false);
                            return;
                        }
                        return;
                    case 3387192:
                        if (str.equals("none")) {
                            paint.setUnderlineText(false);
                            paint.setStrikeThruText(false);
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        }
    }

    /**
     * A non-null linkUrl string is parsed as the text color with a fixed fallback color.
     * backgroundColor is parsed with fallback 0 and written to bgColor. A null field leaves that
     * color unchanged.
     */
    public final void applyColors(TextPaint paint) {
        if (this.richText.linkUrl != null) {
            ColorParser colorParser = ColorParser.INSTANCE;
            String linkUrl = this.richText.linkUrl;
            Intrinsics.checkNotNull(linkUrl);
            paint.setColor(colorParser.parseColor(linkUrl, -16777216));
        }
        if (this.richText.backgroundColor != null) {
            ColorParser colorParser2 = ColorParser.INSTANCE;
            String backgroundColor = this.richText.backgroundColor;
            Intrinsics.checkNotNull(backgroundColor);
            paint.bgColor = colorParser2.parseColor(backgroundColor, 0);
        }
    }

    /**
     * For "top" or "middle", measures copies of the paint at baseFontSize and at the item's size,
     * so the real paint's size is untouched. For middle, the difference of half-heights is used:
     * |ascent+descent| of 30 gives 15 and 15 gives 7, so the shift is 8. For top, the ascent gap
     * is used: |-40 - (-20)| = 20. Subtracting the shift raises the text. offsetY in dp is then
     * added, moving the text down, unless it is 0 or a background image is set.
     */
    public final void applyBaselineShift(TextPaint paint) {
        // placeholderHeightPx gets the shift for the "top" or "middle" alignment.
        int shift = 0;
        if (Intrinsics.areEqual("top", this.richText.verticalAlign) || Intrinsics.areEqual("middle", this.richText.verticalAlign)) {
            TextPaint fontInfoWrapper = new TextPaint(paint);
            fontInfoWrapper.setTextSize(DpConverter.dpToPx(this.baseFontSize));
            TextPaint richFontInfo = new TextPaint(paint);
            richFontInfo.setTextSize(DpConverter.dpToPx(this.richText.resolvedFontSize));
            if (Intrinsics.areEqual("middle", this.richText.verticalAlign)) {
                shift = (int) Math.abs(fontInfoWrapper.ascent() + fontInfoWrapper.descent()) / 2;
                shift -= (int) Math.abs(richFontInfo.ascent() + richFontInfo.descent()) / 2;
                // baselineShift is adjusted rather than assigned, so shifts already on the paint
                // add up.
                paint.baselineShift -= shift;
            } else if (Intrinsics.areEqual("top", this.richText.verticalAlign)) {
                shift = (int) Math.abs(fontInfoWrapper.ascent() - richFontInfo.ascent());
                paint.baselineShift -= shift;
            }
            this.richText.placeholderHeightPx = shift;
        }
        boolean enable = this.richText.offsetY == 0.0f || hasBackgroundImage();
        if (enable) {
            return;
        }
        paint.baselineShift += (int) DpConverter.dpToPx(this.richText.offsetY);
    }
}
