/*
 * A GradientDrawable that can draw itself shifted by the current scroll offsets of an attached
 * view, plus helpers that parse gradient strings. When scrollEnabled is true, draw reads scrollX
 * and scrollY from scrollView on every draw and passes them to drawWithOffset, which translates
 * the canvas around the normal GradientDrawable drawing; otherwise drawing is unchanged. The
 * companion turns a linear-gradient string into the orientation, colors and stop positions a
 * GradientDrawable can use.
 */
package app.richtext;

import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import java.util.List;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import util.ColorParser;
import util.DpConverter;

import kotlin.Triple;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/***************** 自定义GradientDrawable类，在可滚动父容器中绘制背景*****************/
public final class ScrollableGradientDrawable extends GradientDrawable {

    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Pixel sizes computed once when the class loads, from 1 dp and 4 dp.
     */
    public static final  int DEFAULT_STROKE_WIDTH = DpConverter.dpToPx(1.0f);
    public static final int DEFAULT_CORNER_RADIUS = DpConverter.dpToPx(4.0f);

    /**
     * A null view gives offsets of 0, which drawWithOffset draws without translating.
     */
    @Nullable
    public View scrollView;
    public float cornerRadius = -1.0f;


    @Nullable
    public float[] cornerRadii;

    public int mode;
    public boolean scrollEnabled;
    @NotNull
    public String gradientText = "";
    @NotNull
    public String gradientEnd = "";
    @NotNull
    public String gradientStyle = "";


    @Override
    public void draw(@NotNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");

        if (scrollEnabled) {
            View view = scrollView;
            float offsetX = view != null ? view.getScrollX() : 0;
            View view2 = scrollView;
            drawWithOffset(offsetX, view2 != null ? view2.getScrollY() : 0, canvas);
        } else {
            super.draw(canvas);
        }

    }

    /**
     * Translates, draws, then translates back by the same amounts, so the canvas is left as it was
     * for whatever draws next. Offsets (0, 120) draw the gradient 120 pixels lower.
     */
    public final void drawWithOffset(float offsetX, float offsetY, Canvas canvas) {

        if (offsetX == 0.0f && offsetY == 0.0f) {
            super.draw(canvas);
        } else {
            canvas.translate(offsetX, offsetY);
            super.draw(canvas);
            canvas.translate(-offsetX, -offsetY);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final Triple<Orientation, int[], float[]> parseGradient(@NotNull String backgroundImage) {
            Intrinsics.checkNotNullParameter(backgroundImage, "backgroundImage");
            String gradient =  /*include 示例:'linear-gradient(3,#90E5C0 30,#FFECD2 64,#FCCFA6 100)'*/backgroundImage.substring(16, backgroundImage.length() - 1);
            Intrinsics.checkNotNullExpressionValue(gradient, "substring(...)");
            List<String> result = StringsKt.split(gradient, new String[]{","}, false, 0);
            int[] colors = new int[result.size() - 1];
            float[] positions = new float[result.size() - 1];
            int size = result.size();

            for (int i = 1; i < size; i++) {
                List<String> stops = StringsKt.split(StringsKt.trim(result.get(i)).toString(), new String[]{" "}, false, 0);
                String color = stops.get(0);
                int n = i - 1;
                colors[n] = ColorParser.parseColor(color);
                positions[n] = Float.parseFloat(stops.get(1));
            }

            Orientation orientation = toOrientation(Integer.parseInt(result.get(0)));
            return new Triple<>(orientation, colors, positions);
        }

        /**
         * Modes 0 to 7 map to the eight orientations; any other number falls back to BOTTOM_TOP,
         * the same as 0.
         */
        public final GradientDrawable.Orientation toOrientation(int mode) {
            Orientation orientation;
            switch (mode) {
                case 0:
                    orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                    break;
                case 1:
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                    break;
                case 2:
                    orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                    break;
                case 3:
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                    break;
                case 4:
                    orientation = GradientDrawable.Orientation.BR_TL;
                    break;
                case 5:
                    orientation = GradientDrawable.Orientation.BL_TR;
                    break;
                case 6:
                    orientation = GradientDrawable.Orientation.TR_BL;
                    break;
                case 7:
                    orientation = GradientDrawable.Orientation.TL_BR;
                    break;
                default:
                    orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                    break;
            }
            return orientation;
        }


        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
