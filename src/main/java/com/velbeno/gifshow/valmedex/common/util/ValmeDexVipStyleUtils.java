/*
 * Maps VIP level types or level names to a style and paints a TextView's text with it. applyStyle
 * handles the MINE_VIP_* types and applyHomeTopStyle handles the HOME_TOP_* types.
 * applyVipStyleByName lowercases a level name, turns it into a MINE_VIP_* type and calls
 * applyStyle with a fixed angle of 270. All three end in applyTextColors, which either installs a
 * LinearGradient shader on the text paint or clears the shader and sets a solid color, then
 * invalidates the view. The style constants are shared, immutable-reference values, and only their
 * textColors part is read here.
 */
package com.velbeno.gifshow.valmedex.common.util;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Locale;

/**
 * VIP等级样式工具类
 */
public final class ValmeDexVipStyleUtils {

    /**
     * Shared instance; the apply methods are instance methods, so callers reach them through
     * INSTANCE.
     */
    public static final ValmeDexVipStyleUtils INSTANCE = new ValmeDexVipStyleUtils();

    /**
     * Each style constant pairs an empty background list with a two-stop text gradient. Only the
     * text gradient is used by the apply methods in this class.
     */
    public static final GradientColors SILVER_STYLE = new GradientColors(
            CollectionsKt.emptyList(),
            new TextColors.Gradient(CollectionsKt.listOf(new String[]{"#ABBBCC", "#FFFFFF"}))
    );

    /**
     * Holds the same two stops as GOLD_STYLE, so HOME_TOP_NONE and HOME_TOP_GOLD render alike.
     */
    public static final GradientColors NONE_STYLE = new GradientColors(
            CollectionsKt.emptyList(),
            new TextColors.Gradient(CollectionsKt.listOf(new String[]{"#FFE4AD", "#FFF7EB"}))
    );

    public static final GradientColors GOLD_STYLE = new GradientColors(
            CollectionsKt.emptyList(),
            new TextColors.Gradient(CollectionsKt.listOf(new String[]{"#FFE4AD", "#FFF7EB"}))
    );

    public static final GradientColors PRO_STYLE = new GradientColors(
            CollectionsKt.emptyList(),
            new TextColors.Gradient(CollectionsKt.listOf(new String[]{"#C2DEFF", "#EBF6FF"}))
    );

    public static final GradientColors DIAMOND_STYLE = new GradientColors(
            CollectionsKt.emptyList(),
            new TextColors.Gradient(CollectionsKt.listOf(new String[]{"#CECCFF", "#EBECFF"}))
    );

    /**
     * Both stops are equal, so the gradient draws one flat color at any angle.
     */
    public static final GradientColors DISABLED_HOME_STYLE = new GradientColors(
            CollectionsKt.emptyList(),
            new TextColors.Gradient(CollectionsKt.listOf(new String[]{"#B0B4B8", "#B0B4B8"}))
    );

    /**
     * The MINE_* styles repeat the stop pairs of the matching home styles, and MINE_DISABLED_STYLE
     * repeats SILVER_STYLE's.
     */
    public static final GradientColors MINE_GOLD_STYLE = new GradientColors(
            CollectionsKt.emptyList(),
            new TextColors.Gradient(CollectionsKt.listOf(new String[]{"#FFE4AD", "#FFF7EB"}))
    );

    public static final GradientColors MINE_PRO_STYLE = new GradientColors(
            CollectionsKt.emptyList(),
            new TextColors.Gradient(CollectionsKt.listOf(new String[]{"#C2DEFF", "#EBF6FF"}))
    );

    public static final GradientColors MINE_DIAMOND_STYLE = new GradientColors(
            CollectionsKt.emptyList(),
            new TextColors.Gradient(CollectionsKt.listOf(new String[]{"#CECCFF", "#EBECFF"}))
    );

    public static final GradientColors MINE_DISABLED_STYLE = new GradientColors(
            CollectionsKt.emptyList(),
            new TextColors.Gradient(CollectionsKt.listOf(new String[]{"#ABBBCC", "#FFFFFF"}))
    );

