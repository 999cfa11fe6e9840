/*
 * Buffers copies of touch events so they can be replayed later on the main thread. A gesture
 * starts with startBuffering, continues through bufferEvent, and is replayed when doFrame runs
 * while events are pending. Replay hands each event to the interceptor, or to the activity if
 * there is no interceptor.
 */
package app.exception;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

public final class TouchEventBuffer implements TouchEventListener {
    @NotNull
    public final Activity activity;
    @Nullable
    public final Function1<MotionEvent, Boolean> interceptor;
    @NotNull
    public final Handler mainHandler;
    @NotNull
    public final List<MotionEvent> pendingEvents;
    /**
     * True only while replay is running, so callers can tell replayed events from new ones.
     */
    public boolean replaying;
    @NotNull
    public final Runnable replayRunnable;

    @Override
    public void doFrame() {
        if (this.pendingEvents.isEmpty()) {
            return;
        }
        // Posted at the front of the main queue, so replay runs before other queued messages.
        this.mainHandler.postAtFrontOfQueue(this.replayRunnable);
    }

    @Override
    public boolean isReplaying() {
        return this.replaying;
    }

    @NotNull
    public final List<MotionEvent> getEvents() {
        return this.pendingEvents;
    }

    @Override
    public void startBuffering(@NotNull MotionEvent ev) {
        // Any leftover events from an earlier gesture are recycled before the new gesture starts.
        recycleAndClear();
        List<MotionEvent> list = this.pendingEvents;
        // A copy is stored because the caller's event may be recycled after dispatch.
        MotionEvent obtain = MotionEvent.obtain(ev);
        list.add(obtain);
    }

    @Override
    public boolean hasPendingEvents(@NotNull MotionEvent ev) {
        // The event argument is not used; the result depends only on whether anything is buffered.
        if (this.pendingEvents.size() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public void bufferEvent(@NotNull MotionEvent ev) {
        // Action 1 is ACTION_UP and 3 is ACTION_CANCEL: either one recycles and discards the
        // buffered gesture, and the ending event is not stored.
        if (ev.getAction() != 1 && ev.getAction() != 3) {
            List<MotionEvent> list = this.pendingEvents;
            MotionEvent obtain = MotionEvent.obtain(ev);
            list.add(obtain);
            return;
        }
        recycleAndClear();
    }

    private void recycleAndClear() {
        for (MotionEvent event : this.pendingEvents) {
            event.recycle();
        }
        this.pendingEvents.clear();
    }

    public TouchEventBuffer(@NotNull Activity activity, @Nullable Function1<? super MotionEvent, Boolean> interceptor) {
        this.activity = activity;
        this.interceptor = (Function1<MotionEvent, Boolean>) interceptor;
        this.replayRunnable = new Runnable() {
            @Override
            public final void run() {
                // The interceptor's return value is ignored; each event is recycled right after
                // dispatch, so a receiver must not keep it.
                TouchEventBuffer.this.replaying = true;
                // buffered events go to the interceptor if one is set, otherwise back to the activity
                for (MotionEvent event : TouchEventBuffer.this.getEvents()) {
                    Function1<MotionEvent, Boolean> eventInterceptor = TouchEventBuffer.this.interceptor;
                    if (eventInterceptor != null) {
                        eventInterceptor.invoke(event);
                    } else {
                        TouchEventBuffer.this.activity.dispatchTouchEvent(event);
                    }
                    event.recycle();
                }
                TouchEventBuffer.this.replaying = false;
                // Only cleared after the loop, because the events were already recycled one by
                // one.
                TouchEventBuffer.this.getEvents().clear();
            }
        };
        this.pendingEvents = new ArrayList();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }
}
