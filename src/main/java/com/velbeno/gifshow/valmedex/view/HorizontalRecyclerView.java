/*
 * A RecyclerView subclass that decides which view owns a drag by comparing horizontal and vertical
 * travel since the last ACTION_DOWN against touchSlop. dispatchTouchEvent records downX and downY
 * and tells ancestors whether they may intercept. onInterceptTouchEvent reads those same
 * coordinates to decide whether this view takes the gesture from its children. Both methods take a
 * stricter path when disableTouch is set or there is exactly one child. In that path, a release
 * with more than touchSlop of horizontal travel invokes viewTouchListener instead of being
 * dispatched.
 */
package com.velbeno.gifshow.valmedex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.recycler.widget.CustomRecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmOverloads;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class HorizontalRecyclerView extends CustomRecyclerView {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Distance in pixels that a drag must exceed on its dominant axis before either method treats
     * it as horizontal or vertical; with the default 10, travel of 11 px qualifies and travel of
     * 10 px does not.
     */
    public int touchSlop = 10;
    public int scrollThreshold = 50;
    @NotNull
    public Function0<Unit> viewTouchListener = UnitSupplier.INSTANCE;

    // Coordinates of the last ACTION_DOWN
    public float downX;
    public float downY;

    /**
     * When true, both touch methods take the stricter path even when there are several children.
     */
    public boolean disableTouch;
    /**
     * Set to true on ACTION_DOWN only in the stricter path, and cleared on ACTION_UP or
     * ACTION_CANCEL in either path.
     */
    public boolean touching;

    public final boolean isTouching() {
        return touching;
    }

    public final void setTouch(boolean touch) {
        this.touching = touch;
    }

    public final boolean getInterceptAll() {
        return this.interceptAll;
    }

    public final void setInterceptAll(boolean interceptAll) {
        this.interceptAll = interceptAll;
    }

    /**
     * In the normal path, makes every ACTION_MOVE keep ancestors from intercepting, whatever the
     * direction of travel.
     */
    public boolean interceptAll;

    public final boolean getDisableTouch() {
        return disableTouch;
    }

    public final void setDisableTouch(boolean disableTouch) {
        this.disableTouch = disableTouch;
    }

    @JvmOverloads
    public HorizontalRecyclerView(@NotNull Context context) {
        this(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @JvmOverloads
    public HorizontalRecyclerView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void setViewTouchListener(@NotNull Function0<Unit> listener) {
        if (PatchProxy.applyVoidOneRefs(listener, this, HorizontalRecyclerView.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.viewTouchListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(@NotNull MotionEvent motionEvent) {
        Object applyOneRefs = PatchProxy.applyOneRefs(motionEvent, this, HorizontalRecyclerView.class, "3");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        Intrinsics.checkNotNullParameter(motionEvent, "ev");
        // The stricter path. With more than one child and disableTouch false, the event goes
        // straight to the RecyclerView logic.
        if (this.disableTouch || getChildCount() == 1) {
            int action = motionEvent.getAction();
            if (action != MotionEvent.ACTION_DOWN) {
                if (action == MotionEvent.ACTION_UP) {
                    setTouch(false);
                } else if (action == MotionEvent.ACTION_MOVE) {
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();
                    float deltaX = Math.abs(x - this.downX);
                    float deltaY = Math.abs(y - this.downY);
                    // Horizontal travel wins, and returning true takes the rest of the gesture
                    // from the children. Example: down at (100, 50) and a move to (120, 55) give
                    // deltaX 20 > deltaY 5 and 20 > 10, so this view intercepts.
                    if (deltaX > deltaY && deltaX > ((float) this.touchSlop)) {
                        return true;
                    }
                    // Vertical travel beyond the slop leaves the children in charge. A tie, or
                    // travel within the slop, falls through to super.
                    if (deltaY > deltaX && deltaY > ((float) this.touchSlop)) {
                        return false;
                    }
                } else if (action == MotionEvent.ACTION_CANCEL) {
                    setTouch(false);
                }
            } else {
                // ACTION_DOWN is not passed to super here; it only marks touching and stops
                // ancestors from intercepting.
                setTouch(true);
                getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public boolean dispatchTouchEvent(@NotNull MotionEvent motionEvent) {
        Object applyOneRefs = PatchProxy.applyOneRefs(motionEvent, this, HorizontalRecyclerView.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        Intrinsics.checkNotNullParameter(motionEvent, "ev");
        if (this.disableTouch || getChildCount() == 1) {
            int action = motionEvent.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                setTouch(true);
                this.downX = motionEvent.getX();
                this.downY = motionEvent.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return super.dispatchTouchEvent(motionEvent);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                setTouch(false);
                // Only horizontal travel counts here. Down at x 100 and up at x 115 give 15 > 10,
                // so the listener runs and the release is not dispatched to super.
                if (Math.abs(motionEvent.getX() - this.downX) > ((float) this.touchSlop)) {
                    viewTouchListener.invoke();
                    return false;
                }
                return super.dispatchTouchEvent(motionEvent);
            } else if (action == MotionEvent.ACTION_MOVE) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                float deltaX = Math.abs(x - this.downX);
                float deltaY = Math.abs(y - this.downY);
                // For a horizontal drag, ancestors stay blocked and the move is returned as false
                // without being dispatched, so neither this list nor its children receive it.
                if (deltaX > deltaY && deltaX > ((float) this.touchSlop)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                } else if (deltaY <= deltaX || deltaY <= ((float) this.touchSlop)) {
                    return super.dispatchTouchEvent(motionEvent);
                } else {
                    // On a clear vertical drag, ancestors may intercept again.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.dispatchTouchEvent(motionEvent);
                }
            } else {
                return super.dispatchTouchEvent(motionEvent);
            }
        } else {
            int action = motionEvent.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                this.downX = motionEvent.getX();
                this.downY = motionEvent.getY();
                // Ancestors are blocked at the start of each gesture; the ACTION_MOVE branch below
                // may release them later.
                getParent().requestDisallowInterceptTouchEvent(true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                setTouch(false);
            } else if (action == MotionEvent.ACTION_MOVE) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                float deltaX = Math.abs(x - this.downX);
                float deltaY = Math.abs(y - this.downY);
                // interceptAll overrides the direction test and keeps ancestors blocked.
                // Otherwise, a tie or travel within the slop leaves the ancestors' state from the
                // previous event.
                if (deltaX > deltaY && deltaX > ((float) this.touchSlop) || this.interceptAll) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (deltaY > deltaX && deltaY > ((float) this.touchSlop)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            // The normal path always dispatches, so it only steers ancestors and never withholds
            // events.
            return super.dispatchTouchEvent(motionEvent);
        }
    }
}
