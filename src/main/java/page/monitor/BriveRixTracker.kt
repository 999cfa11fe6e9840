/*
 * Collects diagnostics for page tracking and reports failed or cancelled page stages; most
 * PageTrackerListener callbacks are no-ops. onInit turns on BriveRixContext per page.
 * onCalculateEvent keeps the latest calculation event and writes its info to a cache file. onFail
 * and onCancel look up the page's PageStageEvent, queue dumpStageEvent, and pass the event to
 * PageEventReporter. dumpStageEvent runs on a background thread and packs the stage JSON, recent
 * lifecycle logs, the last calculation info and a screenshot into one zip named by the event uuid.
 * Fragment select and init callbacks feed the lifecycle log that this dump includes.
 */
package page.monitor

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import common.BackgroundTaskRunner
import app.lifecycle.PageEventReporter
import app.lifecycle.SoltaNor
import app.lifecycle.BriveRixContext
import app.pagekey.PageKeyResolver
import app.startup2.LogOptFlag
import com.kwai.library.widget.popup.common.Popup
import java.io.File
import pageconfig.CalculateEvent
import page.event.PageStageEvent
import page.tracking.PageTrackerListener
import page.monitor2.PageActivityTracker
import page.monitor2.ScreenshotCapture
import page.monitor2.ZipFileUtils

object BriveRixTracker : PageTrackerListener {
    /**
     * Holds the most recent file written by onCalculateEvent.
     */
    var lastCalculateFile: File? = null
    /**
     * Set on every onCalculateEvent, even when tracking is disabled or the event is invalid;
     * dumpStageEvent reads it when its task runs, not when the task is queued.
     */
    var lastCalculateEvent: CalculateEvent? = null

