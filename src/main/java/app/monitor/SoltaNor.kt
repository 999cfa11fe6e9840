/*
 * Packs per-page diagnostics into a zip when a page is cancelled or fails. onCalculateEvent keeps
 * the latest calculation event and, when monitoring is enabled and the event succeeded, also
 * writes it to its own file. The fragment-tracking callbacks record lifecycle entries in
 * FragmentTracker. onCancel and onFail look up the page's PageStageEvent in BriveRixContext.pages,
 * start dumpPageAsync with it, then call ComponentTaskState.readyForDump. dumpPageAsync writes the
 * event JSON, the recent lifecycle log, the last calculation info and a screenshot, zips whichever
 * of these exist, and deletes the loose files.
 */
package app.monitor

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import app.looper.monitor.MainThreadPoster
import app.briverix.ComponentTaskState
import app.briverix.MonitorStorage
import app.briverix.BriveRixContext
import pagedebug.FragmentTracker
import pagedebug.ScreenshotCapturer
import pagedebug.ZipUtils
import com.kwai.library.widget.popup.common.Popup
import appconfig.BuildConfig
import java.io.File
import pagekey.PageKeyResolver
import pageconfig.CalculateEvent
import pageevent.PageStageEvent
import page.tracking.PageTrackerListener

object SoltaNor : PageTrackerListener {

    /**
     * Written by onCalculateEvent and read by dumpPageAsync; it holds the latest event from any
     * page, since it is set before any enabled or success check.
     */
    var lastCalculateEvent: CalculateEvent? = null
    /**
     * Set only when onCalculateEvent writes a successful calculation to disk.
     */
    var lastCalculateFile: File? = null

