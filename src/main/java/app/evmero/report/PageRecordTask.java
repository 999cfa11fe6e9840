/*
 * Stores one PageRecordData as the state of a page record inside the page stack registered for the
 * params' page hash, then runs that stack's onTrimCallback. Nothing is stored or run when no stack
 * exists for the hash or no matching page record is found.
 */
package app.evmero.report;

import com.kwai.evmero.LifecycleCallbacks;
import com.kwai.evmero.Evmero;
import com.kwai.evmero.page.PageRecord;

import reportdata.PageRecordData;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import albedor.PageStack;

public final class PageRecordTask implements Runnable {
    public final Evmero logger;
    public final PageRecordData pageEvent;

    public PageRecordTask(Evmero evmero, PageRecordData pageRecordData) {
        this.logger = evmero;
        this.pageEvent = pageRecordData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Evmero evmero = this.logger;
        PageRecordData pageRecordData = this.pageEvent;
        LifecycleCallbacks lifecycleCallbacks = evmero.lifecycleCallbacks;
        Objects.requireNonNull(lifecycleCallbacks);
        PageStack pageStack = null;
        int pageHash = pageRecordData.getParams().getPageHash();
        lifecycleCallbacks.t.readLock().lock();
        try {
            // The get runs between lock and unlock in try/finally, so the lock is released even if
            // it throws; the record lookup and the update below run after release.
            pageStack = lifecycleCallbacks.s.get(pageHash);
        } finally {
            lifecycleCallbacks.t.readLock().unlock();
        }
        if (pageStack != null) {
            PageRecord findPageRecord = lifecycleCallbacks.a(pageRecordData.getParams());
            if (findPageRecord != null) {
                // The state map is created on the first stored state; a later state for the same
                // record replaces the earlier one.
                if (pageStack.pageStates == null) {
                    pageStack.pageStates = new ConcurrentHashMap<>();
                }
                pageStack.pageStates.put(findPageRecord, pageRecordData);
                pageStack.onTrimCallback.run();
            }
        }
    }
}