    /**
     * applyHomeTopStyle reads the HOME_TOP_* values and applyStyle reads the MINE_VIP_* values. A
     * value passed to the other method falls into that method's fallback style.
     */
    public enum Type {
        HOME_TOP_NOT_LOGGED_IN,
        HOME_TOP_NONE,
        HOME_TOP_GOLD,
        HOME_TOP_PRO,
        HOME_TOP_DIAMOND,
        HOME_TOP_DISABLE,
        /** The sssvip level on the home top bar; it has no style of its own and gets SILVER_STYLE. */
        HOME_TOP_BLACK_GOLD,
        MINE_VIP_GOLD,
        MINE_VIP_PRO,
        MINE_VIP_DIAMOND,
        MINE_VIP_DISABLE
    }

    /**
     * Value holder compared by content: equals and hashCode both combine the background list and
     * textColors, so two separately built styles with the same strings are equal.
     */
    public static final class GradientColors {
        public final List<String> backgroundGradient;
        public final TextColors textColors;

        /**
         * Both arguments must be non-null; Intrinsics throws at construction instead of later when
         * the style is applied.
         */
        public GradientColors(
                List<String> backgroundGradient,
                TextColors textColors
        ) {
            Intrinsics.checkNotNullParameter(backgroundGradient, "backgroundGradient");
            Intrinsics.checkNotNullParameter(textColors, "textColors");
            this.backgroundGradient = backgroundGradient;
            this.textColors = textColors;
        }

