package com.velbeno.gifshow.album.widget;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text that shrinks its size, down to a floor, when its text does not fit its width; a text
 * that does not fit at the floor takes two lines.
 */
public class ScaleSizeAdjustableTextView extends AppCompatTextView {
    private static final float MIN_SCALE = 0.6f;
    private float originalSize;
    private boolean adjusting;

    public ScaleSizeAdjustableTextView(@NonNull Context context) {
        this(context, null);
    }

    public ScaleSizeAdjustableTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ScaleSizeAdjustableTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMaxLines(1);
        originalSize = getTextSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int available = MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && available > 0) {
            float size = originalSize;
            TextPaint paint = new TextPaint(getPaint());
            paint.setTextSize(size);
            float width = paint.measureText(String.valueOf(getText()));
            if (width > available) {
                size = Math.max(originalSize * MIN_SCALE, size * available / width);
            }
            // a text that does not fit at the floor takes a second line rather than being cut
            int lines = width * size / originalSize > available ? 2 : 1;
            if (lines != getMaxLines()) {
                setMaxLines(lines);
            }
            if (size != getTextSize()) {
                adjusting = true;
                setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                adjusting = false;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        if (!adjusting) {
            originalSize = getTextSize();
        }
    }
}
