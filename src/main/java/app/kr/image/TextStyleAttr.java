/*
 * Fluent text style attributes where each builder writes one prop and returns the same instance
 * for chaining. Letter spacing and font size depend on each other: letterSpacing may rescale by
 * the current "fontSize" prop. The static fontSize first resolves a size through the page's font
 * module, using a per-size cache, then replays letterSpacing so the spacing follows the new size.
 * Setting a background gradient also raises the isGradient flag.
 */
package app.kr.image;

import app.kcmp.base.ColorStop;
import app.kcmp.base.Color2;
import app.kcmp.base.ShadowSpec;

import com.kwai.kcmp.core.base.Attr;
import com.kwai.kcmp.core.base.Direction;
import com.kwai.kcmp.core.exception.KcmpExceptions;
import com.kwai.kcmp.core.module.EmptyCallback;
import com.kwai.kcmp.core.views.FontWeight;
import com.kwai.kcmp.core.views.TextAlign;

import app.factory.Pager;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import modules.BridgeValues;
import modules.FontModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import runtime.PageRuntime;

import style.BackgroundStyle;

public class TextStyleAttr extends Attr {
    /**
     * Holds the unscaled spacing last passed to letterSpacing, null until then; fontSize uses it
     * to recompute the stored prop.
     */
    @Nullable
    public Float letterSpacing;
    /**
     * Set by setBackgroundGradient and never cleared here.
     */
    public boolean isGradient;

    public final boolean isGradient() {
        return isGradient;
    }

    public TextStyleAttr alignLeft() {
        setProp("textAlign", TextAlign.LEFT.getValue());
        return this;
    }

    public TextStyleAttr bold() {
        setProp("fontWeight", FontWeight.BOLD.getValue());
        return this;
    }

    public TextStyleAttr clipLineBreak() {
        setProp("lineBreakMode", "clip");
        return this;
    }

    public TextStyleAttr color(@NotNull Color2 color) {
        Intrinsics.checkNotNullParameter(color, "color");
        setProp("color", color.toString());
        return this;
    }

    public TextStyleAttr fontFamily(@NotNull String fontFamily) {
        Intrinsics.checkNotNullParameter(fontFamily, "fontFamily");
        setProp("fontFamily", fontFamily);
        return this;
    }

    public TextStyleAttr headIndent(float headIndent) {
        setProp("headIndent", headIndent);
        return this;
    }

    public TextStyleAttr letterSpacing(float letterSpacing) {
        float scaled = letterSpacing;
        // On native environments below version 4 the prop holds the spacing divided by the font
        // size and then by 3, so 6 at font size 2 becomes 1. A missing, non-Float or non-positive
        // font size keeps the raw value.
        if (getEnvironment().isNative() && getEnvironment().getVersion() < 4) {
            Object value = getProp("fontSize");
            Float fontSize = value instanceof Float ? (Float) value : null;
            // 旧版本按当前字号换算
            if (fontSize != null && fontSize > 0.0f) {
                scaled = letterSpacing / fontSize / 3f;
            }
        }
        // The field keeps the raw input rather than the scaled one, so a later replay does not
        // scale twice.
        this.letterSpacing = letterSpacing;
        setProp("letterSpacing", scaled);
        return this;
    }

    public TextStyleAttr lineHeight(float lineHeight) {
        setProp("lineHeight", lineHeight);
        return this;
    }

    public TextStyleAttr light() {
        setProp("fontWeight", "300");
        return this;
    }

    public TextStyleAttr normal() {
        setProp("fontWeight", FontWeight.NORMAL.getValue());
        return this;
    }

    public TextStyleAttr numberOfLines(int numberOfLines) {
        setProp("numberOfLines", numberOfLines);
        return this;
    }

    public TextStyleAttr textShadow(float offsetX, float offsetY, float blurRadius, @NotNull Color2 color) {
        Intrinsics.checkNotNullParameter(color, "color");
        setProp("textShadow", new ShadowSpec(offsetX, offsetY, blurRadius, color).toString());
        return this;
    }

    @Override
    public BackgroundStyle backgroundGradient(Direction direction, ColorStop[] colorStops) {
        setBackgroundGradient(direction, colorStops);
        return this;
    }

    @Override
    @NotNull
    public Attr setBackgroundGradient(@NotNull Direction direction, @NotNull ColorStop... colorStops) {
        Intrinsics.checkNotNullParameter(direction, "direction");
        Intrinsics.checkNotNullParameter(colorStops, "colorStops");
        isGradient = true;
        // The varargs array is copied before it is passed on.
        super.setBackgroundGradient(direction, Arrays.copyOf(colorStops, colorStops.length));
        return this;
    }

    /**
     * 设置字号（可用时经字体模块缩放）
     */
    public static TextStyleAttr fontSize(TextStyleAttr attr, float fontSize, Boolean updateFontMultiple, int mask, Object marker) {
        float argument = fontSize;

        Pager host = PageRuntime.INSTANCE.currentPage();
        // When the page is not ready or its layout version is below 3, the requested size is
        // stored unchanged.
        if (host.isReady() && host.getLayoutEnv().getVersion() >= 3) {
            FontModule app = (FontModule) host.getModule("KRFontModule");
            // The cache is keyed by the requested size; a hit skips the native call.
            Float fontSizeCached = app.getScaleCache().get(argument);

            if (fontSizeCached == null) {
                Object[] args = new Object[]{Float.valueOf(argument)};
                ArrayList<Object> list = new ArrayList<>();
                for (Object arg : args) {
                    // Only String, Integer, Float and byte[] pass this check, and the single Float
                    // argument built above always does.
                    if (!(arg instanceof String) && !(arg instanceof Integer) && !(arg instanceof Float)
                            && !(arg instanceof byte[])) {
                        KcmpExceptions.report("" + arg);
                        throw null;
                    }
                    list.add(BridgeValues.wrap(arg));
                }
                Object result = app.callNativeMethod(false, "scaleFontSize", BridgeValues.wrap(list), EmptyCallback.INSTANCE, true).value;
                if (result != null) {
                    BridgeValues.unwrap(result);
                }
                // Only a String result is used, and it is parsed as a float; a non-numeric string
                // makes parseFloat throw. Any other result leaves the requested size in place and
                // is not cached.
                String resolvedSize = (result instanceof String ? (String) result : null);
                Float floatSize = (resolvedSize != null ? Float.valueOf(Float.parseFloat(resolvedSize)) : null);
                if (floatSize != null) {
                    // For example, if 16 resolves to "18", the cache maps 16 to 18 and the prop
                    // becomes 18.
                    app.getScaleCache().put(Float.valueOf(argument), Float.valueOf(floatSize.floatValue()));
                }
                if (floatSize != null) {
                    argument = floatSize.floatValue();
                }
            } else {
                argument = fontSizeCached.floatValue();
            }
        }

        attr.setProp("fontSize", argument);

        Number spacing = attr.letterSpacing;
        // This must follow setProp so that letterSpacing divides by the new font size.
        if (spacing != null) {
            // 复用 letterSpacing 处理逻辑
            attr.letterSpacing(spacing.floatValue());
        }

        return attr;
    }
}
