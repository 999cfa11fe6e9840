/*
 * Checks the ordering of the priority task queue. Entries are laid out from the highest priority
 * down, the head task runs and the rest wait. A task of equal priority joins an existing entry
 * unless that entry's head blocks. The layout helper prints each entry in brackets, with each
 * task's key followed by * when running or . otherwise, so a whole queue state is compared as one
 * string.
 */
package taskqueue;

import static org.junit.Assert.assertEquals;

import com.velbeno.gifshow.widget.pip.queue.KsTaskStatus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PriorityTaskQueueTest {

    /**
     * Stub task that is always alive and never done, so the queue keeps it; toString returns the
     * key so that failure messages name it.
     */
    private static QueueTask task(String key, int priority, boolean blocking) {
        return new QueueTask(key, null, null, 2, null) {
            @Override
            public boolean isAlive() {
                return true;
            }

            @Override
            public boolean isBlocking() {
                return blocking;
            }

            @Override
            public boolean isDone() {
                return false;
            }

            @Override
            public int getPriority() {
                return priority;
            }

            @Override
            public String getKey() {
                return key;
            }

            @Override
            public String toString() {
                return key;
            }
        };
    }

    private static String layout(PriorityTaskQueue<QueueTask> queue) {
        StringBuilder text = new StringBuilder();
        for (QueueEntry<QueueTask> entry : queue.getTasks()) {
            text.append('[');
            for (QueueTask task : entry.getTasks()) {
                text.append(task.getKey()).append(task.getStatus().isRunning() ? '*' : '.');
            }
            text.append(']');
        }
        return text.toString();
    }

    @Test
    public void higherPriorityRunsFirstAndTheRestWait() {
        List<Integer> sizes = new ArrayList<>();
        // The listener records the task count each time it is called; the three real enqueues
        // should give 1, 2, 3.
        PriorityTaskQueue<QueueTask> queue = new PriorityTaskQueue<>(tasks -> sizes.add(tasks.size()));

        queue.enqueue(task("low", 1, false));
        queue.enqueue(task("high", 5, false));
        queue.enqueue(task("mid", 3, false));
        // A null task is expected to change neither the layout nor the listener's counts.
        queue.enqueue(null);

        assertEquals("[high*][mid.][low.]", layout(queue));
        // The head entry's first task is the one running.
        assertEquals("high", queue.peekTask().getFirstTask().getKey());
        assertEquals(List.of(1, 2, 3), sizes);
    }

    @Test
    public void equalPriorityJoinsAnEntryUnlessItsHeadBlocks() {
        PriorityTaskQueue<QueueTask> queue = new PriorityTaskQueue<>();

        queue.enqueue(task("a", 2, false));
        queue.enqueue(task("b", 2, false));
        queue.enqueue(task("c", 4, true));
        queue.enqueue(task("d", 4, false));

        // c, enqueued later at priority 4, runs first; d gets its own entry because c blocks, and
        // a and b share one entry and wait.
        assertEquals("[c*][d.][a.b.]", layout(queue));
        // Entry 2 is the a/b entry, and task 1 in it is b.
        assertEquals(KsTaskStatus.Waiting, queue.getTasks().get(2).getTasks().get(1).getStatus());
    }
}