    /**
     * Writes only for pages that BriveRixContext enables. Files that fail to appear, for example
     * when there is no calculation event, are left out of the zip. The source files are deleted
     * after zipping, so only "<uuid>.zip" stays in the root directory. All throwables are
     * swallowed and printed only when the log flag is nonzero.
     */
    private fun dumpStageEvent(pageStageEvent: PageStageEvent) {
        BackgroundTaskRunner.execute {
            try {
                if (BriveRixContext.isPageEnabled(pageStageEvent.pageName)) {
                    val uuid = pageStageEvent.uuid
                    val stageJsonFileName = File(SoltaNor.rootDir, "$uuid.json")
                    val json = BriveRixContext.gson.toJson(pageStageEvent)
                    stageJsonFileName.writeText(json)

                    val lifecycleFileName = File(SoltaNor.rootDir, "${uuid}_lifecycle.txt")
                    val sb = StringBuilder("RecentLifeCycleLogs: \n")
                    PageActivityTracker.getLogs().forEach {
                        sb.append(it)
                    }
                    val lifecycleLog = sb.toString()
                    lifecycleFileName.writeText(lifecycleLog)

                    val calculateFileName = File(SoltaNor.rootDir, "${uuid}_log.cat")
                    lastCalculateEvent?.apply {
                        calculateFileName.writeText(calculateInfo.toString())
                    }

                    val screenshotFileName = File(SoltaNor.rootDir, "${uuid}.jpg")
                    ScreenshotCapture.screenshotHelper.capture(screenshotFileName)

                    val filesToZip = listOf(
                        stageJsonFileName,
                        calculateFileName,
                        screenshotFileName,
                        lifecycleFileName
                    ).filter { it.exists() }.toTypedArray()
                    val zipFile = File(SoltaNor.rootDir, "${pageStageEvent.uuid}.zip")
                    ZipFileUtils.zipFiles(filesToZip, zipFile.path)

                    filesToZip.forEach {
                        it.deleteRecursively()
                    }
                }
            } catch (e: Throwable) {
                if (LogOptFlag.logOptFlag != 0) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreate(page: Any?) {

    }

    override fun onViewCreated(page: Any?) {

    }

    override fun onResume(page: Any?) {

    }

    override fun onPause(page: Any?) {

    }

    override fun onStart(page: Any?) {

    }

    override fun onDestroy(page: Any?) {

    }

    /**
     * A null key leaves BriveRixContext.enabled unchanged from the previous page.
     */
    override fun onInit(page: Any?) {
        val key = PageKeyResolver.resolveKey(page)
        if (key != null) {
            BriveRixContext.enabled = BriveRixContext.isPageEnabled(key)
        }
    }

    override fun registerPageInfo(page: Any?, customPageName: String?) {

    }

    override fun registerPageInfoIfNull(page: Any?, customPageName: String?) {

    }

    /**
     * Returns without dumping or reporting when no stage event is stored under the key.
     */
    override fun onFail(pageKey: String, reason: String) {
        val stageEvent =
            BriveRixContext.pageEvents()[pageKey] as PageStageEvent? ?: return
        dumpStageEvent(stageEvent)
        PageEventReporter.reporter.report(stageEvent)
    }

    /**
     * The cancel key is resolved differently from the init key; a null key or a missing stage
     * event ends the call with nothing reported.
     */
    override fun onCancel(page: Any?, reason: String) {
        val key = PageKeyResolver.resolveCancelKey(page)
        if(key == null) {
            return
        }
        val stageEvent =
            BriveRixContext.pageEvents()[key] as PageStageEvent? ?: return
        dumpStageEvent(stageEvent)
        PageEventReporter.reporter.report(stageEvent)
    }

    /**
     * Events are saved only when tracking is enabled, the event is valid, and a stage event exists
     * for the page. The file name combines the page code and the calculation id, so each calcId
     * gets its own file.
     */
    override fun onCalculateEvent(pageKey: String, calculateEvent: CalculateEvent) {
        lastCalculateEvent = calculateEvent
        try {
            if(!BriveRixContext.isEnabled()) {
                return
            }
            if(!calculateEvent.isValid()) {
                return
            }
            val stageEvent =
                BriveRixContext.pageEvents()[pageKey] as PageStageEvent? ?: return
            val cacheFileName =
                File(SoltaNor.rootDir, "${stageEvent.pageCode}_success_calculate_${calculateEvent.calcId}.cat")
            lastCalculateFile = cacheFileName
            cacheFileName.writeText(calculateEvent.calculateInfo.toString())
        } catch (e: Throwable) {
            if (LogOptFlag.logOptFlag != 0) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns false whatever the default implementation returns.
     */
    override fun interceptPageRequestEnd(pageKey: String, url: String): Boolean {
        super.interceptPageRequestEnd(pageKey, url)
        return false
    }

    override fun onPageRequestStart(page: Any?) {

    }

    override fun onPageRequestEnd(page: Any?) {
    }

    override fun onFinishDraw(page: Any?) {

    }

    override fun firstFrameDraw(page: Any?) {

    }

    override fun trackFirstFrameOnActivity(activity: Activity?) {

    }

    override fun trackFirstFrameOnFragment(fragment: Fragment?) {

    }

    override fun trackFirstFrameOnDialog(dialog: Dialog?) {

    }

    override fun trackFirstFrameOnPopup(fragment: Popup?) {

    }

    /**
     * Records into PageActivityTracker, whose getLogs() output dumpStageEvent writes to the
     * lifecycle file.
     */
    override fun trackOnPageSelect(fragment: Fragment?) {
        if (fragment != null) {
            PageActivityTracker.recordEvent("trackOnPageSelect", fragment)
        }
    }

    override fun trackOnPageUnSelect(fragment: Fragment?) {
        if (fragment != null) {
            PageActivityTracker.recordEvent("trackOnPageUnSelect", fragment)
        }
    }

    override fun trackOnPageSelect(fragment: Fragment?, fromView: Boolean) {

    }

    override fun trackDoInitAfterViewCreated(
        fragment: Fragment?,
        page: Boolean,
        fromView: Boolean
    ) {
        if (fragment != null) {
            PageActivityTracker.recordEvent("trackDoInitAfterViewCreated", fragment)
        }
    }
}
