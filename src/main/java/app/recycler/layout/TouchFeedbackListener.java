package app.recycler.layout;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TouchFeedbackListener implements View.OnTouchListener {
    public final OperationViewHolder holder;

    public TouchFeedbackListener(OperationViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(@Nullable View view, @NotNull MotionEvent event) {
        // Action 0 is DOWN and adds the tint. 1 and 3 are UP and CANCEL and clear it.
        if (event.getAction() == 0) {
            this.holder.image.setColorFilter(Color.parseColor("#22000000"));
        } else if (event.getAction() == 1 || event.getAction() == 3) {
            this.holder.image.clearColorFilter();
        }
        // Returning false leaves the event to the click listener.
        return false;
    }
}
