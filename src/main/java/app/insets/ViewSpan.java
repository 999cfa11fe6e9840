/*
 * ReplacementSpan that draws a View inside text. The constructor measures the view at its natural
 * size and lays it out at the origin once. getSize reports the measured width as the span's width,
 * and draw centres the view vertically in the font's ascent-to-descent box at the text position
 * and then records where it drew in drawnBounds. The callback is stored and returned by
 * getCallback but never called in this class.
 */
package app.insets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

/**
 * 富文本视图span，用于在文本中插入视图
 */
public final class ViewSpan extends ReplacementSpan {

    @NotNull
    public final View view;
    @Nullable
    public final kotlin.jvm.functions.Function0<Unit> callback;
    /**
     * Canvas coordinates of the last draw; null before the first draw and replaced on each later
     * one.
     */
    @Nullable
    public RectF drawnBounds;

    @Nullable
    public final kotlin.jvm.functions.Function0<Unit> getCallback() {
        return this.callback;
    }

    public ViewSpan(@NotNull Context context, @NotNull View view, @Nullable kotlin.jvm.functions.Function0<Unit> callback) {
        this.view = view;
        this.callback = callback;
        // Both specs have size 0 and mode UNSPECIFIED, so the view takes whatever size it asks
        // for.
        this.view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Laid out at (0,0) with its measured size; its place in the text comes only from the
        // canvas translation in draw.
        this.view.layout(0, 0, this.view.getMeasuredWidth(), this.view.getMeasuredHeight());
    }

    /**
     * Delegates with a null callback, whatever callback, mask and marker are passed in.
     */
    public ViewSpan(Context context, View view, kotlin.jvm.functions.Function0 callback, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(context, view, null);
    }

    @Override
    public int getSize(@androidx.annotation.NonNull @NotNull Paint paint, @NotNull CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        if (PatchProxy.isSupport(ViewSpan.class)) {
            Object result = PatchProxy.apply(new Object[]{paint, text, Integer.valueOf(start), Integer.valueOf(end), fm},
                    this, ViewSpan.class, "1");
            if (result != PatchProxyResult.class) {
                return ((Number) result).intValue();
            }
        }
        return this.view.getMeasuredWidth();
    }

    @Override
    public void draw(@androidx.annotation.NonNull @NotNull Canvas canvas, @NotNull CharSequence text, int start, int end, float x, int top, int y, int bottom, @androidx.annotation.NonNull @NotNull Paint paint) {
        if (PatchProxy.isSupport(ViewSpan.class) && PatchProxy.applyVoid(new Object[]{canvas, text, Integer.valueOf(start),
                Integer.valueOf(end), Float.valueOf(x), Integer.valueOf(top), Integer.valueOf(y), Integer.valueOf(bottom),
                paint}, this, ViewSpan.class, "2")) {
            return;
        }
        // save and restore keep the translation from affecting text drawn after the span.
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int viewHeight = this.view.getMeasuredHeight();
        // Example: ascent -30, descent 10, view height 20 gives a box height of 40 and adj 10, so
        // translatedY is y - 20 and the view covers y-20..y, centred in y-30..y+10. A view taller
        // than the box gives a negative adj and extends above the ascent.
        int adj = (fm.descent - fm.ascent - viewHeight) / 2;
        int translatedY = y + fm.ascent + adj;
        canvas.translate(x, (float) translatedY);
        this.view.draw(canvas);
        canvas.restore();
        // Right and bottom come from the measured size, matching the area the view was drawn into.
        this.drawnBounds = new RectF(x, (float) translatedY, x + (float) this.view.getMeasuredWidth(), (float) (translatedY + this.view.getMeasuredHeight()));
    }
}
