package com.kwai.moved.impls.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The frame an album page sits in when the page can be dragged down to collapse; a DragListener
 * is told when a drag starts, how far it has gone and when it is let go.
 */
public class DragScrollContainerLayout extends FrameLayout {

    public interface DragListener {
        /** The drag's progress, from 0 (not moved) to 1 (fully dragged). */
        void onDragProgress(float progress);

        void onDragReleased();

        void onDragStarted();
    }

    public DragScrollContainerLayout(@NonNull Context context) {
        super(context);
    }

    public DragScrollContainerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DragScrollContainerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
