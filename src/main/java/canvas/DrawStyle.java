/*
 * Collects canvas paint settings from CSS-like strings and copies them onto an Android Paint. The
 * with* and set*Style methods change this instance and return it, so calls can be chained.
 * setStrokeStyle and setFillStyle send a string either to the linear-gradient parser, which reads
 * a JSON spec after the prefix, or to ParseUtils.parseColor. applyTo is the last step: it reads
 * the style field to decide whether the fill or the stroke color, gradient and width reach the
 * Paint. Gradient coordinates are converted with ParseUtils.toPx using the held context.
 */
package canvas;

import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import host.CssHostContext;
import parser.JsonUtils;
import parser.ParseUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DrawStyle {
    @NotNull
    public static final Companion companion = new Companion(null);
    /**
     * Passed to ParseUtils.toPx for every gradient coordinate; may be null.
     */
    @Nullable
    public final CssHostContext context;
    /**
     * After setStrokeStyle exactly one of strokeColor and strokeGradient is non-null; when both
     * are set through the plain setters, applyColor prefers the color.
     */
    @Nullable
    public Integer strokeColor;
    @Nullable
    public LinearGradient strokeGradient;
    /**
     * Fill counterpart of the stroke pair, set by setFillStyle with the same one-or-the-other
     * rule.
     */
    @Nullable
    public Integer fillColor;
    @Nullable
    public LinearGradient fillGradient;
    /**
     * Copied to the paint on every applyTo, so null removes any dash left from an earlier style.
     */
    @Nullable
    public DashPathEffect dashPathEffect;
    @NotNull
    public Paint.Cap strokeCap;
    /**
     * Stays 0 until set; applyTo uses it only for styles other than FILL.
     */
    public float strokeWidth;
    @NotNull
    public Paint.Align textAlign;
    /**
     * Defaults to 15; no method in this class copies textSize, textAlign, typeface or the font
     * strings to a Paint.
     */
    public float textSize;
    @Nullable
    public Typeface typeface;
    @NotNull
    public Paint.Style style;
    @NotNull
    public String fontVariantName;
    @NotNull
    public String fontFamilyName;
    @NotNull
    public String fontFeatureSettings;

    /**
     * Starts as a stroke style with butt caps and no color, gradient or dash, so applyTo leaves
     * the paint's color untouched until a stroke style is set.
     */
    public DrawStyle(@Nullable CssHostContext context) {
        this.context = context;
        this.strokeCap = Paint.Cap.BUTT;
        this.style = Paint.Style.STROKE;
        this.textAlign = Paint.Align.LEFT;
        this.textSize = 15.0F;
        this.fontFamilyName = "";
        this.fontFeatureSettings = "";
        this.fontVariantName = "";
    }

    @Nullable
    public final Integer getStrokeColor() {
        return this.strokeColor;
    }

    public final void setStrokeColor(@Nullable Integer strokeColor) {
        this.strokeColor = strokeColor;
    }

    @Nullable
    public final LinearGradient getStrokeGradient() {
        return this.strokeGradient;
    }

    public final void setStrokeGradient(@Nullable LinearGradient strokeGradient) {
        this.strokeGradient = strokeGradient;
    }

    @Nullable
    public final Integer getFillColor() {
        return this.fillColor;
    }

    public final void setFillColor(@Nullable Integer fillColor) {
        this.fillColor = fillColor;
    }

    @Nullable
    public final LinearGradient getFillGradient() {
        return this.fillGradient;
    }

    public final void setFillGradient(@Nullable LinearGradient fillGradient) {
        this.fillGradient = fillGradient;
    }

    @Nullable
    public final DashPathEffect getDashPathEffect() {
        return this.dashPathEffect;
    }

    public final void setDashPathEffect(@Nullable DashPathEffect dashPathEffect) {
        this.dashPathEffect = dashPathEffect;
    }

    @NotNull
    public final Paint.Cap getStrokeCap() {
        return this.strokeCap;
    }

    public final void setStrokeCap(@NotNull Paint.Cap strokeCap) {
        Intrinsics.checkNotNullParameter(strokeCap, "<set-?>");
        this.strokeCap = strokeCap;
    }

    public final float getStrokeWidth() {
        return this.strokeWidth;
    }

    public final void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    @NotNull
    public final Paint.Align getTextAlign() {
        return this.textAlign;
    }

    public final void setTextAlign(@NotNull Paint.Align textAlign) {
        Intrinsics.checkNotNullParameter(textAlign, "<set-?>");
        this.textAlign = textAlign;
    }

    public final float getTextSize() {
        return this.textSize;
    }

    public final void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    @Nullable
    public final Typeface getTypeface() {
        return this.typeface;
    }

    public final void setTypeface(@Nullable Typeface typeface) {
        this.typeface = typeface;
    }

    @NotNull
    public final Paint.Style getStyle() {
        return this.style;
    }

    public final void setStyle(@NotNull Paint.Style style) {
        Intrinsics.checkNotNullParameter(style, "<set-?>");
        this.style = style;
    }

    @NotNull
    public final String getFontVariantName() {
        return this.fontVariantName;
    }

    public final void setFontVariantName(@NotNull String fontVariantName) {
        Intrinsics.checkNotNullParameter(fontVariantName, "<set-?>");
        this.fontVariantName = fontVariantName;
    }

    @NotNull
    public final String getFontFamilyName() {
        return this.fontFamilyName;
    }

    public final void setFontFamilyName(@NotNull String fontFamilyName) {
        Intrinsics.checkNotNullParameter(fontFamilyName, "<set-?>");
        this.fontFamilyName = fontFamilyName;
    }

    @NotNull
    public final String getFontFeatureSettings() {
        return this.fontFeatureSettings;
    }

    public final void setFontFeatureSettings(@NotNull String fontFeatureSettings) {
        Intrinsics.checkNotNullParameter(fontFeatureSettings, "<set-?>");
        this.fontFeatureSettings = fontFeatureSettings;
    }

    /**
     * Chooses which field pair applyTo uses: FILL selects the fill pair, while STROKE and
     * FILL_AND_STROKE select the stroke pair.
     */
    @NotNull
    public final DrawStyle withStyle(@NotNull Paint.Style style) {
        Intrinsics.checkNotNullParameter(style, "style");
        this.style = style;
        return this;
    }

    /**
     * Maps "square" and "round" to their caps; "butt" and any other string, including an empty one
     * or "Round" in other letter case, give BUTT.
     */
    @NotNull
    public final DrawStyle withStrokeCap(@NotNull String cap) {
        Intrinsics.checkNotNullParameter(cap, "cap");
        Paint.Cap strokeCap;
        // Dispatches on the string's hash and then confirms with equals, so a different string
        // with the same hash still ends at BUTT.
        switch (cap.hashCode()) {
            case -894674659:
                if (cap.equals("square")) {
                    strokeCap = Paint.Cap.SQUARE;
                    break;
                }

                strokeCap = Paint.Cap.BUTT;
                break;
            case 3035667:
                if (cap.equals("butt")) {
                    strokeCap = Paint.Cap.BUTT;
                    break;
                }

                strokeCap = Paint.Cap.BUTT;
                break;
            case 108704142:
                if (cap.equals("round")) {
                    strokeCap = Paint.Cap.ROUND;
                    break;
                }

                strokeCap = Paint.Cap.BUTT;
                break;
            default:
                strokeCap = Paint.Cap.BUTT;
        }

        this.strokeCap = strokeCap;
        return this;
    }

    @NotNull
    public final DrawStyle withDashPathEffect(@Nullable DashPathEffect dashPathEffect) {
        this.dashPathEffect = dashPathEffect;
        return this;
    }

    @NotNull
    public final DrawStyle withStrokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    /**
     * Example: a plain color string has no linear-gradient prefix, so the gradient becomes null
     * and strokeColor takes parseColor's result; a "linear-gradient{...}" string sets the gradient
     * and nulls strokeColor.
     */
    @NotNull
    public final DrawStyle setStrokeStyle(@NotNull String style) {
        Intrinsics.checkNotNullParameter(style, "style");
        this.strokeGradient = this.parseLinearGradient(style);
        // Both fields are overwritten on each call, so a previous gradient never lingers after
        // switching to a color.
        Integer color = this.strokeGradient != null ? null : Integer.valueOf(ParseUtils.parseColor(style));
        this.strokeColor = color;
        return this;
    }

    @NotNull
    public final DrawStyle setFillStyle(@NotNull String style) {
        Intrinsics.checkNotNullParameter(style, "style");
        this.fillGradient = this.parseLinearGradient(style);
        Integer color = this.fillGradient != null ? null : Integer.valueOf(ParseUtils.parseColor(style));
        this.fillColor = color;
        return this;
    }

    /**
     * The prefix check is case-sensitive, and without the prefix the result is null. The
     * remainder, for example {"x0":0,...} from linear-gradient{"x0":0,...}, must be text that
     * JsonUtils.parse accepts.
     */
    public final LinearGradient parseLinearGradient(String style) {
        LinearGradient gradient = null;
        if (StringsKt.startsWith(style, "linear-gradient", false)) {
            String gradientSpec = style.substring("linear-gradient".length());
            Intrinsics.checkNotNullExpressionValue(gradientSpec, "substring(...)");
            gradient = this.buildGradient(gradientSpec);
        }
        return gradient;
    }

    public final LinearGradient buildGradient(String style) {
        JSONObject config = JsonUtils.parse(style);
        // optDouble yields NaN for a missing key, and that NaN is what toPx receives.
        float x0 = ParseUtils.toPx(this.context, (float) config.optDouble("x0"));
        float y0 = ParseUtils.toPx(this.context, (float) config.optDouble("y0"));
        float x1 = ParseUtils.toPx(this.context, (float) config.optDouble("x1"));
        float y1 = ParseUtils.toPx(this.context, (float) config.optDouble("y1"));
        // optString returns an empty string when colorStops is absent; splitting that gives one
        // empty stop with no second part, so get(1) throws.
        String colorStops = config.optString("colorStops");
        Intrinsics.checkNotNullExpressionValue(colorStops, "optString(...)");
        // Each stop is "<color> <position>", stops are separated by commas.
        List stops = StringsKt.split(colorStops, new String[]{","}, false, 0);
        // Example: "#000000 0,#ffffff 1" gives two stops with positions 0 and 1. A space after a
        // comma leaves an empty first part, so the position slot gets the color text and
        // parseFloat throws.
        int[] colors = new int[stops.size()];
        float[] positions = new float[stops.size()];
        Iterator iterator = stops.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object stop = iterator.next();
            int nextIndex = index + 1;
            // Trips only if the counter wraps past Integer.MAX_VALUE; it then throws instead of
            // writing at a negative index.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            List parts = StringsKt.split((String) stop, new String[]{" "}, false, 0);
            colors[index] = ParseUtils.parseColor((String) parts.get(0));
            positions[index] = Float.parseFloat((String) parts.get(1));
            index = nextIndex;
        }

        // CLAMP repeats the end colors outside the x0,y0 to x1,y1 segment. The colors and
        // positions arrays share the stop count, so their lengths match; a single stop makes the
        // LinearGradient constructor reject the arrays.
        return new LinearGradient(x0, y0, x1, y1, colors, positions, Shader.TileMode.CLAMP);
    }

    /**
     * FILL takes the fill pair and forces width 0; STROKE and FILL_AND_STROKE take the stroke pair
     * and strokeWidth. The path effect is set in both branches, even when it is null.
     */
    public final void applyTo(@NotNull Paint paint) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        paint.setStrokeCap(this.strokeCap);
        paint.setStyle(this.style);
        if (this.style == Paint.Style.FILL) {
            this.applyColor(this.fillGradient, this.fillColor, paint);
            paint.setStrokeWidth(0.0F);
        } else {
            this.applyColor(this.strokeGradient, this.strokeColor, paint);
            paint.setStrokeWidth(this.strokeWidth);
        }

        paint.setPathEffect(this.dashPathEffect);
    }

    // A solid color takes precedence over a gradient.
    public final void applyColor(LinearGradient gradient, Integer color, Paint paint) {
        // Clearing the shader is needed because a Paint with a shader ignores its color; when both
        // are null, the color and shader keep whatever the paint already had.
        if (color != null) {
            paint.setColor(color.intValue());
            paint.setShader(null);
            return;
        }
        if (gradient != null) {
            paint.setShader(gradient);
        }
    }

    /**
     * Holds no state or methods; the marker constructor just delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
