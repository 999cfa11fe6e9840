/*
 * Extends the platform gradient drawable so that CSS-like text specs for corner radius, border and
 * background gradient can be applied, and so that drawing can follow a host view's scroll offset.
 * Each spec setter compares its input with the last spec it applied and returns early on a match;
 * otherwise it parses the text and converts sizes to pixels through the current CSS host context.
 * A single shared, stateless Parser turns gradient text into an orientation, colors and stop
 * offsets, used both for this drawable's own colors and for building a LinearGradient of a given
 * size.
 */
package drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.SizeF;
import android.view.View;

import java.util.List;

import kotlin.text.StringsKt;

import render.CssHostContext;

import density.DensityUtils;

import kotlin.Triple;

public final class ScrollableGradientDrawable extends GradientDrawable {
    public float cornerRadius;
    public CssHostContext context;
    public float[] cornerRadii;
    public boolean scrollable;
    public int strokeWidth;
    public View view;
    public static final Parser parser = new Parser();
    /**
     * Computed once when the class loads; used as the gap of dashed and dotted borders.
     */
    public static final float THIN_WIDTH = DensityUtils.scale(1.0f);
    /**
     * Computed once when the class loads; used as the dash length of dashed borders.
     */
    public static final float DASH_WIDTH = DensityUtils.scale(4.0f);
    public String radiusSpec = "";
    public String borderSpec = "";
    public String backgroundSpec = "";

    public ScrollableGradientDrawable() {
        // Stays at -1 until a radius spec with four equal corners is applied; a non-uniform spec
        // leaves it unchanged.
        this.cornerRadius = -1.0f;
    }

