package com.velbeno.gifshow.valmedex.feed.item.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * Layer over the feed item's seek bar area. While gesture detection is on, it tells its drag
 * listener when a touch begins and ends; the touch itself still goes on to the children.
 */
public class SeekbarGestureLayout extends FrameLayout {

    public interface DragListener {
        void onTouchBegin();

        void onTouchEnd();
    }

    private boolean enableGestureDetect;
    @Nullable
    private DragListener dragListener;

    public SeekbarGestureLayout(Context context) {
        super(context);
    }

    public SeekbarGestureLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeekbarGestureLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEnableGestureDetect(boolean enable) {
        this.enableGestureDetect = enable;
    }

    public void setDragListener(@Nullable DragListener listener) {
        this.dragListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (enableGestureDetect && dragListener != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    dragListener.onTouchBegin();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragListener.onTouchEnd();
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
