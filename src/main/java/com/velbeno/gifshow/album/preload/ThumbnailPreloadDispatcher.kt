/*
 * Keeps at most two thumbnail preloads running from a caller-supplied window of requests, starting
 * them in window order and allowing only one video at a time. replaceRequests swaps in a new
 * window and cancels active entries that left it, then drain starts requests until the cap is
 * reached or nothing eligible remains. finishRequest removes a completed entry and calls drain
 * again, so each completion pulls in the next request. The desired, active and startedKeys
 * collections are read and written only under lock, while preloader calls, listener callbacks and
 * handle cancellation run outside it.
 */
package com.velbeno.gifshow.album.preload

import android.content.Context
import com.velbeno.image.callercontext.CallerContext
import imageloader.PreloadHandle
import imageloader.ThumbnailPreloader
import loaderprovider.ImageLoaderProvider
import preloadsupport.ImageLoaderConfigProvider
import preloadsupport.PreloadLogger
import preloadsupport.PreloadRequestCallback
import thumbnailrequest.ThumbnailRequest
import java.util.Locale

internal class ThumbnailPreloadDispatcher(
  context: Context,
  private val phase: String,
  private val sessionId: String,
  private val isEnabled: () -> Boolean,
  private val listener: Listener?
) {
  private val appContext = context.applicationContext
  private val lock = Any()
  /**
   * Insertion order follows the window, and drain uses that order as priority.
   */
  private val desired = LinkedHashMap<String, ThumbnailRequest>()
  private val active = LinkedHashMap<String, ActiveRequest>()
  /**
   * A key stays here after its request finishes, so drain does not start it again while it remains
   * in the window. Only replaceRequests (for keys that left the window) or cancelAll removes it.
   */
  private val startedKeys = LinkedHashSet<String>()

  fun replaceRequests(requests: List<ThumbnailRequest>) {
    if (!isEnabled.invoke()) {
      reportEvent("replace_rejected_disabled", emptyMap())
      cancelAll()
      listener?.onIdle()
      return
    }
    val toCancel = ArrayList<ActiveRequest>()
    synchronized(lock) {
      desired.clear()
      // distinctBy keeps the first request for each key, so later duplicates in the list are
      // ignored.
      requests.distinctBy { request -> request.key() }.forEach { request ->
        desired[request.key()] = request
      }
      val obsoleteKeys = active.keys.filter { key -> !desired.containsKey(key) }
      obsoleteKeys.forEach { key ->
        active.remove(key)?.let(toCancel::add)
      }
      // Finished or running keys that are still desired stay marked, so sending the same window
      // again restarts nothing.
      startedKeys.retainAll(desired.keys)
    }
    val state = snapshotState()
    reportEvent(
      "window_replaced",
      mapOf(
        "requested" to requests.size,
        "cancelled_obsolete" to toCancel.size,
        "desired" to state.desired,
        "active" to state.active,
        "attempted" to state.attempted
      )
    )
    // Cancelling after the lock is released keeps listener callbacks and handle.cancel from
    // running while it is held.
    cancelEntries(toCancel)
    drain()
  }

  fun drain() {
    while (isEnabled.invoke()) {
      val request = synchronized(lock) {
        // This return leaves drain entirely and skips the cancelAll and onIdle at the end. Only a
        // false isEnabled reaches those.
        if (active.size >= MAX_ACTIVE) return

        // Only one video request may run at a time.
        val hasActiveVideo = active.values.any { activeRequest -> activeRequest.isVideo }
        val next = desired.values.firstOrNull { candidate ->
          if (startedKeys.contains(candidate.key()) || active.containsKey(candidate.key())) {
            return@firstOrNull false
          }
          // For example, with a video active and a window of [video B, image C], B is skipped and
          // C starts.
          if (candidate.isVideo() && hasActiveVideo) return@firstOrNull false
          true
        } ?: return

        // The request is marked started and active before preload is issued, so a concurrent drain
        // cannot pick it again.
        startedKeys.add(next.key())
        active[next.key()] = ActiveRequest(next)
        next
      }

      val preloader = ImageLoaderProvider.loader() as? ThumbnailPreloader
      if (preloader == null) {
        reportRequestEvent("request_unsupported", request, emptyMap())
        // finishRequest removes the entry and calls drain itself, so a missing preloader walks
        // through the window marking each request unsupported.
        finishRequest(request.key(), Result.UNSUPPORTED, null)
        continue
      }

      val state = snapshotState()
      reportRequestEvent(
        "request_started",
        request,
        mapOf(
          "active" to state.active,
          "desired" to state.desired
        )
      )
      listener?.onStarted(request)
      val requestCallback = PreloadRequestCallback(this, request)

      val handle = try {
        val callerContextBuilder = CallerContext.newBuilder()
        callerContextBuilder.biz = "album_sdk"
        preloader.preload(
          appContext,
          request.uri(),
          request.size(),
          request.options(),
          requestCallback,
          CallerContext(callerContextBuilder)
        )
      } catch (throwable: Throwable) {
        PreloadLogger.logError(
          "request_start_threw",
          throwable,
          phase,
          sessionId,
          extras = mapOf("request" to PreloadLogger.describe(request))
        )
        finishRequest(request.key(), Result.FAILURE, throwable)
        continue
      }

      // The request may have been cancelled while it was being started.
      val attached = synchronized(lock) {
        active[request.key()]?.let { entry ->
          entry.handle = handle
          true
        } ?: false
      }
      if (!attached) {
        reportRequestEvent("request_cancelled_before_handle_attached", request, emptyMap())
        cancelHandle(handle)
      }
    }
    // Reached only when isEnabled returns false.
    reportEvent("drain_stopped_disabled", emptyMap())
    cancelAll()
    listener?.onIdle()
  }

  fun cancelAll() {
    val cancelled = ArrayList<ActiveRequest>()
    val (droppedDesired, droppedAttempted) = synchronized(lock) {
      // The counts are taken before clearing so the report shows what was dropped.
      val snapshot = desired.size to startedKeys.size
      desired.clear()
      cancelled.addAll(active.values)
      active.clear()
      startedKeys.clear()
      snapshot
    }
    if (cancelled.isNotEmpty() || droppedDesired > 0 || droppedAttempted > 0) {
      reportEvent(
        "queue_cancelled",
        mapOf(
          "active_cancelled" to cancelled.size,
          "desired_cleared" to droppedDesired,
          "attempted_cleared" to droppedAttempted,
          "clear_attempted" to true
        )
      )
    }
    cancelEntries(cancelled)
  }

  fun hasActive(): Boolean = synchronized(lock) { active.isNotEmpty() }

  fun snapshotState(): StateSnapshot =
    synchronized(lock) {
      StateSnapshot(
        desired = desired.size,
        active = active.size,
        attempted = startedKeys.size
      )
    }

  fun finishRequest(key: String, result: Result, error: Throwable?) {
    // An unknown key returns silently, so a late completion after cancellation produces no event
    // or listener call.
    val entry = synchronized(lock) { active.remove(key) } ?: return
    reportRequestEvent(
      "request_finished",
      entry.request,
      mapOf(
        "result" to result.name.lowercase(Locale.ROOT),
        "cost_ms" to System.currentTimeMillis() - entry.startedAtMs,
        "error" to error?.javaClass?.simpleName
      )
    )
    listener?.onFinished(entry.request, result, error)
    drain()
  }

  fun cancelEntries(entries: ArrayList<ActiveRequest>) {
    entries.forEach { entry ->
      reportRequestEvent(
        "request_cancelled",
        entry.request,
        mapOf("cost_ms" to System.currentTimeMillis() - entry.startedAtMs)
      )
      listener?.onFinished(entry.request, Result.CANCELLED, null)
      // The handle is null if preload has not returned yet. In that case the attach check in drain
      // cancels it instead.
      entry.handle?.let(::cancelHandle)
    }
  }

  fun cancelHandle(handle: PreloadHandle) {
    try {
      handle.cancel()
    } catch (throwable: Throwable) {
      PreloadLogger.logError("handle_cancel_failed", throwable, phase, sessionId)
    }
  }

  fun reportEvent(name: String, values: Map<String, Any?>) {
    val config = ImageLoaderConfigProvider.current()
    PreloadLogger.logEvent(name, phase, sessionId, config.name(), values)
  }

  fun reportRequestEvent(name: String, request: ThumbnailRequest, values: Map<String, Any?>) {
    // Three fixed keys are added before the caller's values. putAll therefore lets the caller
    // override any of them.
    val merged = LinkedHashMap<String, Any?>(values.size + 3)
    merged["request"] = PreloadLogger.describe(request)
    merged["media"] = if (request.isVideo()) "video" else "image"
    merged["size"] = "${request.size().width()}x${request.size().height()}"
    merged.putAll(values)
    reportEvent(name, merged)
  }

  enum class Result { SUCCESS, FAILURE, CANCELLED, UNSUPPORTED }

  data class StateSnapshot(
    val desired: Int,
    val active: Int,
    val attempted: Int
  )

  interface Listener {
    fun onStarted(request: ThumbnailRequest)
    fun onFinished(request: ThumbnailRequest, result: Result, error: Throwable?)
    fun onIdle()
  }

  class ActiveRequest(val request: ThumbnailRequest) {
    val startedAtMs = System.currentTimeMillis()
    val isVideo: Boolean
      get() = request.isVideo()
    var handle: PreloadHandle? = null
  }

  private companion object {
    /**
     * This limits how many requests may be running at once, and drain returns once it is reached.
     */
    const val MAX_ACTIVE = 2
  }
}