    @Override // android.graphics.drawable.GradientDrawable, android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        // Shifts drawing by the host view's scroll offsets; for example scrollY 120 draws the
        // shape 120 px lower, and with no view set both offsets are 0, so it draws as usual.
        if (this.scrollable) {
            float scrollY = 0.0f;
            float scrollX = this.view != null ? this.view.getScrollX() : 0.0f;
            View view = this.view;
            if (view != null) {
                scrollY = view.getScrollY();
            }
            drawWithScroll(scrollX, scrollY, canvas);
            return;
        }
        super.draw(canvas);
    }

    public final void applyBackgroundImage(String backgroundImage) {
        // An empty spec clears the gradient to two fully transparent colors instead of parsing.
        if ("".equals(backgroundImage)) {
            setColors(new int[]{0, 0});
            return;
        }
        Triple<GradientDrawable.Orientation, int[], float[]> gradientColors = parser.parseGradientColors(backgroundImage);
        setOrientation(gradientColors.getFirst());
        // Offsets can be passed to setColors only from API 29 on; below that the colors are spread
        // evenly and the parsed offsets are dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setColors(gradientColors.getSecond(), gradientColors.getThird());
        } else {
            setColors(gradientColors.getSecond());
        }
    }

    public final void setCornerRadiusSpec(String value) {
        if (this.radiusSpec.equals(value)) {
            return;
        }
        // Needs exactly four comma-separated numbers; any other count returns without storing the
        // spec, so the same text is parsed again next time. A non-numeric part throws
        // NumberFormatException before any state changes.
        List parts = StringsKt.split(value, new String[]{","}, false, 0);
        if (parts.size() != 4) {
            return;
        }
        // Spec order: top-left, top-right, bottom-left, bottom-right.
        float topLeft = DensityUtils.toPixels(this.context, Float.parseFloat((String) parts.get(0)));
        float topRight = DensityUtils.toPixels(this.context, Float.parseFloat((String) parts.get(1)));
        float bottomLeft = DensityUtils.toPixels(this.context, Float.parseFloat((String) parts.get(2)));
        float bottomRight = DensityUtils.toPixels(this.context, Float.parseFloat((String) parts.get(3)));
        // The platform expects x and y radii in the order top-left, top-right, bottom-right,
        // bottom-left, so the spec's last two corners swap places. For example "4,8,0,2" gives
        // {tl,tl,tr,tr,0,0,bl,bl} in pixels, with bottom-left 2 placed last.
        float[] radii = {topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        // If all four corners match, for example "4,4,4,4", the single-radius call is used and
        // cornerRadii keeps its old value.
        if (parser.isUniformRadius(radii)) {
            setCornerRadius(topLeft);
            this.cornerRadius = topLeft;
        } else {
            setCornerRadii(radii);
            this.cornerRadii = radii;
        }
        this.radiusSpec = value;
    }

    public final void setBorderSpec(String value) {
        if (this.borderSpec.equals(value)) {
            return;
        }
        // Expects exactly three single-space-separated parts: width, style, color; any other count
        // returns without storing the spec.
        List parts = StringsKt.split(value, new String[]{" "}, false, 0);
        if (parts.size() != 3) {
            return;
        }
        int width = DensityUtils.toPixelSize(this.context, Float.parseFloat((String) parts.get(0)));
        String style = (String) parts.get(1);
        int color = DensityUtils.parseColor((String) parts.get(2));
        // The hash picks a candidate branch and equals confirms the match. A style other than
        // solid, dotted or dashed sets no stroke, yet its width and spec are still recorded below.
        int hashCode = style.hashCode();
        if (hashCode != -1338941519) {
            if (hashCode != -1325970902) {
                if (hashCode == 109618859 && style.equals("solid")) {
                    setStroke(width, ColorStateList.valueOf(color));
                }
            } else if (style.equals("dotted")) {
                // Dotted: each dash is as long as the border is wide, separated by the thin gap.
                setStroke(width, ColorStateList.valueOf(color), width, DensityUtils.toPixels(this.context, THIN_WIDTH));
            }
        } else if (style.equals("dashed")) {
            // Dashed: fixed dash length and thin gap, both converted through the context.
            setStroke(width, ColorStateList.valueOf(color), DensityUtils.toPixels(this.context, DASH_WIDTH), DensityUtils.toPixels(this.context, THIN_WIDTH));
        }
        this.strokeWidth = width;
        this.borderSpec = value;
    }

    public final void setBackgroundSpec(String value) {
        if (this.backgroundSpec.equals(value)) {
            return;
        }
        applyBackgroundImage(value);
        this.backgroundSpec = value;
    }

    public final void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public final void setContext(CssHostContext cssHostContext) {
        this.context = cssHostContext;
    }

    public final void setView(View view) {
        this.view = view;
    }

    public final void drawWithScroll(float scrollX, float scrollY, Canvas canvas) {
        // Zero offsets skip both translations. Otherwise the second translate undoes the first so
        // the canvas is back in its original state for whatever draws after this drawable.
        if (scrollX == 0.0f && scrollY == 0.0f) {
            super.draw(canvas);
            return;
        }
        canvas.translate(scrollX, scrollY);
        super.draw(canvas);
        canvas.translate(-scrollX, -scrollY);
    }

    public static final class Parser {
        public Parser() {
        }

        /**
         * Indexes 0 to 7 map to the eight orientations; any other index falls back to BOTTOM_TOP,
         * the same as 0.
         */
        public final GradientDrawable.Orientation orientationFromIndex(int i) {
            switch (i) {
                case 0:
                    return GradientDrawable.Orientation.BOTTOM_TOP;
                case 1:
                    return GradientDrawable.Orientation.TOP_BOTTOM;
                case 2:
                    return GradientDrawable.Orientation.RIGHT_LEFT;
                case 3:
                    return GradientDrawable.Orientation.LEFT_RIGHT;
                case 4:
                    return GradientDrawable.Orientation.BR_TL;
                case 5:
                    return GradientDrawable.Orientation.BL_TR;
                case 6:
                    return GradientDrawable.Orientation.TR_BL;
                case 7:
                    return GradientDrawable.Orientation.TL_BR;
                default:
                    return GradientDrawable.Orientation.BOTTOM_TOP;
            }
        }

        /**
         * Checks only the x value of each corner's pair, which is enough for arrays built by
         * setCornerRadiusSpec, where x and y are always equal.
         */
        public final boolean isUniformRadius(float[] radii) {
            float f = radii[0];
            return f == radii[2] && f == radii[4] && f == radii[6];
        }

        public final Triple<GradientDrawable.Orientation, int[], float[]> parseGradientColors(String backgroundImage) {
            // Drops the leading function prefix and the closing parenthesis.
            String substring = backgroundImage.substring(16, backgroundImage.length() - 1);
            // First entry is the orientation index, the rest are "color offset" pairs.
            List parts = StringsKt.split(substring, new String[]{","}, false, 0);
            // With n comma-separated parts, n-1 color stops follow the orientation index. For
            // example "1, c1 0.0, c2 1.0" gives TOP_BOTTOM, two colors and offsets [0.0, 1.0]; the
            // trim removes the space after each comma before splitting on a space.
            int[] colors = new int[parts.size() - 1];
            float[] offsets = new float[parts.size() - 1];
            int size = parts.size();
            for (int i = 1; i < size; i++) {
                List stop = StringsKt.split(StringsKt.trim((String) parts.get(i)).toString(), new String[]{" "}, false, 0);
                colors[i - 1] = DensityUtils.parseColor((String) stop.get(0));
                offsets[i - 1] = Float.parseFloat((String) stop.get(1));
            }
            return new Triple<>(orientationFromIndex(Integer.parseInt((String) parts.get(0))), colors, offsets);
        }

        public final LinearGradient createLinearGradient(String backgroundImage, SizeF size, Shader.TileMode tileMode) {
            Triple<GradientDrawable.Orientation, int[], float[]> gradient = parseGradientColors(backgroundImage);
            RectF rectF = new RectF();
            rectF.left = 0.0f;
            rectF.top = 0.0f;
            rectF.right = size.getWidth();
            rectF.bottom = size.getHeight();
            float startX;
            float startY;
            float endX;
            float endY;
            // Each orientation sets the start and end points on the edges of a rectangle with the
            // given size. For example, TR_BL on 100 by 50 runs from (100,0) to (0,50). TL_BR and
            // any other value use the default, top-left to bottom-right.
            switch (gradient.getFirst()) {
                case TOP_BOTTOM:
                    startX = rectF.left;
                    startY = rectF.top;
                    endX = rectF.left;
                    endY = rectF.bottom;
                    break;
                case TR_BL:
                    startX = rectF.right;
                    startY = rectF.top;
                    endX = rectF.left;
                    endY = rectF.bottom;
                    break;
                case RIGHT_LEFT:
                    startX = rectF.right;
                    startY = rectF.top;
                    endX = rectF.left;
                    endY = startY;
                    break;
                case BR_TL:
                    startX = rectF.right;
                    startY = rectF.bottom;
                    endX = rectF.left;
                    endY = rectF.top;
                    break;
                case BOTTOM_TOP:
                    startX = rectF.left;
                    startY = rectF.bottom;
                    endX = rectF.left;
                    endY = rectF.top;
                    break;
                case BL_TR:
                    startX = rectF.left;
                    startY = rectF.bottom;
                    endX = rectF.right;
                    endY = rectF.top;
                    break;
                case LEFT_RIGHT:
                    startX = rectF.left;
                    startY = rectF.top;
                    endX = rectF.right;
                    endY = startY;
                    break;
                default:
                    startX = rectF.left;
                    startY = rectF.top;
                    endX = rectF.right;
                    endY = rectF.bottom;
                    break;
            }
            // The parsed offsets become the stop positions of the shader.
            return new LinearGradient(startX, startY, endX, endY, gradient.getSecond(), gradient.getThird(), tileMode);
        }
    }
}
