/*
 * Batches objects so they are released together in one later main-thread pass. Register queues
 * into pending and posts a flush only when the queue goes from empty to one entry. The flush swaps
 * the lists under the lock and then releases outside it.
 */
package app.release;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class HandlerReleaseManager extends ReleaseManager
{
    public final Object lock = new Object();
    public ArrayList<Releasable> pending = new ArrayList<>();
    public ArrayList<Releasable> scheduled = new ArrayList<>();
    public final Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            ArrayList<Releasable> flush;
            synchronized (lock) {
                // swap the lists so new registrations go into the emptied one
                ArrayList<Releasable> previous = scheduled;
                // After the swap, pending is the list cleared by the previous flush, so
                // registrations made from inside release calls start a fresh batch and post their
                // own flush.
                flush = scheduled = pending;
                pending = previous;
            }
            for (int i = 0, count = flush.size(); i < count; ++i) {
                scheduled.get(i).release();
            }
            scheduled.clear();
        }
    };
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void unregister(Releasable releasable) {
        synchronized (lock) {
            pending.remove(releasable);
        }
    }

    @Override
    public void register(Releasable releasable) {
        // off the main thread the object is released at once
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            releasable.release();
            return;
        }

        // Posting only on the first add means one queued flush covers every later registration
        // until it runs; a duplicate is ignored and never posts.
        boolean needsNotify = false;
        synchronized (lock) {
            if (!pending.contains(releasable)) {
                pending.add(releasable);
                needsNotify = pending.size() == 1;
            }
        }
        if (needsNotify) {
            handler.post(flushTask);
        }
    }
}
