// Stands in for a task of the maker's elastic thread-pool library (com.smile.gifmaker.thread),
// which no registry serves: a runnable that wraps the task it was made for (taskEntity) and runs it.
package com.smile.gifmaker.thread.task;

public class ElasticTask implements Runnable {
    public final Runnable taskEntity;

    public ElasticTask(Runnable taskEntity) {
        this.taskEntity = taskEntity;
    }

    @Override
    public void run() {
        taskEntity.run();
    }
}
