/*
 * Collects props blocks per view and runs them in one main-thread pass. enqueue files a block
 * under its view and posts a single drain when none is pending. drain empties the map under the
 * class lock and runs the blocks after releasing it, and remove drops a view's pending blocks
 * before that pass.
 */
package scheduler;

import android.os.Handler;
import android.os.Looper;

import bridge.ModuleRegistry;

import com.kwai.kcmp.core.base.AbstractBaseView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * The views' props blocks waiting to be applied; they run together on the main thread, in the
 * order they were queued. A view whose page is not live queues nothing.
 */
public final class ViewBuildQueue {
    /**
     * Keyed by view in insertion order, so a drain runs each view's blocks together, with views in
     * the order of their first block: queuing A1, B1, A2 runs A1, A2, B1.
     */
    private static final Map<AbstractBaseView<?, ?>, List<Function0<?>>> queued = new LinkedHashMap<>();
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static boolean posted;

    private ViewBuildQueue() {
    }

    public static synchronized boolean enqueue(AbstractBaseView<?, ?> view, Function0<?> task) {
        if (ModuleRegistry.INSTANCE.findPager(view.getPagerName()) == null) {
            return false;
        }
        List<Function0<?>> tasks = queued.get(view);
        if (tasks == null) {
            tasks = new ArrayList<>();
            queued.put(view, tasks);
        }
        tasks.add(task);
        if (!posted) {
            posted = true;
            handler.post(ViewBuildQueue::drain);
        }
        return true;
    }

    public static synchronized void remove(AbstractBaseView<?, ?> view) {
        queued.remove(view);
    }

    private static void drain() {
        List<Function0<?>> tasks = new ArrayList<>();
        // Clearing posted and the map in one locked step means a block queued while the copied
        // blocks run starts a new batch with its own post.
        synchronized (ViewBuildQueue.class) {
            posted = false;
            for (List<Function0<?>> viewTasks : queued.values()) {
                tasks.addAll(viewTasks);
            }
            queued.clear();
        }
        for (Function0<?> task : tasks) {
            task.invoke();
        }
    }
}
