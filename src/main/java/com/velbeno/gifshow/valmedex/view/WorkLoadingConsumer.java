/*
 * Handles one work-status response for a single task. On success it caches the task's creation
 * time and estimated time in the shared range cache, then restarts loading. On failure it counts
 * failures per task in the view's progressMap and restarts loading until that count reaches 10.
 */
package com.velbeno.gifshow.valmedex.view;

import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;

import kotlin.Pair;

import valmedex.model.DataResponse2;
import valmedex.model.WorkHistoryItem;

import io.reactivex.functions.Consumer;

final public class WorkLoadingConsumer<T> implements Consumer {
    public WorkLoadingConsumer(long taskId, ValmeDexWorkLoadingView loadingView) {
        this.taskId = taskId;
        this.loadingView = loadingView;
    }
    public final long taskId;
    public final ValmeDexWorkLoadingView loadingView;

    @Override
    public void accept(Object it) {
        DataResponse2 result = (DataResponse2) it;
        if (result.isSuccess()) {
            WorkHistoryItem etaData = result.getData();
            // When data or its task is missing, both values fall back to 0, so the cached pair can
            // be (0, 0).
            long eta = etaData != null ? etaData.getEtaTime() : 0L;
            WorkHistoryItem taskData = result.getData();
            long createTime = 0L;
            if (taskData != null) {
                ValmeDexTaskRecord task = taskData.getTask();
                if (task != null) {
                    createTime = task.getCreateTime();
                }
            }

            // The pair is stored as (createTime, eta) under the task id, and a later success for
            // the same task overwrites it.
            ValmeDexWorkLoadingView.rangeCache.put(taskId, new Pair<>(createTime, eta));
            loadingView.startLoading(taskId, loadingView.progressListener);
        } else {
            // In this branch progressMap holds the task's failure count, seeded with 0 on its
            // first failure.
            if (!(loadingView.progressMap.containsKey(taskId))) {
                loadingView.progressMap.put(taskId, 0);
            }
            Integer storedCount = (Integer) loadingView.progressMap.get(taskId);
            if (storedCount == null) {
                storedCount = 0;
            }

            // 失败后重新请求，累计次数未到 10 次时才继续
            int failCount = storedCount.intValue() + 1;
            // Worked example: a stored 8 becomes 9 and another request starts. A stored 9 becomes
            // 10, which is not stored, so no further request starts.
            if (failCount < 10) {
                loadingView.progressMap.put(taskId, failCount);
                loadingView.startLoading(taskId, loadingView.progressListener);
            }

        }

    }

}
