/*
 * Decides, gesture by gesture, whether the parent may take the touch stream: a down saves its
 * point in mDownX and mDownY, each move is measured from that point against the set direction, and
 * the event then goes on to RecyclerView in every case.
 */
package com.velbeno.gifshow.recycler.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's RecyclerView. With a scroll-conflict direction set (1 horizontal, 2 vertical), a drag
 * mostly along that direction keeps the parent from intercepting while the list can still scroll
 * that way; 0 (the default) leaves touch handling to RecyclerView.
 */
public class CustomRecyclerView extends RecyclerView {

    public static final int DIRECTION_NONE = 0;
    public static final int DIRECTION_HORIZONTAL = 1;
    public static final int DIRECTION_VERTICAL = 2;

    /**
     * Any nonzero value other than DIRECTION_HORIZONTAL takes the vertical branch.
     */
    private int mFixScrollConflictDirection = DIRECTION_NONE;
    private float mDownX;
    private float mDownY;

    public CustomRecyclerView(@NonNull Context context) {
        super(context);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setFixScrollConflictDirection(int direction) {
        mFixScrollConflictDirection = direction;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mFixScrollConflictDirection != DIRECTION_NONE) {
            ViewParent parent = getParent();
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = ev.getX();
                    mDownY = ev.getY();
                    if (parent != null) {
                        // Blocked at once on down, so the parent cannot claim the gesture before a
                        // move has been measured.
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Offsets are from the down point, not the previous move, so a drag that bends
                    // is judged by its whole path.
                    float dx = ev.getX() - mDownX;
                    float dy = ev.getY() - mDownY;
                    boolean keep;
                    if (mFixScrollConflictDirection == DIRECTION_HORIZONTAL) {
                        // Ties count as along the axis. Example: dx 30, dy 10 (a drag to the
                        // right) checks canScrollHorizontally(-1); at the left edge that is false,
                        // so the parent may intercept.
                        keep = Math.abs(dx) >= Math.abs(dy) && canScrollHorizontally(dx > 0 ? -1 : 1);
                    } else {
                        keep = Math.abs(dy) >= Math.abs(dx) && canScrollVertically(dy > 0 ? -1 : 1);
                    }
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(keep);
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
