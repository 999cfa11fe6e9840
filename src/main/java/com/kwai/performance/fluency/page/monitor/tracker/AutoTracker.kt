package com.kwai.performance.fluency.page.monitor.tracker

import android.app.Activity
import android.app.Dialog

import androidx.fragment.app.Fragment

import com.kwai.library.widget.popup.common.Popup
import com.kwai.performance.fluency.page.monitor.tracker.base.Tracker

import briverix.ActivityTagIcon

import logging.MonitorLog

/**
 * Singleton whose methods forward page lifecycle and first-frame events to
 * ActivityTagIcon.delegate, each behind the same isInitialized check.
 */
object AutoTracker : Tracker() {
    /**
     * A null target is forwarded unchanged; no null check happens here.
     */
    fun onCreate(target: Any?) {
        // Until isInitialized is true, each method returns without forwarding, so earlier events
        // are dropped rather than queued.
        if (!isInitialized) {
            return
        }
        ActivityTagIcon.delegate.onCreate(target)
    }

    fun onDestroy(target: Any?) {
        if (!isInitialized) {
            return
        }
        ActivityTagIcon.delegate.onDestroy(target)
    }

    fun onInit(target: Any?) {
        if (!isInitialized) {
            return
        }
        ActivityTagIcon.delegate.onInit(target)
    }

    fun onPause(target: Any?) {
        if (!isInitialized) {
            return
        }
        ActivityTagIcon.delegate.onPause(target)
    }

    fun onResume(target: Any?) {
        if (!isInitialized) {
            return
        }
        ActivityTagIcon.delegate.onResume(target)
    }

    fun onStart(target: Any?) {
        if (!isInitialized) {
            return
        }
        ActivityTagIcon.delegate.onStart(target)
    }

    fun onViewCreated(target: Any?) {
        if (!isInitialized) {
            return
        }
        ActivityTagIcon.delegate.onViewCreated(target)
    }

    fun trackFirstFrameOnActivity(activity: Activity?) {
        if (!isInitialized) {
            return
        }
        ActivityTagIcon.delegate.trackFirstFrameOnActivity(activity)
    }

    fun trackFirstFrameOnDialog(dialog: Dialog?) {
        if (!isInitialized) {
            return
        }
        ActivityTagIcon.delegate.trackFirstFrameOnDialog(dialog)
    }

    fun trackFirstFrameOnFragment(fragment: Fragment?) {
        if (!isInitialized) {
            return
        }
        ActivityTagIcon.delegate.trackFirstFrameOnFragment(fragment)
    }

    fun trackFirstFrameOnPopup(popup: Popup?) {
        if (!isInitialized) {
            return
        }
        ActivityTagIcon.delegate.trackFirstFrameOnPopup(popup)
    }

    fun trackOnPageSelect(fragment: Fragment?) {
        if (!isInitialized) {
            return
        }
        ActivityTagIcon.delegate.trackOnPageSelect(fragment)
    }

    fun trackOnPageUnSelect(fragment: Fragment?) {
        if (!isInitialized) {
            return
        }
        ActivityTagIcon.delegate.trackOnPageUnSelect(fragment)
    }

    /**
     * Unlike every other method here, this one ignores isInitialized and only logs the throwable's
     * string form; it never rethrows.
     */
    fun handleException(e: Throwable) {
        MonitorLog.log("BriveRix AutoTracker", "handleException ${e}")
    }

    fun registerPageInfo(target: Any?, pageName: String?) {
        if (!isInitialized) {
            return
        }
        ActivityTagIcon.delegate.registerPageInfo(target, pageName)
    }

    fun registerPageInfoIfNull(target: Any?, pageName: String?) {
        if (!isInitialized) {
            return
        }
        ActivityTagIcon.delegate.registerPageInfoIfNull(target, pageName)
    }

    /**
     * This overload passes the extra test flag through to the delegate; the one-argument form
     * sends none.
     */
    fun trackOnPageSelect(fragment: Fragment?, test: Boolean) {
        if (!isInitialized) {
            return
        }
        ActivityTagIcon.delegate.trackOnPageSelect(fragment, test)
    }

    /**
     * isPreInitTask defaults to true, so callers that omit it are reported as pre-init tasks.
     */
    fun trackDoInitAfterViewCreated(fragment: Fragment?, isLazyTask: Boolean, isPreInitTask: Boolean = true) {
        if (!isInitialized) {
            return
        }
        ActivityTagIcon.delegate.trackDoInitAfterViewCreated(fragment, isLazyTask, isPreInitTask)
    }
}
