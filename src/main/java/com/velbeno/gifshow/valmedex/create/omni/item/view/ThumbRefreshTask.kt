/*
 * Drains the refresh work that RichTextEditor keeps in shared static state: the scheduled flag,
 * the pending key set and a map from key to callbacks. Callbacks run in the order of their first
 * appearance, and a failing callback does not stop the rest.
 */
package com.velbeno.gifshow.valmedex.create.omni.item.view

import android.os.SystemClock
import com.kwai.robust.PatchProxy
import unnamed.LogUtil

// Runs every pending thumbnail refresh callback once and clears the pending keys.
object ThumbRefreshTask : Runnable {
    override fun run() {
        if (PatchProxy.applyVoid(this, ThumbRefreshTask::class.java, "1")) {
            return
        }
        // The flag is cleared before draining, so work queued from here on finds it unset.
        RichTextEditor.isRefreshScheduled = false
        val refreshLock = RichTextEditor.refreshLock
        // When PatchProxy reports the call on the lock as handled, the condition is false and the
        // return inside the message block leaves run without draining.
        require(!PatchProxy.applyVoid(refreshLock, RichTextEditor.RefreshLock::class.java, "7")) { return }

        val t0 = SystemClock.elapsedRealtime()
        // Keys are copied before clear so the loop below works on a stable snapshot.
        val keys = RichTextEditor.pendingKeys.toList()
        RichTextEditor.pendingKeys.clear()

        val allTasks = ArrayList<() -> Unit>()
        for (k in keys) {
            val tasks = RichTextEditor.pendingCallbacks.remove(k).orEmpty()
            allTasks.addAll(tasks)
        }

        // The same callback may be queued under several keys; run it only once.
        val unique = LinkedHashMap<Int, () -> Unit>()
        for (task in allTasks) {
            // A repeated callback keeps the position where it was first inserted.
            unique[System.identityHashCode(task)] = task
        }

        unique.values.forEach { cb -> runCatching { cb() } }
        val cost = SystemClock.elapsedRealtime() - t0
        // Only report large or slow batches.
        if (allTasks.size >= 10 || cost >= 16) {
            // For example, 12 queued callbacks taking 3 ms are logged, and so are 4 callbacks
            // taking 20 ms; hosts counts duplicates, uniqueHosts does not.
            LogUtil.appendAndLog(
                StringBuilder("applyThumbRefresh keys=").append(keys.size).append(" hosts=")
                    .append(allTasks.size).append(" uniqueHosts=").append(unique.size).append(" cost=").append(cost),
                "ms",
                "RichTextEditor"
            )
        }
    }
}
