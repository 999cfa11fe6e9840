/*
 * Parses a four-token shadow string into pixel offsets, a blur radius and a color, and exposes
 * them through getters. The host context passed in is kept as metrics, and the three lengths are
 * converted with it. Input that is not exactly four space-separated tokens, or whose numbers fail
 * to parse, leaves every value at zero, so hasNoOffset then reports true.
 */
package app.css.effect;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.css.host.CssHostContext;
import app.css.mask.PostMaskPresenter;

public final class ShadowStyle {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @Nullable
    public final CssHostContext metrics;

    public int color;

    public float blurRadius;
    public float offsetX;

    public float offsetY;

    // Parses a shadow value of the form "<offsetX> <offsetY> <blurRadius> <color>".
    public ShadowStyle(@NotNull String shadowValue, @Nullable CssHostContext hostContext) {
        Intrinsics.checkNotNullParameter(shadowValue, "shadowValue");
        this.metrics = hostContext;
        List parts = StringsKt.split(shadowValue, new String[]{" "}, false, 0);
        // Splitting on a single space keeps empty tokens, so "2  4 6 #000000" with a double space
        // gives five parts and skips parsing entirely.
        if (parts.size() == 4) {
            // parseFloat throws NumberFormatException on tokens such as "2px"; such a value
            // leaves all four fields at zero.
            try {
                // Example: "2 4 6 #000000" sets offsetX from toPixel(hostContext, 2.0f), offsetY
                // from 4.0f and blurRadius from 6.0f, and the color from the last token.
                this.offsetX = PostMaskPresenter.toPixel(hostContext, Float.parseFloat((String) parts.get(0)));
                this.offsetY = PostMaskPresenter.toPixel(hostContext, Float.parseFloat((String) parts.get(1)));
                this.blurRadius = PostMaskPresenter.toPixel(hostContext, Float.parseFloat((String) parts.get(2)));
                this.color = PostMaskPresenter.parseColor((String) parts.get(3));
            } catch (NumberFormatException e) {
                this.offsetX = 0.0f;
                this.offsetY = 0.0f;
                this.blurRadius = 0.0f;
                this.color = 0;
            }
        }
    }

    public final int getColor() {
        return this.color;
    }

    public final float getOffsetX() {
        return this.offsetX;
    }

    public final float getOffsetY() {
        return this.offsetY;
    }

    public final float getBlurRadius() {
        return this.blurRadius;
    }

    /**
     * Only the two offsets are checked, so a blurred shadow sitting directly under its owner still
     * counts as having no offset.
     */
    public final boolean hasNoOffset() {
        float y = this.offsetY;
        return y == 0.0f && this.offsetX == 0.0f;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

    }
}
