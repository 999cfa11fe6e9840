/*
 * Walks a page's view tree to decide whether its content counts as fully drawn, and reports the
 * outcome as a CalculateEvent. start clears the old state and posts the work through
 * ChoreographerHelper. That work stores the callback, clears hookedLocationInWindow, calls
 * monitorHook, creates a fresh result, runs checkGroup on the root and then invokes the callback.
 * checkGroup searches depth first and stops at the first qualifying view: a group tagged
 * "FinalFinish", an on-screen TextView with text, a view tagged "valid" or an ImageView with a
 * drawable. It then marks the result finished, invokes the callback and calls stop. The cached
 * screen metrics are computed once and reused across runs.
 */
package page.monitor3

import android.graphics.Point
import android.os.SystemClock
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.startup2.LogOptFlag
import com.kwai.kling.R
import common.AppContext
import common.DebugLog
import event.CalculateEvent
import event.Inviter
import krn.display.DisplayHookHelper
import page.monitor2.ChoreographerHelper
import pagelog.FullyDrawLogger

class FullyDrawTextChecker : FeedItemComponent() {
    /**
     * Clearing result ends every active checkGroup loop, because each one checks result before
     * looking at the next child.
     */
    override fun stop() {
        resultCallback = null
        result = null
    }

    /**
     * The tags "invalid", "ignore" and "error" exclude a view, and for a group its whole subtree;
     * the view's class, id and tag go into the result description.
     */
    fun isInvalidTagged(view: View): Boolean {
        (view.getTag(R.id.view_status_tag) as? String)?.takeIf { it == "invalid" || it == "ignore" || it == "error"}?.let {
            result?.setDescMaker {
                "${view.javaClass.simpleName}: ${view.id}: ${it}"
            }
            return true
        }
        return false
    }