        public final TextColors getTextColors() {
            return textColors;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof GradientColors)) return false;
            GradientColors that = (GradientColors) other;
            return Intrinsics.areEqual(backgroundGradient, that.backgroundGradient) &&
                    Intrinsics.areEqual(textColors, that.textColors);
        }

        @Override
        public int hashCode() {
            int result = backgroundGradient.hashCode();
            result = 31 * result + textColors.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "GradientColors(backgroundGradient=" + backgroundGradient + ", textColors=" + textColors + ")";
        }
    }

    /**
     * Two subclasses, Solid and Gradient, which applyTextColors tells apart with instanceof. An
     * instance of any other subclass gets no color change, only the invalidate.
     */
    public static abstract class TextColors {
        public TextColors() {
        }

        /**
         * Constructor the two subclasses reach with super(null); the marker argument is ignored.
         */
        public TextColors(DefaultConstructorMarker marker) {
        }

        /**
         * The color string is only parsed when applied, so a malformed value throws from
         * Color.parseColor inside applyTextColors, not here.
         */
        public static final class Solid extends TextColors {
            public final String color;

            public Solid(String color) {
                super(null);
                Intrinsics.checkNotNullParameter(color, "color");
                this.color = color;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Solid)) return false;
                Solid solid = (Solid) other;
                return Intrinsics.areEqual(color, solid.color);
            }

            @Override
            public int hashCode() {
                return color.hashCode();
            }

            @Override
            public String toString() {
                return "Solid(color=" + color + ")";
            }
        }

        /**
         * applyTextColors reads colors.get(0) and colors.get(1), so the list needs at least two
         * entries; entries past the second are ignored.
         */
        public static final class Gradient extends TextColors {
            public final List<String> colors;

            public Gradient(List<String> colors) {
                super(null);
                Intrinsics.checkNotNullParameter(colors, "colors");
                this.colors = colors;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Gradient)) return false;
                Gradient gradient = (Gradient) other;
                return Intrinsics.areEqual(colors, gradient.colors);
            }

            @Override
            public int hashCode() {
                return colors.hashCode();
            }

            @Override
            public String toString() {
                return "Gradient(colors=" + colors + ")";
            }
        }
    }

    /**
     * Any type other than the four MINE_VIP_* values, including every HOME_TOP_* value, reaches
     * the default branch and gets MINE_DISABLED_STYLE.
     */
    public final void applyStyle(TextView textView, Type type, float gradientAngle) {

        Intrinsics.checkNotNullParameter(textView, "textView");
        Intrinsics.checkNotNullParameter(type, "type");

        GradientColors style;
        switch (type) {
            case MINE_VIP_GOLD:
                style = MINE_GOLD_STYLE;
                break;
            case MINE_VIP_PRO:
                style = MINE_PRO_STYLE;
                break;
            case MINE_VIP_DIAMOND:
                style = MINE_DIAMOND_STYLE;
                break;
            case MINE_VIP_DISABLE:
                style = MINE_DISABLED_STYLE;
                break;
            default:
                style = MINE_DISABLED_STYLE;
                break;
        }

        applyTextColors(textView, style.getTextColors(), gradientAngle);

    }

    /**
     * Checks five types in order. Everything else, namely HOME_TOP_NOT_LOGGED_IN,
     * HOME_TOP_BLACK_GOLD and all MINE_VIP_* values, ends at SILVER_STYLE.
     */
    public final void applyHomeTopStyle(TextView textView, Type type, float gradientAngle) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        Intrinsics.checkNotNullParameter(type, "type");

        GradientColors style = ((type == Type.HOME_TOP_DISABLE) ? DISABLED_HOME_STYLE :
                (type == Type.HOME_TOP_GOLD) ? GOLD_STYLE :
                        (type == Type.HOME_TOP_PRO) ? PRO_STYLE :
                                (type == Type.HOME_TOP_DIAMOND) ? DIAMOND_STYLE :
                                        (type == Type.HOME_TOP_NONE) ? NONE_STYLE :
                                                SILVER_STYLE);

        applyTextColors(textView, style.getTextColors(), gradientAngle);
    }


    /**
     * disabled takes precedence over name. Both paths use angle 270, so the gradient runs top to
     * bottom. A name other than vip, svip or ssvip (case-insensitive) matches no branch and leaves
     * the view unchanged.
     */
    public final void applyVipStyleByName(TextView textView, String name, boolean disabled) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        Intrinsics.checkNotNullParameter(name, "name");

        if (disabled) {
            applyStyle(textView, Type.MINE_VIP_DISABLE, 270f);
        } else {
            // Locale.ROOT keeps the lowercasing independent of the device locale, so "SVIP"
            // becomes "svip" everywhere.
            String key = name.toLowerCase(Locale.ROOT);
            // The case labels are String.hashCode values of the literals tested inside each case.
            // The equals check is still needed because different strings can share a hash.
            switch (key.hashCode()) {
                case 116765:
                    if (key.equals("vip")) {
                        applyStyle(textView, Type.MINE_VIP_GOLD, 270f);
                    }
                    break;
                case 3542730:
                    if (key.equals("svip")) {
                        applyStyle(textView, Type.MINE_VIP_PRO, 270f);
                    }
                    break;
                case 109747645:
                    if (key.equals("ssvip")) {
                        applyStyle(textView, Type.MINE_VIP_DIAMOND, 270f);
                    }
                    break;
            }
        }
    }

    /**
     * The gradient spans the text as measured at call time, so this must run after the text is
     * set. If the text changes later, the shader keeps the old width until the method is called
     * again.
     */
    public final void applyTextColors(TextView textView, TextColors textColors, float gradientAngle) {

        // Width comes from the current paint and text, and height is the text size rather than the
        // line height. Empty text gives a width of 0, so a horizontal gradient collapses to a
        // single point.
        float textWidth = textView.getPaint().measureText(textView.getText().toString());
        float textHeight = textView.getTextSize();

        if (textColors instanceof TextColors.Gradient) {
            // Clears any earlier shader before installing the new one.
            textView.getPaint().setShader(null);

            List<String> colors = ((TextColors.Gradient) textColors).colors;
            // The gradient runs across the box of (text width, text size) in the direction of
            // gradientAngle (0 is left to right, 90 bottom to top, 270 top to bottom), and CLAMP
            // extends the end colors past that box. Only the first two colors are used.
            double radians = Math.toRadians(gradientAngle);
            // Worked example at 270 degrees with width 100 and size 40: cos is about 0 and sin is
            // -1, so dx is about 0 and dy is 20. The line runs from (50, 0) to (50, 40), top to
            // bottom. At 0 degrees it runs from (0, 20) to (100, 20).
            float dx = (float) (Math.cos(radians) * textWidth / 2f);
            // Negated because screen y grows downward; without this, 90 would point down instead
            // of up.
            float dy = (float) (-Math.sin(radians) * textHeight / 2f);
            textView.getPaint().setShader(
                    new LinearGradient(
                            textWidth / 2f - dx,
                            textHeight / 2f - dy,
                            textWidth / 2f + dx,
                            textHeight / 2f + dy,
                            Color.parseColor(colors.get(0)),
                            Color.parseColor(colors.get(1)),
                            Shader.TileMode.CLAMP
                    )
            );

        } else if (textColors instanceof TextColors.Solid) {
            // The shader has to be removed because a shader on the paint overrides the text color,
            // so the solid color would not show.
            textView.getPaint().setShader(null);
            textView.setTextColor(Color.parseColor(((TextColors.Solid) textColors).color));
        }

        // Changing the paint's shader does not by itself schedule a redraw, so this forces one for
        // the gradient branch.
        textView.invalidate();
    }
}
