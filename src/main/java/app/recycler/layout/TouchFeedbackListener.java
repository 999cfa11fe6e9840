/*
 * Touch listener that tints an operation's icon while it is pressed.
 */
package app.recycler.layout;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TouchFeedbackListener implements View.OnTouchListener {
    /**
     * The holder whose icon is tinted; it is fixed when the listener is set at bind time.
     */
    public final OperationViewHolder holder;

    public TouchFeedbackListener(OperationViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(@Nullable View view, @NotNull MotionEvent event) {
        // DOWN adds the tint. UP and CANCEL clear it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.holder.image.setColorFilter(Color.parseColor("#22000000"));
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            this.holder.image.clearColorFilter();
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