    fun checkGroup(targetView: ViewGroup) {
        // A null result means no run is active or the run has already stopped.
        val mResult = result ?: return
        if (mResult.isFinish()) {
            return
        }
        // A group of zero size is skipped along with all its children.
        if (targetView.width <= 0 || targetView.height <= 0) {
            return
        }

        if (isInvalidTagged(targetView)) {
            return
        }

        // 兜底，一般page上有这个tag，就代表page用该tag表示fullyDrawText结束
        var hasFinishTag = false
        (targetView.getTag(R.id.view_status_tag) as? String)?.takeIf { it == "FinalFinish" }?.let {
            hasFinishTag = true
            if (LogOptFlag.logOptFlag != 0) DebugLog.log("BriveRix FullyDrawTextChecker",
                "check FullyDrawTag finish of ${targetView} VIEW TAG is ${it}"
            )
            result?.setDescMaker(PostMaskPresenter(targetView))
        }
        // A finish tag on a group ends the whole check before any of its children are looked at.
        if (hasFinishTag) {
            result?.let {
                it.markFinish()
                resultCallback?.invoke(it)
            }
            stop()
            return
        }
        val count = targetView.childCount
        for (i in 0 until count) {
            // Read again on each pass, because a recursive call may have finished the run and
            // cleared result.
            val current = result
            if (current == null || current.isFinish()) {
                return
            }

            val child = targetView.getChildAt(i) ?: continue
            if (child.height <= 0 || child.width <= 0) {
                continue
            }
            // Groups are searched whatever their visibility; leaf views must be VISIBLE.
            when (child) {
                is ViewGroup -> {
                    checkGroup(child)
                }
                else -> {
                    // 对于View，View必须已经显示
                    if (child.visibility != View.VISIBLE) {
                        continue
                    }

                    if (isInvalidTagged(child)) {
                        continue
                    }

                    var hasFinish = false
                    // 如果这个View是TextView，则检查它是否在屏幕内，并且是否已经更新过TEXT
                    if (child is TextView) {
                        // The position is looked up by hashCode; a TextView with no recorded
                        // location goes on to the tag and drawable checks.
                        val locationArray = hookedLocationInWindow[child.hashCode()] as IntArray?
                        if (locationArray != null) {
                            val y = locationArray[1]
                            // Read lazily from the system dimen; if that fails, the value stays 0
                            // and is tried again on the next TextView.
                            if (statusBarHeight == 0) {
                                runCatching {
                                    val resourceId: Int = AppContext.get().resources.getIdentifier("status_bar_height", "dimen", "android")
                                    statusBarHeight = DisplayHookHelper.getDimensionPixelSizeHooked(AppContext.get().resources, resourceId)
                                }
                            }
                            // The threshold is 44dp, with a density fallback: density 3 gives
                            // 132px.
                            if (topThreshold == 0) {
                                topThreshold = try {
                                    DisplayHookHelper.getDimensionPixelOffsetHooked(AppContext.get().resources, R.dimen.dimen_44dp)
                                } catch (ex: Throwable) {
                                    (DisplayHookHelper.getDisplayMetricsHooked(AppContext.get().resources).density * 44 + 0.5f).toInt()
                                }
                            }
                            // The text must start below the status bar plus the threshold: with a
                            // 72px status bar, y must be above 204.
                            if (y > statusBarHeight + topThreshold) {
                                val realMidHeight = locationArray[1] + (child.height / 2)
                                if (screenHeight == 0) {
                                    val display: Display = (AppContext.get().getSystemService("window") as WindowManager).defaultDisplay
                                    val point = Point()
                                    display.getRealSize(point)
                                    screenHeight = point.y
                                }
                                if (navigationBarHeight == 0) {
                                    runCatching {
                                        val resourceId: Int = AppContext.get().resources.getIdentifier("navigation_bar_height", "dimen", "android")
                                        navigationBarHeight = DisplayHookHelper.getDimensionPixelSizeHooked(AppContext.get().resources, resourceId)
                                    }
                                }
                                // 已经在屏幕内了
                                if (realMidHeight < screenHeight - navigationBarHeight) {
                                    // The vertical midpoint must lie above the navigation bar: y
                                    // 300 and height 60 give 330, which is below 2400 − 126 =
                                    // 2274, so non-empty text finishes the run.
                                    if (child.text.isNotEmpty()) {
                                        hasFinish = true
                                        FullyDrawLogger.log(child.text.toString())
                                    }
                                }
                            }
                        }
                    }
                    // Text that does not qualify can still finish the run through a "valid" tag or
                    // a loaded drawable; otherwise the next child is checked.
                    if (!hasFinish) {
                        // 否则检查是否有valid标记，或ImageView是否已有图片
                        val tag = child.getTag(R.id.view_status_tag) as? String
                        if (tag == "valid") {
                            FullyDrawLogger.log("has VIEW_TAG_VALID")
                        } else if (child is ImageView && child.drawable != null) {
                            FullyDrawLogger.log("drawable != null")
                        } else {
                            continue
                        }
                    }
                    // The first qualifying leaf ends the search; returning leaves the parent loops
                    // facing a null result.
                    result?.setDescMaker {
                        "${child.javaClass.simpleName}: ${child.id}: has finish tag, fully draw"
                    }
                    result?.let {
                        it.markFinish()
                        resultCallback?.invoke(it)
                    }
                    stop()
                    return
                }
            }
        }
    }

    override fun start(rootView: ViewGroup, callback: ((CalculateEvent) -> Unit)?) {
        // Until the posted runnable runs, result stays null, so calls to checkGroup in that gap do
        // nothing.
        stop()
        ChoreographerHelper.post(Runnable {
            resultCallback = callback
            hookedLocationInWindow.clear()
            monitorHook(rootView)
            result = CalculateEvent().apply {
                setTraceId(Inviter(0, 0, ByteArray(0), ByteArray(0), 0, 0, 0, 0))
                markNotNeedAsyncCallback(SystemClock.elapsedRealtime())
            }
            val startTime = System.currentTimeMillis()
            checkGroup(rootView)
            // If checkGroup finished the run, stop has already cleared result, so the callback is
            // not called twice; otherwise it receives the unfinished event.
            result?.let { resultCallback?.invoke(it) }
            stop()
            val delta = System.currentTimeMillis() - startTime
            result?.setDescMaker { "check FullyDrawTag entry, cost $delta" }
            if (LogOptFlag.logOptFlag != 0) DebugLog.log("BriveRix FullyDrawTextChecker",
                "check FullyDrawText entry, cost $delta"
            )
        })
    }

    /**
     * These pixel values use 0 to mean not yet computed.
     */
    var statusBarHeight = 0
    var navigationBarHeight = 0
    var topThreshold = 0
    var screenHeight = 0
    /**
     * Non-null only while a posted run is active.
     */
    var result: CalculateEvent? = null
    var resultCallback: ((CalculateEvent) -> Unit)? = null

    companion object
}
