/*
 * Draws one piece of content as a nine-patch. Corners are scaled only by density, while edges and
 * center stretch to fill the view. The same draw function runs nine times, each under its own clip
 * and transform, so only the matching slice of content lands in each region. Insets are in view
 * pixels; nineWidth and nineHeight are the content size before density scaling.
 */
package ui.insets;

import android.graphics.Canvas;

import com.kwai.kcmp.core.render.android.expand.component.DrawFunction;

import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class InsetsPainter {

    @NotNull
    public static final InsetsPainter INSTANCE = new InsetsPainter();

    /**
     * code must be a DrawFunction, because it is cast before use. nineWidth must exceed the left
     * plus right insets in content units, and nineHeight the top plus bottom, or the stretch
     * scales become infinite or negative.
     */
    @JvmStatic
    public static final <T> void drawWithInsets(@NotNull Canvas canvas,
                                                @NotNull Function2<? super Canvas, ? super T, Unit> code,
                                                T any, int nineWidth, int nineHeight,
                                                float density, int viewWidth, int viewHeight, @NotNull Insets insets) {
        int realLeft = 0 + insets.getLeft();      //左上角的左边位置
        int realTop = 0 + insets.getTop();     //左上角的上边位置
        int realRight = viewWidth - insets.getRight();     //右下角的右边位置
        int realBottom = viewHeight - insets.getBottom();    //右下角的下边位置
        int centerWidth = realRight - realLeft;
        int centerHeight = realBottom - realTop;


        // Converts the insets back to content units. Example: 30 px insets at density 3 give 10;
        // with a 300x200 view and 40x40 content, centerScaleX = 240/20 = 12 and centerScaleY =
        // 140/20 = 7.
        float realL = (float) insets.getLeft() / density;
        float realT = (float) insets.getTop() / density;
        float realR = (float) insets.getRight() / density;
        float realB = (float) insets.getBottom() / density;
        float centerScaleX = (float) centerWidth / (float) (nineWidth - realL - realR);
        float centerScaleY = (float) centerHeight / (float) (nineHeight - realT - realB);
        // 按九宫格分块绘制：四个角只按密度缩放，四条边和中心按剩余空间拉伸

        // 左上角
        canvas.save();
        // The clip is set before scaling, so it stays in view pixels; restore drops clip and
        // matrix, otherwise each later clip would intersect this one.
        canvas.clipRect(0, 0, realLeft, realTop);
        canvas.scale(density, density);
        DrawFunction drawFunction = (DrawFunction) code;
        drawFunction.invoke(canvas, any);
        canvas.restore();

        // 右上角
        canvas.save();
        canvas.clipRect(realRight, 0, viewWidth, realTop);
        canvas.scale(density, density, realRight, 0);
        // The translate applies before the pivot scale, so in the example content x maps to
        // 270+3*(x-30), putting content 30..40 on view 270..300.
        canvas.translate(realR + realRight - nineWidth, 0);
        drawFunction.invoke(canvas, any);
        canvas.restore();

        // 左下角
        canvas.save();
        canvas.clipRect(0, realBottom, realLeft, viewHeight);
        canvas.scale(density, density, 0, realBottom);
        // Same offset vertically: content y 30..40 maps to view 170..200.
        canvas.translate(0, realB + realBottom - nineHeight);
        drawFunction.invoke(canvas, any);
        canvas.restore();

        // 右下角
        canvas.save();
        canvas.clipRect(realRight, realBottom, viewWidth, viewHeight);
        canvas.scale(density, density, realRight, realBottom);
        canvas.translate(realR + realRight - nineWidth, realB + realBottom - nineHeight);
        drawFunction.invoke(canvas, any);
        canvas.restore();

        // 左侧中部拉伸
        canvas.save();
        canvas.clipRect(0, realTop, realLeft, realBottom);
        canvas.scale(density, centerScaleY, 0, realTop);
        // Example: y maps to 30+7*(y-10), stretching content 10..30 over view 30..170 while x
        // keeps density 3.
        canvas.translate(0, realTop - realT);
        drawFunction.invoke(canvas, any);
        canvas.restore();


        // 右侧中部拉伸
        canvas.save();
        canvas.clipRect(realRight, realTop, viewWidth, realBottom);
        canvas.scale(density, centerScaleY, realRight, realTop);
        canvas.translate(realR + realRight - nineWidth, realTop - realT);
        drawFunction.invoke(canvas, any);
        canvas.restore();

        // 上方中部拉伸
        canvas.save();
        canvas.clipRect(realLeft, 0, realRight, realTop);
        canvas.scale(centerScaleX, density, realLeft, 0);
        // Example: x maps to 30+12*(x-10), stretching content 10..30 over view 30..270.
        canvas.translate(realLeft - realL, 0);
        drawFunction.invoke(canvas, any);
        canvas.restore();


        // 下方中部拉伸
        canvas.save();
        canvas.clipRect(realLeft, realBottom, realRight, viewHeight);
        canvas.scale(centerScaleX, density, realLeft, realBottom);
        canvas.translate(realLeft - realL, realB + realBottom - nineHeight);
        drawFunction.invoke(canvas, any);
        canvas.restore();

        // 居中拉伸
        canvas.save();
        canvas.clipRect(realLeft, realTop, realRight, realBottom);
        canvas.scale(centerScaleX, centerScaleY, realLeft, realTop);
        // Both axes stretch: in the example the content middle 10..30 fills view 30..270 by
        // 30..170.
        canvas.translate(realLeft - realL, realTop - realT);
        drawFunction.invoke(canvas, any);
        canvas.restore();
    }
}
