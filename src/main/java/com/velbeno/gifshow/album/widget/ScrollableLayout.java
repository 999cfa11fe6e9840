/*
 * A LinearLayout forced to vertical orientation. Both shorter constructors chain into the
 * three-argument one, so the orientation is set however the view is made.
 */
package com.velbeno.gifshow.album.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The album home's vertical container above its tabs and pages.
 */
public class ScrollableLayout extends LinearLayout {

    public ScrollableLayout(@NonNull Context context) {
        this(context, null);
    }

    public ScrollableLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollableLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs after super has read the XML attributes, so it overrides any orientation given
        // in layout XML.
        setOrientation(VERTICAL);
    }
}
