/*
 * Advances a ViewPager2 on a timer. start() posts one Runnable to a main-looper Handler, and each
 * run asks shouldScroll(), moves one page with scrollToNext(), then reposts itself. isRunning
 * stops the task being queued twice and is cleared by stop() or by the Runnable once scrolling
 * should end. isPaused is read on every tick, so setting it ends the chain at the next run.
 */
package app.pager2;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class AutoScroller {
    @NotNull
    public final Handler handler;
    public long intervalMillis;
    public boolean loop;
    public boolean isRunning = false;
    @NotNull
    public final Runnable scrollTask;
    @NotNull
    public final ViewPager2 viewPager;
    public boolean isPaused = false;

    public final long getIntervalMillis() {
        return this.intervalMillis;
    }

    public final void setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public final void setLoop(boolean loop) {
        this.loop = loop;
    }

    public final void start() {
        RecyclerView.Adapter adapter = this.viewPager.getAdapter();
        int itemCount = adapter != null ? adapter.getItemCount() : 1;
        // Without looping, a pager already on its last page never starts. With no adapter the
        // count is taken as 1, so index 0 counts as the last page.
        if (!this.loop && this.viewPager.getCurrentItem() == itemCount - 1) {
            return;
        }
        // Without this guard a second copy of the task could be queued, which would double the
        // scroll rate.
        if (this.isRunning) {
            return;
        }
        this.isRunning = true;
        this.handler.postDelayed(this.scrollTask, this.intervalMillis);
    }

    public final void stop() {
        this.isRunning = false;
        this.handler.removeCallbacks(this.scrollTask);
    }

    public final boolean shouldScroll() {
        RecyclerView.Adapter adapter = this.viewPager.getAdapter();
        int itemCount = adapter != null ? adapter.getItemCount() : 1;
        // This repeats the last-page rule from start(), checked on every tick, so a non-looping
        // run stops once it reaches the end.
        if (!this.loop && this.viewPager.getCurrentItem() == itemCount - 1) {
            return false;
        }
        if (this.isRunning && !this.isPaused) {
            RecyclerView.Adapter adapter2 = this.viewPager.getAdapter();
            // With no adapter the count is 0 here, so a pager with one page or none never scrolls.
            return (adapter2 != null ? adapter2.getItemCount() : 0) > 1;
        }
        return false;
    }

    public final void scrollToNext() {
        int currentItem = this.viewPager.getCurrentItem();
        RecyclerView.Adapter adapter = this.viewPager.getAdapter();
        int itemCount = adapter != null ? adapter.getItemCount() : 0;
        if (itemCount > 0) {
            // The modulo wraps the last page to 0: with 5 items, index 4 goes to 0. Without
            // looping, shouldScroll() stops the run before this wrap.
            this.viewPager.setCurrentItem((currentItem + 1) % itemCount, true);
        }
    }

    public AutoScroller(@NotNull ViewPager2 viewPager2, long intervalMillis, boolean loop) {
        Intrinsics.checkNotNullParameter(viewPager2, "viewPager");
        this.viewPager = viewPager2;
        this.intervalMillis = intervalMillis;
        this.loop = loop;
        this.handler = new Handler(Looper.getMainLooper());
        this.scrollTask = new Runnable() {
            @Override
            public void run() {
                if (shouldScroll()) {
                    scrollToNext();
                    // The interval is read again on each tick, so setIntervalMillis() takes effect
                    // from the next post.
                    handler.postDelayed(this, getIntervalMillis());
                } else {
                    isRunning = false;
                }
            }
        };
    }
}
