/*
 * Hands out one shared TaskPoster bound to the main looper, so posted tasks run on the main
 * thread. The nested holder class is initialized only on the first getInstance call, which is when
 * the Handler is created.
 */
package album.report;

import android.os.Handler;
import android.os.Looper;

public class HandlerHelper {
    public static TaskPoster getInstance() {
        return MainPosterHolder.INSTANCE;
    }

    public static final class MainPosterHolder {
        public static final TaskPoster INSTANCE = new TaskPoster(new Handler(Looper.getMainLooper()));
    }

    public static class TaskPoster {
        public final Handler handler;
        public TaskPoster(@androidx.annotation.NonNull Handler handler) {
            this.handler = handler;
        }

        public void removeTask(Runnable task) {
            // Null tasks are ignored, here and in postTask. Handler.removeCallbacks drops every
            // pending post of the same Runnable.
            if (task != null) {
                handler.removeCallbacks(task);
            }
        }

        public void postTask(Runnable task, long delayMs) {
            if (task != null) {
                handler.postDelayed(task, delayMs);
            }
        }
    }
}
