/*
 * A React view group that, while any receive-flag bit is set, claims a gesture from its ancestors
 * on finger-down. It releases the gesture once the finger has passed the touch slop in a direction
 * whose bit is clear. Bits 2 and 4 keep rightward and leftward moves, and bits 8 and 16 keep
 * upward and downward moves. The request goes to the React root view, or to this view itself when
 * dealRoot is false.
 */
package view.nestscroll;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.facebook.react.uimanager.RootView;
import com.facebook.react.uimanager.RootViewUtil;

import log.KrnLog;

public class NestScrollInterceptView extends com.facebook.react.views.view.ReactViewGroup {
    /**
     * Pixels a finger must travel before a move counts, scaled for screen density.
     */
    public final int touchSlop;
    /**
     * Bit set of the directions this view keeps; zero turns the logic off.
     */
    public int receiveFlag = 0;
    public float downRawX;
    public float downRawY;
    public boolean dealRoot = true;

    public NestScrollInterceptView(Context context) {
        super(context);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public final void requestParentDisallow(boolean disallow) {
        if (this.dealRoot) {
            RootView rootView = RootViewUtil.getRootView(this);
            if (rootView instanceof ViewGroup) {
                ((ViewGroup) rootView).requestDisallowInterceptTouchEvent(disallow);
            } else {
                // When the root is not a ViewGroup, null included, the request is only logged and
                // nothing is disallowed.
                KrnLog.warn("KdsNestScrollView", "rootView is not a ViewGroup: " + rootView, null);
            }
        } else {
            requestDisallowInterceptTouchEvent(disallow);
        }
    }

    public void addReceiveFlag(int flag) {
        // OR keeps existing bits: adding 4 to 2 gives 6.
        this.receiveFlag = flag | this.receiveFlag;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (this.receiveFlag == 0) {
            return super.dispatchTouchEvent(motionEvent);
        }
        // The low byte is the masked action: 0 is down and 2 is move, and up and cancel change
        // nothing.
        int actionMasked = motionEvent.getAction() & 255;
        if (actionMasked == 0) {
            this.downRawX = motionEvent.getRawX();
            this.downRawY = motionEvent.getRawY();
            requestParentDisallow(true);
        } else if (actionMasked == 2) {
            float rawX = motionEvent.getRawX() - this.downRawX;
            float rawY = motionEvent.getRawY() - this.downRawY;
            // The larger axis decides, and equal components count as vertical. Example: with dx =
            // -30, dy = 10 and slop 24, the move is horizontal and leftward, and it is released
            // unless bit 4 is set.
            if (Math.abs(rawX) > Math.abs(rawY)) {
                if (Math.abs(rawX) > this.touchSlop) {
                    if (rawX < 0.0F) {
                        if ((this.receiveFlag & 4) != 4) {
                            requestParentDisallow(false);
                        }
                    } else if ((this.receiveFlag & 2) != 2) {
                        requestParentDisallow(false);
                    }
                }
            } else if (Math.abs(rawY) > this.touchSlop) {
                // Screen y grows downward, so a negative rawY is an upward move.
                if (rawY < 0.0F) {
                    if ((this.receiveFlag & 8) != 8) {
                        requestParentDisallow(false);
                    }
                } else if ((this.receiveFlag & 16) != 16) {
                    requestParentDisallow(false);
                }
            }
        }
        // The event is always passed on; the view only changes how ancestors intercept.
        return super.dispatchTouchEvent(motionEvent);
    }

    public int getReceiveFlag() {
        return this.receiveFlag;
    }

    public void setDealRoot(boolean dealRoot) {
        this.dealRoot = dealRoot;
    }

    public void setReceiveFlag(int receiveFlag) {
        // Replaces the whole set, unlike addReceiveFlag.
        this.receiveFlag = receiveFlag;
    }

    public void clearReceiveFlag(int flag) {
        // Clears only the given bits: clearing 2 from 6 leaves 4.
        this.receiveFlag = (~flag) & this.receiveFlag;
    }
}
