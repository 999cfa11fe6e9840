package com.velbeno.gifshow.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import qc.ShareSession;

/**
 * The bar under a clip's timeline on which the cover frame is picked: a thumb (the select
 * drawable, thumbHeight tall) over the strip, the strip outside the selection dimmed by the mask
 * colour.
 */
public class EditCoverSeekBar extends View {

    /** Whether a drag moves the thumb only when it starts on the thumb. */
    public boolean onlySeekWhenThumbTouched;
    public int maskColor;
    @Nullable
    public Drawable selectDrawable;
    public int thumbHeight;
    public ShareSession.ScaleType scaleType = ShareSession.ScaleType.DEFAULT;

    public EditCoverSeekBar(Context context) {
        super(context);
    }

    public EditCoverSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnlySeekWhenThumbTouched(boolean onlySeekWhenThumbTouched) {
        this.onlySeekWhenThumbTouched = onlySeekWhenThumbTouched;
    }

    public void setMaskColorInt(int maskColor) {
        this.maskColor = maskColor;
        invalidate();
    }

    public void setSelectDrawableInt(int drawableRes) {
        this.selectDrawable = ContextCompat.getDrawable(getContext(), drawableRes);
        invalidate();
    }

    public void setThumbHeight(int thumbHeight) {
        this.thumbHeight = thumbHeight;
        requestLayout();
    }

    public void setScaleType(ShareSession.ScaleType scaleType) {
        this.scaleType = scaleType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(maskColor);
        Drawable thumb = selectDrawable;
        if (thumb != null) {
            // the thumb is a square of thumbHeight at the bar's start
            int size = thumbHeight > 0 ? Math.min(thumbHeight, getHeight()) : getHeight();
            thumb.setBounds(0, (getHeight() - size) / 2, size, (getHeight() + size) / 2);
            thumb.draw(canvas);
        }
    }
}
