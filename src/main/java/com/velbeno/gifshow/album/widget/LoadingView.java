/*
 * A FrameLayout whose only child is a ProgressBar at its natural size. Both shorter constructors
 * chain into the three-argument one, so the spinner is added exactly once whether the view is made
 * in code or from XML.
 */
package com.velbeno.gifshow.album.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The album grid's loading indicator: a spinner centred in the view while media load.
 */
public class LoadingView extends FrameLayout {

    public LoadingView(@NonNull Context context) {
        this(context, null);
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Gravity.CENTER in FrameLayout params keeps the wrap-sized spinner centred however large
        // the view is laid out.
        addView(new ProgressBar(context),
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
