package app.insets;

import android.view.View;

import com.kwai.robust.PatchProxy;

import kotlin.Unit;

/**
 * A debounced click listener.
 * This prevents rapid repeated clicks from triggering the action multiple times.
 */
public final class DebouncedClickListener implements View.OnClickListener {

    /**
     * The last accepted click time is stored as a tag on this view under tagKey. Listeners that
     * share the same view and key therefore share one debounce window.
     */
    public final View view;
    public final int tagKey;
    public final long intervalMillis;
    public final kotlin.jvm.functions.Function1<View, Unit> action;

    public DebouncedClickListener(View view, int tagKey, long intervalMillis, kotlin.jvm.functions.Function1<? super View, Unit> action) {
        this.view = view;
        this.tagKey = tagKey;
        this.intervalMillis = intervalMillis;
        this.action = (kotlin.jvm.functions.Function1<View, Unit>) action;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, DebouncedClickListener.class, "1")) {
            return;
        }
        
        long now = System.currentTimeMillis();
        // With no stored time, last is 0, so the first click always passes.
        long last = (long)0;
        
        // Get the last click time from tag
        Object lastTag = this.view.getTag(tagKey);
        if (lastTag instanceof Long) {
            last = (Long) lastTag;
        }
        
        // If enough time has passed, allow the click
        if (now - last >= intervalMillis) {
            this.view.setTag(tagKey, Long.valueOf(now));
            action.invoke(view);
        }
    }
}
