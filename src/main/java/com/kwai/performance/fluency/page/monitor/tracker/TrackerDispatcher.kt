/*
 * Page lifecycle, request and first-frame events are sent on to a list of PageTrackerListener
 * instances, and this object is itself one listener, so senders need hold only it. Trackers join
 * through addTracker, and nothing here removes one. Each event method walks the list and calls the
 * same method on each tracker with the same arguments. interceptPageRequestEnd is the one method
 * that combines the trackers' answers.
 */
package com.kwai.performance.fluency.page.monitor.tracker

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import com.kwai.library.widget.popup.common.Popup
import java.util.concurrent.CopyOnWriteArrayList
import page.tracking.PageTrackerListener
import pageconfig.CalculateEvent

/**
 * Hands each page event on to every page tracker added to it, in the order they were added.
 * The automatic and manual trackers send their events here.
 */
object TrackerDispatcher : PageTrackerListener {
    /**
     * A copy-on-write list: forEach walks a snapshot, so a tracker added during a dispatch hears
     * only later events, and dispatch needs no lock against addTracker.
     */
    private val trackers = CopyOnWriteArrayList<PageTrackerListener>()

    /** A tracker is added once; adding it again does nothing. */
    fun addTracker(tracker: PageTrackerListener) {
        // addIfAbsent compares with equals, so adding the same tracker twice leaves one entry, and
        // that tracker is not called twice per event.
        trackers.addIfAbsent(tracker)
    }

    override fun onCreate(page: Any?) = trackers.forEach { it.onCreate(page) }

    override fun onViewCreated(page: Any?) = trackers.forEach { it.onViewCreated(page) }

    override fun onStart(page: Any?) = trackers.forEach { it.onStart(page) }

    override fun onResume(page: Any?) = trackers.forEach { it.onResume(page) }

    override fun onPause(page: Any?) = trackers.forEach { it.onPause(page) }

    override fun onDestroy(page: Any?) = trackers.forEach { it.onDestroy(page) }

    override fun onInit(page: Any?) = trackers.forEach { it.onInit(page) }

    /**
     * Forwarded as is; whether a name is already set is left to each tracker to check.
     */
    override fun registerPageInfo(page: Any?, pageName: String?) =
        trackers.forEach { it.registerPageInfo(page, pageName) }

    override fun registerPageInfoIfNull(page: Any?, pageName: String?) =
        trackers.forEach { it.registerPageInfoIfNull(page, pageName) }

    override fun onPageRequestStart(page: Any?) = trackers.forEach { it.onPageRequestStart(page) }

    override fun onPageRequestEnd(page: Any?) = trackers.forEach { it.onPageRequestEnd(page) }

    override fun onFinishDraw(page: Any?) = trackers.forEach { it.onFinishDraw(page) }

    override fun firstFrameDraw(page: Any?) = trackers.forEach { it.firstFrameDraw(page) }

    override fun trackFirstFrameOnActivity(activity: Activity?) =
        trackers.forEach { it.trackFirstFrameOnActivity(activity) }

    override fun trackFirstFrameOnFragment(fragment: Fragment?) =
        trackers.forEach { it.trackFirstFrameOnFragment(fragment) }

    override fun trackFirstFrameOnDialog(dialog: Dialog?) =
        trackers.forEach { it.trackFirstFrameOnDialog(dialog) }

    override fun trackFirstFrameOnPopup(popup: Popup?) =
        trackers.forEach { it.trackFirstFrameOnPopup(popup) }

    override fun trackOnPageSelect(fragment: Fragment?) =
        trackers.forEach { it.trackOnPageSelect(fragment) }

    override fun trackOnPageSelect(fragment: Fragment?, flag: Boolean) =
        trackers.forEach { it.trackOnPageSelect(fragment, flag) }

    override fun trackOnPageUnSelect(fragment: Fragment?) =
        trackers.forEach { it.trackOnPageUnSelect(fragment) }

    override fun trackDoInitAfterViewCreated(fragment: Fragment?, isLazyTask: Boolean, isPreInitTask: Boolean) =
        trackers.forEach { it.trackDoInitAfterViewCreated(fragment, isLazyTask, isPreInitTask) }

    /** Any tracker may take over the request end; every tracker still hears it. */
    override fun interceptPageRequestEnd(pageKey: String, url: String): Boolean {
        // Starts false, so with no trackers the request end is not intercepted.
        var intercepted = false
        // The loop does not stop at the first true: every tracker gets the call, and the result is
        // true if any one answered true; e.g. answers false, true, false give true.
        trackers.forEach {
            if (it.interceptPageRequestEnd(pageKey, url)) {
                intercepted = true
            }
        }
        return intercepted
    }

    override fun onCalculateEvent(pageKey: String, calculateEvent: CalculateEvent) =
        trackers.forEach { it.onCalculateEvent(pageKey, calculateEvent) }

    override fun onCancel(page: Any?, reason: String) = trackers.forEach { it.onCancel(page, reason) }

    override fun onFail(pageKey: String, reason: String) = trackers.forEach { it.onFail(pageKey, reason) }
}
