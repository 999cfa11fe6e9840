/*
 * Gives page code one entry point for lifecycle, first-frame, page-selection and page-registration
 * events, each passed to TrackerDispatcher only once the inherited isInitialized flag is true.
 * Events sent before that are dropped rather than queued. Exceptions take a separate path: they go
 * only to MonitorLog, whether or not tracking is initialized.
 */
package com.kwai.performance.fluency.page.monitor.tracker

import android.app.Activity
import android.app.Dialog

import androidx.fragment.app.Fragment

import com.kwai.library.widget.popup.common.Popup
import com.kwai.performance.fluency.page.monitor.tracker.base.Tracker


import monitorbase.MonitorLog

/**
 * Singleton whose methods forward page lifecycle and first-frame events to
 * TrackerDispatcher, each behind the same isInitialized check.
 */
object AutoTracker : Tracker() {
    /**
     * Every forwarding method has this shape. The guard returns early without logging or
     * buffering, so an event fired before initialization is lost for good. Otherwise the target,
     * even a null one, is passed on unchanged.
     */
    fun onCreate(target: Any?) {
        if (!isInitialized) {
            return
        }
        TrackerDispatcher.onCreate(target)
    }

    fun onDestroy(target: Any?) {
        if (!isInitialized) {
            return
        }
        TrackerDispatcher.onDestroy(target)
    }

    fun onInit(target: Any?) {
        if (!isInitialized) {
            return
        }
        TrackerDispatcher.onInit(target)
    }

    fun onPause(target: Any?) {
        if (!isInitialized) {
            return
        }
        TrackerDispatcher.onPause(target)
    }

    fun onResume(target: Any?) {
        if (!isInitialized) {
            return
        }
        TrackerDispatcher.onResume(target)
    }

    fun onStart(target: Any?) {
        if (!isInitialized) {
            return
        }
        TrackerDispatcher.onStart(target)
    }

    fun onViewCreated(target: Any?) {
        if (!isInitialized) {
            return
        }
        TrackerDispatcher.onViewCreated(target)
    }

    fun trackFirstFrameOnActivity(activity: Activity?) {
        if (!isInitialized) {
            return
        }
        TrackerDispatcher.trackFirstFrameOnActivity(activity)
    }

    fun trackFirstFrameOnDialog(dialog: Dialog?) {
        if (!isInitialized) {
            return
        }
        TrackerDispatcher.trackFirstFrameOnDialog(dialog)
    }

    fun trackFirstFrameOnFragment(fragment: Fragment?) {
        if (!isInitialized) {
            return
        }
        TrackerDispatcher.trackFirstFrameOnFragment(fragment)
    }

    fun trackFirstFrameOnPopup(popup: Popup?) {
        if (!isInitialized) {
            return
        }
        TrackerDispatcher.trackFirstFrameOnPopup(popup)
    }

    fun trackOnPageSelect(fragment: Fragment?) {
        if (!isInitialized) {
            return
        }
        TrackerDispatcher.trackOnPageSelect(fragment)
    }

    fun trackOnPageUnSelect(fragment: Fragment?) {
        if (!isInitialized) {
            return
        }
        TrackerDispatcher.trackOnPageUnSelect(fragment)
    }

    /**
     * This is the only method without an isInitialized guard, so it logs even before
     * initialization. It records the throwable's string form under a fixed tag, and it neither
     * rethrows nor forwards to TrackerDispatcher.
     */
    fun handleException(e: Throwable) {
        MonitorLog.log("BriveRix AutoTracker", "handleException ${e}")
    }

    fun registerPageInfo(target: Any?, pageName: String?) {
        if (!isInitialized) {
            return
        }
        TrackerDispatcher.registerPageInfo(target, pageName)
    }

    /**
     * Guarded and forwarded exactly like registerPageInfo; this object treats the two alike.
     */
    fun registerPageInfoIfNull(target: Any?, pageName: String?) {
        if (!isInitialized) {
            return
        }
        TrackerDispatcher.registerPageInfoIfNull(target, pageName)
    }

    /**
     * Overloads the one-argument trackOnPageSelect and passes the test flag through as given.
     * Kotlin picks between the two by argument count.
     */
    fun trackOnPageSelect(fragment: Fragment?, test: Boolean) {
        if (!isInitialized) {
            return
        }
        TrackerDispatcher.trackOnPageSelect(fragment, test)
    }

    fun trackDoInitAfterViewCreated(fragment: Fragment?, isLazyTask: Boolean, isPreInitTask: Boolean = true) {
        if (!isInitialized) {
            return
        }
        TrackerDispatcher.trackDoInitAfterViewCreated(fragment, isLazyTask, isPreInitTask)
    }
}
