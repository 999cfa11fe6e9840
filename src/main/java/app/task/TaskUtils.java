/*
 * Combines several tasks into one. whenAll seeds a combined task with the tasks' current results
 * and keeps each source's progress in a shared map whose mean becomes the combined progress. The
 * combined task fails on the first source failure and gets the full result list once every source
 * has succeeded.
 */
package app.task;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TaskUtils {

    public static float averageProgress(Map<Long, Float> progressMap) {
        float progress = 0f;
        for (float it : progressMap.values()) {
            progress += it;
        }
        // A plain mean: entries 0.2 and 0.6 give 0.4. An empty map divides 0 by 0 and yields NaN.
        progress /= progressMap.size();
        return progress;
    }

    public static <T> Task<List<T>> whenAll(List<Task<T>> tasks) {
        List<T> initialResults = new LinkedList<>();
        for (Task<T> task : tasks) {
            initialResults.add(task.getResult());
        }
        Task<List<T>> combined = Task.forResult(initialResults);

        // A one-slot array, so every listener created below increments the same count.
        final int[] doneCounter = {0};
        final int total = tasks.size();

        // Keyed by getKey, so sources that share a key occupy one entry and the average is taken
        // over fewer values.
        Map<Long, Float> progressMap = new HashMap<>(tasks.size());
        for (Task<T> task : tasks) {
            progressMap.put(task.getKey(), 0.0f);
        }

        for (Task<T> source : tasks) {
            Task.TaskListener<T> listener = new Task.TaskListener<T>() {
                @Override
                public void onProgress(float progress) {
                    if (combined.isFailed()) {
                        source.removeListener(this);
                    }
                    else {
                        progressMap.put(source.getKey(), progress);
                        combined.trySetProgress(averageProgress(progressMap));
                    }
                }

                @Override
                public void onSuccess(T result) {
                    doneCounter[0]++;
                    if (doneCounter[0] == total) {
                        List<T> results = new LinkedList<>();
                        // Results are read again from the tasks in input order, so the list
                        // follows the input order, not the order in which sources finished.
                        for (Task<T> task : tasks) {
                            results.add(task.getResult());
                        }
                        combined.trySetResult(results);
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    source.removeListener(this);
                    if (!combined.isFailed()) {
                        combined.trySetException(e);
                    }
                }
            };

            source.addListenerOn(DvaExecutors.singleExecutor, listener);
        }

        // With an empty task list no listener is attached, so nothing later sets a result beyond
        // what forResult produced from the empty seed list.
        return combined;
    }
}