    /**
     * Every file shares the event's uuid as its base name, so one dump ends up as a single
     * uuid.zip in MonitorStorage.dir.
     */
    fun dumpPageAsync(pageStageEvent: PageStageEvent) {
        MainThreadPoster.runOnExecutor {
            try {
                // Pages that are not monitored produce no files at all.
                if (BriveRixContext.isMonitored(pageStageEvent.pageName)) {
                    // 持久化page信息
                    val jsonFile = File(MonitorStorage.dir, "${pageStageEvent.uuid}.json")
                    jsonFile.writeText(BriveRixContext.gson.toJson(pageStageEvent))

                    // 持久化Fragment生命周期
                    val logFile = File(MonitorStorage.dir, "${pageStageEvent.uuid}_lifecycle.txt")
                    // The header is followed by each recent entry, appended with no separator
                    // added here.
                    logFile.writeText(
                        StringBuilder().apply {
                            this.append("RecentLifeCycleLogs: \n")
                            FragmentTracker.recentLifeCycleLogs()
                                .forEach { this.append(it) }
                        }.toString()
                    )

                    val calculateFile = File(MonitorStorage.dir, "${pageStageEvent.uuid}_log.cat")
                    // Without any calculate event the file is never written, and the exists filter
                    // below leaves it out of the archive.
                    lastCalculateEvent?.also {
                        calculateFile.writeText(
                            it.calculateInfo.toString(),
                        )
                    }

                    // 截图
                    val screenshotFile = File(MonitorStorage.dir, "${pageStageEvent.uuid}.jpg")
                    // If the capture creates no file, the exists filter drops it as well.
                    ScreenshotCapturer.capture(screenshotFile)

                    // 打包压缩
                    val files = listOf(jsonFile, calculateFile, screenshotFile, logFile)
                        .filter { it.exists() }
                        .toTypedArray()
                    val zipFile = File(MonitorStorage.dir, "${pageStageEvent.uuid}.zip")

                    // Only files that exist are zipped; with no calculate event and no screenshot,
                    // for example, the archive holds just the JSON and the lifecycle log.
                    ZipUtils.zip(files, zipFile.path)

                    // Deleting after zipping leaves only the zip on disk.
                    files.forEach {
                        it.deleteRecursively()
                    }
                }
            } catch (e: Throwable) {
                // Any error, including an I/O failure midway, is swallowed here and printed only
                // in debug builds.
                if (BuildConfig.DEBUG) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Runs the interface's default behaviour, then always returns false.
     */
    override fun interceptPageRequestEnd(pageKey: String, url: String): Boolean {
        super.interceptPageRequestEnd(pageKey, url)
        return false
    }

    override fun trackFirstFrameOnActivity(activity: Activity?) {
    }

    override fun trackFirstFrameOnFragment(fragment: Fragment?) {
    }

    override fun trackOnPageSelect(fragment: Fragment?, mNeedArg: Boolean) {
    }

    /**
     * Logged entries end up in the lifecycle file that dumpPageAsync writes.
     */
    override fun trackOnPageSelect(fragment: Fragment?) {
        fragment?.let {
            FragmentTracker.logLifecycle("trackOnPageSelect", fragment)
        }
    }

    override fun trackOnPageUnSelect(fragment: Fragment?) {
        fragment?.let {
            FragmentTracker.logLifecycle("trackOnPageUnSelect", fragment)
        }
    }

    override fun trackFirstFrameOnDialog(dialog: Dialog?) {
    }

    override fun trackFirstFrameOnPopup(popup: Popup?) {
    }

    override fun registerPageInfo(pageObject: Any?, pageKey: String?) {
    }

    override fun registerPageInfoIfNull(pageObject: Any?, pageKey: String?) {
    }

    /**
     * If the key does not resolve, the global enabled flag keeps its previous value.
     */
    override fun onInit(pageKey: Any?) {
        PageKeyResolver.resolveKey(pageKey)?.also {
            BriveRixContext.enabled = BriveRixContext.isMonitored(it)
        }
    }

    override fun onCreate(pageKey: Any?) {
    }

    override fun onViewCreated(pageKey: Any?) {
    }

    override fun firstFrameDraw(pageKey: Any?) {
    }

    override fun onFinishDraw(pageKey: Any?) {
    }

    override fun onDestroy(pageKey: Any?) {
    }

    override fun trackDoInitAfterViewCreated(fragment: Fragment?, isVisible: Boolean, isSelected: Boolean) {
        fragment?.let {
            FragmentTracker.logLifecycle("trackDoInitAfterViewCreated", fragment)
        }
    }

    override fun onStart(pageKey: Any?) {
    }

    override fun onPause(pageKey: Any?) {
    }

    override fun onResume(pageKey: Any?) {
    }

    /**
     * The cancel key is resolved separately from the string key used in onFail; the dump is
     * started before the page is marked ready in ComponentTaskState.
     */
    override fun onCancel(pageKey: Any?, reason: String) {
        // dump page stage status
        val key = PageKeyResolver.resolveCancelKey(pageKey)
        if (key != null) {
            BriveRixContext.pages[key]?.also {
                dumpPageAsync(it)
                ComponentTaskState.readyForDump(it)
            }
        }
    }

    /**
     * The key is used as given, with no resolving step.
     */
    override fun onFail(pageKey: String, reason: String) {
        // dump page stage status
        BriveRixContext.pages[pageKey]?.also {
            dumpPageAsync(it)
            ComponentTaskState.readyForDump(it)
        }
    }

    override fun onPageRequestStart(pageKey: Any?) {
    }

    override fun onPageRequestEnd(pageKey: Any?) {
    }

    override fun onCalculateEvent(pageKey: String, calculateEvent: CalculateEvent) {
        // Stored before any check, so a later dump includes even a failed or unmonitored
        // calculation.
        lastCalculateEvent = calculateEvent
        try {
            if (BriveRixContext.isEnabled() && calculateEvent.isSuccess()) {
                // This return also leaves the function, skipping the file write for pages that
                // have no stage event.
                val pageStageEvent = BriveRixContext.pages[pageKey] ?: return

                // 捕捉计算
                lastCalculateFile = File(
                    MonitorStorage.dir,
                    "${pageStageEvent.pageCode}_success_calculate_${calculateEvent.id}.cat"
                )
                lastCalculateFile!!.writeText(
                    calculateEvent.calculateInfo.toString(),
                )
            }
        } catch (e: Throwable) {
            if (BuildConfig.DEBUG) {
                e.printStackTrace()
            }
        }
    }
}
