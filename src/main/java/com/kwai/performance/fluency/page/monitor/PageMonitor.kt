package com.kwai.performance.fluency.page.monitor

import android.os.SystemClock
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * The page monitor's registry and records: which pages are monitored (each with the condition
 * that turns it on), the latest page source, and the request and finish-draw times of pages.
 */
object PageMonitor {

  /** A request's times: when it started and ended, its network end and first response byte. */
  class RequestRecord(
    @JvmField val start: Long,
    @JvmField val end: Long,
    @JvmField val requestEnd: Long?,
    @JvmField val responseStart: Long?,
    @JvmField val errorCode: Int?,
    @JvmField val errorMessage: String?,
  )

  private val pageConditions = ConcurrentHashMap<String, () -> Boolean>()
  private val onlyTrackPages = ConcurrentHashMap<String, () -> Boolean>()
  private val requests = ConcurrentHashMap<String, RequestRecord>()
  // Keyed weakly by the page object, so a finished page is not kept.
  private val requestEndTimes = Collections.synchronizedMap(WeakHashMap<Any, Long>())
  private val finishDrawTimes = Collections.synchronizedMap(WeakHashMap<Any, Long>())

  @Volatile
  var recentPageSource: String? = null
    private set

  /** Monitors the page while condition holds. */
  fun registerPage(page: String, condition: () -> Boolean) {
    pageConditions[page] = condition
  }

  /** Tracks the page, without reporting it, while enabled holds. */
  fun registerOnlyTrackPage(page: String, enabled: () -> Boolean) {
    onlyTrackPages[page] = enabled
  }

  fun recordRecentPageSource(source: String?) {
    recentPageSource = source
  }

  fun trackPageRequestEnd(url: String?, start: Long, end: Long, requestEnd: Long?, responseStart: Long?) {
    if (url != null) {
      requests[url] = RequestRecord(start, end, requestEnd, responseStart, null, null)
    }
  }

  fun trackPageRequestFail(url: String?, errorCode: Int?, errorMessage: String?) {
    if (url != null) {
      val now = System.currentTimeMillis()
      requests[url] = RequestRecord(now, now, null, null, errorCode, errorMessage)
    }
  }

  /** The page's data request has ended; with autoFinishDraw its drawing counts as finished too. */
  fun trackPageRequestEnd(target: Any?, autoFinishDraw: Boolean) {
    if (target == null) {
      return
    }
    requestEndTimes[target] = SystemClock.elapsedRealtime()
    if (autoFinishDraw) {
      trackFinishDraw(target)
    }
  }

  fun trackFinishDraw(target: Any?, manually: Boolean = false) {
    if (target == null) {
      return
    }
    finishDrawTimes[target] = SystemClock.elapsedRealtime()
  }
}
