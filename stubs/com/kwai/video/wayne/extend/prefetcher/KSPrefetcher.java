package com.kwai.video.wayne.extend.prefetcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for part of the Wayne player's prefetch library (outside code; its native media
 * cache is not here).
 *
 * The player's prefetch queue. The media cache that would run the downloads is the player's
 * native engine, which is not here: the queue keeps the tasks it is given until they are removed.
 */
public class KSPrefetcher {
    private final List<BasePrefetchModel> tasks = new ArrayList<>();

    public synchronized void addTask(BasePrefetchModel model) {
        if (model != null && !tasks.contains(model)) {
            tasks.add(model);
        }
    }

    public synchronized void removePrefetchModel(BasePrefetchModel model) {
        tasks.remove(model);
    }

    public synchronized void removeAll() {
        tasks.clear();
    }
}
