/*
 * Contract for parking a task in a cache and starting a queue resort.
 */
package app.pip.queue;

import org.jetbrains.annotations.NotNull;

import piptask.PipTask;

public interface ResortCenter {
    void cacheTriggerTask(@NotNull PipTask task);

    void startResort(@NotNull PipTask task);
}
