/*
 * Keeps the per-gesture state a tap detector needs, with the device's scaled touch slop as its
 * movement threshold and an optional ClickListener.
 */
package app.touch2;

import android.content.Context;
import android.view.ViewConfiguration;

    public class TouchHelper {
        public interface ClickListener {
            boolean onClick();
        }

        public final float touchSlop;
        public float downX;
        public float downY;
        public boolean pressed;
        public boolean moved;
        public long downTime;
        public ClickListener listener;

        /**
         * reset drops the listener as well as the flags; resetFlags alone keeps the listener for
         * the next gesture.
         */
        public void reset() {
            this.listener = null;
            resetFlags();
        }

        public void resetFlags() {
            pressed = false;
            moved = false;
        }

        public void setListener(ClickListener listener) {
            this.listener = listener;
        }

        public TouchHelper(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            // Calling reset here makes every instance start with no listener and both flags false.
            reset();
        }
    }
