package app.exception;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.text.style.StyleSpan;

import androidx.annotation.NonNull;

/**
 * StyleSpan drawn at semi-bold weight (600) where the platform has font weights (API 28+);
 * older ones draw it as the given style.
 */
public class SemiBoldStyleSpan extends StyleSpan {

    private static final int SEMI_BOLD = 600;

    public SemiBoldStyleSpan(int style) {
        super(style);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        applySemiBold(ds);
    }

    @Override
    public void updateMeasureState(@NonNull TextPaint paint) {
        super.updateMeasureState(paint);
        applySemiBold(paint);
    }

    private void applySemiBold(Paint paint) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Typeface base = paint.getTypeface();
            boolean italic = (getStyle() & Typeface.ITALIC) != 0;
            paint.setTypeface(Typeface.create(base != null ? base : Typeface.DEFAULT, SEMI_BOLD, italic));
        }
    }
}
