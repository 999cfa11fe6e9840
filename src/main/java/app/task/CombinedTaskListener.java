/*
 * Listens to one source task on behalf of a combined task. It shares the progress map and a
 * one-slot counter array with the listeners of the other sources, so all of them update the same
 * combined state.
 */
package app.task;

import java.util.Map;

public class CombinedTaskListener implements Task.TaskListener<Object>{
        public final Task combined;
        public final Task source;
        public final Map progressMap;
        public final int[] doneCounter;
        public final int total;
        public final Object result;

        @Override
        public void onProgress(float progress) {
            if (combined.isFailed()) {
                source.removeListener(this);
            }
            else {
                progressMap.put(source.getKey(), progress);
                // Combined progress is the mean over every source; for example, entries 1.0 and
                // 0.5 give 0.75.
                combined.trySetProgress(TaskUtils.averageProgress(progressMap));
            }
        }

        @Override
        public void onFailure(Exception e) {
            source.removeListener(this);
            if (!combined.isFailed()) {
                combined.trySetException(e);
            }
        }

        @Override
        public void onSuccess(Object result) {
            // Every listener increments the same array slot. With total 3, the third success sets
            // the fixed result passed at construction, and the per-source result is ignored.
            doneCounter[0]++;
            if (doneCounter[0] == total) {
                combined.trySetResult(this.result);
            }
        }

        public CombinedTaskListener(Task combined, Task source, Map progressMap, int[] doneCounter, int total, Object result) {
            this.combined = combined;
            this.source = source;
            this.progressMap = progressMap;
            this.doneCounter = doneCounter;
            this.total = total;
            this.result = result;
        }
    }
