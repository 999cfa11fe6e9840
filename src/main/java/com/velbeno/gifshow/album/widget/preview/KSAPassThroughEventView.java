package com.velbeno.gifshow.album.widget.preview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A view laid over a preview page that takes no touch itself, so the events reach the views
 * below it.
 */
public class KSAPassThroughEventView extends View {

    public KSAPassThroughEventView(Context context) {
        super(context);
    }

    public KSAPassThroughEventView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KSAPassThroughEventView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
