/*
 * Runs the periodic tag check that TagManager's scheduler fires. It re-reads each entry's tags,
 * resends entries whose tags changed or whose last send failed, drops entries that stayed empty,
 * then restarts the cycle. syncEnabled being false marks a pending check, and the cancelSync and
 * scheduleSync calls at the end start the next 5 s wait.
 */
package app.tagsync;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.Set;

public final class TagCheckTask implements Runnable {
    public static final TagCheckTask instance = new TagCheckTask();

    @Override
    public final void run() {
        // Runs only while a check is pending; if cancelSync has already set syncEnabled, the run
        // does nothing.
        if (!TagManager.tagEntries.isEmpty() && !TagManager.syncEnabled) {
            long now = SystemClock.elapsedRealtime();
            Set<String> removeTags = new HashSet<>();
            for (TagEntry entry : TagManager.tagEntries.values()) {
                // If cancelSync sets syncEnabled during the loop, the remaining entries are
                // skipped.
                if (TagManager.syncEnabled) {
                    break;
                }
                // A failed entry with retryCount up to 3 is resent on every run; from the fourth
                // failure (retryCount 4) it falls back to the 30 s path below.
                if (!entry.syncFailed || entry.retryCount > 3) {
                    if (now - entry.lastSyncTime >= 30000L) {
                        entry.lastSyncTime = now;
                        Set<String> tags = entry.resolveTags();
                        if (entry.tags.equals(tags)) {
                            // An unchanged empty set counts toward removal, so three such checks
                            // at least 30 s apart drop the entry.
                            if (tags.isEmpty()) {
                                entry.failCount++;
                            }
                        } else {
                            // A changed set resets the removal count and is sent right away.
                            entry.failCount = 0;
                            entry.tags = tags;
                            entry.sync(now);
                        }
                    }
                } else {
                    entry.tags = entry.resolveTags();
                    entry.sync(now);
                }
                if (entry.failCount >= 3) {
                    removeTags.add(entry.tag);
                }
            }
            for (String tag : removeTags) {
                TagManager.tagEntries.remove(tag);
            }
            TagManager.cancelSync();
            if (!TagManager.tagEntries.isEmpty()) {
                TagManager.scheduleSync();
            }
        }
    }
}
